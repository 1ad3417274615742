/*
 * Binds the text field and attaches a debouncing click listener to each of the three clickable
 * views, and each listener forwards to onViewClicked. The clickable views are kept in fields only
 * so unbind can detach their listeners. Unbind must follow the constructor exactly once.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class InputInvitePeopleDialog_ViewBinding implements Unbinder {
  private InputInvitePeopleDialog target;

  private View ivCloseInputView;

  private View btnMainView;

  private View ivCloseView;

  @UiThread
  public InputInvitePeopleDialog_ViewBinding(final InputInvitePeopleDialog target, View source) {
    this.target = target;

    View view;
    target.et_invite_amount = Utils.findRequiredViewAsType(source, R.id.et_invite_amount, "field 'et_invite_amount'", EditText.class);
    // The description string only appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_close_input, "method 'onViewClicked'");
    ivCloseInputView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClicked'");
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInvitePeopleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of touching already nulled
    // views.
    this.target = null;

    target.et_invite_amount = null;

    // Removing the listeners stops the anonymous classes, which hold the dialog as target, from
    // keeping it reachable through the views.
    ivCloseInputView.setOnClickListener(null);
    ivCloseInputView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
