/*
 * Binds the message-center screen's views into a MessageCenterActivity2 and routes its clicks to
 * that activity. The constructor fills the activity's header and per-category fields by looking
 * each id up under a root view. It attaches one debounced click listener to each of the three
 * header views and six category rows, and every listener forwards to onViewClicked(View). unbind
 * is the single, one-time teardown. It nulls the activity's fields and detaches every listener
 * this binding installed, so it must come after the constructor and run at most once.
 */
package dream.style.zhenmei.user.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class MessageCenterActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks the binding as already
   * released, and that is how unbind detects a second call.
   */
  private MessageCenterActivity2 target;

  /**
   * Each view* field keeps a view that this binding gave a click listener, so that unbind can
   * detach that listener later.
   */
  private View viewTopBack;

  private View viewTopTitle;

  private View viewTopRight;

  /**
   * The six layout_* rows get a click listener but no activity field, so these references are the
   * only handle unbind has on them.
   */
  private View viewLayoutNormal;

  private View viewLayoutOrderStatus;

  private View viewLayoutSocial;

  private View viewLayoutWithdrawalStatus;

  private View viewLayoutCapitalChange;

  private View viewLayoutNotices;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup fails.
   */
  public MessageCenterActivity2_ViewBinding(MessageCenterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity2_ViewBinding(final MessageCenterActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent under source, and castView
    // throws if the view is not a LinearLayout. A layout mismatch therefore fails at bind time
    // rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap reaches the handler once. The clicked view is passed on so that the single
    // onViewClicked(View) can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    viewTopTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The counters, previews and times for the five message categories are found by type only and
    // get no listener, so unbind only has to null them.
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.tv_msg_common_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_common_num, "field 'tv_msg_common_num'", TextView.class);
    target.tv_msg_order_status_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_status_num, "field 'tv_msg_order_status_num'", TextView.class);
    target.tv_msg_social_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_social_num, "field 'tv_msg_social_num'", TextView.class);
    target.tv_msg_withdrawal_status_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_withdrawal_status_num, "field 'tv_msg_withdrawal_status_num'", TextView.class);
    target.tv_msg_capital_change_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_capital_change_num, "field 'tv_msg_capital_change_num'", TextView.class);
    target.tv_normal_content = Utils.findRequiredViewAsType(source, R.id.tv_normal_content, "field 'tv_normal_content'", TextView.class);
    target.tv_order_status_content = Utils.findRequiredViewAsType(source, R.id.tv_order_status_content, "field 'tv_order_status_content'", TextView.class);
    target.tv_social_content = Utils.findRequiredViewAsType(source, R.id.tv_social_content, "field 'tv_social_content'", TextView.class);
    target.tv_withdrawal_status_content = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_status_content, "field 'tv_withdrawal_status_content'", TextView.class);
    target.tv_capital_change_content = Utils.findRequiredViewAsType(source, R.id.tv_capital_change_content, "field 'tv_capital_change_content'", TextView.class);
    target.tv_normal_time = Utils.findRequiredViewAsType(source, R.id.tv_normal_time, "field 'tv_normal_time'", TextView.class);
    target.tv_order_status_time = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'tv_order_status_time'", TextView.class);
    target.tv_social_time = Utils.findRequiredViewAsType(source, R.id.tv_social_time, "field 'tv_social_time'", TextView.class);
    target.tv_withdrawal_status_time = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_status_time, "field 'tv_withdrawal_status_time'", TextView.class);
    target.tv_capital_change_time = Utils.findRequiredViewAsType(source, R.id.tv_capital_change_time, "field 'tv_capital_change_time'", TextView.class);
    // The whole row is the click target, so the handler receives the row view, not the text views
    // inside it.
    view = Utils.findRequiredView(source, R.id.layout_normal, "method 'onViewClicked'");
    viewLayoutNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_status, "method 'onViewClicked'");
    viewLayoutOrderStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_social, "method 'onViewClicked'");
    viewLayoutSocial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdrawal_status, "method 'onViewClicked'");
    viewLayoutWithdrawalStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_capital_change, "method 'onViewClicked'");
    viewLayoutCapitalChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_notices gets a listener like the other rows but has no counter, preview or time view
    // bound for it.
    view = Utils.findRequiredView(source, R.id.layout_notices, "method 'onViewClicked'");
    viewLayoutNotices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity2 target = this.target;
    // Reading and clearing target first means a second unbind hits this check and throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the views even if the activity object
    // outlives its layout.
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.tv_msg_common_num = null;
    target.tv_msg_order_status_num = null;
    target.tv_msg_social_num = null;
    target.tv_msg_withdrawal_status_num = null;
    target.tv_msg_capital_change_num = null;
    target.tv_normal_content = null;
    target.tv_order_status_content = null;
    target.tv_social_content = null;
    target.tv_withdrawal_status_content = null;
    target.tv_capital_change_content = null;
    target.tv_normal_time = null;
    target.tv_order_status_time = null;
    target.tv_social_time = null;
    target.tv_withdrawal_status_time = null;
    target.tv_capital_change_time = null;

    // Each anonymous listener captured target, so removing it drops the reference the view held
    // back to the activity. Only then is the field cleared.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopTitle.setOnClickListener(null);
    viewTopTitle = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewLayoutNormal.setOnClickListener(null);
    viewLayoutNormal = null;
    viewLayoutOrderStatus.setOnClickListener(null);
    viewLayoutOrderStatus = null;
    viewLayoutSocial.setOnClickListener(null);
    viewLayoutSocial = null;
    viewLayoutWithdrawalStatus.setOnClickListener(null);
    viewLayoutWithdrawalStatus = null;
    viewLayoutCapitalChange.setOnClickListener(null);
    viewLayoutCapitalChange = null;
    viewLayoutNotices.setOnClickListener(null);
    viewLayoutNotices = null;
  }
}
