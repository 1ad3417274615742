/*
 * Hosts four SearchAssembleFragment pages in a ViewPager under a four-tab header and keeps the
 * highlighted tab and the current page in step in both directions. Swiping fires onPageSelected,
 * which calls the matching changeX method; tapping a tab calls that same method and then moves the
 * pager. Each changeX makes only its own tab's indicator visible and colours only its own label
 * e81758, with the other three color_9999. Tapping the third tab also opens a dropdown whose three
 * checkboxes act as a single-choice group. The view fields are filled by
 * SearchAssembleActivity_ViewBinding, and initData dereferences them, so binding must happen
 * first.
 */
package dream.style.zhenmei.main.assemble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for all four tab layouts.
 */
public class SearchAssembleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife writes these fields directly from the binding class, which is why they are not
     * private.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.layout_four)
    LinearLayout layout_four;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.tv_four)
    TextView tv_four;
    /**
     * Page index matches tab order: 0 is the first tab through 3 for the fourth.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_assemble;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Four instances of the same fragment class are created with no arguments, so the pages
        // differ only by position.
        fragmentList.add(new SearchAssembleFragment());
        fragmentList.add(new SearchAssembleFragment());
        fragmentList.add(new SearchAssembleFragment());
        fragmentList.add(new SearchAssembleFragment());
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        // Only onPageSelected does anything; both scroll callbacks are left empty.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 map one-to-one to the tabs; default covers any index beyond the
                // fourth page.
                switch (position) {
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
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layout_four.setOnClickListener(this);
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case restyles the tabs before setCurrentItem; when the page actually changes,
        // onPageSelected then repeats the same changeX call with no further effect.
        switch (v.getId()) {
            case R.id.layout_four:
                changeFour();
                viewpager.setCurrentItem(3);
                break;
            case R.id.layout_one:
                changeOne();
                viewpager.setCurrentItem(0);
                break;
            case R.id.layout_three:
                changeThree();
                viewpager.setCurrentItem(2);
                // Only the third tab opens the popup, and each tap builds and shows a new one.
                showPopMenu();
                break;
            case R.id.layout_two:
                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the most recently shown popup; each showPopMenu call replaces it.
     */
    private CustomPopWindow mCustomPopWindow;
    private void showPopMenu() {
        // Inflated with no parent, so the popup builder supplies the container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_search_assemble_popwindow, null);
        //处理弹窗内容点击
        handleLogic(contentView);
        // Anchors the popup below tv_three, shifted 20 px down; the dismiss listener does nothing.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(tv_three, 0, 20);
    }

    /**
     * Checking any box clears the other two, so at most one stays checked; unchecking touches
     * nothing, so none checked is allowed. For example, with normal checked, checking gold clears
     * normal, and normal's listener then sees isChecked false and does nothing.
     */
    private void handleLogic(View contentView) {
        CheckBox checkBox_normal = (CheckBox) contentView.findViewById(R.id.check_normal);
        CheckBox checkbox_gold = (CheckBox) contentView.findViewById(R.id.checkbox_gold);
        CheckBox checkbox_business = (CheckBox) contentView.findViewById(R.id.checkbox_business);
        checkBox_normal.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                if (isChecked){
                    checkbox_gold.setChecked(false);
                    checkbox_business.setChecked(false);
                }
            }
        });
        checkbox_gold.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                if (isChecked){
                    checkBox_normal.setChecked(false);
                    checkbox_business.setChecked(false);
                }
            }
        });
        checkbox_business.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                if (isChecked){
                    checkBox_normal.setChecked(false);
                    checkbox_gold.setChecked(false);
                }
            }
        });
    }

    /**
     * Tab 4 highlight: only iv_four visible and only tv_four in e81758; the other three changeX
     * methods follow the same pattern for their own tab.
     */
    private void changeFour() {
        iv_two.setVisibility(View.INVISIBLE);
        iv_one.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        iv_four.setVisibility(View.VISIBLE);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.e81758));
    }

    /**
     * Highlights the third tab.
     */
    private void changeThree() {
        iv_two.setVisibility(View.INVISIBLE);
        iv_one.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.VISIBLE);
        iv_four.setVisibility(View.INVISIBLE);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.e81758));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
    }

    /**
     * Highlights the second tab.
     */
    private void changeTwo() {
        iv_two.setVisibility(View.VISIBLE);
        iv_one.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        iv_four.setVisibility(View.INVISIBLE);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.e81758));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
    }

    /**
     * Highlights the first tab.
     */
    private void changeOne() {
        iv_two.setVisibility(View.INVISIBLE);
        iv_one.setVisibility(View.VISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        iv_four.setVisibility(View.INVISIBLE);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.e81758));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_four.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
    }
}
