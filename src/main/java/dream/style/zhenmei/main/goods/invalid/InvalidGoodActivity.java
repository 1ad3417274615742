/*
 * Shows the invalid-goods screen: it sets the title from a string resource, makes the back row
 * finish the activity, and hosts a RecommendGoodFragment in frame_layout. initData reads the
 * @BindView fields, so the views must already be bound when it runs.
 */
package dream.style.zhenmei.main.goods.invalid;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.goods.RecommendGoodFragment;

public class InvalidGoodActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    /**
     * The manager and transaction are kept as fields but used only inside initData, where the
     * transaction is committed once and not reused.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;



    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_top_title.setText(getResources().getString(R.string.good_invalid));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added, not replaced, and only when frame_layout holds none yet,
        // so a restored RecommendGoodFragment is kept as the only one.
        fragmentManager=getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.frame_layout) == null) {
            fragmentTransaction=fragmentManager.beginTransaction();
            RecommendGoodFragment recommendGoodFragment=new RecommendGoodFragment();
            fragmentTransaction.add(R.id.frame_layout,recommendGoodFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Layout resource handed to BaseActivity; frame_layout is the container id the fragment is
     * added to.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_invalid_good;
    }


}
