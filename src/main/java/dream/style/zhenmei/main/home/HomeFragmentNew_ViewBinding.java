/*
 * Connects four views of the HomeFragmentNew layout (ll_search, iv_gotop, iv_service and
 * iv_notice) so that each click goes to the same target.onViewClicked(View), which tells them
 * apart by the view passed in. The constructor looks up and keeps each view and installs a
 * debouncing listener on it. unbind may be called at most once; it detaches every listener and
 * drops the references.
 */
package dream.style.zhenmei.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
    private HomeFragmentNew target;

    private View searchView;
    private View goTopView;
    private View serviceView;
    private View noticeView;

    public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in source and names the bound method in the
        // message, so a layout without this view fails at bind time rather than on the first
        // click.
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
        view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target right after this check marks the binding as used, so a second unbind
        // call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        searchView.setOnClickListener(null);
        searchView = null;
        goTopView.setOnClickListener(null);
        goTopView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
    }
}
