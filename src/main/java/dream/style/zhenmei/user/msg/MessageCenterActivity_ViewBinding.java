/*
 * Binds MessageCenterActivity's header views, its top container and its RecyclerView, and routes
 * header clicks to the activity. Four header views get both an activity field and a debounced
 * listener that calls onViewClicked(View). Two other views are bound by type only. unbind reverses
 * all of this once: it nulls the six activity fields, then detaches and forgets the four
 * listeners.
 */
package dream.style.zhenmei.user.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View viewTopBack;

  private View viewTopTitle;

  private View viewTopRight;

  /**
   * Holds the fourth listener-bearing header view so that unbind can detach it.
   */
  private View viewTopRightMore;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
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
    // ll_top_right_more is stored in llTopRightMore and also given a listener. Like the other
    // three header views, its clicks reach onViewClicked with the view itself, so the activity can
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_top_right_more, "field 'llTopRightMore' and method 'onViewClicked'");
    target.llTopRightMore = Utils.castView(view, R.id.ll_top_right_more, "field 'llTopRightMore'", LinearLayout.class);
    viewTopRightMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    // Only the lookup happens here. The binding attaches no adapter or layout manager to rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.llTopRightMore = null;
    target.commonTop = null;
    target.rv = null;

    // The listener order matches the constructor. Each listener captured target, so detaching it
    // drops that reference.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopTitle.setOnClickListener(null);
    viewTopTitle = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewTopRightMore.setOnClickListener(null);
    viewTopRightMore = null;
  }
}
