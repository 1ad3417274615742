/*
 * Shows a banner above a three-page pager whose pages are built for the "normal", "pv" and
 * "enterprise" lists, with three header frames acting as tabs. Swiping the pager or tapping a
 * header calls the matching changeOne/changeTwo/changeThree, which highlights that header and
 * resets the other two. Banner entries are fetched once in initData. The response is kept in
 * bannBeans, which both the image loader and the click handler index by position, and each click
 * opens a screen chosen by the entry's type. Every edit in the search box is posted on the default
 * EventBus as a TodayAssembleEvent.
 */
package dream.style.zhenmei.main.assemble.today_assemble;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.stx.xhb.androidx.XBanner;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.BannerBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.event.TodayAssembleEvent;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.activity_zone.ActivityZoneActivity;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.home.HelpArticleActivity;
import dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.zhenmei.user.pro.ShareCorporateMembersActivity;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.SuperNet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen with a banner on top and a three-page pager below: page 0 lists "normal" items, page 1
 * "pv" items and page 2 "enterprise" items. Three header frames act as tabs for the pager.
 */
public class TodayAssembleActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.bannder)
    XBanner banner;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.framelayout_one)
    FrameLayout framelayout_one;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.framelayout_two)
    FrameLayout framelayout_two;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.framelayout_three)
    FrameLayout framelayout_three;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.et_search)
    EditText et_search;

    List<String>bannerimages = new ArrayList<>();
    /**
     * Latest banner response; setBanner's loader and click listener look entries up here by banner
     * position, so it must be filled before setBanner runs.
     */
    List<BannerBean.DataBean> bannBeans;

    /**
     * The order of fragments here fixes the page indices that onPageSelected and onClick depend
     * on: 0 is "normal", 1 is "pv", 2 is "enterprise".
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_today_assemble;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.shiping_area);
        fragmentList.add(new VisualAssemblyFragment("normal"));
        fragmentList.add(new VisualAssemblyFragment("pv"));
        fragmentList.add(new VisualAssemblyFragment("enterprise"));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);

        framelayout_one.setOnClickListener(this);
        framelayout_two.setOnClickListener(this);
        framelayout_three.setOnClickListener(this);

        // Keeps the header styling in step with swipes; positions other than 0, 1 and 2 change
        // nothing.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // The share icon has no bound field and is looked up directly; its clicks still reach
        // onViewClicked through the @OnClick binding.
        ImageView shareImg = findViewById(R.id.iv_top_right);
        shareImg.setBackgroundResource(R.drawable.ic_share_icon);
        shareImg.setVisibility(View.VISIBLE);

        getBanner();

        // onTextChanged fires on every change, so a search event is posted per keystroke with the
        // full current text, including an empty string once the box is cleared.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) { }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchProduct(charSequence.toString());
            }
        });
    }

    /**
     * Wraps the text in an event on the default bus; what happens next depends entirely on
     * whichever subscribers are registered at that moment.
     */
    private void searchProduct(String productNmae) {
        EventBus.getDefault().post(new TodayAssembleEvent(productNmae));
    }

    private void getBanner() {
        // Passes 9 as the banner kind to SuperNet.getBanner; updateUi receives the decoded list of
        // entries.
        SuperNet.getBanner(net(), 9, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(final List<BannerBean.DataBean> bannerBeans) {
                bannBeans = bannerBeans;
                // Gathers each entry's image URL in response order.
                for (int i = 0; i < bannBeans.size(); i++) {
                    bannerimages.add(bannBeans.get(i).getImage_url());
                }
                // Creates one empty bean per entry, so only this list's length matters to the
                // banner: three entries give three pages. Each page's image is read from bannBeans
                // by position in setBanner.
                List bannerlis = new ArrayList();
                for (int i = 0; i < bannBeans.size(); i++) {
                    dream.style.zhenmei.bean.BannerBean bannerBean = new dream.style.zhenmei.bean.BannerBean();
                    bannerlis.add(bannerBean);
                }
                banner.setBannerData( bannerlis);
                // Runs after bannBeans is assigned, so the loader and click handler attached here
                // find the entries they index.
                setBanner();
            }
        });
    }

    /**
     * Highlights the third header: the pin background and 16sp bold black text, while the other
     * two lose their background (resource 0) and get 14sp grey regular text. changeOne and
     * changeTwo apply the same pattern to their own header, so exactly one header looks selected
     * after any call.
     */
    private void changeThree() {
        iv_three.setBackgroundResource(R.drawable.icon_pin_background);
        iv_one.setBackgroundResource(0);
        iv_two.setBackgroundResource(0);
        tv_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_one.getPaint().setFakeBoldText(false);
        tv_two.getPaint().setFakeBoldText(false);
        tv_three.getPaint().setFakeBoldText(true);
    }

    /**
     * Highlights the second header and resets the first and third in the same way.
     */
    private void changeTwo() {
        iv_two.setBackgroundResource(R.drawable.icon_pin_background);
        iv_one.setBackgroundResource(0);
        iv_three.setBackgroundResource(0);
        tv_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_one.getPaint().setFakeBoldText(false);
        tv_two.getPaint().setFakeBoldText(true);
        tv_three.getPaint().setFakeBoldText(false);
    }

    /**
     * Highlights the first header and resets the second and third in the same way.
     */
    private void changeOne() {
        iv_one.setBackgroundResource(R.drawable.icon_pin_background);
        iv_two.setBackgroundResource(0);
        iv_three.setBackgroundResource(0);
        tv_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_one.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_two.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_three.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        tv_one.getPaint().setFakeBoldText(true);
        tv_two.getPaint().setFakeBoldText(false);
        tv_three.getPaint().setFakeBoldText(false);
    }

    private void setBanner() {
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                   // Banner position n maps to bannBeans entry n, because the banner data list was
                   // built with one item per entry in the same order.
                   ImageViewUtils.loadImageByUrl((ImageView) view, bannBeans.get(position).getImage_url(), getApplicationContext());
            }
        });

        // Outline clipping exists only from API 21, so on older devices the banner keeps square
        // corners.
        if (Build.VERSION.SDK_INT >= 21) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Converts a 10dp radius to pixels, rounding to nearest: at density 3 this
                    // gives 30.5, truncated to 30; at 2.625 it gives 26.75, truncated to 26.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
                }
            });
            banner.setClipToOutline(true);
        }

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerBean.DataBean dataBean = bannBeans.get(position);
                // The entry type picks the destination; a type outside 1–7 makes the click do
                // nothing.
                switch (dataBean.getType()) {
                    case 1://商品详情
                        // Type 1 opens the detail screen for the entry's product id.
                        GoodsHelper.launch(TodayAssembleActivity.this, Integer.valueOf(dataBean.getParam().getProduct_id()));
                        break;
                    case 2://商品列表搜索
                        // Type 2 opens search filtered by the entry's category id, with flag 1.
                        Intent intent = new Intent(TodayAssembleActivity.this, SearchActivity.class)
                                .putExtra("cid", Integer.valueOf(dataBean.getParam().getProduct_cate_id()))
                                .putExtra("flag", 1);
                        startActivity(intent);

                        break;
                    case 3://h5
                        Intent intent1=new Intent();
                        intent1.setAction("android.intent.action.VIEW");
                        // Type 3 hands the entry's URL string to any app that handles ACTION_VIEW
                        // for it.
                        Uri uri = Uri.parse(dataBean.getParam().getThird_part_id());
                        intent1.setData(uri);
                        startActivity(intent1);
                        break;
                    case 4://活动专区
                        // Type 4 opens the activity zone for the entry's type id.
                        startActivity(new Intent(TodayAssembleActivity.this, ActivityZoneActivity.class)
                                .putExtra("type_id", Integer.valueOf(dataBean.getParam().getProduct_type_id())));

                        break;
                    case 5://分享好友
                        // Type 5 requires a login; without one, the login screen opens instead of
                        // the invite screen.
                        if (isLogin()) {
                            ShareCorporateMembersActivity.newInstance(TodayAssembleActivity.this, getString(R.string.invite_friends));
                        } else {
                            HelloActivity.launch(TodayAssembleActivity.this);
                        }
                        break;
                    case 6://文章
                        // Type 6 passes the word id as a String extra, built by concatenating it
                        // with an empty string.
                        startActivity(myIntent(HelpArticleActivity.class).putExtra("article_id", "" + dataBean.getParam().getWord_id()));

                        break;
                    case 7://优惠券
                        startActivity(new Intent(TodayAssembleActivity.this, PersonalCenterCouponActivity.class));
                        break;
                }

            }
        });

    }

    /**
     * A header tap restyles the header and then switches the page. When the page actually changes,
     * setCurrentItem also triggers onPageSelected, which applies the same style a second time with
     * no further effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.framelayout_one: {
                changeOne();
                viewpager.setCurrentItem(0);
                break;
            }
            case R.id.framelayout_two: {
                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            }
            case R.id.framelayout_three: {
                changeThree();
                viewpager.setCurrentItem(2);
                break;
            }
        }
    }



    /**
     * Back closes the screen through finishAc. Share opens the WeChat share dialog, whose listener
     * here does nothing with the chosen target.
     */
    @OnClick({R.id.ll_top_back, R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_right:
                ShareToWeChatDialog.init(getSupportFragmentManager())
                        .setListener(new ShareToWeChatDialog.WxListener() {
                            @Override
                            public void shareToWxFriends(boolean toWxFriend) {

                            }
                        })
                        .show();
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }
}
