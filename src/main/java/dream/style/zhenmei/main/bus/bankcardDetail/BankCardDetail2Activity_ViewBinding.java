/*
 * Connects BankCardDetail2Activity's annotated fields to views found under a root view, and routes
 * clicks on the add button and back bar to onViewClick. unbind reverses this by clearing the
 * fields and detaching the click listeners. The whole binding is done once in the constructor.
 */
package dream.style.zhenmei.main.bus.bankcardDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.view.cardstack.CardStackView;

/**
 * Butter Knife binder for BankCardDetail2Activity; a single instance binds once and can be unbound
 * once.
 */
public class BankCardDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private BankCardDetail2Activity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewBtnMain;
    private View viewTopBack;

    /**
     * Uses the window's decor view as the root, so every id must exist in the activity's layout.
     */
    public BankCardDetail2Activity_ViewBinding(BankCardDetail2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankCardDetail2Activity_ViewBinding(final BankCardDetail2Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is absent or the view has another type, so a layout change
        // breaks the activity at bind time.
        target.mStackView = Utils.findRequiredViewAsType(source, R.id.stackview_main, "field 'mStackView'", CardStackView.class);
        target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
        target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", RelativeLayout.class);
        target.kong_layout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kong_layout'", LinearLayout.class);
        target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
        target.banknumber_layout = Utils.findRequiredViewAsType(source, R.id.banknumber_layout, "field 'banknumber_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClick'");
        viewBtnMain = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClick'");
        viewTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * A second call throws because target is already null; the fields are cleared before the
     * listeners are detached.
     */
    @Override
    public void unbind() {
        BankCardDetail2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStackView = null;
        target.tv_unbind = null;
        target.list_layout = null;
        target.kong_layout = null;
        target.tv_card_num = null;
        target.banknumber_layout = null;

        viewBtnMain.setOnClickListener(null);
        viewBtnMain = null;
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
    }
}
