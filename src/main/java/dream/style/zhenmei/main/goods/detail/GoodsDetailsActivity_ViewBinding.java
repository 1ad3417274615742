/*
 * Binds twenty-five views of GoodsDetailsActivity's screen to its onViewClicked method, and undoes
 * that binding. For each id, the constructor finds the view in source, keeps it in a private
 * field, and gives it a DebouncingOnClickListener that passes the clicked view on to
 * target.onViewClicked. One activity method therefore handles every tap and tells the taps apart
 * by the view it receives. unbind first checks that the bindings were not already cleared, then
 * drops the activity reference, removes each listener and forgets each view. The one-argument
 * constructor searches the activity's window decor view.
 */
package dream.style.zhenmei.main.goods.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the clicks. The constructor sets it and unbind nulls it; a null
     * value is how a repeated unbind is detected.
     */
    private GoodsDetailsActivity target;

    /**
     * Each of these view fields keeps one bound view so that unbind can reach it again and clear
     * its listener. In this class the field names have no other role.
     */
    private View view7f0805cf;

    private View view7f080690;

    private View view7f08054f;

    private View view7f080516;

    private View view7f0806bd;

    private View view7f0805ac;

    private View view7f080688;

    private View view7f0805d0;

    private View view7f080102;

    private View view7f0802ff;

    private View view7f080249;

    private View view7f0801cb;

    private View view7f080064;

    private View view7f0805ab;

    private View view7f0801c5;

    private View view7f08011b;

    private View view7f0802b2;

    private View view7f080062;

    private View view7f080231;

    private View view7f080213;

    private View view7f080262;

    private View view7f0805ad;

    private View view7f080689;

    private View view7f080381;

    private View view7f080066;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // The decor view is the root of the activity window's view tree, so every id looked up
        // below must sit somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup; only the fields keep the views after the
        // constructor returns.
        View view;
        // Utils.findRequiredView throws an exception that quotes "method 'onViewClicked'" when
        // source lacks the id. The layout must contain all twenty-five ids. If one is missing,
        // binding stops there, and the views bound before it keep their listeners.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
        view7f0805cf = view;
        // DebouncingOnClickListener keeps a single shared enabled flag. After one tap, further
        // taps on any bound view are ignored until the reset it posts to the main thread has run.
        // Then doClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // The tapped view itself is passed on, so onViewClicked can branch on its id.
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store, "method 'onViewClicked'");
        view7f080690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
        view7f08054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "method 'onViewClicked'");
        view7f080516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_buy, "method 'onViewClicked'");
        view7f0806bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_lone_buy, "method 'onViewClicked'");
        view7f0805ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_group, "method 'onViewClicked'");
        view7f080688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_kefu1 is bound in the same way as tv_kefu, so the two reach the same handler with
        // different ids.
        view = Utils.findRequiredView(source, R.id.tv_kefu1, "method 'onViewClicked'");
        view7f0805d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layouts and ImageViews are bound exactly like the text views. findRequiredView asks only
        // for a View, so the widget type does not matter here.
        view = Utils.findRequiredView(source, R.id.collection_layout, "method 'onViewClicked'");
        view7f080102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_style, "method 'onViewClicked'");
        view7f0802ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_love, "method 'onViewClicked'");
        view7f080249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_play_layout, "method 'onViewClicked'");
        view7f0801cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.after_sale_layout, "method 'onViewClicked'");
        view7f080064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_checkall, "method 'onViewClicked'");
        view7f0805ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gouhuguoji_layout, "method 'onViewClicked'");
        view7f0801c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onViewClicked'");
        view7f08011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
        view7f0802b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
        view7f080062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gotop, "method 'onViewClicked'");
        view7f080231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view7f080262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both tv_group_lone_buy and its _layout container are bound, as are tv_start_group and
        // tv_start_group_layout. A tap on either one reaches onViewClicked with its own view id.
        view = Utils.findRequiredView(source, R.id.tv_group_lone_buy_layout, "method 'onViewClicked'");
        view7f0805ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_group_layout, "method 'onViewClicked'");
        view7f080689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.optional_layout, "method 'onViewClicked'");
        view7f080381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the twenty-five bindings. unbind clears them in the same order in
        // which they are bound here.
        view = Utils.findRequiredView(source, R.id.agreement_title_layout, "method 'onViewClicked'");
        view7f080066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException. Without this check, a second pass would
        // reach the view fields that the first pass already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target alone does not release the activity: each listener below still holds it
        // until it is removed.
        target = null;

        // Setting a null listener detaches the DebouncingOnClickListener, which holds the
        // activity, so the view no longer forwards taps. The field is then set to null to release
        // the view.
        view7f0805cf.setOnClickListener(null);
        view7f0805cf = null;
        view7f080690.setOnClickListener(null);
        view7f080690 = null;
        view7f08054f.setOnClickListener(null);
        view7f08054f = null;
        view7f080516.setOnClickListener(null);
        view7f080516 = null;
        view7f0806bd.setOnClickListener(null);
        view7f0806bd = null;
        view7f0805ac.setOnClickListener(null);
        view7f0805ac = null;
        view7f080688.setOnClickListener(null);
        view7f080688 = null;
        view7f0805d0.setOnClickListener(null);
        view7f0805d0 = null;
        view7f080102.setOnClickListener(null);
        view7f080102 = null;
        view7f0802ff.setOnClickListener(null);
        view7f0802ff = null;
        view7f080249.setOnClickListener(null);
        view7f080249 = null;
        view7f0801cb.setOnClickListener(null);
        view7f0801cb = null;
        view7f080064.setOnClickListener(null);
        view7f080064 = null;
        view7f0805ab.setOnClickListener(null);
        view7f0805ab = null;
        view7f0801c5.setOnClickListener(null);
        view7f0801c5 = null;
        view7f08011b.setOnClickListener(null);
        view7f08011b = null;
        view7f0802b2.setOnClickListener(null);
        view7f0802b2 = null;
        view7f080062.setOnClickListener(null);
        view7f080062 = null;
        view7f080231.setOnClickListener(null);
        view7f080231 = null;
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
        view7f080262.setOnClickListener(null);
        view7f080262 = null;
        view7f0805ad.setOnClickListener(null);
        view7f0805ad = null;
        view7f080689.setOnClickListener(null);
        view7f080689 = null;
        view7f080381.setOnClickListener(null);
        view7f080381 = null;
        // After the last pair, this binding holds no views and no activity.
        view7f080066.setOnClickListener(null);
        view7f080066 = null;
    }
}
