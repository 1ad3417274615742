// Stand-in for Android-PickerView (not served here): the settings a builder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cancelable = true;
    public String textContentCancel;
    public String textContentConfirm;
    public int textColorCancel;
    public int textColorConfirm;
}
