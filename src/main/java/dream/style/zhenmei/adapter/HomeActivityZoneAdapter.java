/*
 * Builds the home page's activity zone, one card per activity section, each card hosting a nested
 * RecyclerView. Sections whose code is "banner" show their child images through
 * HomeActivityBannerChildAdapter, as a grid of one to three columns or as a horizontal strip for
 * more. Every other section shows its goods through HomeActivityZoneInsideAdapter, laid out by
 * display_type, with a header picture sized to the screen. Taps on header pictures, banner
 * children and goods items all go to a single OnItemClickListener, with the section position and,
 * where relevant, the child position. Each bind sets view visibility explicitly because a recycled
 * card may still carry the layout of a different section type.
 */
package dream.style.zhenmei.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.com.My;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Package : dream.style.zhenmei.adapter
 * 活动专区轮播图
 */
public class HomeActivityZoneAdapter extends RecyclerView.Adapter<HomeActivityZoneAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeBean.DataBean.ActivityBean> mDatas;

    /**
     * This is the nested interface declared below, not the package listener; while it is null,
     * every tap in the zone does nothing.
     */
    private OnItemClickListener mOnItemClickListener;        //对外的接口

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeActivityZoneAdapter(Context mContext, List<HomeBean.DataBean.ActivityBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_zone_rv, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Restores the background captured when the holder was created, because the default
        // display_type case replaces it with bg_r5_ff; without this step a recycled holder would
        // keep the replaced background.
        holder.rv_activity.setBackground(holder.rv_background);
        // getCode() must not return null here, since equals is called on it.
        if (mDatas.get(position).getCode().equals("banner")) {
            holder.rv_activity.setVisibility(View.VISIBLE);
            holder.frame_layout.setVisibility(View.GONE);
            holder.frame_layout_recyclerview.setVisibility(View.GONE);
            holder.iv_icon1.setVisibility(View.GONE);
            holder.iv_icon.setVisibility(View.GONE);
            holder.cardview.setVisibility(View.VISIBLE);
            // If the child list is null or empty, the nested list is hidden and no adapter is
            // attached.
            if (mDatas.get(position).getChild() != null && mDatas.get(position).getChild().size() > 0) {
                // 轮播Adapter
                HomeActivityBannerChildAdapter adapter = new HomeActivityBannerChildAdapter(mContext, mDatas.get(position).getChild());

                // With one to three children the column count equals the child count, so all of
                // them fit in one row; four or more scroll sideways.
                // HomeActivityBannerChildAdapter sizes its images by the same counts.
                if (mDatas.get(position).getChild().size() == 2) {
                    holder.rv_activity.setLayoutManager(new GridLayoutManager(mContext, 2));
                }
                if (mDatas.get(position).getChild().size() == 3) {
                    holder.rv_activity.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                if (mDatas.get(position).getChild().size() == 1) {
                    holder.rv_activity.setLayoutManager(new GridLayoutManager(mContext, 1));
                }
                if (mDatas.get(position).getChild().size() > 3) {
                    holder.rv_activity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                }

                holder.rv_activity.setAdapter(adapter);

                // Set after setAdapter, which works because the child adapter reads its listener
                // only when a tap happens; the section's position captured here is paired with the
                // child's index.
                adapter.setOnViewClickListener(new HomeActivityBannerChildAdapter.OnViewClickListener() {
                    @Override
                    public void onActivityBannerChild(int childPosition) {
                        if(mOnItemClickListener != null) {
                            mOnItemClickListener.onBannerChildClick(position , childPosition);
                        }
                    }
                });
            } else {
                holder.rv_activity.setVisibility(View.GONE);
            }
        } else {
            int display_type = mDatas.get(position).getDisplay_type();
            // A new inner adapter is created on every bind, and it also receives display_type.
            HomeActivityZoneInsideAdapter adapter = new HomeActivityZoneInsideAdapter(mContext,
                    mDatas.get(position).getList(), display_type);
            switch (display_type) {
                // 类型 1、3、5竖向一列
                case 3:
                case 5:
                case 1:
                    holder.frame_layout_recyclerview.setVisibility(View.GONE);
                    holder.rv_activity.setVisibility(View.VISIBLE);
                    holder.rv_activity.setLayoutManager(new LinearLayoutManager(mContext));
                    break;
                // 类型 2竖向两列
                case 2:
                    holder.frame_layout_recyclerview.setVisibility(View.GONE);
                    holder.rv_activity.setVisibility(View.VISIBLE);
                    holder.rv_activity.setLayoutManager(new GridLayoutManager(mContext, 2));
                    break;
                // 类型 6横向
                case 6:
                    // Type 6 uses the second list inside frame_layout and attaches its adapter
                    // here; the other types attach theirs to rv_activity further down.
                    holder.rv_activity.setVisibility(View.GONE);
                    holder.frame_layout_recyclerview.setVisibility(View.VISIBLE);
                    holder.frame_layout_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    holder.frame_layout_recyclerview.setAdapter(adapter);
                    break;
                // Any display_type not listed above scrolls sideways on rv_activity with bg_r5_ff
                // as background, which the restore at the start of the next bind undoes.
                default:
                    holder.rv_activity.setBackground(mContext.getDrawable(R.drawable.bg_r5_ff));
                    holder.frame_layout_recyclerview.setVisibility(View.GONE);
                    holder.rv_activity.setVisibility(View.VISIBLE);
                    holder.rv_activity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            }
            // For types other than 6, the header picture is iv_icon inside the card and the goods
            // sit in rv_activity; type 6 instead shows iv_icon1 and frame_layout and hides the
            // card.
            if (mDatas.get(position).getDisplay_type() != 6) {
                holder.frame_layout.setVisibility(View.GONE);
                holder.iv_icon1.setVisibility(View.GONE);
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.cardview.setVisibility(View.VISIBLE);
                holder.rv_activity.setVisibility(View.VISIBLE);
                double AD_width = Double.valueOf(mDatas.get(position).getPic_width());
                double AD_height = Double.valueOf(mDatas.get(position).getPic_height());

                ImageViewUtils.filletImage(holder.iv_icon, mDatas.get(position).getPic(), 2, mContext);

                // Example: a 528x200 picture on a 1080 px screen gives a divisor of 528/1056 = 0.5
                // and a height of 200/0.5 = 400 px, so the picture spans the screen less 24 px and
                // keeps its aspect ratio. A size that is zero or negative skips this step, which
                // also avoids dividing by zero, and the current height stays.
                if (AD_width > 0 && AD_height > 0) {
                    ViewGroup.LayoutParams layoutParams = holder.iv_icon.getLayoutParams();
                    double divisorValue = AD_width/(My.screen.w() - 24);
                    double value = AD_height/divisorValue;
                    // Rounds half-even to whole pixels, and the result is parsed back to an int.
                    String str = new DecimalFormat("0").format(value);
                    int i = Integer.parseInt(str);
                    layoutParams.height = i;
                    holder.iv_icon.setLayoutParams(layoutParams);
                }

                holder.rv_activity.setAdapter(adapter);
            }else {
                holder.iv_icon1.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.cardview.setVisibility(View.GONE);
                ImageViewUtils.filletImage(holder.iv_icon1, mDatas.get(position).getPic(), 2, mContext);
                holder.frame_layout.setVisibility(View.VISIBLE);
                holder.rv_activity.setVisibility(View.GONE);
            }

            // Both header pictures report the same goods-banner click; a view set to GONE takes no
            // taps, so only the visible one fires.
            holder.iv_icon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onGoodsBannerClick(position);
                    }
                }
            });

            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onGoodsBannerClick(position);
                    }
                }
            });

            // Fully qualified because this class's nested OnItemClickListener hides the package
            // one; p is the goods item's index, paired with the section's position.
            adapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int p) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onGoodsItemClick(position, p);
                    }
                }
            });

        }

        // The title shows only when is_index_show_title is 1 and the name is neither null nor
        // empty; every other case hides it, so a recycled card drops an old title.
        if (mDatas.get(position).getIs_index_show_title() == 1) {
            if (mDatas.get(position).getName() != null && !mDatas.get(position).getName().equals("")) {
                holder.tv_content_title.setVisibility(View.VISIBLE);
                holder.tv_content_title.setText(mDatas.get(position).getName());
            } else {
                holder.tv_content_title.setVisibility(View.GONE);
            }
        } else {
            holder.tv_content_title.setVisibility(View.GONE);
        }

        // Clips the card to a rectangle with a 5 dp corner radius; the provider reads the view's
        // size whenever the outline is computed, so the clip follows later resizes.
        holder.cardView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Utils.dp2px(5));
            }
        });
        holder.cardView.setClipToOutline(true);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * cardView and cardview are different views: cardView receives the rounded clip, while
         * cardview is shown or hidden along with the header picture.
         */
        RelativeLayout cardView;
        ImageView iv_icon,iv_icon1;
        RecyclerView rv_activity,frame_layout_recyclerview;
        AppCompatTextView tv_content_title;
        FrameLayout frame_layout;
        RelativeLayout cardview;
        Drawable rv_background;

        public ViewHolder(View view){
            super(view);

            cardView = (RelativeLayout) view.findViewById(R.id.cardView);
            iv_icon1 = (ImageView) view.findViewById(R.id.iv_icon1);
            rv_activity = (RecyclerView) view.findViewById(R.id.rv_activity);
            rv_activity.setNestedScrollingEnabled(false);
            // Captured once per holder so each bind can restore it.
            rv_background = rv_activity.getBackground();
            tv_content_title= (AppCompatTextView) view.findViewById(R.id.tv_content_title);
            frame_layout_recyclerview= (RecyclerView) view.findViewById(R.id.frame_layout_recyclerview);
            frame_layout = (FrameLayout) view.findViewById(R.id.frame_layout);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            cardview = (RelativeLayout) view.findViewById(R.id.cardview);
        }

    }

    /**
     * One callback for each kind of tap: p is the section's position, and cP is the position of
     * the banner child or goods item inside that section.
     */
    public interface OnItemClickListener {
        void onAdvClick(int position);
        void onBannerChildClick(int p, int cP);
        void onGoodsBannerClick(int p);
        void onGoodsItemClick(int p, int cP);
    }

}
