/*
 * Shows the referrer ("parent") and first-level team returned by the business team endpoint, and
 * lets the user bind a referrer by mobile number. initData looks up the views, resets a shared
 * adapter index and fetches the data. Each successful response is stored in businessTeamBean and
 * drawn by setData, which switches the parent card, the team list or empty view, and the bind
 * button. Binding is a chain of steps: input dialog, referrer lookup, confirmation dialog, bind
 * request, and on status 200 a fresh getData so the page shows the new parent.
 */
package dream.style.zhenmei.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyTeamDialogAdapter;
import dream.style.zhenmei.adapter.TeamAdapter;
import dream.style.zhenmei.bean.BusinessTeamBean;
import dream.style.zhenmei.bean.ReferrerBean;
import dream.style.zhenmei.dialog.InputInvitePeopleDialog;
import dream.style.zhenmei.dialog.RecommenderInformationConfirmationDialog;
import dream.style.zhenmei.user.consumer.BusinessGrowthLogActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import org.json.JSONObject;

public class MyTeamActivity extends BaseActivity {

    ImageView iv_icon;
    TextView tv_name;
    TextView tv_total_order_pay;
    LinearLayout parent_layout;
    LinearLayout first_team_layout;
    LinearLayout nodata_layout;
    /**
     * Latest team payload; replaced on each successful getData and read only by setData.
     */
    BusinessTeamBean.DataBean businessTeamBean;
    RecyclerView recyclerview;
    TextView tv_team_count;
    TextView tvTopTitle;
    LinearLayout ll_top_back;
    TextView btn_main;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first: every view field stays null until initView finds it.
        initView();

        tvTopTitle.setText("我的粉丝");


        // MyTeamDialogAdapter.index is static and outlives any one screen, so it is set back to 0
        // each time this page starts.
        MyTeamDialogAdapter.index = 0;
        getData();

        // The shared top bar's right-hand area is hidden on this page.
        LinearLayout ll_add_floow = findViewById(R.id.right_layout);
        ll_add_floow.setVisibility(View.GONE);
    }

    /**
     * Sends no query parameters; the listener acts only when the response is a
     * BusinessTeamBean.DataBean, so any other response leaves the screen as it was.
     */
    private void getData() {
        NetGo go = net();
        NetGo.Param param = null;

        go.get("https://api.example/api/v3_5/business/team"
                , BusinessTeamBean.class
                , param
                , new NetGo.Listener() {
                    @Override
                    public void back(Object response) {
                        if (response instanceof BusinessTeamBean.DataBean) {
                            businessTeamBean = (BusinessTeamBean.DataBean) response;
                            setData();
                        }


                    }
                });

    }

    private void initView() {
        ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_team_count = (TextView) findViewById(R.id.tv_team_count);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        parent_layout = (LinearLayout) findViewById(R.id.parent_layout);
        first_team_layout = (LinearLayout) findViewById(R.id.first_team_layout);
        nodata_layout = (LinearLayout) findViewById(R.id.nodata_layout);
        tv_total_order_pay = (TextView) findViewById(R.id.tv_total_order_pay);
        btn_main = (TextView) findViewById(R.id.btn_main);

    }

    /**
     * Each of the three sections (parent card, team list, bind button) is decided on its own from
     * the payload, so a refresh can change any of them.
     */
    private void setData() {
        // A parent counts only when it exists and has a mobile; a parent object whose mobile is
        // null hides the card.
        boolean isCanParent = ((businessTeamBean.getParent() != null) && (businessTeamBean.getParent().getMobile() != null));
        if (isCanParent) {
            if (parent_layout != null) {
                parent_layout.setVisibility(View.VISIBLE);
            }
            ImageViewUtils.loadCircleImage(iv_icon, businessTeamBean.getParent().getHead_pic(), MyTeamActivity.this);
            if (tv_name != null) {

                tv_name.setText(businessTeamBean.getParent().getNickname());
            }
            if (tv_total_order_pay != null) {
                tv_total_order_pay.setText("累计消费值:" + businessTeamBean.getParent().getPv());
            }
        } else {
            if (parent_layout != null) {
                parent_layout.setVisibility(View.GONE);
            }
        }

        // Needs a non-null first_team with at least one entry; a first_team with an empty list
        // takes the else branch and shows the empty view.
        boolean isCanFirstTeam = (businessTeamBean.getFirst_team() != null) && (businessTeamBean.getFirst_team().getList().size() > 0);
        if (isCanFirstTeam) {
            if (first_team_layout != null) {
                first_team_layout.setVisibility(View.VISIBLE);
            }
            if (recyclerview != null) {
                recyclerview.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are made on every setData, so a reload after
                // binding replaces the list wholesale.
                TeamAdapter teamAdapter = new TeamAdapter();
                teamAdapter.setNewData(businessTeamBean.getFirst_team().getList());
                teamAdapter.setOnViewClickListener(new TeamAdapter.OnViewClickListener() {
                    @Override
                    public void onClickRight(BusinessTeamBean.DataBean.FirstTeamBean.ListBean listBean) {
                        // Tapping an entry's right-hand control opens its growth log, passing the
                        // member's id as "user_id".
                        startActivity(new Intent(getApplicationContext(), BusinessGrowthLogActivity.class).putExtra("user_id", listBean.getId()));
                    }
                });
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                recyclerview.setAdapter(teamAdapter);

            }
            if (nodata_layout != null) {
                nodata_layout.setVisibility(View.GONE);
            }
            if (tv_team_count != null) {
                // The header shows the server's count rather than the list size, while the empty
                // case writes a literal 0.
                tv_team_count.setText("我的粉丝:" + businessTeamBean.getFirst_team().getCount());
            }
        } else {
            if (tv_team_count != null) {
                tv_team_count.setText("我的粉丝:0");
            }
            if (nodata_layout != null) {
                nodata_layout.setVisibility(View.VISIBLE);
            }
            if (recyclerview != null) {
                recyclerview.setVisibility(View.GONE);
            }
        }

        // The bind button appears only when the payload reports bind_able.
        boolean canAddParent = businessTeamBean.isBind_able();
        if (canAddParent) {
            btn_main.setVisibility(View.VISIBLE);
        } else {
            btn_main.setVisibility(View.GONE);
        }
    }

    //@formatter:off
    @OnClick({R.id.ll_top_back ,R.id.tv_top_title, R.id.iv_top, R.id.btn_main})
    public void onViewClicked(View view) {
        // Only the back area and the bind button act; tv_top_title and iv_top are wired by the
        // binding but match no case.
        switch (view.getId()) {
            //顶部导航栏
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                inputPeople();
                break;
        }
    }

    /**
     * The input dialog hands the typed account to sure(), which starts the referrer lookup; the
     * confirmation dialog's left button calls this again so the user can re-enter.
     */
    private void inputPeople() {
        InputInvitePeopleDialog inputInvitePeopleDialog =
                new InputInvitePeopleDialog(getSupportFragmentManager());
        inputInvitePeopleDialog.show();
        inputInvitePeopleDialog.setOnViewClickListener(
                new InputInvitePeopleDialog.OnViewClickListener() {
                    @Override
                    public void sure(String account) {
                        invitePeopleInfoDialog(account);
                    }
                }
        );
    }

    private void invitePeopleInfoDialog(final String account) {

        // The same account is sent as both parent_mobile and mobile, with empty area codes.
        net().get("https://api.example/api/v3_5/referrer"
                , ReferrerBean.class
                , new NetGo.Param()
                        .add("parent_mobile", account)
                        .add("parent_area_code", "")
                        .add("mobile", account)
                        .add("area_code", "")
                , new NetGo.Listener() {
                    @Override
                    public void back(Object response) {
                        if (response instanceof ReferrerBean.DataBean) {
                            // The confirmation dialog shows the looked-up referrer; its right
                            // button goes on to bindParent with the same account.
                            RecommenderInformationConfirmationDialog dialog = RecommenderInformationConfirmationDialog.init(getSupportFragmentManager(), (ReferrerBean.DataBean) response);
                            dialog.show();
                            dialog.setOnViewClickListener(new RecommenderInformationConfirmationDialog.OnViewClickListener() {
                                @Override
                                public void onLefBtn() {
                                    inputPeople();
                                }

                                @Override
                                public void onRightBrn() {

                                    bindParent(account);

                                }
                            });
                        }

                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }

    /**
     * Parses the raw body as JSON: status 200 toasts success and reloads the team data so the
     * parent card and bind button update; any other status shows the server's "msg"; parse errors
     * are swallowed and nothing changes.
     */
    private void bindParent(String mobile) {
        HttpUtil.memberBindParent(mobile, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtil.showShortToast("绑定成功");
                        getData();
                    } else {
                        ToastUtil.showShortToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @OnClick handler once the base onCreate has run.
        ButterKnife.bind(this);
    }

    //@formatter:on
    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_team;
    }
}
