/*
 * Registers a global layout listener on the activity's content view and turns each layout pass
 * into a show or hide callback, fired only when the state flips. The shown flag is updated even
 * while no listener is set, so a listener set later hears only changes that happen after it is
 * attached.
 */
package dream.style.zhenmei.util.play;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard showing and hiding, judged from how much of the content view stays
 * visible (more than a quarter hidden counts as shown).
 */
public class KeyboardStateLUtil {

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    public static class KeyboardStateObserver {

        private final View content;
        private OnKeyboardVisibilityListener listener;
        private boolean shown;

        private KeyboardStateObserver(Activity activity) {
            content = activity.findViewById(android.R.id.content);
            content.getViewTreeObserver().addOnGlobalLayoutListener(this::check);
        }

        public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
            this.listener = listener;
        }

        private void check() {
            Rect r = new Rect();
            content.getWindowVisibleDisplayFrame(r);
            int height = content.getRootView().getHeight();
            // For a 2000px root view, the keyboard counts as shown once the visible frame ends
            // above y 1500. A zero height, as before the first layout, counts as hidden.
            boolean nowShown = height > 0 && height - r.bottom > height / 4;
            if (nowShown == shown) {
                return;
            }
            shown = nowShown;
            if (listener != null) {
                if (shown) listener.onKeyboardShow();
                else listener.onKeyboardHide();
            }
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
