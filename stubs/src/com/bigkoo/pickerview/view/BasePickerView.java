// Stand-in for Android-PickerView (not served here): shows the wheels in a dialog with cancel and submit buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** Builds the wheels into row. */
    protected abstract void createWheels(LinearLayout row);

    /** Reports the wheels' values to the listener. */
    protected abstract void returnData(View v);

    protected NumberPicker addWheel(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(mPickerOptions.context);
        row.setGravity(Gravity.CENTER);
        // The wheels are rebuilt on every call, so a second show() starts again from the initial
        // values; the library builds its view once and keeps the last wheel positions between
        // shows.
        createWheels(row);
        PickerOptions o = mPickerOptions;
        dialog = new AlertDialog.Builder(o.context)
                .setView(row)
                .setNegativeButton(o.textContentCancel != null ? o.textContentCancel : o.context.getString(android.R.string.cancel), null)
                .setPositiveButton(o.textContentConfirm != null ? o.textContentConfirm : o.context.getString(android.R.string.ok),
                        (d, which) -> returnData(row))
                .create();
        dialog.setCanceledOnTouchOutside(o.cancelable);
        dialog.show();
        if (o.textColorCancel != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(o.textColorCancel);
        }
        if (o.textColorConfirm != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(o.textColorConfirm);
        }
    }
}
