package dream.style.club.zm.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches a group of inputs and reports whether every one of them holds text.
 */
public final class LinInputer {

    private LinInputer() {
    }

    public interface BChangeListener {
        void handle(boolean allHasInput);
    }

    /**
     * Reports the current state at once, then again after every change in any of the views.
     */
    public static void checkAllHasInput(TextView[] views, BChangeListener listener) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.handle(allHaveInput(views));
            }
        };
        for (TextView v : views) v.addTextChangedListener(watcher);
        listener.handle(allHaveInput(views));
    }

    private static boolean allHaveInput(TextView[] views) {
        for (TextView v : views) {
            if (TextUtils.isEmpty(v.getText().toString().trim())) return false;
        }
        return true;
    }
}
