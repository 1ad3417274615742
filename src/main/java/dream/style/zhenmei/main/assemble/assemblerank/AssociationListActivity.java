/*
 * Shows a member leaderboard for one level and one parent. initData attaches an
 * AssembleCommonRankAdapter in mode 1 to the bound list, hides the community text, and requests
 * the leaderboard with the "level_id" and "parent_id" extras. A status-200 reply replaces the
 * adapter's rows with the returned list, and any other status shows the server message.
 */
package dream.style.zhenmei.main.assemble.assemblerank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberLeaderboardBean;
import dream.style.zhenmei.main.assemble.assemblerank.adapter.AssembleCommonRankAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssociationListActivity extends BaseActivity {
    /**
     * Filled by AssociationListActivity_ViewBinding, so it is only usable once binding has run.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ta_community)
    TextView tv_ta_community;
    AssembleCommonRankAdapter adapter;
    List<String> stringList = new ArrayList<>();
    int parent_id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_association_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Mode 1 is the same mode the rank screen gives its first tab.
        adapter = new AssembleCommonRankAdapter(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // Fills stringList with "0" to "29"; the adapter's rows come only from the leaderboard
        // reply.
        for (int i = 0; i < 30; i++) {
            stringList.add(i + "");
        }
        tv_ta_community.setVisibility(View.GONE);
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both extras default to 0 when the caller leaves them out.
        int parentId = getIntent().getIntExtra("parent_id", 0);
        HttpUtil.memberLeaderboard(getIntent().getIntExtra("level_id", 0), parentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("status")) {
                        case 200:
                            MemberLeaderboardBean memberLeaderboardBean = GsonUtil.getInstance().fromJson(s, MemberLeaderboardBean.class);
                            // setNewData replaces any rows already shown with the reply's list.
                            adapter.setNewData(memberLeaderboardBean.getData().getList());
                            break;
                        default:
                            toast(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                }

            }
        });

    }
}
