/*
 * Shows each review of an order, kept as raw JSON, next to the product it belongs to. initData
 * sets up an RvAdapter whose showView reads from reviews and products, then requests the order's
 * comments. Once the comments arrive, the item count is set and one product request per review is
 * started. Each product reply is stored by its order_product_id and redraws the whole list. Rows
 * therefore show the review at once and the product once its answer is in.
 */
package dream.style.zhenmei.main.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.CommentPicAdapter;
import dream.style.zhenmei.bean.OrderProductBean;
import dream.style.zhenmei.bean.PicListBean;
import dream.style.zhenmei.main.goods.checkphone.CheckPhotoActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reviews written for the products of one order ("orderId"): per review the product (read by
 * its order_product_id), the score, text, time and pictures.
 */
public class OrderProductEvaluationListActivity extends BaseActivity {
    /**
     * Review objects as returned, in server order; the adapter's item count is kept equal to this
     * list's size.
     */
    private final List<JsonObject> reviews = new ArrayList<>();
    /**
     * Product rows by order_product_id, filled as their requests answer.
     */
    private final Map<String, OrderProductBean.DataBean> products = new HashMap<>();
    private RvAdapter ad;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_order_evaluation_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.l_check_evaluate);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finish());
        ad = new RvAdapter(findViewById(R.id.recyclerView), R.layout.layout_item_order_product_evaluation, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                JsonObject review = reviews.get(position);
                // Rows whose product has not answered yet skip setting the image, name and price.
                OrderProductBean.DataBean product = products.get(text(review, "order_product_id"));
                if (product != null) {
                    ImageViewUtils.loadImageByUrl(holder.get(R.id.iv_image), product.getProduct_image(), getApplicationContext());
                    holder.setText(R.id.tv_name, product.getProduct_name());
                    holder.setText(R.id.tv_price, "￥" + product.getItem_price());
                }
                RatingBar ratingBar = holder.get(R.id.rating_bar);
                // A review without product_score shows no stars.
                ratingBar.setRating(review.has("product_score") ? review.get("product_score").getAsFloat() : 0);
                holder.setText(R.id.tv_content, text(review, "comment"));
                holder.setText(R.id.tv_add_time, text(review, "add_time"));
                List<String> pics = new ArrayList<>();
                // pics is used only when it is a JSON array, and each element is read as a string.
                if (review.has("pics") && review.get("pics").isJsonArray()) {
                    for (JsonElement e : review.getAsJsonArray("pics")) pics.add(e.getAsString());
                }
                RecyclerView rvPics = holder.get(R.id.rv_pics);
                rvPics.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
                // A new three-column grid and adapter are built every time the row is bound.
                rvPics.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
                CommentPicAdapter picAdapter = new CommentPicAdapter();
                rvPics.setAdapter(picAdapter);
                picAdapter.setNewData(pics);
                // Tapping a picture opens the viewer with all of this review's pictures as
                // PicListBean JSON, plus the tapped index.
                picAdapter.setOnItemClickListener((a, view, index) -> startActivity(new Intent(getApplicationContext(), CheckPhotoActivity.class)
                        .putExtra("photo_urls", GsonUtil.getInstance().toJson(new PicListBean(pics))).putExtra("position", index)));
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(3);
            }
        }.show();
        HttpUtil.orderComment(getIntent().getStringExtra("orderId"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
                    // A missing status throws and the reply is dropped by the catch; any status
                    // other than 200 toasts msg.
                    if (json.get("status").getAsInt() != 200) {
                        toast(text(json, "msg"));
                        return;
                    }
                    // A data value that is not an array, such as JSON null, gives an empty list.
                    JsonArray data = json.get("data").isJsonArray() ? json.getAsJsonArray("data") : new JsonArray();
                    reviews.clear();
                    for (JsonElement e : data) reviews.add(e.getAsJsonObject());
                    // The count is set before the product requests go out, so rows first appear
                    // without products.
                    ad.updateItemCount(reviews.size());
                    // Duplicate order_product_id values each send a request and write to the same
                    // map key.
                    for (JsonObject review : reviews) loadProduct(text(review, "order_product_id"));
                } catch (Exception e) {
                }
            }
        });
    }

    private void loadProduct(String orderProductId) {
        HttpUtil.orderProduct(orderProductId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    OrderProductBean bean = GsonUtil.getInstance().fromJson(response.body(), OrderProductBean.class);
                    // Failed or empty product replies leave that row without product details.
                    if (bean.getStatus() == 200 && bean.getData() != null) {
                        products.put(orderProductId, bean.getData());
                        ad.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private static String text(JsonObject o, String key) {
        // Missing keys and JSON null give ""; numbers come back in string form, e.g. 5 as "5".
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
