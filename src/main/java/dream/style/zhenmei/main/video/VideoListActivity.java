/*
 * Shows a paged stack of video cards with a product list for the card on top. getData fetches one
 * page of videos for the intent's video id and type and replaces datas. The card adapter reads
 * datas at call time, so notifyDataSetChanged redraws the cards from the new list. When a card is
 * shown, its products fill the RecyclerView and its index goes into current_video, which the
 * product click and share button read. Showing the last card saves the list in old_datas and
 * requests the next page.
 */
package dream.style.zhenmei.main.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.VideoListBean;
import dream.style.zhenmei.dialog.CommodityShareVideoDialog;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.cardslid.CardAdapter;
import dream.style.zhenmei.util.view.cardslid.CardSlidePanel;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements View.OnClickListener {

    CardSlidePanel slidePanel;
    VideoShowProductListAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout nodata_layout;
    /**
     * Gathers every page shown to its end before the next one is requested, so an empty page can
     * bring those cards back.
     */
    List<VideoListBean.DataBean.ListBean> old_datas = new ArrayList<>();
    List<VideoListBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Index into datas of the card on top; the share dialog and product clicks both read it.
     */
    int current_video=0;
    private CardSlidePanel.CardSwitchListener cardSwitchListener;
    int video_id;
    String type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        video_id = getIntent().getIntExtra("video_id", 0);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.iv_top_right).setOnClickListener(this);
        TextView tv_title=findViewById(R.id.tv_top_title);
        nodata_layout=findViewById(R.id.nodata_layout);
        type=getIntent().getStringExtra("type");
        // The intent must carry a "type" extra, or equals throws NullPointerException; any value
        // other than "pv" or "normal" leaves the title text as it was.
        if (type.equals("pv")) {
            tv_title.setText(getResources().getString(R.string.p_video_zone));
        }else if (type.equals("normal")){
            tv_title.setText(getResources().getString(R.string.n_video_zone));
        }

        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {

            @Override
            public void onShow(int index) {
                adapter.setNewData(datas.get(index).getProduct_list());
               current_video=index;
                // reaching the last card loads the next page
                if (index == datas.size()-1) {
                    // Example: after a first page of 10 and a second of 10 are each shown to their
                    // last card, old_datas holds 20; if the third page comes back empty, datas
                    // becomes the second page plus those 20, that is 30 cards.
                    old_datas.addAll(datas);
                    page++;
                    getData();
                }
            }

            @Override
            public void onCardVanish(int index, int type) {
            }
        };
         slidePanel = (CardSlidePanel) findViewById(R.id.image_slide_panel);
        slidePanel.setCardSwitchListener(cardSwitchListener);
        // cardAdapter is a field initialised at construction, so it exists here and first reports
        // the empty list until the response arrives.
        slidePanel.setAdapter(cardAdapter);
        getData();


         adapter = new VideoShowProductListAdapter();
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods page for the clicked product of the card on top; Integer.valueOf
                // throws if the product id is not numeric.
                GoodsHelper.launch(VideoListActivity.this, Integer.valueOf(datas.get(current_video).getProduct_list().get(position).getId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.iv_top_right:
                // Shares the video of the card currently on top.
                CommodityShareVideoDialog shareDialog = new CommodityShareVideoDialog(getSupportFragmentManager(), datas.get(current_video));
                shareDialog.show();
                break;
        }
    }

    /**
     * A non-empty page replaces datas instead of appending to it; an empty page moves page back by
     * one and adds old_datas to datas so the panel keeps cards to show.
     */
    private void getData() {
        HttpUtil.getVideoList(video_id, type,page,size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                VideoListBean bean = GsonUtil.getInstance().fromJson(json, VideoListBean.class);
                if (bean.getData().getList().size()>0){
                    datas = bean.getData().getList();
                    slidePanel.getAdapter().notifyDataSetChanged();
                }else {
                    page--;
                    datas.addAll(old_datas);
                    slidePanel.getAdapter().notifyDataSetChanged();
                }


                    // After every response the product list shows the first card's products,
                    // whatever current_video holds; with no cards, or a first card without
                    // products, the empty-state layout shows instead.
                    if (datas.size()>0&&datas.get(0).getProduct_list().size()>0){
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setNewData(datas.get(0).getProduct_list());
                        nodata_layout.setVisibility(View.GONE);
                    }
                    else {
                        recyclerView.setVisibility(View.GONE);
                        nodata_layout.setVisibility(View.VISIBLE);
                    }



            }
        });
    }

    CardAdapter cardAdapter = new CardAdapter() {


        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_list;
        }

        @Override
        public void bindView(View view, int index) {
            // The holder is cached in the view's tag, so each card view looks up its children only
            // once.
            Object tag = view.getTag();
            ViewHolder viewHolder = null;
            if (null != tag) {
                viewHolder = (ViewHolder) tag;
            } else {
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            viewHolder.bindData(datas.get(index));
        }

        @Override
        public Object getItem(int index) {
            return datas.get(index);
        }

        // Example: a card at left 0 whose content has left padding 10 and whose top layout has
        // left padding 5 gets a draggable left edge of 15; the bottom edge uses the bottom
        // layout's padding instead of the top layout's.
        @Override
        public Rect obtainDraggableArea(View view) {
            View contentView = view.findViewById(R.id.card_item_content);
            View topLayout = view.findViewById(R.id.card_top_layout);
            View bottomLayout = view.findViewById(R.id.card_bottom_layout);
            int left = view.getLeft() + contentView.getPaddingLeft() + topLayout.getPaddingLeft();
            int right = view.getRight() - contentView.getPaddingRight() - topLayout.getPaddingRight();
            int top = view.getTop() + contentView.getPaddingTop() + topLayout.getPaddingTop();
            int bottom = view.getBottom() - contentView.getPaddingBottom() - bottomLayout.getPaddingBottom();
            return new Rect(left, top, right, bottom);
        }

    };

    class ViewHolder {
        FrameLayout card_top_layout;
        RoundedImageView image;

        public ViewHolder(View view) {
            image = view.findViewById(R.id.card_image_view);
            card_top_layout = view.findViewById(R.id.card_top_layout);
        }

        public void bindData(final VideoListBean.DataBean.ListBean itemData) {
           ImageViewUtils.filletImage(image,itemData.getImage(),10,VideoListActivity.this);

            // Opens the full video page for this card, passing its id and the same type extra this
            // activity received.
            card_top_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(myIntent(VideoShowActivity.class).putExtra("video_id",itemData.getId()).putExtra("type", getIntent().getStringExtra("type")));
                }
            });
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout must provide the card panel, the recycler view, the empty-state layout and
        // the top bar ids used in initData.
        return R.layout.activity_video_list;
    }
}
