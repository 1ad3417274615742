/*
 * Shows an order's shipment details: the waybill number, the shipper name and the logistics
 * entries. initData binds the views, sets up the RecyclerView, and asks HttpUtil.expressDetail for
 * the record whose id comes from the "id" extra. On a reply with status 200 it parses the whole
 * body into ExpressDetailBean and fills the list through ExpressDetailAdapter. The copy icon puts
 * the displayed waybill number on the clipboard. listBaseAdapter and ContentBaseAdapter form a
 * two-level timeline driven by arrayList and list.
 */
package dream.style.zhenmei.main.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import dream.style.zhenmei.adapter.ExpressDetailAdapter;
import dream.style.zhenmei.bean.ExpressDetailBean;
import dream.style.zhenmei.util.adapter.BaseViewHolder;
import dream.style.zhenmei.util.adapter.ShowBaseAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderInformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_top_back)
    LinearLayout iv_top_back;//返回
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;//标题
    @BindView(R.id.tv_waybill_number)
    TextView tv_waybill_number;//运单号
    @BindView(R.id.iv_copy)
    ImageView iv_copy;//复制
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_shipper_name)
    TextView tv_shipper_name;

    ExpressDetailBean expressDetailBean;

    /**
     * arrayList sets the outer timeline's row count and list sets the inner one; both start empty.
     */
    ArrayList arrayList = new ArrayList<String>();
    ArrayList list = new ArrayList<String>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.order_information));
        iv_top_back.setOnClickListener(this);
        iv_copy.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling and focus turned off, the list does not handle scroll or focus
        // itself. Fixed size tells RecyclerView that changes to the adapter do not resize the
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // A missing "id" extra sends 0. The callback replaces the adapter and the texts only when
        // the reply succeeds.
        HttpUtil.expressDetail(getIntent().getIntExtra("id", 0), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    // Any status other than 200 leaves the list and the texts as they are. A body
                    // that is not JSON, has no status, or has null data throws, and the exception
                    // is caught and logged below.
                    if (new JSONObject(body).getInt("status") == 200) {
                        expressDetailBean = GsonUtil.getInstance().fromJson(body, ExpressDetailBean.class);
                        ExpressDetailAdapter expressDetailAdapter = new ExpressDetailAdapter(expressDetailBean.getData().getLogistics());
                        recyclerView.setAdapter(expressDetailAdapter);
                        tv_waybill_number.setText(expressDetailBean.getData().getDelivery_sn());
                        tv_shipper_name.setText(expressDetailBean.getData().getShipper_name());
                    }
                } catch (Exception e) {
                    Log.e("OrderInformation", "express detail parse failed", e);
                }
            }
        });
    }

    /**
     * Outer timeline adapter: it has one row per arrayList entry, and each row holds its own
     * RecyclerView.
     */
    private final ShowBaseAdapter listBaseAdapter = new ShowBaseAdapter() {

        @Override
        public int getLayoutID(int position) {
            return R.layout.order_information_list_time;
        }

        @Override
        public void onBindView(BaseViewHolder holder, int pot) {
            View view_1 = holder.getView(R.id.view_1);
            ImageView view_2 = (ImageView) holder.getView(R.id.view_2);
            View view_3 = holder.getView(R.id.view_3);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // Every bind makes a fresh layout manager and a new ContentBaseAdapter. All rows share
            // the same list, so each inner list shows the same entries and only pot differs.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new ContentBaseAdapter(pot, list));
            // view_1 is hidden on the first row and set visible again on every other row, so a
            // reused row does not keep a stale state.
            if (pot == 0) {
                view_1.setVisibility(View.GONE);
            } else {
                view_1.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
        }
    };

    /**
     * Inner adapter for one outer row. pot is that row's position, and list is the constructor
     * argument, not the activity field with the same name.
     */
    private class ContentBaseAdapter extends ShowBaseAdapter {

        int pot;
        ArrayList list;

        private ContentBaseAdapter(int pot, ArrayList list) {
            this.pot = pot;
            this.list = list;
        }

        @Override
        public int getLayoutID(int position) {
            return R.layout.information_list_time;
        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            View view_1 = holder.getView(R.id.view_1);
            ImageView view_2 = (ImageView) holder.getView(R.id.view_2);
            View view_3 = holder.getView(R.id.view_3);
            TextView tv_progress = (TextView) holder.getView(R.id.tv_progress);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            // view_3 is hidden only on the last entry of the last outer row. For example, with 3
            // outer rows and 2 entries each, only pot 2 at position 1 hides it, and every other
            // item shows it.
            if (pot == arrayList.size() - 1 && list.size() - 1 == position) {
                view_3.setVisibility(View.GONE);
            } else {
                view_3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_information;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back://返回
                finishAc();
                break;
            case R.id.iv_copy://复制
                // Copies whatever tv_waybill_number shows at the moment of the click, even if the
                // reply has not filled it yet. The toast follows in every case.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", tv_waybill_number.getText().toString()));
                if (cmb.hasPrimaryClip()) {
                    cmb.getPrimaryClip().getItemAt(0).getText();
                }
                toast(getResources().getString(R.string.copy_success));
                break;
            default:
                break;
        }
    }

}
