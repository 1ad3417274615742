/*
 * Lets the user pick a phone area code from a list stored locally rather than fetched over the
 * network. convertView parses the JSON string from SpGo.common().getAreaCode() with fastjson into
 * AreaCodeBean.DataBean items and shows them. Tapping a row passes that item to the
 * OnSureClickListener and closes the dialog.
 */
package dream.style.zhenmei.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.data.AreaCodeBean;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SelectAreaCodeAdapter;

import java.util.List;

public class SelectAreaCodeDialog extends BaseDialog implements View.OnClickListener {


    private OnSureClickListener onViewClickListener;

    public SelectAreaCodeDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_select_areacode;
    }

    /**
     * The adapter and the click handler share this list, so a row's position indexes the item
     * shown in that row.
     */
    List<AreaCodeBean.DataBean> dataBeans;

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        RecyclerView recyclerView = (RecyclerView) holder.get(R.id.recyclerview);
        // Parsed again each time convertView runs, so the list reflects the stored string at that
        // moment.
        dataBeans = JSONObject.parseArray(SpGo.common().getAreaCode(), AreaCodeBean.DataBean.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectAreaCodeAdapter adapter = new SelectAreaCodeAdapter(dataBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onViewClickListener != null) {
                    // The listener is optional; the dialog closes after a tap either way.
                    onViewClickListener.onSure(dataBeans.get(position));
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so the listener can be chained onto the constructor call.
     */
    public SelectAreaCodeDialog setOnViewClickListener(OnSureClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
    }


    public interface OnSureClickListener {
        void onSure(AreaCodeBean.DataBean dataBean);
    }
}
