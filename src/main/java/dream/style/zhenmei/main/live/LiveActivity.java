/*
 * Fills a live-room screen in two passes. First, the poster, avatar and anchor name come straight
 * from intent extras. Then one request by room_id returns the room data that showRoom uses for the
 * title, state, stream address and goods strip. The goods list is shared between the adapter and
 * showRoom, which refills it and then tells the adapter the new count.
 */
package dream.style.zhenmei.main.live;

// Live room. Playing the stream belongs to the hosted live SDK, which is not served here: this
// screen is a plain stand-in that shows the room (poster, anchor, title, state and the products on
// show) and names the stream it would play.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LiveMyRoomBean;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extras: room_id (int), room_poster, and except for live rooms (status 1) head_pic and anchor_name.
 */
public class LiveActivity extends BaseActivity {
    /**
     * Backing list for goodsAdapter. The adapter is only given a count, so any change here must be
     * followed by updateItemCount.
     */
    private final List<LiveMyRoomBean.DataBean.UnionGoodsBean> goods = new ArrayList<>();
    private RvAdapter goodsAdapter;

    /**
     * Starts the given intent as it is, so the caller must already have put the extras in.
     */
    public static void launchMe(MainActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    protected boolean keep_screen_on() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        ImageViewUtils.loadImageByUrl(findViewById(R.id.iv_poster), intent.getStringExtra("room_poster"), this);
        String headPic = intent.getStringExtra("head_pic");
        // The avatar loads only when head_pic is non-empty; otherwise the view keeps what the
        // layout shows.
        if (!TextUtils.isEmpty(headPic)) ImageViewUtils.loadCircleImage(findViewById(R.id.iv_head), headPic, this);
        ((TextView) findViewById(R.id.tv_anchor_name)).setText(intent.getStringExtra("anchor_name"));
        // Rows appear only after showRoom fills goods and calls updateItemCount.
        goodsAdapter = new RvAdapter(findViewById(R.id.rv_goods), R.layout.layout_item_live_goods, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                LiveMyRoomBean.DataBean.UnionGoodsBean item = goods.get(position);
                ImageViewUtils.loadImageByUrl(holder.get(R.id.iv_image), item.getImage(), LiveActivity.this);
                // Tapping a product opens its goods screen by the item's id.
                holder.setItemClick(v -> GoodsHelper.launch(LiveActivity.this, item.getId()));
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return horizontalLinearManager(5);
            }
        }.show();
        net().get("https://api.shop.example/api/v3_5/liveRoom/info", LiveMyRoomBean.class,
                NetGo.Param.apply("room_id", intent.getIntExtra("room_id", 0)), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        // Only a LiveMyRoomBean.DataBean result is shown; any other payload is
                        // ignored.
                        if (data instanceof LiveMyRoomBean.DataBean) showRoom((LiveMyRoomBean.DataBean) data);
                    }

                    @Override
                    protected void handle(String msg) {
                        // Keeps the base handling of an error message and also shows it as a
                        // toast.
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }

    private void showRoom(LiveMyRoomBean.DataBean room) {
        LiveMyRoomBean.DataBean.RoomInfoBean info = room.getRoomInfo();
        if (info != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(info.getTitle());
            // As on the home cards, only status 1 is live; anything else is a replay.
            ((TextView) findViewById(R.id.tv_state)).setText(info.getStatusX() == 1 ? R.string.living : R.string.huifang);
        }
        // The stream address is shown only when a pull config came back; otherwise the field keeps
        // its previous text.
        if (room.getPullConfig() != null) {
            ((TextView) findViewById(R.id.tv_stream)).setText(room.getPullConfig().getRtmp_player_url());
        }
        // Clearing first means a second reply replaces the strip rather than appending to it, and
        // a null goods list leaves it empty.
        goods.clear();
        if (room.getUnionGoods() != null) goods.addAll(room.getUnionGoods());
        goodsAdapter.updateItemCount(goods.size());
    }
}
