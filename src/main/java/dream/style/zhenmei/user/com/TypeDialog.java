/*
 * Dialog that lists the items My.test.getListString("类型") supplies and reports the chosen one to
 * an OnSelectListener. The items are copied into listType when the dialog is created through init.
 * convertView fills a vertical RecyclerView from that list, and tapping a row only stores the
 * row's item in selectItem. The right button passes selectItem to the listener, if one is set, and
 * closes the dialog; the left button only closes it.
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.com.My;
import dream.style.zhenmei.R;

import java.util.ArrayList;

public class TypeDialog extends BaseDialog {

    /**
     * Private, so instances come only from init. listType is declared below, but its initializer
     * runs as soon as super returns, so the list already exists when it is filled here.
     */
    private TypeDialog(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);

        listType.addAll(My.test.getListString("类型"));
    }

    private final ArrayList<Object> listType = new ArrayList<>();

    public static TypeDialog init(FragmentManager supportFragmentManager) {
        return new TypeDialog(supportFragmentManager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_dialog_choose_type;
    }

    /**
     * Returns 2/6, about 0.333, as the dialog's height weight.
     */
    @Override
    protected float setHeightWeight() {
        return 2f / 6f;
    }

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_choose_top)
    LinearLayout llChooseTop;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * The last tapped item. It stays null until a row is tapped, so confirming without a tap
     * passes null to the listener.
     */
    private Object selectItem;

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // The item count comes from listType.size() at the moment the view is converted.
        RvAdapter adType = new RvAdapter(rvContent, R.layout.layout_item_tv, listType.size()) {
            @Override
            protected void showView(RvHolder holder, int p) {
                TextView tvName = (TextView) holder.get(R.id.tv_name);
                // Padding is 10 px left and right and 30 px top and bottom, which makes each row
                // easier to tap.
                tvName.setPadding(10,30,10,30);
                // Appending "" turns each element into text through String.valueOf, so a null
                // entry is shown as null.
                tvName.setText(listType.get(p)+"");
                // Captured per row, so each handler records its own row's item.
                final Object item = listType.get(p);
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only stores the choice; nothing here highlights the row or closes
                        // the dialog.
                        selectItem = item;
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        };
        adType.show();
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // Without a listener the choice is dropped, but the dialog still closes.
                if (listener != null) {
                    listener.onSelect(selectItem);
                }
                dismiss();
                break;
        }
    }

    private RvAdapter adType;

    public interface OnSelectListener {
        void onSelect(Object type);
    }

    private OnSelectListener listener;

    /**
     * Returns this so the call can be chained after init, e.g.
     * TypeDialog.init(fm).setOnSelectListener(l).
     */
    public TypeDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
