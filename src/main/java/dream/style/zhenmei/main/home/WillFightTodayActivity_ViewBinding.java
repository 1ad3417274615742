/*
 * Binds and clears the six view fields of WillFightTodayActivity. The constructor looks up each id
 * in the source view and casts it to the field's type. unbind drops the activity reference, then
 * sets every field to null.
 */
package dream.style.zhenmei.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class WillFightTodayActivity_ViewBinding implements Unbinder {
  private WillFightTodayActivity target;

  public WillFightTodayActivity_ViewBinding(WillFightTodayActivity target) {
    // The one-argument form searches the activity window's decor view, so the content layout must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public WillFightTodayActivity_ViewBinding(WillFightTodayActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type, so a layout missing any of these six ids cannot be bound.
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WillFightTodayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.commonTop = null;
    target.rv = null;
  }
}
