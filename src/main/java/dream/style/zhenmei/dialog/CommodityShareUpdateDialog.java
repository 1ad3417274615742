/*
 * Shows a product share card with the share title, price, struck-through market price, share
 * synopsis and a QR code of the share URL. From it the user can share the link to WeChat, copy the
 * link, share a picture of the card, or save that picture to the gallery. The constructor stores
 * the data. convertView fills the views, hooks every button to onClick and starts a thread that
 * loads the link thumbnail into the volatile bitmap field. onClick routes by view id, and several
 * pairs of ids share one case, so two buttons in the layout can do the same thing.
 */
package dream.style.zhenmei.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ShareProductBean;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.QRCode;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

public class CommodityShareUpdateDialog extends BaseDialog implements View.OnClickListener {

    private int product_id;
    private FragmentManager supportFragmentManager;
    @BindView(R.id.card_layout)
    LinearLayout card_layout;
    @BindView(R.id.download_video_layout)
    LinearLayout download_video_layout;
    private ShareProductBean shareProductBean;
    private ImageView iv_close_friend;
    private ImageView iv_circle_of_friends;
    private ImageView mCloseIv;
    private TextView mTvOldPrice;

    private String mMarket_price;

    String url;
    private TextView mTvDesc;

    /**
     * Sets no fields. convertView and onClick read shareProductBean, so they need an instance made
     * with the four-argument constructor.
     */
    public CommodityShareUpdateDialog() {
    }

    public CommodityShareUpdateDialog(FragmentManager supportFragmentManager, int product_id, ShareProductBean shareProductBean, String market_price) {
        super(supportFragmentManager);
        this.product_id = product_id;
        this.supportFragmentManager = supportFragmentManager;
        this.shareProductBean = shareProductBean;
        url = shareProductBean.getData().getShare_url();
        // The market price is shown after the ￥ sign exactly as given; a null value shows as
        // ￥null.
        mMarket_price = market_price;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        View view = holder.itemView;
        mCloseIv = view.findViewById(R.id.close_iv);
        mTvOldPrice = view.findViewById(R.id.tv_old_price);
        // The strike-through is added to the paint's existing flags.
        mTvOldPrice.getPaint().setFlags(mTvOldPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
        mTvOldPrice.setText("￥" + mMarket_price);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mTvDesc.setText(shareProductBean.getData().getShare_synopsis());
        iv_close_friend = view.findViewById(R.id.iv_close_friend);
        iv_circle_of_friends = view.findViewById(R.id.iv_circle_of_friends);
        iv_close_friend.setOnClickListener(this);
        iv_circle_of_friends.setOnClickListener(this);
        download_video_layout.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        // These six views pair up with the buttons above in onClick: share_link_friend with
        // layout_share_friend2, share_link_wx with layout_share_circle2, and copy_link with
        // layout_copylink2. Each pair runs the same case.
        view.findViewById(R.id.share_link_friend).setOnClickListener(this);
        view.findViewById(R.id.share_link_wx).setOnClickListener(this);
        view.findViewById(R.id.copy_link).setOnClickListener(this);
        view.findViewById(R.id.layout_share_friend2).setOnClickListener(this);
        view.findViewById(R.id.layout_share_circle2).setOnClickListener(this);
        view.findViewById(R.id.layout_copylink2).setOnClickListener(this);
        ImageView iv = (ImageView) holder.get(R.id.iv_left_image);
        // Converts 5 dp to pixels for the corner radius, and the cast truncates the result. At a
        // density of 2.625 this gives 13.125, which becomes 13.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())));
        Glide.with(getContext())
                .load(shareProductBean.getData().getImage())
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .into(iv);
        // The card's title comes from getShare_title, not from the product name.
        holder.setText(R.id.tv_name, shareProductBean.getData().getShare_title());

        holder.setText(R.id.tv_price, "￥" + shareProductBean.getData().getPrice());

        ((ImageView) holder.get(R.id.iv_dimension_code)).setImageBitmap(QRCode.createQRCode(url, 400));

        // Load the thumbnail used for link sharing off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // bitmap stays null until this thread finishes, so an early link share passes
                // null.
                bitmap = ViewUtil.returnBitMap(shareProductBean.getData().getImage());
            }
        }).start();
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public int setLayoutId() {
        return R.layout.commodity_details_share_update;
    }

    /**
     * Written by the loader thread and read on the UI thread in share(); volatile so that read
     * sees the write.
     */
    volatile Bitmap bitmap;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.copy_link:
            case R.id.layout_copylink2:
                // The copied text is the share URL; "Label" is only the clip's description label.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", shareProductBean.getData().getShare_url());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showSuccessShortToastCenter("复制成功");
                dismiss();
                break;
            case R.id.share_link_wx:
            case R.id.layout_share_circle2:

                // Both link-share pairs dismiss the dialog whether or not WeChat is installed.
                if (WxTool.isWXAppInstalled()) {
                    share(true);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.share_link_friend:
            case R.id.layout_share_friend2:

                if (WxTool.isWXAppInstalled()) {
                    share(false);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            // The image-share buttons use sharePic, which passes toMoments without inverting it.
            case R.id.iv_close_friend:
                if (WxTool.isWXAppInstalled()) {
                    sharePic(false);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.iv_circle_of_friends:
                if (WxTool.isWXAppInstalled()) {
                    sharePic(true);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.download_video_layout:
                // Despite its id, this button saves a picture of card_layout to the gallery. The
                // success toast and the dismiss follow right after the save call.
                ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(card_layout));
                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.save_success));
                dismiss();
                break;
        }
    }

    /**
     * Renders card_layout to a bitmap and saves it through ViewUtil, then passes WxTool a fixed
     * file path. The save call comes first.
     */
    private void sharePic(boolean toMoments) {
        ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(card_layout));
        WxTool.imageShare("/storage/emulated/0/erweima16/aaa.jpg", toMoments);
    }

    /**
     * Title and description come from the share title and the share synopsis.
     */
    private void share(boolean toMoments) {
        // A thumbnail that is not loaded yet is loaded first, off the main thread.
        WxTool.shareTextBitmap(shareProductBean.getData().getShare_title(), shareProductBean.getData().getShare_synopsis(), url, bitmap, shareProductBean.getData().getImage(), !toMoments);
    }


    public interface OnViewClickListener {

        void ShareContent(String content);

    }

}
