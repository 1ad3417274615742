/*
 * Click callback for a TDialog's child views, handed the dialog's view holder, the tapped view and
 * the dialog itself.
 */
package dream.style.zhenmei.util.view.tDialog.listener;

import android.view.View;

import dream.style.zhenmei.util.view.tDialog.TDialog;
import dream.style.zhenmei.util.view.tDialog.base.BindViewHolder;

public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
