package dream.style.zhenmei.util.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import dream.style.zhenmei.util.view.SwipeItemLayout;

/**
 * ListView whose rows slide open to show menu buttons. A row slides when its layout is, or
 * contains, a SwipeItemLayout. The list measures all its rows, so it can sit inside a scrolling
 * page, and a touch on another row closes any open row.
 */
public class SwipeListView extends ListView {

    private OnSwipeListItemClickListener listener;
    private int[] controlIds = new int[0];

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * controlIds name the views in each row (menu buttons) whose taps go to OnControlClick.
     */
    public void setListener(OnSwipeListItemClickListener listener, int[] controlIds) {
        this.listener = listener;
        this.controlIds = controlIds == null ? new int[0] : controlIds;
        setOnItemClickListener((parent, view, position, id) -> {
            if (this.listener != null) {
                this.listener.OnClick(view, position);
            }
        });
        setOnItemLongClickListener((parent, view, position, id) -> this.listener != null && this.listener.OnLongClick(view, position));
        ListAdapter adapter = getAdapter();
        if (adapter instanceof SwipeListAdapter) {
            ((SwipeListAdapter) adapter).notifyDataSetChanged();
        }
    }

    OnSwipeListItemClickListener getListener() {
        return listener;
    }

    int[] getControlIds() {
        return controlIds;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof SwipeListAdapter) {
            ((SwipeListAdapter) adapter).attach(this);
        }
        super.setAdapter(adapter);
    }

    public void closeAllSwipeListViewScroll() {
        for (int i = 0; i < getChildCount(); i++) {
            SwipeItemLayout item = findSwipeItem(getChildAt(i));
            if (item != null && item.isOpen()) {
                item.close();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View touched = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                SwipeItemLayout item = findSwipeItem(row);
                if (row != touched && item != null && item.isOpen()) {
                    item.close();
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size lets the list take the height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    static SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        // Rows of a nested swipe list belong to that list.
        if (view instanceof ViewGroup && !(view instanceof SwipeListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Like findViewById, but does not look into nested swipe lists, whose rows reuse the same ids.
     */
    static View findControl(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof SwipeListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findControl(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
