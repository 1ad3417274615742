/*
 * Application class that calls the platform method first and then passes process start,
 * configuration changes and termination on to Lin; onRestart is an empty overridable hook.
 */
package dream.style.club.zm.base;

import android.app.Application;
import android.content.res.Configuration;

import dream.style.club.zm.com.Lin;

public class BaseApp extends Application {

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Lin.handle.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Lin.onCreate();
  }

  protected void onRestart(){};

  @Override
  public void onTerminate() {
    super.onTerminate();
    Lin.handle.onTerminate();
  }
}
