/*
 * Shows a list of order-cancellation reasons fetched under the "cancel_order" label key and
 * reports the chosen reason's id to an OrderPaymentDialogInterface. convertView clears the
 * selection, disables the confirm button and requests the labels. When the response has status
 * 200, it copies each label's name into list and attaches cancelReasonAdapter. Tapping a row
 * stores its index in selPosition, redraws the rows and enables the button. Pressing the button
 * sends the id of the label at that same index and dismisses the dialog.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.util.adapter.BaseViewHolder;
import dream.style.zhenmei.util.adapter.ShowBaseAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPaymentCancellationDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    OrderPaymentDialogInterface dialogInterface;
    /**
     * Indexes both list and labelBeans' data; the confirm button is enabled only once onItemClick
     * has set it to a real row index.
     */
    private int selPosition = -1;//第一次没选中任何一个
    LabelBean labelBeans;
     /**
      * Label names in server order; null until the first status-200 response, and getItemCount
      * reads its size, so the adapter is attached only after the list is built.
      */
     ArrayList<String> list;

    public OrderPaymentCancellationDialog(FragmentManager manager) {
        super(manager);
    }
    public static OrderPaymentCancellationDialog init(FragmentManager manager) {
        return new OrderPaymentCancellationDialog(manager);
    }
    public void setOrderPaymentDialogInterface(OrderPaymentDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }
    /**
     * The name of the reason whose id was last passed to onCancelReasonChosen.
     */
    public String getChosenReason() {
        // Reads the name at selPosition; while selPosition is still -1 the lookup throws
        // IndexOutOfBoundsException.
        return list.get(selPosition);
    }
    private final ShowBaseAdapter cancelReasonAdapter = new ShowBaseAdapter() {
        @Override
        public int getItemCount() {
            return list.size();
        }
        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);//是否选中
            TextView tv_method = (TextView) holder.getView(R.id.tv_method);
            ImageView radio = (ImageView) holder.getView(R.id.radio);
            tv_method.setText(list.get(position));
            radio.setVisibility(View.GONE);
            // Only the row at selPosition gets the selected icon and every other row is reset to
            // the unselected one, which matters because RecyclerView reuses row views.
            if (selPosition == position) {
                iv_icon.setImageDrawable( getResources().getDrawable(R.drawable.icon_shopingcart_select));
            } else {
                iv_icon.setImageDrawable( getResources().getDrawable(R.drawable.icon_shopingcart_select_false));
            }
        }
        @Override
        public void onItemClick(View view, int position) {
            selPosition = position;
            // Rebinds all rows so the previously selected row loses its icon.
            notifyDataSetChanged();
            negativeButton.setEnabled(true);
            super.onItemClick(view, position);
        }
        @Override
        public boolean clickable() {
            return true;
        }
        @Override
        public int getLayoutID(int position) {
            return R.layout.payment_list_time;
        }
    };
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // Reset on each call so a reopened dialog starts with nothing chosen and a disabled
        // button.
        selPosition = -1;//第一次没选中任何一个
        negativeButton.setEnabled(false);
        negativeButton.setOnClickListener(this);
        HttpUtil.getLabel("cancel_order", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws JSONException if status is missing or not numeric; the catch
                    // below then leaves list and the adapter unset.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        labelBeans = GsonUtil.getInstance().fromJson(json, LabelBean.class);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                         // Built before the adapter is set because getItemCount reads list.size().
                         // For example, three labels give list = [name0, name1, name2], and
                         // tapping row 1 later sends the id of label 1.
                         list =new ArrayList<>();
                        for (int i=0;i<labelBeans.getData().size();i++){
                            list.add(labelBeans.getData().get(i).getName());
                        }
                        recyclerView.setAdapter(cancelReasonAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negativeButton:
                // selPosition can be used against labelBeans' data because list was filled from it
                // in the same order.
                dialogInterface.onCancelReasonChosen(labelBeans.getData().get(selPosition).getId());
                dismiss();
                break;
        }
    }
    @Override
    public int setLayoutId() {
        return R.layout.orderpayment_cancellation_dialog;
    }
}
