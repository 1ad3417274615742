// Stand-in for Android-PickerView (not served here): a date/time picker with one wheel per field chosen by setType,
// starting at the current time.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void createWheels(LinearLayout row) {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (mPickerOptions.type[i]) {
                int value = now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                wheels[i] = addWheel(row, MIN[i], MAX[i], value);
            }
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar picked = Calendar.getInstance();
        int year = picked.get(Calendar.YEAR);
        picked.clear();
        picked.set(Calendar.YEAR, value(0, year));
        picked.set(Calendar.MONTH, value(1, 1) - 1);
        // Every day wheel here runs from 1 to 31, so a day past the month's end is clamped only on
        // submit; the library narrows the day wheel to the length of the selected month.
        picked.set(Calendar.DAY_OF_MONTH, Math.min(value(2, 1), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        picked.set(Calendar.HOUR_OF_DAY, value(3, 0));
        picked.set(Calendar.MINUTE, value(4, 0));
        picked.set(Calendar.SECOND, value(5, 0));
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }

    private int value(int index, int fallback) {
        return wheels[index] != null ? wheels[index].getValue() : fallback;
    }
}
