/*
 * Watches global layout on the content frame's first child and sets that child's height to the
 * visible window height while a soft keyboard covers part of the screen, and back to the full root
 * height once it is gone. usableHeightPrevious holds the last handled visible height, so layouts
 * without a change do nothing.
 */
package dream.style.zhenmei.util.play;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * With a full-screen window, adjustResize does not shrink the content for the soft keyboard.
 * This resizes the activity's content child to the visible area instead.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    /**
     * The instance stays alive through the layout listener it registers, so the caller need not
     * hold it.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // This is the activity's own layout; with no child, no listener is added.
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = mChildOfContent == null ? null : mChildOfContent.getLayoutParams();
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Setting the height causes another layout; this check ends that loop once the height is
        // stable.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        if (usableHeightSansKeyboard == 0 || frameLayoutParams == null) {
            return;
        }
        // A gap over a quarter of the root height counts as a keyboard: root 2000 and visible 1200
        // give 800 > 500, so the height becomes 1200. A smaller gap restores the full height.
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        if (heightDifference > usableHeightSansKeyboard / 4) {
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            frameLayoutParams.height = usableHeightSansKeyboard;
        }
        mChildOfContent.requestLayout();
        // Stored only after a resize, so a pass skipped above for a zero root height is tried
        // again on the next layout.
        usableHeightPrevious = usableHeightNow;
    }
}
