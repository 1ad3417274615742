/*
 * Shows a product share card (image, name, price and a QR code of the share URL) and lets the user
 * send it to WeChat either as a picture of the card or as a link, save the product's video, or
 * open a dialog holding the group password. The constructor reads the share URL from the bean.
 * convertView fills the views, wires the clickable ones to onClick and starts a thread that fills
 * the volatile bitmap field. onClick then routes each tap by view id. select_flag is set by the
 * two option rows and decides whether the WeChat buttons take the picture path (sharePic) or the
 * link path (share).
 */
package dream.style.zhenmei.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ShareProductBean;
import dream.style.zhenmei.util.DownloadUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.QRCode;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

public class CommodityShareDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_quxiao;
    private int product_id;
    private ImageView iv_close_friend;
    private ImageView iv_circle_of_friends;
    private FragmentManager supportFragmentManager;
    @BindView(R.id.layout_card)
    LinearLayout layout_card;
    @BindView(R.id.layout_url)
    LinearLayout layout_url;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.iv_url)
    ImageView iv_url;
    /**
     * 0 selects sharing the card as a picture and 1 selects sharing it as a link. It starts at 0,
     * so the picture path is used until layout_url is tapped.
     */
    private int select_flag = 0;
    @BindView(R.id.card_layout)
    LinearLayout card_layout;
    @BindView(R.id.download_video_layout)
    LinearLayout download_video_layout;
    @BindView(R.id.word_layout)
    LinearLayout word_layout;
    private ShareProductBean shareProductBean;

    /**
     * Read once in the constructor. It feeds both the QR code in convertView and the link share in
     * share().
     */
    String url;

    /**
     * shareProductBean and its getData() must be non-null, because both are dereferenced here
     * before the dialog is ever shown.
     */
    public CommodityShareDialog(FragmentManager supportFragmentManager, int product_id,ShareProductBean shareProductBean) {
        super(supportFragmentManager);
        this.product_id = product_id;
        this.supportFragmentManager = supportFragmentManager;
        this.shareProductBean = shareProductBean;
        url = shareProductBean.getData().getShare_url();
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        View view = holder.itemView;
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        iv_close_friend = view.findViewById(R.id.iv_close_friend);
        iv_circle_of_friends = view.findViewById(R.id.iv_circle_of_friends);
        tv_quxiao.setOnClickListener(this);
        iv_close_friend.setOnClickListener(this);
        iv_circle_of_friends.setOnClickListener(this);
        // These @BindView fields are dereferenced here, so the binding class must already have
        // filled them when convertView runs.
        download_video_layout.setOnClickListener(this);
        word_layout.setOnClickListener(this);
        ImageViewUtils.filletImage(((ImageView) holder.get(R.id.iv_left_image)), shareProductBean.getData().getImage(), 5, getContext());
        holder.setText(R.id.tv_name, shareProductBean.getData().getProduct_name());

        // The price is appended to the ￥ sign as is, so a price of "12.5" shows as ￥12.5.
        holder.setText(R.id.tv_price, "￥" + shareProductBean.getData().getPrice());

        ((ImageView) holder.get(R.id.iv_dimension_code)).setImageBitmap(QRCode.createQRCode(url, 400));
        ImageViewUtils.loadImageByUrl(((ImageView) holder.get(R.id.iv_right_icon)), shareProductBean.getData().getImage(), getContext());
        holder.setText(R.id.tv_right_name, shareProductBean.getData().getProduct_name());
        layout_card.setOnClickListener(this);
        layout_url.setOnClickListener(this);
        // Load the thumbnail used for link sharing off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a plain thread. Until it finishes, bitmap stays null, and a link share
                // made before then passes null as the bitmap.
                bitmap = ViewUtil.returnBitMap(shareProductBean.getData().getImage());
            }
        }).start();

        // The video row shows only for a non-null, non-empty video URL. An empty string hides it
        // just as null does.
        if(shareProductBean.getData().getVideo()==null||shareProductBean.getData().getVideo().equals("")){
            download_video_layout.setVisibility(View.GONE);
        }else{
            download_video_layout.setVisibility(View.VISIBLE);
        }

        // Only null hides the password row; an empty password string still shows it.
        if(shareProductBean.getData().getGroup_pwd()==null){
            word_layout.setVisibility(View.GONE);
        }else{
            word_layout.setVisibility(View.VISIBLE);
        }
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public int setLayoutId() {
        return R.layout.commodity_details_share;
    }

    /**
     * Written by the loader thread in convertView and read on the UI thread in share(). It is
     * volatile so that the UI thread sees the write.
     */
    volatile Bitmap bitmap;

    /**
     * Both WeChat buttons dismiss the dialog whether or not WeChat is installed. Without it, a
     * toast is the only other effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                dismiss();
                break;
            case R.id.iv_close_friend:
                if (WxTool.isWXAppInstalled()) {
                    // A select_flag of 0 shares the card picture; any other value shares the link.
                    if (select_flag == 0) {
                        sharePic(false);
                    } else {
                        share(false);
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.iv_circle_of_friends:
                if (WxTool.isWXAppInstalled()) {
                    if (select_flag == 0) {
                        sharePic(true);
                    } else {
                        share(true);
                    }

                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            // The two option rows swap the check icons, so exactly one of iv_card and iv_url shows
            // ic_checked.
            case R.id.layout_card:
                select_flag = 0;
                iv_card.setBackgroundResource(R.drawable.ic_checked);
                iv_url.setBackgroundResource(R.drawable.ic_is_false);
                break;
            case R.id.layout_url:
                select_flag = 1;
                iv_card.setBackgroundResource(R.drawable.ic_is_false);
                iv_url.setBackgroundResource(R.drawable.ic_checked);
                break;
            case R.id.download_video_layout:
                // The dialog is dismissed only on success. Progress and failure are ignored, so a
                // failed download leaves it open with no message. A dialog closed meanwhile is left
                // alone.
                DownloadUtil.get().download(shareProductBean.getData().getVideo(), "zm", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        if (!isAdded()) {
                            return;
                        }
                        toast(getResources().getString(R.string.save_success));
                        dismiss();
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
                break;
            case R.id.word_layout:
                // The new dialog is built with the fragment manager given to this dialog's
                // constructor, but shown through this dialog's getFragmentManager(). This dialog
                // is then dismissed.
                CopyWorldDialog copyWorldDialog = new CopyWorldDialog(supportFragmentManager, shareProductBean.getData().getGroup_pwd());
                copyWorldDialog.show(getFragmentManager(), "");
                dismiss();
                break;
        }
    }

    /**
     * Renders card_layout to a bitmap and passes it to ViewUtil's gallery save, then calls WxTool
     * with a fixed file path. The save call is made before the share call.
     */
    private void sharePic(boolean toMoments) {
        ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(card_layout));
        WxTool.imageShare("/storage/emulated/0/erweima16/aaa.jpg", toMoments);
    }

    /**
     * The product name is passed as both the title and the description.
     */
    private void share(boolean toMoments) {
        // share() inverts toMoments before passing it, while sharePic() passes it unchanged. The
        // same button therefore hands WxTool opposite values on the two paths.
        // A thumbnail that is not loaded yet is loaded first, off the main thread.
        WxTool.shareTextBitmap(shareProductBean.getData().getProduct_name(), shareProductBean.getData().getProduct_name(), url, bitmap, shareProductBean.getData().getImage(), !toMoments);
    }


    public interface OnViewClickListener {

        void ShareContent(String content);

    }

}
