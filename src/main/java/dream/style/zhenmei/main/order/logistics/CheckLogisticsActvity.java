/*
 * Shows the shipment tracking entries for one order. It reads the "orderId" intent extra and asks
 * HttpUtil.expressList for the entries. When the JSON reply's status field is 200, it parses the
 * whole body with Gson into CheckLogisticsBean and shows its data list through a
 * CheckLogisticsAdapter. Tapping a row opens OrderInformationActivity with that row's id, and the
 * back bar closes the screen. Any other status, a parse failure or a network error leaves the list
 * without an adapter.
 */
package dream.style.zhenmei.main.order.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.CheckLogisticsAdapter;
import dream.style.zhenmei.bean.CheckLogisticsBean;
import dream.style.zhenmei.main.order.OrderInformationActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONObject;

public class CheckLogisticsActvity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_top_back)LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)TextView tv_top_title;
    /**
     * Assigned only after a reply with status 200; until then it is null.
     */
    CheckLogisticsBean checkLogisticsBean;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_logistics_actvity;
    }

    /**
     * Created inside the success callback, so it is null until a good reply arrives; the row click
     * handler reads rows through it.
     */
    CheckLogisticsAdapter checkLogisticsAdapter;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passed to the request exactly as received, without any check.
        String orderId = getIntent().getStringExtra("orderId");
        tv_top_title.setText(getResources().getString(R.string.check_logistics));
        ll_top_back.setOnClickListener(this);

        HttpUtil.expressList(orderId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject=new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // The raw JSON status is checked before Gson parses the body, so a non-200
                    // reply never builds the bean; a missing status field throws into the empty
                    // catch.
                    if(status==200){
                        checkLogisticsBean = GsonUtil.getInstance().fromJson(body, CheckLogisticsBean.class);
                        // The layout manager and adapter are attached only here, so the
                        // RecyclerView stays empty until a successful reply.
                        RecyclerView recyclerView = findViewById(R.id.recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CheckLogisticsActvity.this));
                        checkLogisticsAdapter = new CheckLogisticsAdapter(checkLogisticsBean.getData());
                        recyclerView.setAdapter(checkLogisticsAdapter);

                        checkLogisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes the adapter's current data, which is the bean's
                                // data list, and that row's id travels as the "id" extra.
                                startActivity(new Intent(getApplication(), OrderInformationActivity.class).putExtra("id", checkLogisticsAdapter.getData().get(position).getId()));
                            }
                        });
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_top_back://返回上一页
                finish();
                break;
        }
    }
}
