/*
 * Attaches click listeners for ModifyUserInformationActivity and later removes them. Only the
 * back, right-header and save views are bound, and each forwards to target.onViewClicked, which
 * branches on the clicked view's id. No activity fields are set here, since the activity looks up
 * its own views. unbind detaches the three listeners and may be called only once.
 */
package dream.style.zhenmei.user.com;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ModifyUserInformationActivity_ViewBinding implements Unbinder {
  private ModifyUserInformationActivity target;

  private View viewTopBack;

  private View viewTopRight;

  /**
   * The bound views are kept so that unbind can still reach them to remove their listeners after
   * target is cleared.
   */
  private View viewSave;

  public ModifyUserInformationActivity_ViewBinding(ModifyUserInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUserInformationActivity_ViewBinding(final ModifyUserInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "method 'onViewClicked'");
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the bound flag: null means unbind has already run, so a repeat call throws
    // instead of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
