/*
 * Lists one category's articles grouped by day, with pull-to-refresh and paging; the category id
 * comes from the intent extra "id" and the title from "title". initData sets the title and builds
 * an RvAdapter over the shared list. initListener sets up SrlUtil, whose autoRefresh triggers
 * getData; each response clears the list on refresh, appends the new groups and pushes the new
 * count to the adapter. getData's callback relies on adapter from setAd and srlUtil from
 * initListener. Each row shows a day's first article as a card and the rest in a nested list;
 * tapping either opens ArticleWebActivity with the article id.
 */
package dream.style.zhenmei.main.bus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ArticleSubAdapter;
import dream.style.zhenmei.bean.ArticleListBean;
import dream.style.zhenmei.mvp.presenter.ArticleListPresenter;
import dream.style.zhenmei.util.play.SrlUtil;

import java.util.ArrayList;
import java.util.List;

public class NewcomerGettingActivity extends BaseActivity<ArticleListPresenter> {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Day groups shared by getData, which fills it, and the adapter, which reads it by position.
     */
    private List<ArticleListBean.DataBean.ListBeanX> list = new ArrayList<>();
    private String title;
    private String id;
    private String image;
    private SrlUtil srlUtil;
    private RvAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        setAd();

    }

    private void setAd() {
        rv.setPadding(0, 0, 0, 10);
         // Starts with list.size() items, 0 at first; later counts arrive through updateItemCount.
         adapter = new RvAdapter(rv, R.layout.layout_item_article, list.size()) {
            @Override
            protected void showView(RvHolder holder, int position) {
                // Guard for a row bound while the list is empty, which would otherwise make
                // get(position) throw.
                if ( NewcomerGettingActivity.this.list.size()==0){
                    return;
                }

                Context context = holder.itemView.getContext();

                ArticleListBean.DataBean.ListBeanX dayGroup = NewcomerGettingActivity.this.list.get(position);

                // Each day group must hold at least one article, since get(0) fills the card.
                ArticleListBean.DataBean.ListBeanX.ListBean firstArticle = dayGroup.getList().get(0);
                holder.setText(R.id.tv_time, NewcomerGettingActivity.this.list.get(position).getDay());
                holder.setText(R.id.tv_title, firstArticle.getTitle());
                holder.loadFilletImage(R.id.iv_pic, firstArticle.getImage(), 5f, true, true, false, false);

                holder.setViewOnclickListener(R.id.fl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(myIntent(ArticleWebActivity.class).putExtra("article_id", firstArticle.getId() + ""));
                    }
                });


                // The first article is shown above; the rest go into the sub list
                List<ArticleListBean.DataBean.ListBeanX.ListBean> subList = new ArrayList<>(NewcomerGettingActivity.this.list.get(position).getList());
                // Removing from the copy, not the group's own list, keeps get(0) above returning
                // the same article on the next bind; a group of 3 gives a sub list of 2.
                subList.remove(0);
                ArticleSubAdapter subAdapter = new ArticleSubAdapter(subList);
                RecyclerView subRv = (RecyclerView) holder.get(R.id.subList);
                subRv.setLayoutManager(new LinearLayoutManager(context));
                subRv.setAdapter(subAdapter);

                subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArticleListBean.DataBean.ListBeanX.ListBean d = (ArticleListBean.DataBean.ListBeanX.ListBean) adapter.getItem(position);
                        startActivity(myIntent(ArticleWebActivity.class).putExtra("article_id", d.getId() + ""));

                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(3);
            }
        }.show();
    }

    @Override
    protected void initListener() {
        // autoRefresh fires the first refresh, which is the first getData call.
        srlUtil = SrlUtil.init(srl)
                .canRefreshData(new SrlUtil.RefreshListener() {
                    @Override
                    protected void refresh() {
                        getData();
                    }
                })
                .canLoadMoreData()
                .autoRefresh();
    }

    private void getData() {
        NetGo go = net();
        // The page number comes from srlUtil, so a refresh and a load-more request different
        // pages.
        NetGo.Param param = NetGo.Param.apply()
                .add("cid", id)
                .add("page", srlUtil.page() + "");
        // Page size comes from the inherited size field and is sent as "size".
        int size = this.size;
        go.get("https://api.example/api/v3_5/business/articleList"
                , ArticleListBean.class
                , param.add("size", size + "")
                , new NetGo.Listener() {
                    @Override
                    public void back(Object response) {
                        if (response instanceof ArticleListBean.DataBean) {
                            ArticleListBean.DataBean d = (ArticleListBean.DataBean) response;
                            // Only a refresh clears the list; a load-more appends to what is
                            // already shown.
                            if (srlUtil.isRefresh()) {
                                list.clear();
                            }
                            // The server's page total decides whether load-more stays enabled.
                            srlUtil.checkIfCanLoadMore(d.getPages());
                            list.addAll(d.getList());
                            adapter.updateItemCount(list.size());
                        }
                    }

                    @Override
                    public void error() {
                        super.error();
                        // Both a failed request and no network report to srlUtil so the refresh or
                        // load-more state is ended.
                        srlUtil.netLoadError();
                    }

                    @Override
                    protected void noNetwork() {
                        super.noNetwork();
                        srlUtil.netLoadError();
                    }
                });
    }

    //@formatter:off
    @OnClick({R.id.ll_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //顶部导航栏
            case R.id.ll_top_back:
                finishAc();
                break;
            default:
        }
    }


    //@formatter:on
    @Override
    protected int setLayoutId() {
        return R.layout.activity_newcomer_getting;
    }
}
