/*
 * Choice dialog for sharing to WeChat, offering friend chat, friend circle or video, plus a close
 * icon. Callers build it through init and attach a WxListener with setListener. Each option click
 * checks whether WeChat is installed, then either forwards to the listener or shows a toast, and
 * dismisses in every case. The type passed to init is read only in convertView, where 3 reveals
 * the video option.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.wxapi.WxTool;

public class ShareToWeChatDialog extends BaseDialog {

    @BindView(R.id.iv_good_friend)
    ImageView ivGoodFriend;
    @BindView(R.id.ll_l1)
    LinearLayout llL1;
    @BindView(R.id.iv_friend_ring)
    ImageView ivFriendRing;
    @BindView(R.id.ll_l2)
    LinearLayout llL2;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_l3)
    LinearLayout llL3;
    @BindView(R.id.ll_share_to)
    LinearLayout llShareTo;
    @BindView(R.id.ll_bottom1)
    LinearLayout llBottom1;


    /**
     * Stays 0 when the no-argument constructor is used, which leaves the video option as the
     * layout sets it.
     */
    private int type;

    public ShareToWeChatDialog() {
    }

    private WxListener listener;

    /**
     * Returns this so the call can be chained after init; with a null listener, the option clicks
     * only dismiss.
     */
    public ShareToWeChatDialog setListener(WxListener listener) {
        this.listener = listener;
        return this;
    }

    private ShareToWeChatDialog(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    public static ShareToWeChatDialog init(FragmentManager fm, int type) {
        return new ShareToWeChatDialog(fm, type);
    }

    public static ShareToWeChatDialog init(FragmentManager fm) {
        // Defaults type to 2, which convertView treats like any value other than 3.
        return init(fm, 2);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_choose_share_to;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // Only type 3 makes llL3 visible. No branch hides it, so other types keep whatever
        // visibility the layout gives it.
        if (type == 3) {
            llL3.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_l1, R.id.ll_l2, R.id.ll_l3, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_l1:
                // When WeChat is missing, the listener is skipped and a toast is shown, but the
                // dialog still closes.
                if (WxTool.isWXAppInstalled()) {
                    if (listener != null) {
                        // true marks the friend-chat option; ll_l2 passes false.
                        listener.shareToWxFriends(true);
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.ll_l2:
                if (WxTool.isWXAppInstalled()) {
                    if (listener != null) {
                        listener.shareToWxFriends(false);
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.ll_l3:
                if (WxTool.isWXAppInstalled()) {
                    if (listener != null) {
                        listener.shareVideo();
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
        }
    }

    public static abstract class WxListener {

        public abstract void shareToWxFriends(boolean toWxFriend);

        /**
         * It has an empty body and package-private access, so only subclasses in this package can
         * override it; for all others, the video option does nothing.
         */
        void shareVideo() {
        }
    }


}
