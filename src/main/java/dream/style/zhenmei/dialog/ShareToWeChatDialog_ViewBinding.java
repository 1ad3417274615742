/*
 * Connects ShareToWeChatDialog to its layout. It finds eight views by id and stores them in the
 * dialog's fields. It gives ll_l1, ll_l2, ll_l3 and iv_close click listeners that all call
 * onViewClicked, which tells them apart by id. unbind clears the fields and detaches the four
 * listeners, and may run only once per binding.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ShareToWeChatDialog_ViewBinding implements Unbinder {
    private ShareToWeChatDialog target;

    /**
     * These are kept apart from the dialog fields because unbind nulls those first and still needs
     * the views to remove the listeners. viewIvClose has no matching dialog field.
     */
    private View viewLlL1;
    private View viewLlL2;
    private View viewLlL3;
    private View viewIvClose;

    public ShareToWeChatDialog_ViewBinding(final ShareToWeChatDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so
        // the layout must contain every id used here.
        target.ivGoodFriend = Utils.findRequiredViewAsType(source, R.id.iv_good_friend, "field 'ivGoodFriend'", ImageView.class);
        // findRequiredView and castView are separate calls so the same view can be both stored in
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_l1, "field 'llL1' and method 'onViewClicked'");
        target.llL1 = Utils.castView(view, R.id.ll_l1, "field 'llL1'", LinearLayout.class);
        viewLlL1 = view;
        // The debouncing listener drops rapid repeat taps, so one tap cannot fire two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivFriendRing = Utils.findRequiredViewAsType(source, R.id.iv_friend_ring, "field 'ivFriendRing'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_l2, "field 'llL2' and method 'onViewClicked'");
        target.llL2 = Utils.castView(view, R.id.ll_l2, "field 'llL2'", LinearLayout.class);
        viewLlL2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_l3, "field 'llL3' and method 'onViewClicked'");
        target.llL3 = Utils.castView(view, R.id.ll_l3, "field 'llL3'", LinearLayout.class);
        viewLlL3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'llBottom1'", LinearLayout.class);
        target.llShareTo = Utils.findRequiredViewAsType(source, R.id.ll_share_to, "field 'llShareTo'", LinearLayout.class);
        // The close icon is looked up only to attach its listener; the dialog has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareToWeChatDialog target = this.target;
        // Throws on a second call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodFriend = null;
        target.llL1 = null;
        target.ivFriendRing = null;
        target.llL2 = null;
        target.ivVideo = null;
        target.llL3 = null;
        target.llBottom1 = null;
        target.llShareTo = null;

        // Removing the listeners stops the views from keeping the dialog reachable after
        // unbinding.
        viewLlL1.setOnClickListener(null);
        viewLlL1 = null;
        viewLlL2.setOnClickListener(null);
        viewLlL2 = null;
        viewLlL3.setOnClickListener(null);
        viewLlL3 = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
