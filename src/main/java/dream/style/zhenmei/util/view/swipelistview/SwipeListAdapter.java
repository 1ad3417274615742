package dream.style.zhenmei.util.view.swipelistview;

import android.view.View;
import android.widget.BaseAdapter;

import dream.style.zhenmei.util.view.SwipeItemLayout;

/**
 * Base adapter for SwipeListView. Subclasses build their row in getView and return it through
 * bindView, which wires the list's control ids to its listener and closes a reused row.
 */
public abstract class SwipeListAdapter extends BaseAdapter {

    private SwipeListView listView;

    void attach(SwipeListView listView) {
        this.listView = listView;
    }

    public View bindView(final int position, View view) {
        SwipeItemLayout swipeItem = SwipeListView.findSwipeItem(view);
        // A reused row starts closed.
        if (swipeItem != null) {
            swipeItem.closeNow();
        }
        if (listView == null) {
            return view;
        }
        for (final int id : listView.getControlIds()) {
            View control = SwipeListView.findControl(view, id);
            if (control != null) {
                control.setOnClickListener(v -> {
                    if (listView.getListener() != null) {
                        listView.getListener().OnControlClick(id, v, position);
                    }
                });
            }
        }
        return view;
    }
}
