package dream.style.club.zm.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down popup under an anchor view. The content view may be reused by later popups: it is
 * taken out of any earlier one first.
 */
public class LinPopWin extends PopupWindow {
    private final View anchor;

    public LinPopWin(View anchor, View content) {
        super(detach(content), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    private static View detach(View content) {
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        return content;
    }

    public LinPopWin showAt() {
        showAsDropDown(anchor);
        return this;
    }
}
