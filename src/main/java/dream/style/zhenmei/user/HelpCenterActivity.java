/*
 * Shows a help center as a tappable list that can be filled from two sources: a presenter request
 * for the top-level entries, or a HelpListBean passed in the launching intent under "dataBean".
 * Both sources, and drilling into child entries, replace the contents of one shared list and then
 * notify the adapter. Tapping an entry with children swaps them into the list in place. An entry
 * with content opens a web page. Any other entry asks the presenter for its articles, and that
 * result opens a new copy of this screen showing them.
 */
package dream.style.zhenmei.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.HelpCenterAdapter;
import dream.style.zhenmei.bean.HelpListBean;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.mvp.presenter.HelpListPresenter;
import dream.style.zhenmei.mvp.view.HelpCenterView;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity<HelpListPresenter> implements HelpCenterView {

    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private RecyclerView mHelpRv;
    /**
     * Contents are always replaced with clear and addAll, never by assigning a new list, so the
     * list object handed to the adapter in setData stays the one being shown.
     */
    private List<HelpListBean.DataBean> mHelpList = new ArrayList<>();
    private HelpCenterAdapter mHelpCenterAdapter;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order matters: views are found before the adapter is attached to the RecyclerView,
        // and the adapter exists before setListener registers its item click listener.
        initView();
        setData();
        setListener();
        // The extra is present when getArticleList launched this screen; otherwise the top-level
        // list is requested.
        if(getIntent().getSerializableExtra("dataBean") == null){
            getP().getHelpList();
        }else {
            HelpListBean dataBean = (HelpListBean) getIntent().getSerializableExtra("dataBean");
            mHelpList.clear();
            mHelpList.addAll(dataBean.getData());
            mHelpCenterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected HelpListPresenter createPresenter() {
        return new HelpListPresenter(this);
    }

    private void setData() {
        mTvTopTitle.setText(getString(R.string.help_center));
        mHelpCenterAdapter = new HelpCenterAdapter(this, mHelpList);
        mHelpRv.setAdapter(mHelpCenterAdapter);
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mHelpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HelpListBean.DataBean dataBean =
                        mHelpList.get(position);
                // Drill into child entries in place when the item has any
                if(dataBean.getChild() != null && dataBean.getChild().size() > 0){
                    mHelpList.clear();
                    mHelpList.addAll(dataBean.getChild());
                    mHelpCenterAdapter.notifyDataSetChanged();
                    return;
                }

                // Show the content directly, otherwise load the item's articles
                if(!TextUtils.isEmpty(dataBean.getContent())){
                    NormalWebViewActivity.newInstance(HelpCenterActivity.this,dataBean.getTitle(),dataBean.getContent());
                }else{
                    // The answer arrives through the getArticleList callback below.
                    getP().getArticleList(dataBean.getId());
                }

            }
        });
    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mHelpRv = (RecyclerView) findViewById(R.id.help_rv);
        mHelpRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void getHelpList(HelpListBean dataBean) {
        mHelpList.clear();
        mHelpList.addAll(dataBean.getData());
        mHelpCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void getArticleList(HelpListBean dataBean) {
        // The article data goes in the "dataBean" extra, which initData of the new instance reads
        // instead of fetching again.
        startActivity(new Intent(getApplicationContext(),HelpCenterActivity.class).putExtra("dataBean",dataBean));
    }
}
