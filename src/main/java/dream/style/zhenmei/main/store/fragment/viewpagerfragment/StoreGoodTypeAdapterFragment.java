/*
 * Shows up to three product cards, each filled from one entry of a product list kept in the
 * fragment's arguments. initData reads the list back from the arguments bundle. For each of the
 * first three positions whose id is non-null and not "0", it makes that slot's layout visible and
 * passes the slot's five views to setView. setView fills the image, name and price, then chooses
 * the second and third lines from the entry's pv value and the stored user level.
 */
package dream.style.zhenmei.main.store.fragment.viewpagerfragment;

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
import dream.style.zhenmei.bean.MerchantHomeBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreGoodTypeAdapterFragment extends BaseFragment {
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
    LinearLayout layout_one;
    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> datas = new ArrayList<>();
    /**
     * Puts the list into the arguments bundle so initData can read it again after the framework
     * recreates the fragment through the no-argument constructor; the cast throws
     * ClassCastException if the given list does not implement Serializable.
     */
    public StoreGoodTypeAdapterFragment(List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> datas) {
        this.datas = datas;
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (Serializable) datas);
        setArguments(bundle);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay;
     * it relies on arguments restored by the framework.
     */
    public StoreGoodTypeAdapterFragment() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        datas = (List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean>) getArguments().getSerializable("datas");
        // Each slot is checked on its own: a list of two entries can show at most slots one and
        // two, and an entry with id "0" leaves its slot's visibility as the layout sets it.
        if (datas.size()>0){
            if (datas.get(0).getId()!=null&&!datas.get(0).getId().equals("0")){
                layout_one.setVisibility(View.VISIBLE);
                setView(iv_icon_one,tv_name_one,tv_title1_one,tv_title2_one,tv_title3_one,0);
            }
        }
        if (datas.size()>1){
            if (datas.get(1).getId()!=null&&!datas.get(1).getId().equals("0")){
                layout_two.setVisibility(View.VISIBLE);
                setView(iv_icon_two,tv_name_two,tv_title1_two,tv_title2_two,tv_title3_two,1);
            }
        }
        if (datas.size()>2){
            if (datas.get(2).getId()!=null&&!datas.get(2).getId().equals("0")){
                layout_three.setVisibility(View.VISIBLE);
                setView(iv_icon_three,tv_name_three,tv_title1_three,tv_title2_three,tv_title3_three,2);
            }
        }
    }
    /**
     * The index selects both the data entry and, through the views passed in, the slot; index 1
     * must come with the "_two" views.
     */
    private void setView(ImageView iv_icon,TextView tv_name,TextView tv_title1,TextView tv_title2,TextView tv_title3,int index){
        ImageViewUtils.filletImage(iv_icon, datas.get(index).getImage(), 5, getActivity());
        tv_name.setText(datas.get(index).getProduct_name());
        tv_title1.setText("￥"+datas.get(index).getPrice());

        // Parsed before the branch, so a non-numeric preferential price throws
        // NumberFormatException even when the pv branch is taken.
        float preferentialPrice = Float.valueOf(datas.get(index).getPreferential_price());
        // The pv branch wins over the user level: pv "5" shows the integral label followed by "5"
        // and clears the third line; otherwise a level above 2 shows the earn label with, for
        // example, "￥12.5".
        if ((Double.valueOf(datas.get(index).getPv()) > 0)) {
            tv_title2.setText(getResources().getString(R.string.integral) + datas.get(index).getPv());
            tv_title3.setText("");
        } else if (SpGo.user().getUserLevel() > 2) {
            tv_title2.setText(this.getString(R.string.earn_) + "￥" + preferentialPrice);
            tv_title3.setText("");
        } else {
            // Only the last text set on each view remains, so this branch ends with the market
            // price struck through in grey and an empty third line.
            tv_title2.setText(getResources().getString(R.string.title26));
            tv_title3.setText("￥" + preferentialPrice);

            tv_title3.setText("");

            tv_title2.setText("￥" + datas.get(index).getMarket_price());
            // Strike-through is added to the existing paint flags, which are kept.
            tv_title2.getPaint().setFlags(tv_title2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The value is ARGB, so the leading ff makes the grey fully opaque.
            tv_title2.setTextColor(Color.parseColor("#ff999999"));
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every id bound above, or binding fails when the view is
        // created.
        return R.layout.fragment_store_goodtype_adapter;
    }
}
