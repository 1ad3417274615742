/*
 * Shows a CustomerSelector's view in a dialog window that spans the full screen width, fits its
 * height to the content and sits at the bottom of the screen. The constructor removes the title
 * bar. init must then be called with the selector before the dialog is shown, because it sets both
 * the content and the window layout.
 */
package dream.style.zhenmei.util.view.select_address.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog pinned to the bottom of the screen, full width, showing a CustomerSelector.
 */
public class CustomerBottomDialog extends Dialog {

    public CustomerBottomDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, which init calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void init(Context context, CustomerSelector selector) {
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Clearing the decor padding lets the white background and the selector reach the
            // screen edges in the full-width window.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
