package dream.style.zhenmei.util.view.swipelistview;

import android.view.View;

/**
 * Events of a SwipeListView row: a tap or long press on the row, or a tap on one of the control
 * views (menu buttons) named in SwipeListView.setListener.
 */
public interface OnSwipeListItemClickListener {
    void OnClick(View view, int position);

    boolean OnLongClick(View view, int position);

    void OnControlClick(int controlId, View view, int position);
}
