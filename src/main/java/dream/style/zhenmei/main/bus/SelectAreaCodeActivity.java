/*
 * Lets the user pick an area code and returns it to the caller. Entries come from a JSON array
 * string held in SpGo.common() and parsed with fastjson into AreaCodeBean.DataBean objects.
 * Tapping an entry puts that bean under "dataBeans" in the launching intent, sets result code 1000
 * and closes.
 */
package dream.style.zhenmei.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.AreaCodeBean;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SelectAreaCodedActivityApter;

import java.util.List;

public class SelectAreaCodeActivity extends BaseActivity {

    /**
     * Parsed entries; the click handler reads them by position, so they match the adapter's data.
     */
    List<AreaCodeBean.DataBean> dataBeans;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected void initData(Bundle savedInstanceState) {

        tvTopTitle.setText(getResources().getString(R.string.select_area_code));
        // The back area also gets a listener through @OnClick; setOnClickListener replaces any
        // earlier one, so only the last one set runs.
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(areaCodedActivityApter = new SelectAreaCodedActivityApter());
        // The stored string must be a JSON array of area-code objects; an unparsable string makes
        // parseArray throw here.
        dataBeans = JSONObject.parseArray(SpGo.common().getAreaCode(), AreaCodeBean.DataBean.class);
        areaCodedActivityApter.setNewData(dataBeans);
        areaCodedActivityApter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reuses the launching intent as the result, so the caller gets its own extras
                // back along with the chosen bean.
                Intent intent = getIntent();
                intent.putExtra("dataBeans", dataBeans.get(position));
                setResult(1000, intent);
                finish();
            }
        });


    }

    /**
     * Set in initData when the adapter is created and read by the item-click setup right after.
     */
    SelectAreaCodedActivityApter areaCodedActivityApter;


    @OnClick(R.id.ll_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //顶部导航栏
            case R.id.ll_top_back:
                finishAc();
                break;
            default:
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_area_code;
    }
}
