/*
 * Shows one merchant's storefront. It has a header with name, follower count, icon and background,
 * a tab bar of up to three entries over a ViewPager of fragments, a follow toggle, and a popup
 * with detail, home, message and share entries. initData starts three separate requests keyed by
 * the merchant_id extra: store info fills the header through setStoreInfo, the menu builds
 * fragmentList and the tab bar, and the share info downloads a bitmap on a worker thread for later
 * WeChat sharing. Tab taps and page swipes both go through changeOne, changeTwo or changeThree,
 * which need menuBean already loaded.
 */
package dream.style.zhenmei.main.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.club.zm.view.GlideRoundCornersTrans;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.bean.MerchantInfoBean;
import dream.style.zhenmei.bean.MerchantMenuBean;
import dream.style.zhenmei.bean.MerchantShareBean;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.main.store.fragment.classification.StoreClassificationFragment;
import dream.style.zhenmei.main.store.fragment.product.StoreProductFragment;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the launching Intent's "merchant_id" extra, or 0 when the extra is absent, and
     * passed to every request in this activity.
     */
    int merchant_id;
    /**
     * Null until the info request succeeds or an EventBus event supplies it, which is why the
     * follow tap checks it before use.
     */
    MerchantInfoBean merchantInfoBean;
    @BindView(R.id.iv_store_background)
    ImageView iv_store_background;
    @BindView(R.id.iv_store_icon)
    ImageView iv_store_icon;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_like)
    TextView tv_store_like;
    @BindView(R.id.like_layout)
    LinearLayout like_layout;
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
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_store_top_right)
    ImageView iv_store_top_right;
    /**
     * One fragment per recognized menu code, in the order the server lists them; the adapter is
     * built over this same list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private FragmentAdapter fragmentAdapter;
    /**
     * Set only by a successful menu response; the tab highlight methods and setAllImage index into
     * its entries.
     */
    MerchantMenuBean menuBean;
    /**
     * Set only when the share request returns status 200; shareToWx does nothing while it is still
     * null.
     */
    MerchantShareBean shareBean;
    @BindView(R.id.iv_xin)
    ImageView iv_xin;
    @BindView(R.id.tv_1)
    TextView tv_1;
    /**
     * Holds the most recently shown popup, so the popup entry branches in onClick can dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Written by the worker thread in getShareMerchantInfo and read when the user shares.
     */
    Bitmap bitmap;

    @Override
    protected void initData(Bundle savedInstanceState) {
        merchant_id = getIntent().getIntExtra("merchant_id", 0);
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        // Keeps the tab bar highlight in step with swipes; only positions 0 to 2 have a branch,
        // matching the three tab slots.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.ll_store_top_right).setOnClickListener(this);
        iv_store_top_right.setOnClickListener(this);
        like_layout.setOnClickListener(this);
        // On status 200 the whole body is parsed into MerchantInfoBean and the header is drawn;
        // any other status shows the server's msg; parse errors are dropped without feedback.
        HttpUtil.MerchantInfo(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        merchantInfoBean = GsonUtil.getInstance().fromJson(json, MerchantInfoBean.class);
                        setStoreInfo();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });


        // Builds the pages and the tab bar from the merchant's menu; the tab order follows the
        // server's list order.
        HttpUtil.getMerchantMenu(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        menuBean = GsonUtil.getInstance().fromJson(json, MerchantMenuBean.class);
                        // Menu codes other than home, product and category add no fragment.
                        for (int i = 0; i < menuBean.getData().getData().size(); i++) {
                            switch (menuBean.getData().getData().get(i).getMenu_code()) {
                                case "home":
                                    fragmentList.add(new StoreIndexFragment(merchant_id));
                                    break;
                                case "product":
                                    fragmentList.add(new StoreProductFragment(merchant_id));
                                    break;
                                case "category":
                                    fragmentList.add(new StoreClassificationFragment(merchant_id));
                                    break;
                            }
                        }
                        // Tab visibility depends on the entry count: 3 shows all tabs, 2 hides the
                        // third, 1 hides the second and third, and any other count leaves the
                        // layout as inflated. The first tab starts selected, with its activity
                        // icon and the selected fallback drawable.
                        switch (menuBean.getData().getData().size()) {
                            case 3:
                                layout_one.setVisibility(View.VISIBLE);
                                layout_two.setVisibility(View.VISIBLE);
                                layout_three.setVisibility(View.VISIBLE);
                                tv_one.setText(menuBean.getData().getData().get(0).getName());
                                tv_two.setText(menuBean.getData().getData().get(1).getName());
                                tv_three.setText(menuBean.getData().getData().get(2).getName());
                                setImage(menuBean.getData().getData().get(0).getActivity_icon(), iv_one, getResId(menuBean.getData().getData().get(0).getId(), true));
                                setImage(menuBean.getData().getData().get(1).getIcon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), false));
                                setImage(menuBean.getData().getData().get(2).getIcon(), iv_three, getResId(menuBean.getData().getData().get(2).getId(), false));
                                break;
                            case 2:
                                layout_one.setVisibility(View.VISIBLE);
                                layout_two.setVisibility(View.VISIBLE);
                                layout_three.setVisibility(View.GONE);
                                tv_one.setText(menuBean.getData().getData().get(0).getName());
                                tv_two.setText(menuBean.getData().getData().get(1).getName());
                                setImage(menuBean.getData().getData().get(0).getActivity_icon(), iv_one, getResId(menuBean.getData().getData().get(0).getId(), true));
                                setImage(menuBean.getData().getData().get(1).getIcon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), false));

                                break;
                            case 1:
                                layout_one.setVisibility(View.VISIBLE);
                                layout_two.setVisibility(View.GONE);
                                layout_three.setVisibility(View.GONE);
                                tv_one.setText(menuBean.getData().getData().get(0).getName());
                                setImage(menuBean.getData().getData().get(0).getActivity_icon(), iv_one, getResId(menuBean.getData().getData().get(0).getId(), true));

                                break;
                        }
                        // The limit equals the fragment count, so every page is kept alive once
                        // created; with three fragments the limit is 3.
                        viewpager.setOffscreenPageLimit(fragmentList.size());
                        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                        viewpager.setAdapter(fragmentAdapter);
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any exception here, from JSON parsing or list indexing alike, surfaces as
                    // the generic operation_failed toast.
                    toast(getResources().getString(R.string.operation_failed));
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getShareMerchantInfo();
    }

    private void getShareMerchantInfo() {
        // Fires without waiting for the other two requests; failures and non-200 statuses leave
        // shareBean untouched.
        HttpUtil.merchantShare(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        shareBean = GsonUtil.getInstance().fromJson(json, MerchantShareBean.class);
                        // The image is fetched only when a share URL exists; the download runs on
                        // a new thread because Android forbids network calls on the main thread.
                        if (shareBean.getData().getMerchant_info().getShare_image() != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //网络请求数据
                                    bitmap = ViewUtil.returnBitMap(shareBean.getData().getMerchant_info().getShare_image());

                                }
                            }).start();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A null url falls back to the bundled drawable resId; an empty string still takes the URL
     * branch.
     */
    private void setImage(String url, ImageView imageView, int resId) {
        if (url != null) {
            ImageViewUtils.loadImageByUrl(imageView, url, this);
        } else {
            ImageViewUtils.loadImageByUrl(imageView, resId, this);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_store2;
    }

    /**
     * Redraws the whole header from merchantInfoBean; called on first load, after each follow
     * toggle succeeds, and on each EventBus event.
     */
    private void setStoreInfo() {
        tv_store_name.setText(merchantInfoBean.getData().getName());
        // Follower text is the attention count followed by the people and follow strings, e.g. 12
        // then both strings appended.
        tv_store_like.setText(merchantInfoBean.getData().getAttention_num() + getResources().getString(R.string.people) + getResources().getString(R.string.follow));
        // isLike 0 means not followed: heart shown and the follow label. 1 shows the followed
        // style. Any other value leaves the previous look in place.
        if (merchantInfoBean.getData().getIsLike() == 0) {
            like_layout.setBackgroundResource(R.drawable.background_halfangle_gooddetail_top_select);
            iv_xin.setVisibility(View.VISIBLE);
            tv_1.setText(getResources().getString(R.string.follow));
        } else if (merchantInfoBean.getData().getIsLike() == 1) {
            like_layout.setBackgroundResource(R.drawable.bg_r12_ff);
            iv_xin.setVisibility(View.GONE);
            tv_1.setText(getResources().getString(R.string.have_follow));
        }
        // Rounds all four corners with radius 4 for the store icon, which is also loaded through a
        // grayscale transformation.
        GlideRoundCornersTrans transformation = new GlideRoundCornersTrans(getApplicationContext(), 4);
        transformation.setNeedCorner(true, true, true, true);
        Glide.with(getApplicationContext()).asDrawable().load(merchantInfoBean.getData().getImage())
                .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(getApplicationContext())))
                .apply(RequestOptions.bitmapTransform(transformation)).into(iv_store_icon);
        // The background uses the server image only when it is non-null and non-empty, otherwise
        // the bundled icon_store_top_test drawable.
        if ((merchantInfoBean.getData().getBackground_img() != null) && !merchantInfoBean.getData().getBackground_img().equals("")) {
            ImageViewUtils.loadImageByUrl(iv_store_background, merchantInfoBean.getData().getBackground_img(), this);
        } else {
            ImageViewUtils.loadImageByUrl(iv_store_background, getResources().getDrawable(R.drawable.icon_store_top_test), this);
        }
    }

    /**
     * Single handler for the tab bar, the header controls and the popup entries, whose listeners
     * handleLogic points back here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one:
                changeOne();
                // Setting the page also fires onPageSelected when the page changes, so the
                // highlight may be applied twice with the same result.
                viewpager.setCurrentItem(0);
                break;
            case R.id.layout_two:
                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            case R.id.layout_three:
                changeThree();
                viewpager.setCurrentItem(2);
                break;
            case R.id.iv_store_top_right:
            case R.id.ll_store_top_right:
                showPopMenu();
                break;
            case R.id.like_layout:
                // Ignores taps that arrive before the store info is loaded.
                if (merchantInfoBean == null) {
                    break;
                }
                // Chooses the request from the current follow state; the header only changes once
                // the server confirms.
                if (merchantInfoBean.getData().getIsLike() == 1) {
                    removeCollect();
                } else if (merchantInfoBean.getData().getIsLike() == 0) {
                    addMerchantCollect();
                }
                break;
            // Popup entries can only be tapped while a popup is shown, so mCustomPopWindow has
            // been set by showPopMenu.
            case R.id.store_detail_layout:
                // Passes the current bean to the detail screen with request code 1000;
                // onActivityResult here only delegates to super.
                startActivityForResult(new Intent(getApplicationContext(), StoreDetailActivity.class).putExtra("merchantInfo", merchantInfoBean), 1000);
                mCustomPopWindow.dissmiss();
                break;
            case R.id.store_home_layout:
                viewpager.setCurrentItem(0);
                mCustomPopWindow.dissmiss();
                break;
            // The message entry only closes the popup.
            case R.id.store_message_layout:
                mCustomPopWindow.dissmiss();
                break;
            case R.id.store_share_layout:
                shareToWx();
                mCustomPopWindow.dissmiss();
                break;
        }
    }

    /**
     * On status 200 sets isLike to 0 locally and redraws; a rejected status shows the server msg
     * and leaves the local state as it was.
     */
    private void removeCollect() {
        HttpUtil.delCollect(merchantInfoBean.getData().getId(), "merchant", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        merchantInfoBean.getData().setIsLike(0);
                        setStoreInfo();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void addMerchantCollect() {
        // Same flow as removeCollect but sets isLike to 1; the merchant id is sent as a string
        // here.
        HttpUtil.addCollect(merchantInfoBean.getData().getId() + "", "merchant", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        merchantInfoBean.getData().setIsLike(1);
                        setStoreInfo();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void showPopMenu() {

        // Inflates a new popup view on every call rather than reusing one.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_store_popwindow, null);
        handleLogic(contentView);
        // Anchors the popup below the top-right icon, shifted 20 pixels down; the dismiss listener
        // does nothing.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(iv_store_top_right, 0, 20);
    }

    /**
     * Points the four popup entries at this activity's onClick, where they are told apart by view
     * id.
     */
    private void handleLogic(View contentView) {
        LinearLayout store_detail_layout = contentView.findViewById(R.id.store_detail_layout);
        LinearLayout store_home_layout = contentView.findViewById(R.id.store_home_layout);
        LinearLayout store_message_layout = contentView.findViewById(R.id.store_message_layout);
        LinearLayout store_share_layout = contentView.findViewById(R.id.store_share_layout);
        store_detail_layout.setOnClickListener(this);
        store_home_layout.setOnClickListener(this);
        store_message_layout.setOnClickListener(this);
        store_share_layout.setOnClickListener(this);
    }

    private void changeOne() {
        // Selected label gets main_color and the others color_9999; colors are set even on hidden
        // tabs, which has no visible effect.
        tv_one.setTextColor(getResources().getColor(R.color.main_color));
        tv_two.setTextColor(getResources().getColor(R.color.color_9999));
        tv_three.setTextColor(getResources().getColor(R.color.color_9999));
        // Passes the entry count so setAllImage only touches icons for tabs that exist.
        setAllImage(0, menuBean.getData().getData().size());
    }

    private void changeTwo() {
        tv_one.setTextColor(getResources().getColor(R.color.color_9999));
        tv_two.setTextColor(getResources().getColor(R.color.main_color));
        tv_three.setTextColor(getResources().getColor(R.color.color_9999));
        setAllImage(1, menuBean.getData().getData().size());
    }

    private void changeThree() {
        tv_one.setTextColor(getResources().getColor(R.color.color_9999));
        tv_two.setTextColor(getResources().getColor(R.color.color_9999));
        tv_three.setTextColor(getResources().getColor(R.color.main_color));
        setAllImage(2, menuBean.getData().getData().size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the bus stops delivering once
        // the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views; the incoming bean replaces the stored one
     * completely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MerchantInfoBean merchantInfoBean) {
        this.merchantInfoBean = merchantInfoBean;
        setStoreInfo();
    }

    /**
     * The tab at position gets its activity_icon and selected fallback, the rest get icon and
     * normal fallback. Example: size 3, position 1 gives iv_one normal, iv_two selected, iv_three
     * normal. With size 1 only the first icon is redrawn.
     */
    private void setAllImage(int position, int size) {
        switch (position) {
            case 0:
                setImage(menuBean.getData().getData().get(0).getActivity_icon(), iv_one, getResId(menuBean.getData().getData().get(0).getId(), true));
                if (size == 2) {
                    setImage(menuBean.getData().getData().get(1).getIcon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), false));
                } else if (size == 3) {
                    setImage(menuBean.getData().getData().get(1).getIcon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), false));
                    setImage(menuBean.getData().getData().get(2).getIcon(), iv_three, getResId(menuBean.getData().getData().get(2).getId(), false));
                }
                break;
            case 1:
                setImage(menuBean.getData().getData().get(0).getIcon(), iv_one, getResId(menuBean.getData().getData().get(0).getId(), false));
                if (size == 2) {
                    setImage(menuBean.getData().getData().get(1).getActivity_icon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), true));
                } else if (size == 3) {
                    setImage(menuBean.getData().getData().get(1).getActivity_icon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), true));
                    setImage(menuBean.getData().getData().get(2).getIcon(), iv_three, getResId(menuBean.getData().getData().get(2).getId(), false));
                }
                break;
            case 2:
                setImage(menuBean.getData().getData().get(0).getIcon(), iv_one, getResId(menuBean.getData().getData().get(0).getId(), false));
                if (size == 2) {
                    setImage(menuBean.getData().getData().get(1).getIcon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), false));
                } else if (size == 3) {
                    setImage(menuBean.getData().getData().get(1).getIcon(), iv_two, getResId(menuBean.getData().getData().get(1).getId(), false));
                    setImage(menuBean.getData().getData().get(2).getActivity_icon(), iv_three, getResId(menuBean.getData().getData().get(2).getId(), true));
                }
                break;
        }
    }

    private void shareToWx() {
        // Opens the share dialog; the chosen target arrives as isFriend and is passed on to WxTool
        // unchanged.
        ShareToWeChatDialog.init(getSupportFragmentManager())
                .setListener(new ShareToWeChatDialog.WxListener() {
                    @Override
                    public void shareToWxFriends(boolean isFriend) {
                        // Reads shareBean, which is set only when the share request returned 200.
                        // bitmap is passed as it stands, so it may still be null if the download
                        // thread has not finished. Nothing is shared while shareBean is null.
                        if (shareBean == null) {
                            return;
                        }
                        WxTool.shareTextBitmap(shareBean.getData().getMerchant_info().getShare_name(), shareBean.getData().getMerchant_info().getShare_desc(), "www.baidu.com", bitmap, isFriend);
                    }
                })
                .show();
    }

    // Local fallback icon for a menu id, in selected or normal state
    private int getResId(int id, boolean is_select) {
        // Ids 15, 17 and 16 each map to a pair of drawables, and is_select picks the selected one.
        switch (id) {
            case 15:
                if (is_select) {
                    return R.drawable.icon_store_home_select;
                } else {
                    return R.drawable.icon_store_home;
                }
            case 17:
                if (is_select) {
                    return R.drawable.icon_store_good_select;
                } else {
                    return R.drawable.icon_store_good;
                }
            case 16:
                if (is_select) {
                    return R.drawable.icon_store_fenlei_select;
                } else {
                    return R.drawable.icon_store_fenlei;
                }
        }
        // Any other id yields 0, which setImage then passes on as the fallback resource.
        return 0;
    }


}
