/*
 * Backs a list view of invalid cart items through SwipeListAdapter, showing each product's image
 * and name. Data arrives through setData, which replaces the list and redraws it. getView binds
 * the row and returns whatever the base class's bindView gives back for it.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberCartListBan;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.swipelistview.SwipeListAdapter;

import java.util.List;

public class ShoppingCardInvalidAdapter extends SwipeListAdapter {
    private Context mContext;

    public ShoppingCardInvalidAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list stays null until setData runs. getCount reports 0 while it is null, but getItem and
     * getView need it to be set.
     */
    private List<MemberCartListBan.DataBean.InvalidBean> listData;

    @Override
    public int getCount() {

        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    public void setData(List<MemberCartListBan.DataBean.InvalidBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow positions and change whenever the data
        // changes.
        return i;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {

        ViewHolder holder = new ViewHolder();
        View view;
        // A new row is inflated only when none is recycled. On reuse, the holder stored in the
        // view's tag saves repeated findViewById calls.
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.layout_item_shop_cart_invalid2, null);
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ShoppingCardInvalidAdapter.ViewHolder) view.getTag();
        }
        // Each item needs a non-null product info, since both image and name are read from it;
        // corners are rounded with radius 8.
        ImageViewUtils.filletImage(holder.iv_icon,listData.get(position).getProduct_info().getImage(),8,mContext);
        holder.tv_name.setText(listData.get(position).getProduct_info().getProduct_name());
        return super.bindView(position, view);
    }

    /**
     * Holds the two views found at inflation and is stored as the row's tag.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
    }

    private OnViewClickListener onViewClickListener;


    public interface OnViewClickListener {


    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
