/*
 * Binds SelectAreaCodeActivity's title field and sends debounced back-area clicks to
 * onViewClicked; unbind clears both and may run only once.
 */
package dream.style.zhenmei.main.bus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class SelectAreaCodeActivity_ViewBinding implements Unbinder {
  private SelectAreaCodeActivity target;

  private View llTopBackView;

  public SelectAreaCodeActivity_ViewBinding(SelectAreaCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaCodeActivity_ViewBinding(final SelectAreaCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when tv_top_title is missing or is not a TextView.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its field can still be cleared after this.target is reset
    // to null.
    SelectAreaCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;

    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
