package dream.style.zhenmei.main.goods;

import android.os.Bundle;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.StatusBarUtil;

/**
 * The cart as a screen of its own: ShoppingBagFragment with its back button shown (it finishes
 * this activity). As in MainActivity, the fragment pads its own top bar under an immersive status bar.
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.immersive(this);
        // After a re-creation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, new ShoppingBagFragment(0)).commit();
        }
    }
}
