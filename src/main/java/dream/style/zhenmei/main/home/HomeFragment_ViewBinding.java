/*
 * Connects the ll_search and iv_gotop views of the HomeFragment layout to
 * target.onViewClicked(View) through debouncing click listeners, and keeps each view so that
 * unbind can later detach its listener. Create one per inflated view and call unbind at most once.
 */
package dream.style.zhenmei.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View searchView;
    private View goTopView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gotop, "method 'onViewClicked'");
        goTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target right after the check makes a repeat unbind throw. The listeners are
        // removed so the views no longer hold the anonymous classes that reference the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        searchView.setOnClickListener(null);
        searchView = null;
        goTopView.setOnClickListener(null);
        goTopView = null;
    }
}
