/*
 * Lists the accounts linked to the signed-in user, grouped under each owning user code, and lets
 * the user switch to one of them. getAccountList fetches the groups through HttpUtil and builds a
 * fresh nested adapter from them, once at start-up and again on each pull-to-refresh, and its
 * onFinish stops the refresh animation. Tapping an account that is neither the current one nor
 * login-disabled asks the presenter to switch. changeAccountResult then stores the new tokens and
 * restarts MainActivity in a new task. getAccountListResult fills mAccountList, a path separate
 * from the HttpUtil list.
 */
package dream.style.zhenmei.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ChangeAccountAdapter;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.ChangeAccountListBean2;
import dream.style.zhenmei.bean.SelectAccountBean;
import dream.style.zhenmei.dialog.ChangeAccountSureDialog;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.mvp.presenter.ChangeAccountPresenter;
import dream.style.zhenmei.mvp.view.ChangeAccountView;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.GlideUtil;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeAccountActivity extends BaseActivity<ChangeAccountPresenter> implements ChangeAccountView {

    private RecyclerView mAccountRv;
    private SmartRefreshLayout mRefresh;
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private ChangeAccountAdapter mChangeAccountAdapter;
    /**
     * Backing list for mChangeAccountAdapter; only getAccountListResult writes to it, never
     * getAccountList.
     */
    private List<ChangeAccountListBean.DataBean> mAccountList=new ArrayList<>();

    /**
     * Expects an Activity context, since the intent carries no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void newInstance(Context context){
        context.startActivity(new Intent(context,ChangeAccountActivity.class));
    }


    @Override
    protected ChangeAccountPresenter createPresenter() {
        return new ChangeAccountPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_account;
    }

    /**
     * All setup goes through initView; savedInstanceState is not used, so nothing is restored
     * after recreation.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Views are looked up first because setData and setListener dereference mTvTopTitle,
        // mRefresh and mLlTopBack.
        mRefresh = findViewById(R.id.smartRefreshLayout);
        mAccountRv=findViewById(R.id.account_rv);
        mAccountRv.setLayoutManager(new LinearLayoutManager(this));

        mLlTopBack=findViewById(R.id.ll_top_back);
        mTvTopTitle=findViewById(R.id.tv_top_title);

        setData();
        setListener();

        // First load; later loads come only from pull-to-refresh.
        getAccountList();
    }


    /**
     * 获取关联账户列表
     */
    private void getAccountList() {

        HttpUtil.getAccountList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data= response.body();

                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // Only status 200 replaces the adapter; any other status, or a body that fails
                    // to parse, leaves the current list on screen.
                    if (jsonObject.getInt("status")==200){
                        ChangeAccountListBean2 accountListBean2=GsonUtil.getInstance().fromJson(data, ChangeAccountListBean2.class);

                        // A new outer adapter is set on each load, so a refresh rebuilds every row
                        // instead of updating the old adapter's data.
                        mAccountRv.setAdapter(new BaseQuickAdapter<ChangeAccountListBean2.DataBean, BaseViewHolder>(R.layout.item_change_account,
                                accountListBean2.getData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, ChangeAccountListBean2.DataBean item) {
                               // Example: a group whose user code is 1001 shows the heading
                               // "所属账户1001".
                               helper.setText(R.id.tv_account,"所属账户"+item.getUser_code());

                               // Each outer row holds its own RecyclerView, which gets a new
                               // layout manager and adapter every time the row is bound, including
                               // when a recycled row is rebound.
                               RecyclerView rv=(RecyclerView) helper.getView(R.id.recycler_view);
                               rv.setLayoutManager(new LinearLayoutManager(mContext));
                               BaseQuickAdapter<ChangeAccountListBean2.DataBean.AccountBean,BaseViewHolder> adapter=
                                       new BaseQuickAdapter<ChangeAccountListBean2.DataBean.AccountBean, BaseViewHolder>(R.layout.item_change_account_account
                                , item.getAccount()) {
                                   @Override
                                   protected void convert(BaseViewHolder helper2, ChangeAccountListBean2.DataBean.AccountBean item2) {
                                       GlideUtil.loadCirclePhoto(mContext,(ImageView) helper2.getView(R.id.iv_image), item2.getHead_pic(),0);
                                       helper2.setText(R.id.tv_name,item2.getUser_code_dw());
                                       ImageView imageView=helper2.getView(R.id.iv_check);
                                       if (item2.getIs_login()==1){//当前登录账户
                                            // The else branch must set GONE because a recycled
                                            // item view may still show the check mark from an
                                            // earlier binding.
                                            imageView.setVisibility(View.VISIBLE);
                                            imageView.setBackgroundResource(R.drawable.check_pink);
                                        }else {
                                            imageView.setVisibility(View.GONE);
                                        }

                                   }
                               };
                                rv.setAdapter(adapter);

                                // position indexes item.getAccount(), the same list this inner
                                // adapter was built from.
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // Example: an entry with is_login 0 and disable_login 0
                                        // starts a switch; tapping the current account (is_login
                                        // 1) or one with disable_login 1 does nothing.
                                        if (item.getAccount().get(position).getIs_login()==0&&
                                                item.getAccount().get(position).getDisable_login()==0) {
                                                // The account id is passed to the presenter as a
                                                // string.
                                                getP().changeAccount(item.getAccount().get(position).getId()+"");

                                        }
                                    }
                                });


                            }

                        });



                    }
                } catch (JSONException e) {
                }

            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after the request whether or not it succeeded, so the
                // spinner stops even on a network error.
                mRefresh.finishRefresh();
            }


        });

    }

    private void setListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reruns the same request, which replaces the whole adapter.
                getAccountList();
            }
        });

        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });
    }

    /**
     * 设置默认数据
     */
    private void setData() {

        mTvTopTitle.setText(R.string.change_account);

    }

    /**
     * Both buttons only dismiss the dialog; neither starts a switch.
     */
    private void showSureDialog() {
        ChangeAccountSureDialog dialog=new ChangeAccountSureDialog(getSupportFragmentManager());
        dialog.setOnViewClickListener(new ChangeAccountSureDialog.OnViewClickListener() {
            @Override
            public void onLefBtn() {
                dialog.dismiss();
            }

            @Override
            public void onRightBrn() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void getAccountListResult(boolean result, ChangeAccountListBean accountListBean) {
        // A false result leaves the list and the adapter untouched.
        if (result){
            mAccountList.clear();
            mAccountList.addAll(accountListBean.getData());
            mChangeAccountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeAccountResult(SelectAccountBean selectAccountBean) {

        // Only status 200 acts; any other status leaves the user on this screen with no message.
        if (selectAccountBean.getStatus()==200){
            // The chosen account's access and refresh tokens replace the stored ones under the
            // login type "密码登录".
            SpGo.user().saveToken("密码登录",selectAccountBean.getData().getAccess_token(),
                    selectAccountBean.getData().getRefresh_token());
            ToastUtil.showSuccessShortToastCenter("切换成功");
            Intent intent=new Intent(this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one
            // included, so MainActivity starts fresh under the new tokens.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
