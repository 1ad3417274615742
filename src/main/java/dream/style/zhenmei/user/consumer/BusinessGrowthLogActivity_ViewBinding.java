/*
 * Connects ten of BusinessGrowthLogActivity's view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup through Butter Knife's findRequiredViewAsType fails during
 * construction if the id is missing or the view is of another type, and its message names the
 * field.
 */
package dream.style.zhenmei.user.consumer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class BusinessGrowthLogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null so that a second unbind can be detected.
   */
  private BusinessGrowthLogActivity target;

  public BusinessGrowthLogActivity_ViewBinding(BusinessGrowthLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessGrowthLogActivity_ViewBinding(BusinessGrowthLogActivity target, View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_nodata_title = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tv_nodata_title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessGrowthLogActivity target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbind.
    target.tv_type = null;
    target.tv_time = null;
    target.recyclerview = null;
    target.tv_nodata_title = null;
    target.srl = null;
    target.nodata_layout = null;
    target.tv_balance = null;
    target.tv_expenditure = null;
    target.tv_income = null;
    target.tv_title = null;
  }
}
