/*
 * Binds and releases WebActivity's web view field: the constructor looks up web_view in the source
 * view and stores it in superWebView, and unbind clears that field and drops the activity
 * reference.
 */
package dream.style.zhenmei.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import dream.style.zhenmei.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.superWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'superWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superWebView = null;
  }
}
