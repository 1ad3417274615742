/*
 * Shows one seckill product from a bean carried in the arguments: its image, name, seckill price,
 * struck-through market price and end time. A tap anywhere on the page opens it.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantActivityBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * One running activity (seckill) product as a page of the store's kill area; a tap opens the
 * product in seckill mode.
 */
public class StoreActivityProductFragment extends BaseFragment {
    MerchantActivityBean.DataBean.ComingBean bean;

    /**
     * The bean goes into the arguments so a recreated fragment can read it back.
     */
    public StoreActivityProductFragment(MerchantActivityBean.DataBean.ComingBean bean) {
        this.bean = bean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        setArguments(bundle);
    }

    public StoreActivityProductFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_activity_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from the arguments, not the field, because the no-argument constructor leaves the
        // field null.
        bean = (MerchantActivityBean.DataBean.ComingBean) getArguments().getSerializable("bean");
        View root = getView();
        ImageViewUtils.filletImage(root.findViewById(R.id.iv_icon), bean.getImage(), 5, getActivity());
        ((TextView) root.findViewById(R.id.tv_name)).setText(bean.getProduct_name());
        ((TextView) root.findViewById(R.id.tv_price)).setText("￥" + bean.getSeckill_price());
        TextView tv_market_price = root.findViewById(R.id.tv_market_price);
        tv_market_price.setText("￥" + bean.getMarket_price());
        // OR-ing keeps the paint's existing flags and adds the strike-through.
        tv_market_price.setPaintFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) root.findViewById(R.id.tv_time)).setText(bean.getEnd_time());
        // The whole root is the tap target, not just the image.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsHelper.launch(getActivity(), bean.getProduct_id(), bean.getSeckill_id());
            }
        });
    }
}
