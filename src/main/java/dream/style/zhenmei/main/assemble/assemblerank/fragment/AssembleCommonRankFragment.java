/*
 * Shows one level's member leaderboard in a list, with an empty-state layout when the server
 * returns no entries. The flag and level id travel in the fragment's arguments so they survive
 * recreation. initData reads them back, builds the adapter with the same flag and requests the
 * data. The response is kept in memberLeaderboardBean, and the adapter's check callback uses it to
 * open the association list for the chosen member, while a tap on a row opens the member detail
 * screen.
 */
package dream.style.zhenmei.main.assemble.assemblerank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberLeaderboardBean;
import dream.style.zhenmei.main.assemble.assemblerank.AssociationListActivity;
import dream.style.zhenmei.main.assemble.assemblerank.MemberDetailActivity;
import dream.style.zhenmei.main.assemble.assemblerank.adapter.AssembleCommonRankAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONObject;

public class AssembleCommonRankFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ta_community)
    TextView tv_ta_community;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    AssembleCommonRankAdapter adapter;

    int flag=0;//1 hides the check column, 2 shows it
    int level_id;//等级id

    MemberLeaderboardBean memberLeaderboardBean;

    /**
     * Values go both into the fields and into the arguments bundle. initData reads the bundle
     * again, so the bundle is what counts after the system rebuilds the fragment through the
     * no-argument constructor.
     */
    public AssembleCommonRankFragment(int flag,int level_id) {
        this.flag = flag;
        this.level_id =level_id;
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putInt("level_id", level_id);
        setArguments(bundle);
    }

    public AssembleCommonRankFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_assemble_common_rank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        flag = getArguments().getInt("flag");
        level_id = getArguments().getInt("level_id");
        adapter = new AssembleCommonRankAdapter(flag);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        getData();

        // The header's check column follows the same flag as the rows, so the header and each
        // row's link appear or hide together.
        if (flag==1){
            tv_ta_community.setVisibility(View.GONE);
        }else if (flag==2){
            tv_ta_community.setVisibility(View.VISIBLE);
        }

        adapter.setOnViewClickListener(new AssembleCommonRankAdapter.OnViewClickListener() {
            @Override
            public void check(int position) {
                // The position indexes the list held by memberLeaderboardBean, which is the same
                // list handed to the adapter, so it picks the member shown in that row; that
                // member's id is sent as parent_id together with the current level.
                startActivity(new Intent(getContext(), AssociationListActivity.class).putExtra("level_id",level_id).putExtra("parent_id",memberLeaderboardBean.getData().getList().get(position).getId()));
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), MemberDetailActivity.class));
            }
        });
    }

    private void getData(){

        // The request completes asynchronously, so the listeners registered after this call are in
        // place before any row can be shown or clicked.
        HttpUtil.memberLeaderboard(level_id, 0, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    // Only status 200 replaces the rows. Any other status shows the server's msg
                    // and leaves the current list and visibility as they were, and a parse failure
                    // is caught and likewise changes nothing.
                    if (status==200){
                        memberLeaderboardBean = GsonUtil.getInstance().fromJson(json,MemberLeaderboardBean.class);
                        adapter.setNewData(memberLeaderboardBean.getData().getList());
                        if (memberLeaderboardBean.getData().getList().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodata_layout.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            nodata_layout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
