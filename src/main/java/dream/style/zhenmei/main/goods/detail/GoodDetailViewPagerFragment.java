/*
 * Shows up to three product cards on one page, each filled from one entry of a list of channel
 * items, and opens that product's detail screen when a card is tapped. The list goes to the
 * constructor, is stored in the fragment's arguments under "datas", and is read back in initData,
 * so the cards are drawn from the arguments rather than from the field the constructor set. Card
 * slots map to list indices 0, 1 and 2. A slot is set visible and filled only when its entry
 * exists and has a non-zero id. setView writes one entry into one card's views, and onClick turns
 * the tapped card's layout id back into the matching index.
 */
package dream.style.zhenmei.main.goods.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ProductChannelListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailViewPagerFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.iv_icon_one)
    ImageView iv_icon_one;
    @BindView(R.id.tv_name_one)
    TextView tv_name_one;
    @BindView(R.id.tv_title1_one)
    TextView tv_title1_one;
    @BindView(R.id.tv_title2_one)
    TextView tv_title2_one;
    @BindView(R.id.tv_title3_one)
    TextView tv_title3_one;

    @BindView(R.id.iv_icon_two)
    ImageView iv_icon_two;
    @BindView(R.id.tv_name_two)
    TextView tv_name_two;
    @BindView(R.id.tv_title1_two)
    TextView tv_title1_two;
    @BindView(R.id.tv_title2_two)
    TextView tv_title2_two;
    @BindView(R.id.tv_title3_two)
    TextView tv_title3_two;

    @BindView(R.id.iv_icon_three)
    ImageView iv_icon_three;
    @BindView(R.id.tv_name_three)
    TextView tv_name_three;
    @BindView(R.id.tv_title1_three)
    TextView tv_title1_three;
    @BindView(R.id.tv_title2_three)
    TextView tv_title2_three;
    @BindView(R.id.tv_title3_three)
    TextView tv_title3_three;

    @BindView(R.id.layout_one)
    ConstraintLayout layout_one;
    @BindView(R.id.layout_two)
    ConstraintLayout layout_two;
    @BindView(R.id.layout_three)
    ConstraintLayout layout_three;

    /**
     * Entries the cards are drawn from. initData replaces this list with the one from the
     * arguments, and indices 0 to 2 match the three card slots.
     */
    private List<ProductChannelListBean.DataBean.ListBean> datas = new ArrayList<>();

    /**
     * Android rebuilds the fragment through this constructor; initData then takes the list back
     * from the arguments.
     */
    public GoodDetailViewPagerFragment() {

    }

    /**
     * Keeps the list in two places: in the field, and in the arguments bundle under "datas" so
     * that initData can read it after the fragment is recreated. The cast throws
     * ClassCastException if the passed List type is not Serializable; ArrayList is.
     */
    public GoodDetailViewPagerFragment(List<ProductChannelListBean.DataBean.ListBean> datass) {
        datas = datass;
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (java.io.Serializable) datass);
        setArguments(bundle);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gooddetail_viewpager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the list from the arguments, not from the field, so the cards do not depend on
        // which constructor built this instance.
        datas = (List<ProductChannelListBean.DataBean.ListBean>) getArguments().getSerializable("datas");
        if (datas != null && datas.size() > 0) {
            // An id of 0 marks an empty entry: its card keeps the visibility set in the layout and
            // is not filled. For example, ids [15, 0] show only layout_one.
            if (datas.get(0).getId() != 0) {
                layout_one.setVisibility(View.VISIBLE);
                setView(iv_icon_one, tv_name_one, tv_title1_one, tv_title2_one, tv_title3_one, 0);
            }
            // The size checks keep get(1) and get(2) inside the list, so a list of one entry fills
            // only the first slot.
            if (datas.size() > 1) {
                if (datas.get(1).getId() != 0) {
                    layout_two.setVisibility(View.VISIBLE);
                    setView(iv_icon_two, tv_name_two, tv_title1_two, tv_title2_two, tv_title3_two, 1);
                }
            }
            if (datas.size() > 2) {
                if (datas.get(2).getId() != 0) {
                    layout_three.setVisibility(View.VISIBLE);
                    setView(iv_icon_three, tv_name_three, tv_title1_three, tv_title2_three, tv_title3_three, 2);
                }
            }

            // All three layouts get the listener whenever the list is non-empty, whether or not
            // their slot was filled above.
            layout_one.setOnClickListener(this);
            layout_two.setOnClickListener(this);
            layout_three.setOnClickListener(this);
        }
    }

    /**
     * Fills one card from the entry at position. The image goes through ImageViewUtils.filletImage
     * with the value 5 and the activity. The name goes to tv_name, and the price with a "￥" prefix
     * goes to tv_title1. The market price, also with "￥", goes to tv_title3 only when it is not
     * null.
     */
    private void setView(ImageView iv_icon, TextView tv_name, TextView tv_title1, TextView tv_title2, TextView tv_title3, int position) {
        ImageViewUtils.filletImage(iv_icon, datas.get(position).getImage(), 5, getActivity());
        tv_name.setText(datas.get(position).getProduct_name());
        tv_title1.setText("￥" + datas.get(position).getPrice());
        if (datas.get(position).getMarket_price() != null) {
            tv_title3.setText("￥" + datas.get(position).getMarket_price());
        }
        // The flag is OR-ed into tv_title3's existing paint flags on every call, including calls
        // where no market price was written.
        tv_title3.setPaintFlags(tv_title3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    @Override
    public void onClick(View v) {
        // Each layout id maps to a fixed index: layout_one to 0, layout_two to 1, layout_three to
        // 2. That entry's id is passed to GoodsHelper.launch. Any other id does nothing.
        switch (v.getId()) {
            case R.id.layout_one:
                GoodsHelper.launch(getActivity(), datas.get(0).getId());
                break;
            case R.id.layout_two:
                GoodsHelper.launch(getActivity(), datas.get(1).getId());
                break;
            case R.id.layout_three:
                GoodsHelper.launch(getActivity(), datas.get(2).getId());
                break;
        }
    }
}
