/*
 * Lists the user's delivery addresses and lets them add, edit and delete entries, and, when
 * launched with flag 1, pick one to return to the caller. getList fetches the list through
 * HttpUtil, parses it into data, and switches between the list and an empty panel; it runs again
 * after deletions and after any returned activity. A static manager_flag on
 * AddressManagementAdapter, read by the adapter as well, switches modes. In normal mode the bottom
 * button adds an address. In management mode the top-right button reads "finish" and the bottom
 * button deletes the checked addresses. The AddressView presenter callbacks are left empty, and
 * all network work goes through HttpUtil and net().
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.club.zm.view.LinDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.AddressManagementAdapter;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.mvp.presenter.AddressPresenter;
import dream.style.zhenmei.mvp.view.AddressView;
import dream.style.zhenmei.util.play.HttpUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AddressManagementActivity extends BaseActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.btn_add_bottom)
    TextView btn_add_bottom;
    AddressManagementAdapter addressManagementAdapter;
    /**
     * Last parsed list response; item callbacks index into data.getData(), so they rely on the
     * adapter showing this same list.
     */
    AddressListBean data;
    /**
     * Read from the intent extra in initData: 1 makes a tap on an item return it, and any other
     * value leaves taps without effect.
     */
    int flag=0;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_management;
    }

    /**
     * Started with startActivity, so a result set in pick mode only reaches callers that start
     * this screen for a result themselves.
     */
    public static void newInstance(Context context,int  flag) {
       Intent intent= new Intent(context, AddressManagementActivity.class);
       intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // manager_flag is static and outlives earlier instances, so it is reset to normal mode
        // each time the screen is created.
        AddressManagementAdapter.manager_flag=0;
        tvTopTitle.setText(R.string.address_management);
        addressManagementAdapter=new AddressManagementAdapter();
        rvData.setLayoutManager(new LinearLayoutManager(getApplication()));
        rvData.setAdapter(addressManagementAdapter);
        flag= getIntent().getIntExtra("flag",0);
        addressManagementAdapter.setOnViewClickListener(new AddressManagementAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int index) {
                // In pick mode the chosen address is returned to the caller
                if(flag==1) {
                    Intent intent = getIntent();
                    // The tapped address goes back in this activity's own intent under
                    // "addressBean" with result code 1000.
                    intent.putExtra("addressBean", (Serializable) data.getData().get(index));
                    setResult(1000, intent);
                    finishAc();
                }
            }

            @Override
            public void deleteItem(int index) {
                // The first listener is the cancel action and does nothing; the second confirms
                // and deletes.
                LinDialog.showCancelConfirmDialog(AddressManagementActivity.this, getResources().getString(R.string.is_delete_address), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turns the numeric id into a string, e.g. 57 becomes "57", the same form
                        // getSelectId returns for a single checked address.
                        String adresId=data.getData().get(index).getId()+"";
                        deleteAddress(adresId);
                    }
                });

            }

            @Override
            public void editItem(int index) {
                // The string flag "1" opens the editor on the existing address passed as "data";
                // "0" elsewhere opens it empty for adding. The result triggers a refresh through
                // onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(),EditAddressActivity.class)
                        .putExtra("flag","1")
                        .putExtra("data", (Serializable) data.getData().get(index))
                        ,1000);
            }
        });
        getList();
    }

    private void getList() {
        HttpUtil.getAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string=response.body();
                try {
                    JSONObject jsonObject=new JSONObject(string);
                    // Only status 200 updates the screen; other statuses and any parse exception
                    // are swallowed, so the previous UI stays as it was.
                    if(jsonObject.getInt("status")==200){
                        data= GsonUtil.getInstance().fromJson(string,AddressListBean.class);
                        // A non-empty list shows the list, the top-right button and the bottom
                        // button. An empty list shows the empty panel with btnMain and forces
                        // manager_flag back to 0, since there is nothing left to manage.
                        if(data.getData().size()>0){
                            llEmpty.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            tvTopRight.setVisibility(View.VISIBLE);
                            btn_add_bottom.setText(R.string.add_a_delivery_address);
                            btn_add_bottom.setVisibility(View.VISIBLE);
                            addressManagementAdapter.setNewData(data.getData());
                        }else {
                            llEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText(R.string.no_bound_any_address_yet);
                            tvEmpty1.setVisibility(View.GONE);
                            btnMain.setText(R.string.add_a_delivery_address);
                            rvData.setVisibility(View.GONE);
                            tvTopRight.setVisibility(View.GONE);
                            btn_add_bottom.setVisibility(View.GONE);
                            AddressManagementAdapter.manager_flag=0;
                        }
                        // Labels are reapplied from the current mode, so a reload in management
                        // mode keeps "finish" and "delete all" instead of the add text set above.
                        if(AddressManagementAdapter.manager_flag==1){
                            tvTopRight.setText(R.string.finish);
                            btn_add_bottom.setText(R.string.all_delete);
                        }else {
                            tvTopRight.setText(R.string.management);
                            btn_add_bottom.setText(R.string.add_a_delivery_address);
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    private void deleteAddress(String adresId) {
        // getSelectId returns null when nothing is checked; in that case no request is sent.
        if(adresId!=null ) {
            // Sends a DELETE with address_ids holding one id or a comma-separated list. On success
            // it shows a toast and reloads the list.
            net().del("https://shop.example/api/v3_5/member/delAddress", NullBean.class,
                    NetGo.Param.apply().add("address_ids", adresId), new NetGo.Listener() {
                        @Override
                        public void back(Object response) {
                            toast(getResources().getString(R.string.success_delete_address));
                            getList();
                        }
                    });
        }
    }
    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void onGetAddressListSuccess(AddressListBean data) {

    }

    @Override
    public void onAddAddress(SimpleBean data) {

    }

    @Override
    public void onEditAddress(SimpleBean data) {

    }

    @Override
    public void onGetLabelSuccess(LabelBean labelBean) {

    }
    @OnClick({R.id.btn_main, R.id.ll_top_back,  R.id.tv_top_right,R.id.btn_add_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_bottom:
                // In management mode the bottom button deletes the checked addresses
                if(AddressManagementAdapter.manager_flag==1){
                    LinDialog.showCancelConfirmDialog(AddressManagementActivity.this, getResources().getString(R.string.is_delete_address), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String adresId=getSelectId();
                            deleteAddress(adresId);
                        }
                    });
                }else
                startActivityForResult(new Intent(getApplicationContext(),EditAddressActivity.class).putExtra("flag","0"),1000);
                break;
            case R.id.btn_main:
                startActivityForResult(new Intent(getApplicationContext(),EditAddressActivity.class).putExtra("flag","0"),1000);
                break;
            case R.id.ll_top_back:
                finishAc();

                break;
            case R.id.tv_top_right:
                // Flips the static mode and calls notifyDataSetChanged, so every row is rebound
                // and redrawn for the new mode.
                if (AddressManagementAdapter.manager_flag==0) {
                    AddressManagementAdapter.manager_flag=1;
                    addressManagementAdapter.notifyDataSetChanged();
                    tvTopRight.setText(getResources().getString(R.string.finish));
                    btn_add_bottom.setText(R.string.all_delete);
                }else if(AddressManagementAdapter.manager_flag==1){
                    tvTopRight.setText(getResources().getString(R.string.management));
                    AddressManagementAdapter.manager_flag=0;
                    addressManagementAdapter.notifyDataSetChanged();
                    btn_add_bottom.setText(R.string.add_a_delivery_address);
                }

                break;
            default:
                break;
        }
    }

    /** Comma-separated ids of the checked addresses, or null when none is checked. */
    private String getSelectId() {
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < addressManagementAdapter.getData().size(); i++) {
            if(addressManagementAdapter.getData().get(i).isCheckboxflag()){
                stringBuilder.append(addressManagementAdapter.getData().get(i).getId()+",");
            }
        }
        if(!stringBuilder.toString().equals("")){
            // Drops the trailing comma: with ids 3 and 8 checked, the builder holds "3,8," and
            // this returns "3,8".
            return stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returned activity, whatever the codes, so adds and edits show up.
        getList();
    }
}
