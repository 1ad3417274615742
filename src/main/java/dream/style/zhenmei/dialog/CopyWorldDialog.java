/*
 * Shows a piece of text, such as the group password passed in by CommodityShareDialog, with a
 * button that copies it to the clipboard and then tries to bring WeChat to the front. The
 * constructor stores the text, convertView shows it and wires the close and copy views, and
 * setGravity centres the dialog.
 */
package dream.style.zhenmei.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.main.MyApp;

public class CopyWorldDialog extends BaseDialog implements View.OnClickListener {

    String content;

    @Override
    public int setLayoutId() {
        return R.layout.copy_world_dialog;
    }

    public CopyWorldDialog(FragmentManager supportFragmentManager, String content) {
        super(supportFragmentManager);
        this.content = content;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        holder.get(R.id.iv_close).setOnClickListener(CopyWorldDialog.this);
        holder.get(R.id.share_friend_layout).setOnClickListener(CopyWorldDialog.this);
        holder.setText(R.id.tv_content,
                content);
    }

    private CopyWorldDialog.OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(CopyWorldDialog.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.share_friend_layout:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", content);
                // The copy happens before the launch lookup, so the text stays on the clipboard
                // even when WeChat cannot be opened.
                clipboard.setPrimaryClip(clip);
                // Open WeChat so the copied text can be pasted there
                PackageManager packageManager = MyApp.getContext().getPackageManager();
                Intent intent = packageManager
                        .getLaunchIntentForPackage("com.tencent.mm");
                // With no launch intent for the package, for example when it is not installed,
                // nothing more happens. The copy case never dismisses, so the dialog stays open
                // either way.
                if (intent == null) {
                    break;
                }
                // Builds a MAIN/LAUNCHER intent aimed at the launch intent's component.
                // FLAG_ACTIVITY_NEW_TASK makes it start in its own task.
                Intent it = new Intent(Intent.ACTION_MAIN);
                it.addCategory(Intent.CATEGORY_LAUNCHER);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setComponent(intent.getComponent());
                startActivity(it);
                break;
        }
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    public interface OnViewClickListener {
        void onClickItem(MyProductCouponBean type);
    }

}
