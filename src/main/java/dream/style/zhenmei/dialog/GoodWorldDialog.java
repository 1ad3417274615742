/*
 * Centered dialog built from the code_info of a WordBean.DataBean: product image, sharer avatar,
 * nickname and product name. Tapping open_layout opens the goods detail for that product id
 * through GoodsHelper and then dismisses. The close icon only dismisses. Both convertView and
 * onClick read the bean given to the constructor through getCode_info(), so code_info must be
 * non-null.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.WordBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;

public class GoodWorldDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set at construction, and every lookup goes through getCode_info().
     */
    WordBean.DataBean bean;

    public GoodWorldDialog(FragmentManager fragmentManager, WordBean.DataBean bean) {
        super(fragmentManager);
        this.bean = bean;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        ImageView imageView = holder.get(R.id.iv_close);
        imageView.setOnClickListener(this);
        RoundedImageView ivImage = holder.get(R.id.iv_image);
        // Glide shows icon_default while loading and if the load fails. DiskCacheStrategy.ALL
        // caches both the source and the transformed image on disk.
        Glide.with(getContext()).load(bean.getCode_info().getProduct_image()).apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivImage);
        RoundedImageView ivShareImage = holder.get(R.id.iv_share_image);
        Glide.with(getContext()).load(bean.getCode_info().getHead_pic()).apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivShareImage);
        holder.setText(R.id.tv_username, bean.getCode_info().getNickname());
        holder.setText(R.id.tv_product_name, bean.getCode_info().getProduct_name());

        RelativeLayout open_layout = holder.get(R.id.open_layout);
        open_layout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_layout:
                // Launches first and dismisses after, so getActivity is read while the dialog is
                // still attached.
                GoodsHelper.launch(getActivity(), bean.getCode_info().getProduct_id());
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_good_world;
    }


    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem();
    }

}
