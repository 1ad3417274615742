/*
 * Shows a list of return reasons fetched from the server and reports the one the user marked when
 * they submit. The flag chooses the label type sent to HttpUtil.getLabel. A status-200 response is
 * parsed into a LabelBean and bound to a ReturnAdapter, and tapping an item restyles the submit
 * button. Submit scans the adapter for the marked item, passes it (or null) to the listener, and
 * dismisses the dialog.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ReturnAdapter;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnedGoodsReasonDialog extends BaseDialog {


    /**
     * Radio buttons that resetOthers unchecks each time processClick runs.
     */
    private ArrayList<RadioButton> mList = new ArrayList<>();

    private OnViewClickListener onViewClickListener;
    LabelBean labelBeans;
    TextView tv_submit;
    ReturnAdapter adapter;
    /**
     * "1" selects the return_product label type and any other value selects return_money; a null
     * flag makes convertView throw a NullPointerException.
     */
    String flag;

    public ReturnedGoodsReasonDialog(FragmentManager manager, String flag) {
        super(manager);
        this.flag = flag;
    }
    /**
     * Set in convertView from flag and sent as the label type of the request.
     */
    String type;
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        if (flag.equals("1")) {
            type = "return_product";
        } else {
            type = "return_money";
        }

        // The request is asynchronous while the submit listener below is wired at once, so a
        // submit before the response arrives finds adapter null and reports null.
        HttpUtil.getLabel(type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String msg = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // Only a status of 200 builds the list; any other status, or a body that is
                    // not valid JSON (caught below), leaves adapter unset and submit reports null.
                    if (jsonObject.getInt("status") == 200) {
                        labelBeans = GsonUtil.getInstance().fromJson(msg, LabelBean.class);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        RecyclerView recyclerview = (RecyclerView) holder.get(R.id.recyclerview);
                        recyclerview.setLayoutManager(linearLayoutManager);
                         // adapter is assigned only inside this callback, and the submit handler
                         // reads it from the field.
                         adapter = new ReturnAdapter();
                        recyclerview.setAdapter(adapter);
                        adapter.setNewData(labelBeans.getData());
                        adapter.setOnViewClickListener(new ReturnAdapter.OnViewClickListener() {
                            @Override
                            public void onClickItem() {
                                // Any item tap gives the submit button the bg_r20_e8 background,
                                // marking that a reason has been chosen.
                                tv_submit.setBackgroundResource(R.drawable.bg_r20_e8);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
         tv_submit = (TextView) holder.get(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LabelBean.DataBean off = null;

                if (adapter != null) {
                    // The loop keeps the last marked item, so if items 1 and 3 both report isOff,
                    // item 3 is passed.
                    for (LabelBean.DataBean dataBean : adapter.getData()) {
                        if(dataBean.isOff()){
                            off = dataBean;
                        }
                    }
                }
                if (onViewClickListener != null) {
                    onViewClickListener.onSumbit(off);
                }
                // Dismisses whether or not a listener is set and whether or not any item was
                // marked.
                dismiss();
            }
        });
    }



    @Override
    protected void processClick(View view) {
        resetOthers();
    }

    private void resetOthers() {
        for (RadioButton o : mList) {
            o.setChecked(false);
        }
    }

    /**
     * Must be set before submit for the chosen reason to reach the caller.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_returned_goods_reason;
    }

    /**
     * 提交点击回掉
     */
    public interface OnViewClickListener {
        /**
         * reason is the item marked off, or null when no item is marked.
         */
        void onSumbit(LabelBean.DataBean reason);
    }
}
