/*
 * Shows the category screen: top-level categories in a list and, for the selected one, its groups
 * of items in a RecyclerView. getData fetches the category tree. getCateData stores it in bean,
 * checks the selected entry, stamps each group with its parent's id and copies the selected
 * category's groups into listBeanXES, which the goods adapter shows. Tapping a category repeats
 * that selection locally without a new request. Tapping an item opens SearchActivity for that
 * item's id. The header links to search, messages and a customer-service chat.
 */
package dream.style.zhenmei.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ClassifyGoodsAdapter;
import dream.style.zhenmei.adapter.ClassifyTypeAdapter;
import dream.style.zhenmei.bean.CateDataBean;
import dream.style.zhenmei.bean.EchantSignBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.mvp.presenter.ClassificationPresenter;
import dream.style.zhenmei.user.msg.MessageCenterActivity2;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment<ClassificationPresenter> {

    @BindView(R.id.ll_search)
    LinearLayout layout;
    @BindView(R.id.tv_customer_service)
    ImageView iv_customer_service;
    @BindView(R.id.tv_message)
    ImageView tv_message;
    @BindView(R.id.lv_menu)
    ListView rv_type;
    @BindView(R.id.lv_home)
    RecyclerView rv_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ClassifyGoodsAdapter classifyGoodsAdapter;
    private ClassifyTypeAdapter classifyTypeAdapter;
    /**
     * Position of the chosen category. It is kept across refreshes, and getCateData resets it to 0
     * when the new list is too short for it.
     */
    int selectIndex=0;
    /**
     * Category tree from the last response; it is null until the first response arrives.
     */
    List<CateDataBean.DataBean> bean;
    /**
     * Groups of the selected category. The goods adapter is handed this same list, and click
     * positions index into it.
     */
    List<CateDataBean.DataBean.ListBeanX> listBeanXES=new ArrayList<>();
    /**
     * Category count of the last response, set in getCateData.
     */
    int size=0;
    /**
     * Last position tapped in the category list.
     */
    int index=0;

    @Override
    protected int setLayoutId() {
        return R.layout.classification;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        LinearLayout linearLayout = view.findViewById(R.id.main_top);
        StatusBarUtil.setPadding(getActivity(),linearLayout);
        if(StatusBarUtil.hasNotchAtHuawei(getActivity())){
            StatusBarUtil.setMargin20(getActivity(),linearLayout);
        }
        // Both header icons start hidden. initData shows the message icon again after sending the
        // first request, while the customer-service icon stays hidden.
        iv_customer_service.setVisibility(View.GONE);
        tv_message.setVisibility(View.GONE);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes at once rather than waiting for the reply. The refresh
                // re-requests the whole tree and keeps selectIndex.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getData();
            }
        });

        classifyGoodsAdapter = new ClassifyGoodsAdapter();
        rv_goods.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_goods.setAdapter(classifyGoodsAdapter);
        classifyGoodsAdapter.setOnViewClickListener(new ClassifyGoodsAdapter.OnGoodClickListener() {
            @Override
            public void onClick(int POSITION_FATHER, int POSITION_CHILD) {
                // POSITION_FATHER indexes listBeanXES and POSITION_CHILD an item within that
                // group. For example, (1, 2) opens the third item of the second group, passing its
                // id as "cid".
                CateDataBean.DataBean.ListBeanX.ListBean bean=listBeanXES.get(POSITION_FATHER).getList().get(POSITION_CHILD);
                Intent intent = new Intent(getContext(), SearchActivity.class).putExtra("cid",bean.getId());
                startActivity(intent);

            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // This layout manager replaces the one already set on rv_goods in initView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        classifyTypeAdapter=new ClassifyTypeAdapter(getContext());
        rv_type.setAdapter(classifyTypeAdapter);
        rv_goods.setLayoutManager(linearLayoutManager);
        rv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped category as checked and refreshes the category list. It
                // then swaps listBeanXES for that category's groups, or leaves it empty when it
                // has none, and scrolls the goods list back to the top.
                selectIndex=position;
                for (int j = 0; j < bean.size(); j++) {
                    if(j==position){
                        index=position;
                        bean.get(j).setChecked(true);
                    }else {
                        bean.get(j).setChecked(false);
                    }
                }
                classifyTypeAdapter.setNewData(bean);
                listBeanXES.clear();
                if(bean.get(selectIndex).getList()!=null){
                    listBeanXES.addAll(bean.get(selectIndex).getList());
                }
                classifyGoodsAdapter.setNewData(listBeanXES);
                rv_goods.scrollToPosition(0);
            }
        });
        getData();
        tv_message.setVisibility(View.VISIBLE);

    }

    private void getData() {
        // Only a List result is used; any other response leaves the current data on screen.
        net().get("https://api.shop.example/api/v3_5/cate", CateDataBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object response) {
                if(response instanceof List){
                    getCateData((List<CateDataBean.DataBean>)response);
                }
            }

        });
    }

    /**
     * Replaces bean with the new tree and rebuilds listBeanXES from it. With 5 categories and
     * selectIndex 7, selectIndex becomes 0 and the first category is checked. With an empty
     * response nothing is checked, the category adapter keeps its old data and the goods list is
     * emptied.
     */
    private void getCateData(List<CateDataBean.DataBean> response) {
        listBeanXES.clear();
        this.bean=response;
        if(bean.size()>0){
            if(selectIndex>=bean.size()){
                selectIndex=0;
            }
            bean.get(selectIndex).setChecked(true);
            classifyTypeAdapter.setNewData(response);

            // Copies each category's id into its child groups as parentId, so a group still
            // carries its category after being copied into listBeanXES.
            for (int i = 0; i < this.bean.size(); i++) {
                if(this.bean.get(i).getList()!=null){
                    for (int j = 0; j < this.bean.get(i).getList().size(); j++) {
                        this.bean.get(i).getList().get(j).setParentId(this.bean.get(i).getId());
                    }
                }

            }
        }
        size=bean.size();
        if(bean.size()>0 && bean.get(selectIndex).getList()!=null){
            listBeanXES.addAll(bean.get(selectIndex).getList());
        }
        // The goods adapter receives the full tree as well as the selected groups.
        classifyGoodsAdapter.setTypeBean(bean);
        classifyGoodsAdapter.setNewData(listBeanXES);
    }

    @OnClick({R.id.ll_search, R.id.tv_customer_service,R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_search:
                launch(SearchActivity.class);
                break;
            case R.id.tv_customer_service:
			 	// Requests chat data from the server, then opens the chat screen with the returned
			 	// metadata and a JSON string holding the user's access token and id. A reply that
			 	// yields no data object does nothing.
			 	HttpUtil.echatSign(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EchantSignBean data = GsonUtil.getInstance().fromJson(response.body(), EchantSignBean.class);
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        String manId = SpGo.user().getUserId();
                        // Built by string concatenation; for example, token abc and id 7 give
                        // {"token":"abc","id":"7"}.
                        String myData = "{" +
                                "\"token\":\"" + SpGo.user().getAccessToken() + "\"," +
                                "\"id\":\"" + manId + "\"" +
                                "}";
                        ChatParamConfig chatParamConfig = new ChatParamConfig();
                        chatParamConfig.setMetaData(data.getData().getMetadata());
                        chatParamConfig.setMyData(myData);
                        chatParamConfig.setEchatTag("app_android"); 
                        chatParamConfig.setLan("zh");
                        EChatSDK.openEChatActivity(getActivity(), chatParamConfig);
                    }
                });
                break;
            case R.id.tv_message:
            launch(MessageCenterActivity2.class);
                break;
        }
    }


}
