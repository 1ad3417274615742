/*
 * Provides one page of SearchAssembleActivity's pager: a vertical RecyclerView, injected by
 * ButterKnife, with a VisualAssemblyAdapter attached and no data loaded here.
 */
package dream.style.zhenmei.main.assemble;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.assemble.today_assemble.VisualAssemblyAdapter;

public class SearchAssembleFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    VisualAssemblyAdapter assemblyAdapter;
    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_visualassembly;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // LinearLayoutManager with only a context lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        assemblyAdapter = new VisualAssemblyAdapter("");
        recyclerView.setAdapter(assemblyAdapter);
    }
}
