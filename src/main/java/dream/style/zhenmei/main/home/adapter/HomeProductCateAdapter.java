/*
 * RecyclerView adapter for product categories. Each row shows the category icon, loaded from its
 * URL, and its name, and is sized to a quarter of the screen width. A tap on the row's content
 * area reports the row position to one optional listener. The list is stored as given, so after
 * changing it the caller must notify the adapter.
 */
package dream.style.zhenmei.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

public class HomeProductCateAdapter extends RecyclerView.Adapter<HomeProductCateAdapter.ViewHolder> {
    private final static String TAG = HomeProductCateAdapter.class.getSimpleName();
    private Context mContext;
    private List<HomeBean.DataBean.ProductCateBean> mList;
    private LayoutInflater inflater;
    private int currentPosition;




    /**
     * Holds the icon, name and clickable container of one row, looked up once when the row view is
     * created so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_type_icon;
        TextView tv_type_name;
        RelativeLayout content_Rl;

        ViewHolder(View view) {
            super(view);
            iv_type_icon = (ImageView) view.findViewById(R.id.iv_type_icon);
            tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
            content_Rl = (RelativeLayout) view.findViewById(R.id.content_Rl);
        }
    }

    public HomeProductCateAdapter(Context context, List<HomeBean.DataBean.ProductCateBean> mList) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_product_cate2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        ImageViewUtils.loadImageByUrl(viewHolder.iv_type_icon, mList.get(position).getIcon(), mContext);
        viewHolder.tv_type_name.setText(mList.get(position).getName());

        // The item width is the screen width divided by 4, cast down to an int: 1080 px gives 270
        // px, so four items fill the screen. The height matches the parent.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (screenWidth / 4f), LinearLayout.LayoutParams.MATCH_PARENT);
        viewHolder.itemView.setLayoutParams(lp);

        // The listener is read when the tap happens, so one set after binding still gets taps, and
        // with none set the tap is ignored. The reported position is the one captured when the row
        // was bound.
        viewHolder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(position);
                }
            }
        });
    }

    public interface OnViewClickListener {

        void onClickItem(int position);

    }

    private OnViewClickListener onViewClickListener;


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
