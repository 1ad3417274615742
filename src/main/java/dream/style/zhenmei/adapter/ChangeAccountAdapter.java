/*
 * Lists saved accounts for switching, followed by one footer row that is always present.
 * getItemCount reports one more than the account count, and getItemViewType marks the position
 * equal to the list size as the footer, so onCreateViewHolder inflates the footer layout there and
 * the account layout everywhere else. Taps on a row's content, its remove button or the footer's
 * login text go to one optional OnItemClickListener, which has no effect until it is set through
 * setOnItemClickListener.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.util.play.GlideUtil;
import dream.style.zhenmei.util.view.SwipeItemLayout;

import java.util.List;

public class ChangeAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_BOTTOM = 0;
    private static final int ITEM_TYPE_CONTENT = 1;

    private Context mContext;
    private List<ChangeAccountListBean.DataBean> mDatas;

    /**
     * Positions 0 to size-1 are accounts and position size is the footer; with two accounts,
     * position 2 returns ITEM_TYPE_BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mDatas.size()) {
            return ITEM_TYPE_BOTTOM;
        }
        return ITEM_TYPE_CONTENT;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ChangeAccountAdapter(Context context, List<ChangeAccountListBean.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BOTTOM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_change_account_bottom, parent, false);
            return new BottomHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_change_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Account rows are told apart from the footer by holder class, which matches the view type
        // chosen in onCreateViewHolder.
        if (holder instanceof ViewHolder) {
            final ChangeAccountListBean.DataBean account = mDatas.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            //item的点击事件
            viewHolder.content_Rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed on is the one captured when this row was bound, so the
                    // listener receives an index into mDatas.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemContentClick(position);
                }
            });

            viewHolder.btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemDeleteClick(position);
                }
            });
            GlideUtil.loadCirclePhoto(mContext, viewHolder.iv_icon, account.getHead_pic(), R.drawable.ic_default_portrait);
            viewHolder.phone_tv.setText(account.getUser_code_dw());


            // The check mark shows only for an account whose is_login equals 1; GONE takes it out
            // of the layout for all others.
            viewHolder.check_iv.setVisibility(account.getIs_login() == 1 ? View.VISIBLE : View.GONE);
        } else {
            BottomHolder bottomHolder = (BottomHolder) holder;
            // The footer has no data of its own; its login text only reports onButtonClick.
            bottomHolder.change_account_login_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onButtonClick();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty account list still gives one row: the footer
        // alone.
        return mDatas.size() + 1;
    }

    class BottomHolder extends RecyclerView.ViewHolder {

        TextView change_account_login_tv;

        public BottomHolder(View itemView) {
            super(itemView);
            change_account_login_tv = (TextView) itemView.findViewById(R.id.change_account_login_tv);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon, check_iv;//选中按钮
        TextView phone_tv;//电话
        RelativeLayout content_Rl;//选中区域Rl
        SwipeItemLayout item_layout;//划出的item
        Button btn_remove;//移除按钮

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_leader);
            check_iv = (ImageView) itemView.findViewById(R.id.check_iv);
            phone_tv = (TextView) itemView.findViewById(R.id.phone_tv);
            content_Rl = (RelativeLayout) itemView.findViewById(R.id.content_Rl);
            item_layout = (SwipeItemLayout) itemView.findViewById(R.id.item_layout);
            btn_remove = (Button) itemView.findViewById(R.id.btn_remove);
        }
    }

    /**
     * Null until setOnItemClickListener is called; every click handler checks it first, so taps
     * before then do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callbacks for a tap on a row's content area, on its remove button, and on the footer login
     * text.
     */
    public interface OnItemClickListener {
        void onItemContentClick(int position);

        void onItemDeleteClick(int position);

        void onButtonClick();
    }


}
