/*
 * Screen with the shared top bar, titled from a string resource, above a vertical list. The number
 * of rows comes from the list returned by My.test.getListString. Each row inflates the goods item
 * layout and gets a click handler on its booking button.
 */
package dream.style.zhenmei.main.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.zhenmei.R;

import java.util.List;

public class WillFightTodayActivity extends BaseActivity {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<String> list;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_will_fight_today;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.will_fight_today);


        // Only the size of this list reaches the adapter; no row is filled from its entries.
        list = My.test.getListString("你好");

        // The anonymous adapter takes the RecyclerView, the row layout and the item count, and
        // show() is called on it at once. The instance is not kept in a field.
        new RvAdapter(rv,R.layout.layout_item_goods_6,list.size()) {
            @Override
            protected void showView(RvHolder holder, int position) {
                holder.setViewOnclickListener(R.id.tv_book_now, v -> {

                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        }.show();
    }

}
