// Stand-in for Android-PickerView (not served here): an option picker. Only the first level is shown; the
// second and third level lists are accepted and their indexes reported as 0.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
    }

    @Override
    protected void createWheels(LinearLayout row) {
        String[] names = new String[Math.max(1, options1Items.size())];
        names[0] = "";
        for (int i = 0; i < options1Items.size(); i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        wheel = addWheel(row, 0, names.length - 1, 0);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null && !options1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
