/*
 * Wires click handling for eleven views of PersonalInfoActivity, each forwarding to its
 * onViewClicked. The one-argument constructor searches from the window's decor view; the
 * two-argument one looks up each id, keeps the view and sets a debouncing listener on it. unbind
 * undoes this in turn: it clears the target, removes every listener and drops each reference, and
 * a second call throws.
 */
package dream.style.zhenmei.user.com;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Each view is kept in a field only so unbind can later remove its listener.
   */
  private View llTopBackView;

  private View tvCameraView;

  private View tvPhotoView;

  private View tvCancelView;

  private View vBgTopView;

  private View llAvatarView;

  private View llUserNameView;

  private View llUserSexView;

  private View llUserBornView;

  private View llRealNameView;

  private View tvSaveView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Using the decor view as root finds the ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id; the string names the bound method for
    // that failure message.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    llTopBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bg_top, "method 'onViewClicked'");
    vBgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onViewClicked'");
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sex, "method 'onViewClicked'");
    llUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_born, "method 'onViewClicked'");
    llUserBornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onViewClicked'");
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Save is bound the same way as the other ten; its branch in onViewClicked uploads only when a
    // compressed avatar path exists.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would otherwise dereference fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener before dropping the reference stops the view from calling into the
    // released activity.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    vBgTopView.setOnClickListener(null);
    vBgTopView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    llUserSexView.setOnClickListener(null);
    llUserSexView = null;
    llUserBornView.setOnClickListener(null);
    llUserBornView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
