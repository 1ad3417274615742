/*
 * Dialog fragment base that replaces both show overloads with commits that tolerate state loss,
 * and sets a no-title style with its own theme. It offers the same net() and toast() helpers as
 * BaseDialog: net() returns null and toast() does nothing unless the host is a BaseActivity.
 */
package dream.style.club.zm.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dream.style.club.zm.R;
import dream.style.club.zm.data.NetGo;

import java.lang.reflect.Field;

//  show  可设置事物内容的可重写方法
public class MyDialogFragment extends DialogFragment {

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The transaction version animates the opening and puts the dialog on the back stack, so
        // the back key pops it; it returns the commit id.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);//这里添加了返回栈
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class<?> c = DialogFragment.class;
            Object object = this;

            // Writes DialogFragment's private flags by reflection before adding; if a field is
            // missing or inaccessible, the stack trace is printed and the add still goes ahead.
            Field dismissed = c.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(object, false);

            Field shown = c.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(object, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // has saved its state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);

    }


    protected NetGo net() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).net();
        }
        return null;
    }


    protected void toast(String text) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).toast(text);
        }
    }
}
