/*
 * Shows the products attached to one video entry. convertView fills a vertical RecyclerView with
 * the entry's product list and puts a heading with the product count in tv_top. It also makes the
 * close text dismiss the dialog and opens the goods detail screen for a tapped row. The @BindView
 * fields must be bound before convertView runs, and listBean and its product list must be non-null
 * there, since both are read without checks.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.VideoListBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.video.VideoShowProductListAdapter;

public class VideoShowProductDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The video entry that supplies the product list. That one list feeds the adapter, the count
     * and the click lookup.
     */
    VideoListBean.DataBean.ListBean listBean;

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_top)
    TextView tv_top;


    public VideoShowProductDialog(FragmentManager fmanager, VideoListBean.DataBean.ListBean listBean) {
        super(fmanager);
        this.listBean = listBean;
    }


    private OnViewClickListener onViewClickListener;


    @Override
    public int setLayoutId() {
        return R.layout.dialog_video_show_product;
    }


    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        VideoShowProductListAdapter adapter = new VideoShowProductListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        adapter.setNewData(listBean.getProduct_list());

        // The heading is the resource string followed directly by the count. Three products give
        // that string with 3 appended and no separator.
        tv_top.setText(getResources().getString(R.string.all_good) + listBean.getProduct_list().size());

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the entry's own product list, which matches the adapter rows
                // because that same list was passed to setNewData. The id is converted to an
                // Integer for GoodsHelper.launch.
                GoodsHelper.launch(getActivity(), Integer.valueOf(listBean.getProduct_list().get(position).getId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem();
    }
}
