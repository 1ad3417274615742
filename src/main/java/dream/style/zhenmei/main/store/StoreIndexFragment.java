/*
 * Builds the store's home tab from two child fragments and a buyer-show strip. merchant_id goes
 * from the constructor into the arguments, is read back in initData and is passed to
 * StoreHomeFragment3, StoreHomeFragment2 and the buyer-show request. The strip gets one page of
 * shows from getBuyerShow. Tapping a show opens BuyShowPictureActivity with that show's id.
 */
package dream.style.zhenmei.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantBuyerShowDetailBean;
import dream.style.zhenmei.main.store.buyshow.BuyShowPictureActivity;
import dream.style.zhenmei.main.store.fragment.home.StoreHomeFragment2;
import dream.style.zhenmei.main.store.fragment.home.StoreHomeFragment3;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * The store's "home" menu page: activities and coupons (StoreHomeFragment3) on top, a strip of
 * buyer shows, then the goods under sort tabs (StoreHomeFragment2).
 */
public class StoreIndexFragment extends BaseFragment {
    int merchant_id;
    BaseQuickAdapter<MerchantBuyerShowDetailBean.DataBean, BaseViewHolder> buyerShowAdapter;

    /**
     * Putting the id in the arguments lets the system recreate the fragment through the
     * no-argument constructor and still get the id back.
     */
    public StoreIndexFragment(int merchant_id) {
        this.merchant_id = merchant_id;
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_id", merchant_id);
        setArguments(bundle);
    }

    public StoreIndexFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_index;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from the arguments rather than the field, because after a recreation the field is
        // 0.
        merchant_id = getArguments().getInt("merchant_id");
        // Children are added only on a fresh start; after a restore the child fragment manager
        // already holds them, and a second replace would rebuild both.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_store_home, new StoreHomeFragment3(merchant_id))
                    .replace(R.id.fl_store_good, new StoreHomeFragment2(merchant_id))
                    .commit();
        }
        RecyclerView rv_buyer_show = getView().findViewById(R.id.rv_buyer_show);
        rv_buyer_show.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        buyerShowAdapter = new BaseQuickAdapter<MerchantBuyerShowDetailBean.DataBean, BaseViewHolder>(R.layout.item_store_buyer_show) {
            @Override
            protected void convert(BaseViewHolder helper, MerchantBuyerShowDetailBean.DataBean item) {
                // Only the first picture is shown; rows with a null or empty list skip the image
                // load.
                if (item.getPics() != null && item.getPics().size() > 0) {
                    ImageViewUtils.filletImage(helper.getView(R.id.iv_image), item.getPics().get(0), 5, mContext);
                }
                helper.setText(R.id.tv_comment, item.getComment());
            }
        };
        rv_buyer_show.setAdapter(buyerShowAdapter);
        buyerShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The show id comes from the adapter's current data at the tapped position.
                startActivity(new Intent(getContext(), BuyShowPictureActivity.class).putExtra("showId", buyerShowAdapter.getItem(position).getId()));
            }
        });
        getBuyerShow();
    }

    /**
     * First page of buyer shows; the strip stays hidden when there are none.
     */
    private void getBuyerShow() {
        // Asks for page 1 with 10 per page; the strip has no load-more, so it shows at most that
        // first page.
        HttpUtil.MerchantBuyerShowList(merchant_id, 1, 10, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == 200) {
                        // Only data.list is parsed, straight into an array of DataBean.
                        MerchantBuyerShowDetailBean.DataBean[] shows = GsonUtil.getInstance().fromJson(
                                jsonObject.getJSONObject("data").getJSONArray("list").toString(), MerchantBuyerShowDetailBean.DataBean[].class);
                        // For example, 0 shows sets the strip to GONE, and 3 shows make it
                        // visible.
                        getView().findViewById(R.id.layout_buyer_show).setVisibility(shows.length > 0 ? View.VISIBLE : View.GONE);
                        // Replaces the whole strip each time the request succeeds.
                        buyerShowAdapter.setNewData(Arrays.asList(shows));
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
