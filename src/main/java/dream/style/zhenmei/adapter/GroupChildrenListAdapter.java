/*
 * Shows a group's members as circular avatars with names, treating position 0 as the leader. Only
 * the leader row shows the leader tag and gets the gold border, while other rows get a white
 * border. Avatars load through Glide with a circle transformation, a default image while loading
 * or on failure, and full disk caching.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyHeaderBean;
import dream.style.zhenmei.util.GlideCircleTransform;
import dream.style.zhenmei.util.view.shapecircle.CustomShapeImageView;

public class GroupChildrenListAdapter extends BaseQuickAdapter<MyHeaderBean, BaseViewHolder> {

    public GroupChildrenListAdapter() {
        super(R.layout.item_group_children_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHeaderBean item) {
        TextView tv_leader = helper.getView(R.id.tv_leader);
        // Both branches set the state because recycled rows may carry the other one. Position 0 is
        // read fresh on each bind.
        if (helper.getAdapterPosition() == 0) {
            tv_leader.setVisibility(View.VISIBLE);
        } else {
            tv_leader.setVisibility(View.GONE);
        }
        CustomShapeImageView iv_header_image = helper.getView(R.id.iv_header_image);

        // Like the tag above, the border color is set on every bind so a recycled leader view does
        // not keep the gold border.
        if (helper.getAdapterPosition() == 0) {
            iv_header_image.setBorderColor(Color.parseColor("#FFD88A"));
        } else {
            iv_header_image.setBorderColor(Color.parseColor("#FFFFFF"));
        }

        // Both the placeholder and the error image are icon_default, so a slow, missing or failing
        // URL still shows a default avatar. DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        Glide.with(mContext).asDrawable()
                .load(item.getUrl()).transform(new GlideCircleTransform(10, R.color.yellow_huiyuan))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv_header_image);
        // The name is set after the image request starts. The image loads asynchronously and does
        // not block the text.
        helper.setText(R.id.tv_header_name, item.getName());
    }
}
