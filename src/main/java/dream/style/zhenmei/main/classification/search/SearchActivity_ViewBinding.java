/*
 * Binds views of a SearchActivity layout to that activity's fields and clears them again. The
 * one-argument constructor searches under the activity's window decor view, while the two-argument
 * constructor searches under any given root view. Each lookup must find a view of the stated type,
 * so a layout lacking one of these ids fails during construction. unbind() then sets each bound
 * field to null, and calling it a second time throws.
 */
package dream.style.zhenmei.main.classification.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.view.TagContainerLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null so that a repeated unbind can be detected.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set for
    // these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each bound field is written directly on the target, so the fields cannot be private in
   * SearchActivity.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The quoted field description is what Utils reports when the id is absent or the view has a
    // different type.
    target.fr_back = Utils.findRequiredViewAsType(source, R.id.fr_back, "field 'fr_back'", FrameLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.search_history = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'search_history'", LinearLayout.class);
    target.im_delete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'im_delete'", ImageView.class);
    target.tag_hot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tag_hot'", TagContainerLayout.class);
    target.layout_history = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layout_history'", LinearLayout.class);
    target.tag_history = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tag_history'", TagContainerLayout.class);
    target.search_result = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'search_result'", LinearLayout.class);
    // The pager field comes from the vp_show id, not from an id that matches its name.
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_show, "field 'pager'", ViewPager.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.iv_low_price = Utils.findRequiredViewAsType(source, R.id.iv_low_price, "field 'iv_low_price'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_four, "field 'layout_four'", LinearLayout.class);
    target.history_recyclerview = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'history_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind() already ran, so a double unbind is an error rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree once it is
    // unbound.
    target.fr_back = null;
    target.ed_search = null;
    target.tv_cancel = null;
    target.search_history = null;
    target.im_delete = null;
    target.tag_hot = null;
    target.layout_history = null;
    target.tag_history = null;
    target.search_result = null;
    target.pager = null;
    target.tv_one = null;
    target.iv_one = null;
    target.tv_two = null;
    target.iv_two = null;
    target.tv_three = null;
    target.iv_three = null;
    target.tv_four = null;
    target.iv_four = null;
    target.iv_low_price = null;
    target.tv_search = null;
    target.layout_four = null;
    target.history_recyclerview = null;
  }
}
