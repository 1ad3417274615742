package dream.style.zhenmei.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ArticleListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

/**
 * Shows a list of articles, each with its title and an image with rounded corners, from the list
 * passed to the constructor.
 */
public class ArticleSubAdapter extends BaseQuickAdapter<ArticleListBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {


    public ArticleSubAdapter(@Nullable List<ArticleListBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_article_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.DataBean.ListBeanX.ListBean item) {

        helper.setText(R.id.tv_title, item.getTitle());

        ImageView iv_pic =  helper.getView(R.id.iv_pic);
        // The 4 is passed to filletImage as the corner value for the picture.
        ImageViewUtils.filletImage(iv_pic, item.getImage(), 4, mContext);
    }
}
