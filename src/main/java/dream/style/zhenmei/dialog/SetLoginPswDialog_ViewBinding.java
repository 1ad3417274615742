/*
 * Wires SetLoginPswDialog to its layout. The constructor finds the two buttons and the content
 * text by id, stores them in the dialog's fields, and routes clicks on both buttons to
 * onViewClicked; unbind reverses all of this. The constructor needs a source view that already
 * holds these ids, and unbind may be called only once.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class SetLoginPswDialog_ViewBinding implements Unbinder {
    private SetLoginPswDialog target;

    private View viewPositiveButton;
    private View viewNegativeButton;

    public SetLoginPswDialog_ViewBinding(final SetLoginPswDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'onViewClicked'");
        target.positiveButton = Utils.castView(view, R.id.positiveButton, "field 'positiveButton'", TextView.class);
        // The raw view is kept so unbind can still remove its listener after the dialog's field
        // has been cleared.
        viewPositiveButton = view;
        // The debouncing listener drops taps that arrive in quick succession, so one tap cannot
        // start the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'onViewClicked'");
        target.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", TextView.class);
        viewNegativeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        SetLoginPswDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.positiveButton = null;
        target.negativeButton = null;
        target.tvContent = null;

        // Removing the listeners stops the views from holding references to the dialog.
        viewPositiveButton.setOnClickListener(null);
        viewPositiveButton = null;
        viewNegativeButton.setOnClickListener(null);
        viewNegativeButton = null;
    }
}
