/*
 * Binds the ImageView with id iv into LoadActivity's iv field, using the window's decor view as
 * the root when no source view is given. unbind nulls the field and throws if called a second
 * time.
 */
package dream.style.zhenmei.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class LoadActivity_ViewBinding implements Unbinder {
  private LoadActivity target;

  public LoadActivity_ViewBinding(LoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadActivity_ViewBinding(LoadActivity target, View source) {
    this.target = target;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
