/*
 * Shows a member detail list with a back button. initData attaches a MemberDetailAdapter to the
 * bound list and gives it thirty strings, "0" to "29", built locally; no server request is made.
 */
package dream.style.zhenmei.main.assemble.assemblerank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.assemble.assemblerank.adapter.MemberDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in initData and handed the same list object that stringList holds.
     */
    MemberDetailAdapter adapter;
    List<String> stringList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new MemberDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // The loop adds i for i from 0 to 29, giving 30 rows; changing the bound changes the row
        // count directly.
        for (int i = 0; i < 30; i++) {
            stringList.add(i + "");
        }
        adapter.setNewData(stringList);
    }
}
