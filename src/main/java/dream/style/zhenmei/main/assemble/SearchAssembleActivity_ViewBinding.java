/*
 * Looks up each view field of SearchAssembleActivity by id and assigns it, then clears the same
 * fields on unbind. Utils.findRequiredViewAsType fails with a message naming the field when a view
 * is missing or of the wrong type, so the layout must contain all thirteen ids. unbind works once;
 * a second call throws IllegalStateException.
 */
package dream.style.zhenmei.main.assemble;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class SearchAssembleActivity_ViewBinding implements Unbinder {
    private SearchAssembleActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public SearchAssembleActivity_ViewBinding(SearchAssembleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchAssembleActivity_ViewBinding(SearchAssembleActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
        target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
        target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
        target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_four, "field 'layout_four'", LinearLayout.class);
        target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
        target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAssembleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated unbind detect the earlier
        // call.
        this.target = null;

        target.viewpager = null;
        target.layout_one = null;
        target.iv_one = null;
        target.tv_one = null;
        target.layout_two = null;
        target.iv_two = null;
        target.tv_two = null;
        target.layout_three = null;
        target.iv_three = null;
        target.tv_three = null;
        target.layout_four = null;
        target.iv_four = null;
        target.tv_four = null;
    }
}
