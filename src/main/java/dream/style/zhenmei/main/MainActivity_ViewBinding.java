/*
 * Binds MainActivity's vp and rv fields from the views with ids vp and rv, using the decor view as
 * the root when no source is passed. Both lookups are optional, so a layout lacking either view
 * leaves that field null. unbind nulls both fields and throws if called twice.
 */
package dream.style.zhenmei.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    target.vp = Utils.findOptionalViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.rv = Utils.findOptionalViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rv = null;
  }
}
