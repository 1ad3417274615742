package dream.style.zhenmei.util.view.tDialog.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds the content view of a TDialog and caches its child views by id.
 */
public class BindViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;

    public BindViewHolder(View bindView) {
        this.bindView = bindView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = bindView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
