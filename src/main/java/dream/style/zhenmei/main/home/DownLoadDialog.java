/*
 * A dialog that shows the given layout resource under the given theme and cannot be dismissed by
 * touching outside it.
 */
package dream.style.zhenmei.main.home;

import android.app.Dialog;
import android.content.Context;

/**
 * 下载弹窗
 */
public class DownLoadDialog extends Dialog {
    private  int res;
    public DownLoadDialog(Context context, int themeResId,int res) {
        super(context, themeResId);
        setContentView(res);
        this.res=res;
        setCanceledOnTouchOutside(false);
    }
}
