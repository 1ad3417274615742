/*
 * Finds the six views that RefundActivity marks with @BindView, including the contact and phone
 * texts. It assigns them to its fields and sets each one back to null on unbind.
 */
package dream.style.zhenmei.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // The window's decor view is the lookup root, so the activity's layout must be in place
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another class, so
        // every bound id must exist in the activity's content.
        target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_reasons_refund = Utils.findRequiredViewAsType(source, R.id.tv_reasons_refund, "field 'tv_reasons_refund'", TextView.class);
        target.tv_refund_contacts = Utils.findRequiredViewAsType(source, R.id.tv_refund_contacts, "field 'tv_refund_contacts'", TextView.class);
        target.tv_refund_phone = Utils.findRequiredViewAsType(source, R.id.tv_refund_phone, "field 'tv_refund_phone'", TextView.class);
        target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundActivity target = this.target;
        // Throws on a second unbind, since the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top_back = null;
        target.tv_top_title = null;
        target.tv_reasons_refund = null;
        target.tv_refund_contacts = null;
        target.tv_refund_phone = null;
        target.tv_refund = null;
    }
}
