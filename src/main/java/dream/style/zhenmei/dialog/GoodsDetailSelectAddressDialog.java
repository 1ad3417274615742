/*
 * Bottom sheet for picking an address on the goods detail page. convertView sets up the list, then
 * getAddress fetches addresses through HttpUtil, parses the "data" array with fastjson and gives
 * it to the adapter. Tapping an item passes that address to the OnViewClickListener and dismisses.
 * The add button opens EditAddressActivity for a result, and any result triggers a refetch.
 * recyclerview and btn_add_bottom are filled by the ButterKnife binding, which must run before
 * convertView uses them.
 */
package dream.style.zhenmei.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.GoodDetailSelectAddressAdapter;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.user.com.EditAddressActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailSelectAddressDialog extends BaseDialog {


    private GoodDetailSelectAddressAdapter addressAdapter;
    /**
     * Null until the first response arrives. This is the same list given to the adapter, so item
     * positions index straight into it.
     */
    private List<AddressListBean.DataBean> addressDatas=null;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.btn_add_bottom)
    TextView btn_add_bottom;

    public GoodsDetailSelectAddressDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        addressAdapter = new GoodDetailSelectAddressAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(addressAdapter);

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Needs a listener set through setOnViewClickListener, because none is checked
                // here. The position indexes addressDatas.
                onViewClickListener.selectAddress(addressDatas.get(position));
                dismiss();
            }
        });

        getAddress();

        btn_add_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the extras "dialog"=1 and "flag"="0" and uses request code 10000, which
                // the result handler below does not check.
                Intent intent = new Intent(getContext(), EditAddressActivity.class).putExtra("dialog", 1).putExtra("flag", "0");
                startActivityForResult(intent, 10000);
            }
        });


    }

    /**
     * Each call sends a new request and, on success, replaces both addressDatas and the adapter
     * data. A body without a "data" key throws JSONException, which is only logged and leaves the
     * old list in place.
     */
    private void getAddress() {
        HttpUtil.getAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    addressDatas = com.alibaba.fastjson.JSONObject.parseArray(data, AddressListBean.DataBean.class);
                    addressAdapter.setNewData(addressDatas);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refetches for every request and result code, including a cancelled edit.
        super.onActivityResult(requestCode, resultCode, data);
        getAddress();

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int setGravity(int gravity) {
        // Always anchored to the bottom, whatever gravity is passed.
        return Gravity.BOTTOM;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_good_detail_select_address;
    }


    public interface OnViewClickListener {
        void selectAddress(AddressListBean.DataBean data);
    }

    private OnViewClickListener onViewClickListener;

    public GoodsDetailSelectAddressDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }
}
