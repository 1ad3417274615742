/*
 * A ListView that measures itself tall enough for all its rows instead of the height its parent
 * offers. It sets a flag during measuring and clears it at layout.
 */
package dream.style.zhenmei.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

  public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CustomListView(Context context, AttributeSet attr) {
    super(context, attr);
  }

  public CustomListView(Context context) {
    super(context);
  }

  private boolean mIsOnMeasure;

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    mIsOnMeasure = true;
    // An AT_MOST spec of Integer.MAX_VALUE >> 2 (536,870,911), the largest size a MeasureSpec can
    // carry, lets ListView take the full height of its rows.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    mIsOnMeasure = false;
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * True from onMeasure until the next onLayout.
   */
  public boolean isOnMeasure() {
    return mIsOnMeasure;
  }
}
