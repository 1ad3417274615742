// Stand-in for qzc CustomDialog (not served here): build() inflates the given layout into a Dialog and shows it.
package com.qzc.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class CustomDialog extends Dialog {

    private CustomDialog(Activity activity) {
        super(activity);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public CustomDialog setText(int viewId, int strRes) {
        ((TextView) findViewById(viewId)).setText(strRes);
        return this;
    }

    public static class Builder {

        private final Activity activity;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int layoutId, gravity = Gravity.CENTER;
        private boolean cancelable = true, cancelOnTouchOutside = true;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWidthHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelStrategy(boolean cancelable, boolean cancelOnTouchOutside) {
            this.cancelable = cancelable;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(width, height);
                window.setGravity(gravity);
            }
            dialog.show();
            return dialog;
        }
    }
}
