/*
 * Wires VideoShowActivity's views by looking up each required view in source and assigning it to
 * the matching field. It installs a debouncing click listener on each of five buttons, and every
 * listener forwards to onViewClicked. The one-argument constructor uses the window's decor view as
 * source. The clickable views are kept so that unbind can detach their listeners. unbind nulls the
 * fields and can run only once.
 */
package dream.style.zhenmei.main.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class VideoShowActivity_ViewBinding implements Unbinder {
  private VideoShowActivity target;

  private View viewShare;
  private View viewLove;
  private View viewGoods;
  private View viewClose;
  private View viewDownload;

  public VideoShowActivity_ViewBinding(VideoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoShowActivity_ViewBinding(final VideoShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has the
    // wrong type.
    target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rv_page2, "field 'rvPage2'", RecyclerView.class);
    target.srlPage = Utils.findRequiredViewAsType(source, R.id.srl_page, "field 'srlPage'", SmartRefreshLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // iv_share is both a field and a click target, so it is looked up first and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_love, "field 'iv_love' and method 'onViewClicked'");
    target.iv_love = Utils.castView(view, R.id.iv_love, "field 'iv_love'", ImageView.class);
    viewLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.product_layout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'product_layout'", FrameLayout.class);
    target.tv_like_total = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tv_like_total'", TextView.class);
    // Goods, close and download are click targets only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_goods, "method 'onViewClicked'");
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoShowActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPage2 = null;
    target.srlPage = null;
    target.tv_num = null;
    target.iv_share = null;
    target.iv_love = null;
    target.product_layout = null;
    target.tv_like_total = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLove.setOnClickListener(null);
    viewLove = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
