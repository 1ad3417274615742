/*
 * Shows up to three products of one type 4 page in fixed slots, each with an image, a name, a
 * price and a second price line. The list given to the constructor is also stored in the arguments
 * Bundle, and initData reads the items back from there. A slot is made visible only when an item
 * exists at its index and has a nonzero id. Tapping a slot's layout opens goods detail for the
 * item at that index.
 */
package dream.style.zhenmei.main.activity_zone;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityZoneAdapterFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.layout_three)
    LinearLayout layout_three;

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
    /**
     * Replaced in initData by the list restored from the arguments.
     */
    List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean> datas=new ArrayList<>();
    /**
     * A fragment re-created with this constructor still gets its items from the saved arguments.
     */
    public ActivityZoneAdapterFragment() {
    }

    public ActivityZoneAdapterFragment(List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean> ListData) {
        this.datas=ListData;
        Bundle bundle = new Bundle();
        // The cast requires the list to be Serializable; splitIntoPagesOfThree supplies
        // ArrayLists, which are.
        bundle.putSerializable("datas", (Serializable) ListData);
        setArguments(bundle);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_activity_area_adapter;
    }

    @Override
    protected void initData(Bundle arg0) {
        datas = (List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean>) getArguments().getSerializable("datas");
        // Each slot checks the size first, so a page of one or two items never reads past the end.
        if(datas.size()>0) {
            if(datas.get(0).getId()!=0){
                layout_one.setVisibility(View.VISIBLE);
                setView(iv_icon_one,tv_name_one,tv_title1_one,tv_title2_one,tv_title3_one,0);
            }
        }
        if(datas.size()>1) {
            if(datas.get(1).getId()!=0) {
                layout_two.setVisibility(View.VISIBLE);
                setView(iv_icon_two, tv_name_two, tv_title1_two, tv_title2_two, tv_title3_two, 1);
            }
        }

        if(datas.size()>2) {
            if(datas.get(2).getId()!=0) {
                layout_three.setVisibility(View.VISIBLE);
                setView(iv_icon_three, tv_name_three, tv_title1_three, tv_title2_three, tv_title3_three, 2);
            }
        }

        // Listeners are attached to all three layouts, whichever of them were made visible.
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
    }

    /**
     * Fills one slot from datas at index number. The first line shows the price. The second shows
     * the integral string with pv when pv is positive, otherwise the earn_ string with the
     * preferential price for user level above 2, otherwise the market price struck through in
     * grey. The third line is always cleared.
     */
    private void setView(ImageView iv_icon, TextView tv_name, TextView tv_title1, TextView tv_title2, TextView tv_title3, int number) {
        ImageViewUtils.filletImage(iv_icon,datas.get(number).getImage(),5,getActivity());
        tv_name.setText(datas.get(number).getProduct_name());
        tv_title1.setText("￥"+datas.get(number).getPrice());
        float preferentialPrice= Float.valueOf(datas.get(number).getPreferential_price());
        if (Double.valueOf(datas.get(number).getPv()) > 0) {
            tv_title2.setText(getResources().getString(R.string.integral) + datas.get(number).getPv());
            tv_title3.setText("");
        } else {
            if (SpGo.user().getUserLevel() > 2) {
                tv_title2.setText(getString(R.string.earn_) + "￥" + preferentialPrice);
                tv_title3.setText("");
            } else {
                tv_title3.setText("");
                tv_title2.setText( "￥"+datas.get(number).getMarket_price());
                // The strike-through flag is ORed into the paint's existing flags so the other
                // paint flags are kept.
                tv_title2.getPaint().setFlags(tv_title2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_title2.setTextColor(Color.parseColor("#ff999999"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Slots one, two and three map to indexes 0, 1 and 2 of datas.
        switch (v.getId()){
            case R.id.layout_one:
                GoodsHelper.launch(getActivity(),datas.get(0).getId());
                break;
            case R.id.layout_two:
                GoodsHelper.launch(getActivity(),datas.get(1).getId());
                break;
            case R.id.layout_three:
                GoodsHelper.launch(getActivity(),datas.get(2).getId());
                break;
        }
    }
}
