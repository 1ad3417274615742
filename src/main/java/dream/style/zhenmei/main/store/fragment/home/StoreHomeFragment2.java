/*
 * Shows a store's goods under four sort tabs. A ViewPager holds three StoreSortGoodHomeFragment
 * pages and one StoreSortGoodHomePriceFragment page, each built with the merchant id read from the
 * fragment arguments. Tapping a tab moves the pager, and every page change, whether by tap or by
 * swipe, runs the matching changeOne to changeFour to recolor the tab labels and set the price
 * icon. The fourth tab also flips a price order between "3" and "4" and posts it as a
 * StoreSortGoodPriceEvent. The layout button toggles a 0/1 mode and posts it as a
 * StoreSortGoodEvent on the default EventBus.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.event.StoreSortGoodEvent;
import dream.style.zhenmei.event.StoreSortGoodPriceEvent;
import dream.style.zhenmei.main.store.fragment.home.home_good_sort.StoreSortGoodHomeFragment;
import dream.style.zhenmei.main.store.fragment.home.home_good_sort.StoreSortGoodHomePriceFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreHomeFragment2 extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_chang_layout)
    ImageView iv_chang_layout;
    @BindView(R.id.tv_home_one)
    TextView tv_one;
    @BindView(R.id.tv_home_two)
    TextView tv_two;
    @BindView(R.id.tv_home_three)
    TextView tv_three;
    @BindView(R.id.tv_home_four)
    TextView tv_four;
    @BindView(R.id.layout_home_four)
    LinearLayout layout_four;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    /**
     * Layout mode sent by changeLayout; it starts at 0 and alternates 0, 1, 0 on each tap of
     * iv_chang_layout.
     */
    int changLayout = 0;
    /**
     * Price order sent with StoreSortGoodPriceEvent; it is only ever "3" or "4", flipped by
     * changeFour.
     */
    String price = "3";
    int merchant_id;
    /**
     * Stores merchant_id in the arguments Bundle as well as in the field, because initData reads
     * it back from the Bundle.
     */
    public StoreHomeFragment2(int merchant_id){
        this.merchant_id = merchant_id;
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_id", merchant_id);
        setArguments(bundle);
    }
    /**
     * Lets the framework re-create the fragment; the framework then restores the saved arguments,
     * which is where initData finds merchant_id.
     */
    public StoreHomeFragment2(){
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires arguments to be set, which the one-argument constructor does; if no arguments
        // were ever set, getArguments() returns null and this line throws.
        merchant_id = getArguments().getInt("merchant_id");
        fragmentList = new ArrayList<>();
        // This page order fixes the index used everywhere else: pages 0 to 3 answer to tv_one,
        // tv_two, tv_three and layout_four, and to cases 0 to 3 of onPageSelected.
        fragmentList.add(new StoreSortGoodHomeFragment(1,merchant_id));
        fragmentList.add(new StoreSortGoodHomeFragment(2,merchant_id));
        fragmentList.add(new StoreSortGoodHomeFragment(5,merchant_id));
        fragmentList.add(new StoreSortGoodHomePriceFragment(3,merchant_id));
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        iv_chang_layout.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        layout_four.setOnClickListener(this);
        iv_price.setOnClickListener(this);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes reach this point too, so the tab colors follow the pager even without a
                // tap; entering page 3 this way also flips the price order once.
                switch (i){
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                    case 3:
                        changeFour();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_good;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // For the first three tabs both the styling method and setCurrentItem run; when the
            // page really changes, onPageSelected styles the tabs a second time with the same
            // colors.
            case R.id.tv_home_one:
                viewpager.setCurrentItem(0);
                changeOne();
                break;
            case R.id.tv_home_two:
                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_home_three:
                changeThree();
                viewpager.setCurrentItem(2);
                break;
            // From another page, setCurrentItem(3) fires onPageSelected, which runs changeFour.
            // Only a tap on the page already shown flips the price order here.
            case R.id.layout_home_four:
                if (viewpager.getCurrentItem() == 3) {
                    changeFour();
                }
                viewpager.setCurrentItem(3);
                break;
            // Tapping the arrow flips the price order directly, whichever page is showing, and
            // does not move the pager.
            case R.id.iv_price:
                changeFour();
                break;
            case R.id.iv_chang_layout:
                if(changLayout==0){
                    changLayout = 1;
                }else {
                    changLayout = 0;
                }
                changeLayout(changLayout);
                break;
        }
    }

    private void changeFour(){
        tv_one.setTextColor(getResources().getColor(R.color.f666));
        tv_two.setTextColor(getResources().getColor(R.color.f666));
        tv_three.setTextColor(getResources().getColor(R.color.f666));
        tv_four.setTextColor(getResources().getColor(R.color.e81758));
        // Starting from "3", the first call sets "4" and the high_price icon and the second call
        // sets "3" and low_price; each call posts the new value.
        if(price.equals("3")){
            price = "4";
            iv_price.setBackground(getResources().getDrawable(R.drawable.high_price));
        }else if(price.equals("4")){
            price = "3";
            iv_price.setBackground(getResources().getDrawable(R.drawable.low_price));
        }
        EventBus.getDefault().post(new StoreSortGoodPriceEvent(price));
    }

    private void changeThree(){
        tv_one.setTextColor(getResources().getColor(R.color.f666));
        tv_two.setTextColor(getResources().getColor(R.color.f666));
        tv_three.setTextColor(getResources().getColor(R.color.e81758));
        tv_four.setTextColor(getResources().getColor(R.color.f666));
        // Leaving the price tab resets the arrow to the neutral icon but keeps price, so returning
        // to that tab flips from the last value posted.
        iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
    }
    private void changeTwo(){
        tv_one.setTextColor(getResources().getColor(R.color.f666));
        tv_two.setTextColor(getResources().getColor(R.color.e81758));
        tv_three.setTextColor(getResources().getColor(R.color.f666));
        tv_four.setTextColor(getResources().getColor(R.color.f666));
        iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
    }
    private void changeOne(){
        tv_one.setTextColor(getResources().getColor(R.color.e81758));
        tv_two.setTextColor(getResources().getColor(R.color.f666));
        tv_three.setTextColor(getResources().getColor(R.color.f666));
        tv_four.setTextColor(getResources().getColor(R.color.f666));
        iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
    }
    /**
     * Posts the mode to the default EventBus; nothing is passed to the pages directly.
     */
    private void changeLayout(int i){
        EventBus.getDefault().post(new StoreSortGoodEvent(i));
    }
}
