/*
 * Shows saved delivery addresses in a full-width dialog at the bottom of the screen and reports
 * the user's choice. onViewCreated binds the adapter to addressDatas: tapping a row reports that
 * address and dismisses, and the add button asks the listener to add one. The edit control in a
 * row opens EditAddressActivity for a result. Any result that comes back reloads the list from the
 * server through getNewAddress, which replaces addressDatas and the adapter data together. onStart
 * sets the window's position, width and animation.
 */
package dream.style.zhenmei.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.MyDialogFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SelectAddressDialogAdapter;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.user.com.EditAddressActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressDialog    extends MyDialogFragment implements View.OnClickListener {

    TextView tv_search_cancel;
    RecyclerView recyclerView;
    TextView tv_add_address;
    private OnViewClickListener onViewClickListener;
    SelectAddressDialogAdapter adapter;
    /**
     * Row clicks index into this field, so it must hold the same list the adapter shows;
     * getNewAddress replaces both at once.
     */
    List<AddressListBean.DataBean> addressDatas = new ArrayList<>();

    /**
     * The given list is what the adapter shows when the view is created.
     */
    public SelectAddressDialog(FragmentManager manager, List<AddressListBean.DataBean> datas) {
        this.addressDatas = datas;
    }

    /**
     * Leaves addressDatas as the empty list, so the dialog opens empty until a reload fills it.
     */
    public SelectAddressDialog(FragmentManager manager) {

    }

    public SelectAddressDialog() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tv_search_cancel = view.findViewById(R.id.tv_search_cancel);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_add_address = view.findViewById(R.id.tv_add_address);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SelectAddressDialogAdapter();
        recyclerView.setAdapter(adapter);
        tv_search_cancel.setOnClickListener(this);

        adapter.setNewData(addressDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (onViewClickListener != null) {
                    // position indexes addressDatas, which matches the rows because the adapter
                    // was given this same list.
                    onViewClickListener.onClickItem(addressDatas.get(position));
                }

                dismiss();
            }
        });
        tv_add_address.setOnClickListener(this);
        adapter.setOnViewClickListener(new SelectAddressDialogAdapter.OnViewClickListener() {
            @Override
            public void editAddress(AddressListBean.DataBean dataBean) {
                Intent intent = new Intent(getContext(), EditAddressActivity.class);
                // Sends dialog=1, flag="1" and the tapped address as extras with request code
                // 40000; started through the fragment, so the result returns to this fragment's
                // onActivityResult.
                startActivityForResult(intent.putExtra("dialog", 1).putExtra("flag", "1").putExtra("data", dataBean), 40000);
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                // The dialog opens no editor itself; it notifies the listener and then closes.
                if (onViewClickListener != null) {
                    onViewClickListener.addAddress();
                }
                dismiss();
                break;
            case R.id.tv_search_cancel:
                dismiss();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_discount, container, false);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(AddressListBean.DataBean dataBean);

        void addAddress();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request code and result code, including an edit the user cancelled.
        getNewAddress();
    }

    private void getNewAddress() {

        HttpUtil.getAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The status field is not checked; a body with no data key throws
                    // JSONException, which is caught and leaves the current list in place.
                    String data = jsonObject.getString("data");
                    List<AddressListBean.DataBean> dataBeans = com.alibaba.fastjson.JSONObject.parseArray(data, AddressListBean.DataBean.class);
                    // Both the field and the adapter get the new list so row positions keep
                    // matching addressDatas.
                    addressDatas = dataBeans;
                    adapter.setNewData(addressDatas);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show; bottomDialog supplies the
        // window's enter and exit animation.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//底部
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is the full screen width in pixels; the height is left unchanged.
        params.width = dm.widthPixels;//设置宽度
        window.setAttributes(params);
    }
}
