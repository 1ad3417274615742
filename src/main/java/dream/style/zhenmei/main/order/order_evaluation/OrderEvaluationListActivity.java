/*
 * Shows the products of one order that can still be reviewed and opens the review form for a
 * tapped product. initData reads the order id from the launching Intent and requests the list. The
 * parsed response is kept in ableCommentBean and handed to the adapter, and item taps index into
 * that same bean. Each return from the review form fetches the list again, and once the server
 * reports no reviewable products the screen closes itself.
 */
package dream.style.zhenmei.main.order.order_evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.OrderEvalutaionListAdapter;
import dream.style.zhenmei.bean.OrderAbleCommentBean;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONObject;

public class OrderEvaluationListActivity extends BaseActivity {

    /**
     * Order id taken from the "order_id" extra; it is sent with the list request and passed on to
     * the review form.
     */
    String order_id;
    OrderEvalutaionListAdapter adapter;
    /**
     * Last successfully parsed response. Item clicks read the product id and image from it by
     * adapter position, so it must hold the same list that was given to the adapter.
     */
    OrderAbleCommentBean ableCommentBean;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_order_evaluation_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_title.setText("商品评价");
        order_id = getIntent().getStringExtra("order_id");
        // The request is issued before the adapter is created, and its success callback uses
        // adapter, so this relies on the response arriving after initData has finished.
        getData();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderEvalutaionListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 1000 is not checked on return; any result leads to a refresh in
                // onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), OrderEvaluationSumbitActivity.class)
                        .putExtra("order_id", order_id)
                        .putExtra("order_product_id", ableCommentBean.getData().get(position).getId() + "")
                        .putExtra("image",ableCommentBean.getData().get(position).getProduct_image())
                        , 1000);
            }
        });
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        HttpUtil.OrderAbleComment(order_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("status") == 200) {
                        ableCommentBean= GsonUtil.getInstance().fromJson(body,OrderAbleCommentBean.class);
                        // A status-200 response with an empty product list means nothing is left
                        // to review, so the screen finishes instead of showing an empty list; this
                        // is how it closes after the last product is reviewed.
                        if(ableCommentBean.getData().size()>0){
                            adapter.setNewData(ableCommentBean.getData());
                        }else{
                            finish();
                        }
                    } else {
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fetches again whatever the request or result code, so a product that was just reviewed
        // drops out of the list.
        getData();
    }
}
