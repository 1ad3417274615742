package dream.style.club.zm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal top bar over a pager; PvAdapter keeps a ScrollListener to report the pager's scroll.
 */
public class LinTopBar extends LinearLayout {

    public interface ScrollListener {
        void onScroll(int position, float offset);
    }

    public LinTopBar(Context context) {
        super(context);
    }

    public LinTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
