/*
 * Binds leaderboard entries to rows that show the member's nickname, id and money, a medal
 * background for the first three positions, and optionally a check link. The flag given at
 * construction stays fixed for the adapter's life and decides whether that link is hidden or
 * shown. A click on the link is passed to OnViewClickListener with the row's position at click
 * time, so whoever registers the listener decides what happens next.
 */
package dream.style.zhenmei.main.assemble.assemblerank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberLeaderboardBean;

public class AssembleCommonRankAdapter extends BaseQuickAdapter<MemberLeaderboardBean.DataBean.ListBean, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    int flag=0;//1 hides the check link, 2 shows it

    public AssembleCommonRankAdapter(int flag) {
        super(R.layout.item_assemble_common_rank);
        this.flag = flag;
    }





    @Override
    protected void convert(BaseViewHolder helper, MemberLeaderboardBean.DataBean.ListBean item) {
        // The image is made visible on every bind, and its background is reset past the third
        // position, so a recycled row never keeps a medal from an earlier position.
        ImageView image = helper.getView(R.id.image);
        image.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 get the gold, silver and copper medal backgrounds. Other positions
        // have their background cleared.
        if (helper.getAdapterPosition()==0){
            image.setBackgroundResource(R.drawable.icon_gold_medal);
        }else if (helper.getAdapterPosition()==1){
            image.setBackgroundResource(R.drawable.icon_silver_medal);
        }else if (helper.getAdapterPosition()==2){
            image.setBackgroundResource(R.drawable.icon_copper_medal);
        }else {
            image.setBackgroundResource(0);
        }
        TextView tv_ta_community = helper.getView(R.id.tv_ta_community);
        // With a flag other than 1 or 2, the link's visibility is left as the layout declares it.
        if (flag==1){
            tv_ta_community.setVisibility(View.GONE);
        }else if (flag==2){
            tv_ta_community.setVisibility(View.VISIBLE);
            tv_ta_community.setTextColor(mContext.getColor(R.color.e81758));
            tv_ta_community.setText(mContext.getResources().getString(R.string.check));
            tv_ta_community.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onViewClickListener!=null){
                        // The position is read when the click happens, not when the row was bound,
                        // so it still matches the row after items are inserted or removed above
                        // it.
                        onViewClickListener.check(helper.getAdapterPosition());
                    }
                }
            });
        }

        helper.setText(R.id.tv_name,item.getNickname());
        // String concatenation turns the id into text, so the CharSequence overload of setText is
        // used rather than the one that takes a string resource id.
        helper.setText(R.id.tv_id,item.getId()+"");
        helper.setText(R.id.tv_money,item.getMoney());
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void check(int position);
    }

}
