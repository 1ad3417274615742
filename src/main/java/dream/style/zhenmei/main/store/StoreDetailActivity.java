/*
 * Shows one store's name, icon, follower count and follow state, and lets the user follow or
 * unfollow it. initData reads the MerchantInfoBean from the intent, wires the views and calls
 * setLike, which draws the follow state from that bean. A tap on the like area sends a delete or
 * an add request depending on the bean's isLike. likeCallback then reloads the store's info,
 * replaces the bean, redraws and posts it. The bean is the only state these methods share.
 */
package dream.style.zhenmei.main.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantInfoBean;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Store details from the "merchantInfo" extra, with follow and unfollow. Every change is posted on
 * EventBus so StoreActivity shows it too.
 */
public class StoreDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced as a whole after each confirmed follow change, so setLike and onClick always read
     * the last state the server returned.
     */
    MerchantInfoBean merchantInfoBean;
    TextView tv_store_like;
    TextView tv_1;
    ImageView iv_xin;
    View like_layout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra must be present, because getData() is called on it at once; a missing extra
        // fails here.
        merchantInfoBean = (MerchantInfoBean) getIntent().getSerializableExtra("merchantInfo");
        ((TextView) findViewById(R.id.tv_top_title)).setText(merchantInfoBean.getData().getName());
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        tv_store_like = findViewById(R.id.tv_store_like);
        tv_1 = findViewById(R.id.tv_1);
        iv_xin = findViewById(R.id.iv_xin);
        like_layout = findViewById(R.id.like_layout);
        like_layout.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_store_name)).setText(merchantInfoBean.getData().getName());
        ImageViewUtils.filletImage(findViewById(R.id.iv_store_icon), merchantInfoBean.getData().getImage(), 4, this);
        // Must run after the four fields above are found, since setLike writes to each of them.
        setLike();
    }

    private void setLike() {
        // The count is joined straight to the two strings; for example, 12 followers gives "12"
        // followed by the people text and the follow text.
        tv_store_like.setText(merchantInfoBean.getData().getAttention_num() + getResources().getString(R.string.people) + getResources().getString(R.string.follow));
        // Only isLike 1 counts as followed, and it hides the heart icon; any other value draws the
        // unfollowed state.
        if (merchantInfoBean.getData().getIsLike() == 1) {
            like_layout.setBackgroundResource(R.drawable.bg_r12_ff);
            iv_xin.setVisibility(View.GONE);
            tv_1.setText(getResources().getString(R.string.have_follow));
        } else {
            like_layout.setBackgroundResource(R.drawable.background_halfangle_gooddetail_top_select);
            iv_xin.setVisibility(View.VISIBLE);
            tv_1.setText(getResources().getString(R.string.follow));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.like_layout:
                // The choice reads the current bean, so a tap reverses what is on screen; nothing
                // changes on screen until the server answers.
                if (merchantInfoBean.getData().getIsLike() == 1) {
                    // delCollect gets the id as it is, while addCollect gets it as a string; both
                    // use the "merchant" kind.
                    HttpUtil.delCollect(merchantInfoBean.getData().getId(), "merchant", likeCallback());
                } else {
                    HttpUtil.addCollect(merchantInfoBean.getData().getId() + "", "merchant", likeCallback());
                }
                break;
        }
    }

    /**
     * On status 200 reloads the store's info, so the follower count and isLike are the server's,
     * then posts the bean.
     */
    private StringCallback likeCallback() {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Any other status shows the server's msg. A body that is not JSON is caught,
                    // and the user sees nothing.
                    if (jsonObject.getInt("status") == 200) {
                        // isLike is not flipped locally; the info is fetched again so the follower
                        // count includes everyone's follows.
                        HttpUtil.MerchantInfo(merchantInfoBean.getData().getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    if (new JSONObject(response.body()).getInt("status") == 200) {
                                        merchantInfoBean = GsonUtil.getInstance().fromJson(response.body(), MerchantInfoBean.class);
                                        setLike();
                                        // Posted after setLike, so this screen and any subscriber
                                        // show the same bean.
                                        EventBus.getDefault().post(merchantInfoBean);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        };
    }
}
