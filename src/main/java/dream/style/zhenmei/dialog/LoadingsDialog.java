/*
 * Static helpers that build a wrap-content, centered loading dialog from the dialog_loading layout
 * through CustomDialog's builder. They return the built Dialog to the caller.
 */
package dream.style.zhenmei.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.qzc.customdialog.CustomDialog;

import dream.style.zhenmei.R;

public class LoadingsDialog {
    /**
     * Same build as the one-argument form, then puts the string resource messageId into
     * tv_message.
     */
    public static Dialog show(Activity activity, int messageId) {
        return CustomDialog.with(activity).setWidthHeight(WRAP_CONTENT, WRAP_CONTENT)
                .setLayoutId(R.layout.dialog_loading).setGravity(Gravity.CENTER)
                .setCancelStrategy(true, false).build().setText(R.id.tv_message, messageId);
    }

    public static Dialog show(Activity activity) {
        return CustomDialog.with(activity).setWidthHeight(WRAP_CONTENT, WRAP_CONTENT)
                .setLayoutId(R.layout.dialog_loading).setGravity(Gravity.CENTER)
                .setCancelStrategy(true, false).build();
    }
}
