/*
 * Shows a ranking screen with one tab per member level from the server. initData finds the tab
 * strip and sets the title, initview binds the pager and back button, and initDatas requests the
 * level list. For a status-200 reply, each level adds a title and an AssembleCommonRankFragment,
 * and these feed a pager adapter that the tab strip then follows.
 */
package dream.style.zhenmei.main.assemble.assemblerank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyViewPageAdapter;
import dream.style.zhenmei.bean.MemberLevelBean;
import dream.style.zhenmei.main.assemble.assemblerank.fragment.AssembleCommonRankFragment;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssembleRankActivity extends BaseActivity {
    private SlidingTabLayout mTabLayout;
    /**
     * Never assigned; the pager uses mMyViewPageAdapter.
     */
    private FragmentPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private MyViewPageAdapter mMyViewPageAdapter;
    /**
     * Filled once per successful level reply, one fragment per level, in the same order as the tab
     * titles.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_assemble_rank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTabLayout = findViewById(R.id.tablayout);
        ((TextView) findViewById(R.id.tv_top_title)).setText(getResources().getString(R.string.assemble_ranking));
        // initview must run first because the level callback uses mViewPager.
        initview();
        initDatas();
    }

    MemberLevelBean memberLevelBean;

    private void initDatas() {
        HttpUtil.memberLevelList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 200:
                            memberLevelBean = GsonUtil.getInstance().fromJson(s, MemberLevelBean.class);
                            String[] titles = new String[memberLevelBean.getData().size()];
                            for (int i = 0; i < memberLevelBean.getData().size(); i++) {
                                titles[i] = memberLevelBean.getData().get(i).getName();
                                // The first level's fragment gets mode 1 and every later one gets
                                // mode 2, each with that level's id; with 3 levels the modes are
                                // 1, 2, 2.
                                mTabContents.add(new AssembleCommonRankFragment(i == 0 ? 1 : 2, memberLevelBean.getData().get(i).getId()));
                            }
                            mMyViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), titles, mTabContents);
                            // A limit of size minus one keeps every tab alive; with 4 levels the
                            // limit is 3, so all 4 fragments stay created.
                            mViewPager.setOffscreenPageLimit(memberLevelBean.getData().size() - 1);
                            mViewPager.setAdapter(mMyViewPageAdapter);
                            mTabLayout.setViewPager(mViewPager);
                            break;
                        default:
                            // Shows the server's message; an unparseable reply is caught and
                            // leaves the pager empty.
                            toast(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    private void initview() {
        mViewPager = findViewById(R.id.id_vp);
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
