/*
 * Shares one video list item to WeChat as a link with a thumbnail, or downloads the video.
 * convertView wires the four bound views to onClick and starts a thread that loads the item's
 * image into bitmap. A share button sends only if that bitmap has loaded, so a tap made earlier
 * just closes the dialog. The video URL serves as both the shared link and the download source.
 */
package dream.style.zhenmei.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.VideoListBean;
import dream.style.zhenmei.util.DownloadUtil;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

public class CommodityShareVideoDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.share_friend_layout)
    LinearLayout share_friend_layout;
    @BindView(R.id.share_all_friend_layout)
    LinearLayout share_all_friend_layout;
    @BindView(R.id.download_video_layout)
    LinearLayout download_video_layout;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    VideoListBean.DataBean.ListBean listBean;

    @Override
    public int setLayoutId() {
        return R.layout.commodity_video_share_dialog;
    }

    /**
     * listBean must be non-null, because convertView and every share or download path read it.
     */
    public CommodityShareVideoDialog(FragmentManager supportFragmentManager, VideoListBean.DataBean.ListBean listBean) {
        super(supportFragmentManager);
        this.listBean = listBean;
    }

    /**
     * Written by the loader thread started in convertView and read on the UI thread in onClick. It
     * stays null until that load ends.
     */
    Bitmap bitmap;

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        share_friend_layout.setOnClickListener(CommodityShareVideoDialog.this);
        share_all_friend_layout.setOnClickListener(CommodityShareVideoDialog.this);
        download_video_layout.setOnClickListener(CommodityShareVideoDialog.this);
        iv_close.setOnClickListener(CommodityShareVideoDialog.this);

        // Load the thumbnail used for sharing off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = ViewUtil.returnBitMap(listBean.getImage());
            }
        }).start();
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_friend_layout:
                // share_friend_layout passes true and share_all_friend_layout passes false as the
                // last argument. This five-argument overload takes no image URL, unlike the one
                // the product dialogs call.
                if (bitmap != null) {
                    WxTool.shareTextBitmap(listBean.getShare_title(), listBean.getShare_synopsis(), listBean.getVideo(), bitmap, true);
                }
                dismiss();
                break;
            case R.id.share_all_friend_layout:
                if (bitmap != null) {
                    WxTool.shareTextBitmap(listBean.getShare_title(), listBean.getShare_synopsis(), listBean.getVideo(), bitmap, false);
                }
                dismiss();
                break;
            case R.id.download_video_layout:
                // The dialog is dismissed only on success. Progress and failure are ignored, so it
                // stays open after a failed download. A dialog closed meanwhile is left alone.
                DownloadUtil.get().download(listBean.getVideo(), "zm", new DownloadUtil.OnDownloadListener() {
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
            case R.id.iv_close:
                dismiss();
                break;
        }

    }

    public interface OnViewClickListener {

        void ShareContent(String content);

    }

}
