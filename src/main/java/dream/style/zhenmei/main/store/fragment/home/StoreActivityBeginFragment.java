/*
 * Fills three fixed slots with upcoming activity goods. The list travels through the arguments
 * bundle so a recreated fragment still has it. initData fills slot i from item i, using five id
 * arrays indexed by slot. Tapping a filled slot opens that product with its seckill id through
 * GoodsHelper.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantActivityBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One page of upcoming activity goods, three slots. StoreHomeFragment3 pads the last page with
 * empty beans; a slot whose product_id is 0 stays hidden.
 */
public class StoreActivityBeginFragment extends BaseFragment {
    List<MerchantActivityBean.DataBean.ComingBean> datas;

    /**
     * The cast requires a list that is Serializable, such as ArrayList; any other list throws
     * ClassCastException here.
     */
    public StoreActivityBeginFragment(List<MerchantActivityBean.DataBean.ComingBean> datas) {
        this.datas = datas;
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (Serializable) datas);
        setArguments(bundle);
    }

    public StoreActivityBeginFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_activity_begin;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from the arguments so the no-argument constructor path also works; the cast is
        // unchecked.
        datas = (List<MerchantActivityBean.DataBean.ComingBean>) getArguments().getSerializable("datas");
        // The five arrays must keep the same length and order, because slot i takes element i of
        // each.
        int[] layouts = {R.id.layout_one, R.id.layout_two, R.id.layout_three};
        int[] icons = {R.id.iv_icon_one, R.id.iv_icon_two, R.id.iv_icon_three};
        int[] names = {R.id.tv_name_one, R.id.tv_name_two, R.id.tv_name_three};
        int[] prices = {R.id.tv_price_one, R.id.tv_price_two, R.id.tv_price_three};
        int[] times = {R.id.tv_time_one, R.id.tv_time_two, R.id.tv_time_three};
        View root = getView();
        for (int i = 0; i < layouts.length; i++) {
            View layout = root.findViewById(layouts[i]);
            // For example, a list of two hides the third slot, and so does a padded bean with
            // product_id 0. INVISIBLE keeps the filled slots in their positions.
            if (i >= datas.size() || datas.get(i).getProduct_id() == 0) {
                layout.setVisibility(View.INVISIBLE);
                continue;
            }
            // Held in a final local so each click listener captures its own slot's bean.
            final MerchantActivityBean.DataBean.ComingBean bean = datas.get(i);
            layout.setVisibility(View.VISIBLE);
            ImageViewUtils.filletImage(root.findViewById(icons[i]), bean.getImage(), 5, getActivity());
            ((TextView) root.findViewById(names[i])).setText(bean.getProduct_name());
            ((TextView) root.findViewById(prices[i])).setText("￥" + bean.getSeckill_price());
            ((TextView) root.findViewById(times[i])).setText(bean.getStart_time());
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product with both its product id and its seckill id.
                    GoodsHelper.launch(getActivity(), bean.getProduct_id(), bean.getSeckill_id());
                }
            });
        }
    }
}
