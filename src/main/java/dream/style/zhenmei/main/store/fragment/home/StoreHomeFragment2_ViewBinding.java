/*
 * Binds the eight views that StoreHomeFragment2 declares with @BindView, looking each one up by id
 * in the inflated layout, and clears them again in unbind. The ids and classes here must match
 * both the layout and the fragment's annotations, because a missing or wrongly typed view makes
 * the constructor throw. unbind can run only once.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class StoreHomeFragment2_ViewBinding implements Unbinder {
  private StoreHomeFragment2 target;

  public StoreHomeFragment2_ViewBinding(StoreHomeFragment2 target, View source) {
    this.target = target;

    // Bound first because initData calls setAdapter on the pager right after binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_chang_layout = Utils.findRequiredViewAsType(source, R.id.iv_chang_layout, "field 'iv_chang_layout'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_home_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_home_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_home_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_home_four, "field 'tv_four'", TextView.class);
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_home_four, "field 'layout_four'", LinearLayout.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreHomeFragment2 target = this.target;
    // Nulling target before the fields makes a repeated unbind fail here rather than clear the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.iv_chang_layout = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.layout_four = null;
    target.iv_price = null;
  }
}
