/*
 * Shows the courier tracking for a returned order. initData reads an id, a waybill number and a
 * shipper code from the launching intent and sends them through HttpUtil.ReturnExpress. On a
 * status 200 reply it fills the waybill and shipper views and hands the logistics list to a
 * ReturnExpressAdapter on the vertical RecyclerView; on any other status it toasts the reply's
 * msg. The copy icon puts the waybill text currently on screen on the clipboard. Two nested
 * ShowBaseAdapter types render a timeline: one outer row per entry of arrayList, each holding an
 * inner list built from the shared list field.
 */
package dream.style.zhenmei.main.aftersale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ReturnExpressAdapter;
import dream.style.zhenmei.bean.ReturnExpressBean;
import dream.style.zhenmei.util.adapter.BaseViewHolder;
import dream.style.zhenmei.util.adapter.ShowBaseAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReturnOrderInformationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_top_back)
    LinearLayout iv_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_waybill_number)
    TextView tv_waybill_number;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_shipper_name)
    TextView tv_shipper_name;
    /**
     * Its size sets the outer row count and is read by ContentBaseAdapter to find the last outer
     * row.
     */
    ArrayList arrayList = new ArrayList<>();
    /**
     * The same list instance is passed to every inner adapter, so all outer rows show the same
     * inner items.
     */
    ArrayList list = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.order_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to run before any bound view is touched below, since the fields are still
        // null until then.
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.order_information));
        iv_top_back.setOnClickListener(this);
        iv_copy.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling for this list when it sits inside a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // relayout for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // A missing extra comes back as null and is passed on unchanged to the request.
        String id = getIntent().getStringExtra("id");
        String delivery_sn = getIntent().getStringExtra("delivery_sn");
        String shipper_code = getIntent().getStringExtra("shipper_code");
        HttpUtil.ReturnExpress(id, delivery_sn, shipper_code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // If the reply is not JSON or has no int status, the exception lands in the
                    // catch below and the screen keeps its initial content.
                    if (jsonObject.getInt("status") == 200){
                        // The same body is parsed a second time, now into the typed bean, once the
                        // status check has passed.
                        ReturnExpressBean returnExpressBean = GsonUtil.getInstance().fromJson(s, ReturnExpressBean.class);
                        tv_waybill_number.setText(returnExpressBean.getData().getDelivery_sn());
                        tv_shipper_name.setText(returnExpressBean.getData().getShipper_name());
                        // Each successful reply builds a new adapter, which replaces any earlier
                        // one on the list.
                        ReturnExpressAdapter returnExpressAdapter = new ReturnExpressAdapter(returnExpressBean.getData().getLogistics());
                        recyclerView.setAdapter(returnExpressAdapter);
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e){
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.iv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the text view's current content, so before a reply arrives it copies
                // whatever the layout shows initially.
                ClipData mClipData = ClipData.newPlainText("text",tv_waybill_number.getText().toString());
                cm.setPrimaryClip(mClipData);
                if (cm.hasPrimaryClip()) {
                    CharSequence addedText =  cm.getPrimaryClip().getItemAt(0).getText();
                }
                toast(getResources().getString(R.string.copy_success));
                break;
        }
    }


    /**
     * Outer timeline adapter: each bound row gets a fresh vertical layout manager and inner
     * adapter, and only row 0 hides view_1.
     */
    private final ShowBaseAdapter listBaseAdapter = new ShowBaseAdapter() {

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            View view1 = holder.getView(R.id.view_1);
            ImageView view2 = (ImageView) holder.getView(R.id.view_2);
            View view3 = holder.getView(R.id.view_3);
            RecyclerView view4 = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            view4.setLayoutManager(layoutManager);


            // The outer position is handed down so the inner adapter can tell whether it is
            // filling the last outer row.
            ContentBaseAdapter contentBaseAdapter = new ContentBaseAdapter(position, list);
            view4.setAdapter(contentBaseAdapter);


            if (position == 0){
                view1.setVisibility(View.GONE);
            } else {
                view1.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public int getLayoutID(int i) {
            // Every outer row uses the same layout, whatever the view type.
            return R.layout.order_information_list_time;
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
        }
    };








    /**
     * Inner adapter for one outer row; pot is that row's index in arrayList, and list supplies the
     * inner item count.
     */
    private class ContentBaseAdapter extends ShowBaseAdapter{
        int pot;
        ArrayList list;

        private ContentBaseAdapter(int position, ArrayList list) {
            this.pot = position;
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            View view1 = holder.getView(R.id.view_1);
            ImageView view2 = (ImageView) holder.getView(R.id.view_2);
            View view3 = holder.getView(R.id.view_3);
            TextView tv_progress = (TextView) holder.getView(R.id.tv_progress);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            // view_3 is hidden only on the last inner item of the last outer row. With 3 outer
            // rows and 4 inner items, only pot 2, position 3 hides it, and every other item shows
            // it.
            if (pot == arrayList.size() -1 && list.size() -1 == position){
                view3.setVisibility(View.GONE);
            } else {
                view3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public int getLayoutID(int i) {
            // Inner items all share one row layout.
            return R.layout.information_list_time;
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
        }
    }
}
