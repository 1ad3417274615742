/*
 * Builds centred message dialogs entirely in code. Each public factory creates a Dialog, makes its
 * buttons through button(), and passes them to show(). show() builds a white rounded card holding
 * the message, a hairline and a row of equal-width buttons, sizes the window to 80% of screen
 * width and shows it, so every returned dialog is already visible. Buttons made by button()
 * dismiss the dialog before calling their optional listener. showTwoCenter first lets a Call
 * subclass restyle the buttons, then replaces those listeners so clicks go to the Call.
 */
package dream.style.club.zm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.Utils;

/**
 * Centred message dialogs with one or two buttons, built in code. Every button closes the dialog
 * before its listener runs.
 */
public final class LinDialog {
    /**
     * Text colour of confirm buttons; GREY is used for cancel buttons.
     */
    private static final int MAIN_COLOR = 0xFFE60021;
    private static final int GREY = 0xFF999999;

    /**
     * Only static factories; no instances.
     */
    private LinDialog() {
    }

    /**
     * A message with a single confirm button.
     */
    public static Dialog showConfirmDialog(BaseActivity activity, String msg, boolean cancelable, View.OnClickListener ok) {
        Dialog dialog = new Dialog(activity);
        // A single button fills the whole row, since no divider is added for one button.
        TextView right = button(activity, android.R.string.ok, MAIN_COLOR, dialog, ok);
        // cancelable controls both the back key and touches outside the card.
        show(dialog, msg, cancelable, right);
        return dialog;
    }

    /**
     * A question with cancel (left) and confirm (right); either listener may be null.
     */
    public static Dialog showCancelConfirmDialog(Activity activity, String msg, View.OnClickListener left, View.OnClickListener right) {
        Dialog dialog = new Dialog(activity);
        // Argument order sets position: cancel on the left, confirm on the right.
        show(dialog, msg, true, button(activity, android.R.string.cancel, GREY, dialog, left),
                button(activity, android.R.string.ok, MAIN_COLOR, dialog, right));
        return dialog;
    }

    /**
     * Two buttons that call decides: handleTwo styles them, the left one goes to handleLeftEvent,
     * the right one to handler(1, dialog).
     */
    public static Dialog showTwoCenter(Activity activity, String msg, Call call) {
        Dialog dialog = new Dialog(activity);
        // Null listeners here are replaced just below.
        TextView left = button(activity, android.R.string.cancel, GREY, dialog, null);
        TextView right = button(activity, android.R.string.ok, MAIN_COLOR, dialog, null);
        // Runs before the listeners are set and before show, so relabelled or recoloured buttons
        // appear on first draw, but any click listener set here is overwritten.
        call.handleTwo(left, right);
        // This click does not dismiss by itself; the default handleLeftEvent does, so an override
        // that skips dismiss keeps the dialog open.
        left.setOnClickListener(v -> call.handleLeftEvent(dialog));
        right.setOnClickListener(v -> {
            // The dialog is dismissed before handler runs, and which is always 1 for this button.
            dialog.dismiss();
            call.handler(1, dialog);
        });
        show(dialog, msg, true, left, right);
        return dialog;
    }

    /**
     * Subclasses must supply handler; the other hooks have defaults.
     */
    public static abstract class Call {
        /**
         * Hook to restyle or relabel the buttons before the dialog shows.
         */
        protected void handleTwo(TextView left, TextView right) {
        }

        /**
         * The usual look: grey left button, red right button.
         */
        protected void applyDefaultButtonColors(TextView left, TextView right) {
            // Same colours button() already applies, for use after a handleTwo override has
            // changed them.
            left.setTextColor(GREY);
            right.setTextColor(MAIN_COLOR);
        }

        /**
         * Default left action just closes the dialog.
         */
        protected void handleLeftEvent(Dialog dialog) {
            dialog.dismiss();
        }

        /**
         * Receives which = 1 from the right button of showTwoCenter.
         */
        protected abstract void handler(int which, Dialog dialog);
    }

    /**
     * text is a string resource id; listener may be null.
     */
    private static TextView button(Context context, int text, int color, Dialog dialog, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 shares the row equally, e.g. two buttons each take half of the row
        // less the 1 px divider.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, Utils.dp2px(48), 1));
        tv.setOnClickListener(v -> {
            // Dismissing first means the listener always sees a closed dialog, even if it throws.
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return tv;
    }

    private static void show(Dialog dialog, String msg, boolean cancelable, TextView... buttons) {
        Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(Utils.dp2px(8));
        root.setBackground(bg);

        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextColor(0xFF333333);
        message.setTextSize(15);
        message.setGravity(Gravity.CENTER);
        // 24 dp padding on all sides of the message.
        int p = Utils.dp2px(24);
        message.setPadding(p, p, p, p);
        root.addView(message);

        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        // 1 px line between message and button row.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        // A divider goes before every button except the first, so n buttons get n - 1 dividers.
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFEEEEEE);
                row.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            row.addView(buttons[i]);
        }
        root.addView(row);

        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the card show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the screen, e.g. 1080 px wide gives 864 px.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
        dialog.show();
    }
}
