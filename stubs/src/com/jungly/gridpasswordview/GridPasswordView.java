// Stand-in for GridPasswordView (not served here): a masked numeric input of 6 digits that reports each change
// and the completed password.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class GridPasswordView extends AppCompatEditText {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    /**
     * The length is fixed at 6 here; the library reads it from the gpvPasswordLength attribute,
     * with 6 as the default.
     */
    private static final int PASSWORD_LENGTH = 6;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                String psw = s.toString();
                listener.onTextChanged(psw);
                if (psw.length() == PASSWORD_LENGTH) {
                    listener.onInputFinish(psw);
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }
}
