/*
 * Hosts one StoreProductFragment for the store and category given in the intent. The screen has a
 * fixed sort title and a back button that finishes it.
 */
package dream.style.zhenmei.main.store.classification_sort;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.store.fragment.product.StoreProductFragment;

/**
 * The goods of one store category (extras merchant_id and cid), with the same sort tabs as the
 * store's goods page.
 */
public class StoreSearchSortActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_store_search_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra defaults to 0 and is passed on unchanged.
        int merchant_id = getIntent().getIntExtra("merchant_id", 0);
        int cid = getIntent().getIntExtra("cid", 0);
        TextView tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_title.setText(getResources().getString(R.string.sort));
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added only on first creation; after a recreation the fragment manager restores it, and a
        // new replace would rebuild it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new StoreProductFragment(merchant_id, cid))
                    .commit();
        }
    }
}
