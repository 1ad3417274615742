/*
 * Builds a page for sharing enterprise membership. On start it binds the views, then sets the
 * title and the user's name and avatar from intent extras. It fetches banner images into a
 * horizontal thumbnail strip, and tapping a thumbnail swaps the large preview. It also fetches a
 * string that is drawn as a QR code bitmap. Save and share both render frameLayout to a bitmap, so
 * they capture whatever has loaded by the time of the tap.
 */
package dream.style.zhenmei.user.pro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.com.Lin;
import dream.style.club.zm.data.BannerBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.club.zm.data.StringBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.QRCode;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

import java.util.List;

/**
 * 企业会员分享
 */
public class ShareCorporateMembersActivity extends BaseActivity {
    LinearLayout tvTopBack;
    TextView tvTopTitle;
    ImageView tvTopRight;
    LinearLayout commonTop;
    RecyclerView rv;
    ImageView ivShow;
    View vBgTop;
    TextView tvSave;
    TextView tvShare;
    TextView tvCancel;
    LinearLayout llBottom;
    LinearLayout llTakePhoto;
    ImageView ivGoodFriend;
    LinearLayout llL1;
    ImageView ivFriendRing;
    LinearLayout llL2;
    LinearLayout llShareTo;
    LinearLayout llBottom1;
    ImageView iv_zing;
    FrameLayout frameLayout;
    ImageView iv_head_pic;

    private BaseDialog dialog;
    /**
     * Holds banners from the banner response. The adapter is built with this list's size at that
     * moment, and item taps index into it by position.
     */
    List<BannerBean.DataBean> list;
    PcInfoBean.DataBean pcInfoBeanDataBean;
    /**
     * Content from the qrcode response, which is encoded as the QR image. It stays null until that
     * call returns a StringBean.DataBean with content.
     */
    String url;
    
    /**
     * Puts only the title extra, so on this path initData reads pcInfoBeanDataBean as null and
     * skips filling the name and avatar.
     */
    public static void newInstance(Context context, String title) {
        Intent intent = new Intent(context, ShareCorporateMembersActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_share_corporate_members;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Views must be bound first, because the setters below and the asynchronous callbacks all
        // use these fields.
        initView();
        // This extra may be absent, in which case the value is null; the block at the end of
        // initData checks for that.
        pcInfoBeanDataBean = (PcInfoBean.DataBean) getIntent().getSerializableExtra("pcInfoBeanDataBean");
        String title = getIntent().getStringExtra("title");
        tvTopTitle.setText(title);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setBackgroundResource(R.drawable.icon_gooddetail_share2);
        SuperNet.getBanner(net(), 3, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(List<BannerBean.DataBean> banners) {
                // instanceof is false for null, so a null response leaves list unchanged. An empty
                // list returns before any preview or adapter is set up.
                if (banners instanceof List) {
                    list = banners;
                    if (list.size() < 1) {
                        return;
                    }
                    // The first banner becomes the initial large preview. With three banners,
                    // index 0 is shown large and all three appear as thumbnails.
                    String url = list.get(0).getImage_url();
                    loadBigImg(url);
                    RvAdapter adapter = new RvAdapter(rv, R.layout.layout_item_iv_1, list.size()) {
                        @Override
                        protected void showView(RvHolder holder, int position) {
                            holder.loadImage(R.id.iv_icon, list.get(position).getImage_url());
                            // Tapping thumbnail n loads banner n's image into the same ivShow that
                            // the first banner filled, replacing it through a different loader
                            // than loadBigImg.
                            holder.setItemClick(v -> {
                                ImageViewUtils.loadImageByUrl(ivShow, list.get(position).getImage_url(), ShareCorporateMembersActivity.this);
                            });
                        }

                        @Override
                        protected RecyclerView.LayoutManager layoutManager(Context context) {
                            return horizontalLinearManager(5);
                        }
                    };
                    adapter.show();
                }
            }
        });


        // Fetches the content to encode. The listener acts only when the parsed bean is a
        // StringBean.DataBean; any other result leaves url and the QR view untouched.
        net().get("https://shop.example/api/v3_5/enterprise/qrcode", StringBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object bean) {
                if (bean instanceof StringBean.DataBean) {
                    StringBean.DataBean dataBean = (StringBean.DataBean) bean;
                    url = dataBean.getContent();
                    if (url != null) {
                        // Encodes url with a size argument of 500. If the bitmap is null or
                        // iv_zing was not found, the QR view keeps whatever it showed before.
                        Bitmap qrCode = QRCode.createQRCode(url, 500);
                        if (qrCode != null) {
                            if (iv_zing != null) {
                                iv_zing.setImageBitmap(qrCode);
                            }
                        }
                    }
                }
            }
        });
        // Name and avatar are filled only when the extra was supplied; otherwise the layout's own
        // contents remain.
        if (pcInfoBeanDataBean != null) {
            TextView tvName = findViewById(R.id.tv_name);
            tvName.setText(pcInfoBeanDataBean.getNickname());

            //用户头像加载
            ImageViewUtils.loadCircleImage(iv_head_pic, pcInfoBeanDataBean.getHead_pic(), this);
        }
    }


    /**
     * Looks up each field by id. Field names do not always mirror their ids; for example,
     * tvTopBack holds ll_top_back and tvTopRight is an ImageView.
     */
    private void initView() {
        tvTopBack = findViewById(R.id.ll_top_back);
        tvTopTitle = findViewById(R.id.tv_top_title);
        tvTopRight = findViewById(R.id.tv_top_right);
        commonTop = findViewById(R.id.common_top);
        rv = findViewById(R.id.rv);
        ivShow = findViewById(R.id.iv_show);
        vBgTop = findViewById(R.id.v_bg_top);
        tvSave = findViewById(R.id.tv_save);
        tvShare = findViewById(R.id.tv_share);
        tvCancel = findViewById(R.id.tv_cancel);
        llBottom = findViewById(R.id.ll_bottom);
        llTakePhoto = findViewById(R.id.ll_take_photo);
        ivGoodFriend = findViewById(R.id.iv_good_friend);
        llL1 = findViewById(R.id.ll_l1);
        ivFriendRing = findViewById(R.id.iv_friend_ring);
        llL2 = findViewById(R.id.ll_l2);
        llShareTo = findViewById(R.id.ll_share_to);
        llBottom1 = findViewById(R.id.ll_bottom1);
        iv_zing = findViewById(R.id.iv_zing);
        frameLayout = findViewById(R.id.frame_layout);
        iv_head_pic = findViewById(R.id.iv_head_pic);
    }


    /**
     * 大图展示
     */
    private void loadBigImg(String img) {
        RvHolder.loadFilletImgWarpWidth(this, ivShow, img, 0);
    }


    @OnClick({R.id.ll_top_back, R.id.v_bg_top, R.id.tv_share, R.id.tv_save, R.id.tv_cancel, R.id.tv_top_right, R.id.ll_l1, R.id.ll_l2})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The generated binding routes all eight annotated
        // ids to this method.
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.v_bg_top:
            case R.id.tv_cancel:
                // Both the top background view and the cancel button close the bottom panel
                // through the same call.
                Lin.handle.bottomOut(llTakePhoto, llBottom);
                break;
            case R.id.tv_share:
            case R.id.tv_top_right:
                // The share button and the header icon open the same share dialog; the listener
                // fires when the user picks a target.
                ShareToWeChatDialog.init(getSupportFragmentManager())
                        .setListener(new ShareToWeChatDialog.WxListener() {
                            @Override
                            public void shareToWxFriends(boolean toWxFriend) {
                                // Each time a target is picked, the frame is rendered and saved to
                                // the gallery first, and only then is the share call made with a
                                // fixed file path.
                                ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(frameLayout));
                                // toWxFriend is inverted before it is passed on.
                                WxTool.imageShare("/storage/emulated/0/erweima16/aaa.jpg", !toWxFriend);
                            }
                        }).show();
                break;
            case R.id.tv_save:
                // The bottom panel is closed before saving starts. A toast reports whether the
                // save succeeded or failed.
                Lin.handle.bottomOut(llTakePhoto, llBottom);
                SuperNet.savePhoto(frameLayout, new SuperNet.Result() {
                    @Override
                    protected void onError(Exception e) {
                        // Shows the exception's message when it has one. Otherwise it shows
                        // String.valueOf(e), which is "null" for a null exception or the
                        // exception's toString when only the message is missing.
                        toast(e != null && e.getMessage() != null ? e.getMessage() : String.valueOf(e));
                    }

                    @Override
                    protected void onSuccess(Object bean) {
                        toast(getString(R.string.picture_saved_successfully));
                    }
                });
                break;
            case R.id.ll_l1:


                break;
            case R.id.ll_l2:

                break;

        }
    }

    @OnClick
    public void onViewClicked() {
    }
}
