/*
 * Displays one buyer show: its pictures in a swipeable pager, the poster's avatar, like and
 * comment counts, the text, a like toggle and a comment box. initData wires the listeners and
 * requests the show detail using the showId intent extra. The reply fills detailBean, which every
 * action reads, and setView builds the pages once. Liking, unliking and sending a comment each
 * call the server and, on success, re-fetch the detail through updateDetail to refresh the counts
 * and the heart. A keyboard observer swaps between the full input row and a one-line preview row.
 */
package dream.style.zhenmei.main.store.buyshow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.bean.MerchantBuyerShowDetailBean;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.KeyboardStateLUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuyShowPictureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_is_like)
    ImageView iv_is_like;
    @BindView(R.id.tv_like_total)
    TextView tv_like_total;
    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.flag_layout)
    LinearLayout flag_layout;
    @BindView(R.id.tv_flag)
    TextView tv_flag;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.et_layout)
    LinearLayout et_layout;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.tv_send1)
    TextView tv_send1;
    @BindView(R.id.tv_send2)
    TextView tv_send2;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until the first detail reply arrives; click handlers that need the show id return early
     * while it is null.
     */
    MerchantBuyerShowDetailBean detailBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_buy_show_picture;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_top_title.setText(getResources().getString(R.string.buying_show));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the second of 4 pages reads 2/4.
                tv_index.setText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.iv_common).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment dialog needs the show id from the detail, so taps before it loads do
                // nothing.
                if (detailBean == null) {
                    return;
                }
                BuyShowCommonDialog dialog = new BuyShowCommonDialog(getSupportFragmentManager(), detailBean.getData().getId());
                dialog.show();
            }
        });
        iv_is_like.setOnClickListener(this);
        // Both send buttons, one in each row, lead to the same sendCommend.
        tv_send1.setOnClickListener(this);
        tv_send2.setOnClickListener(this);

        // Without the extra, the id defaults to 0 and that id is requested.
        HttpUtil.merchantBuyerShowDetail(getIntent().getIntExtra("showId", 0), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        // detailBean must be set before setView, which reads it for every field.
                        detailBean = GsonUtil.getInstance().fromJson(s, MerchantBuyerShowDetailBean.class);
                        setView();
                    } else {
                        // A non-200 status shows the server message and leaves detailBean null, so
                        // the like, comment and dialog actions stay inactive.
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
        tv_flag.setOnClickListener(this);

        // When the keyboard hides, the typed draft is copied into tv_flag so the collapsed row
        // keeps showing it. When the keyboard shows, the full input row takes the collapsed row's
        // place.
        KeyboardStateLUtil.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateLUtil.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                et_layout.setVisibility(View.VISIBLE);
                flag_layout.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                et_layout.setVisibility(View.GONE);
                flag_layout.setVisibility(View.VISIBLE);
                tv_flag.setText(et_comment.getText().toString());
            }
        });
    }

    private void setView() {
        ImageViewUtils.loadCircleImage(iv, detailBean.getData().getHead_pic(), this);
        // Creates one page fragment per picture URL, in server order. This runs only after the
        // first load, because updateDetail leaves the pages alone.
        for (int i = 0; i < detailBean.getData().getPics().size(); i++) {
            fragmentList.add(new BuyShowPictureFragment(detailBean.getData().getPics().get(i)));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The counter is set here directly because the page listener fires only when the page
        // changes.
        tv_index.setText("1/" + fragmentList.size());

        tv_like_total.setText("" + detailBean.getData().getLike_total());
        tv_comment_total.setText("" + detailBean.getData().getComment_total());
        tv_comment.setText(detailBean.getData().getComment());
        updateLikeImage();
    }

    private void updateLikeImage() {
        // An isLike of 0 is treated as not liked, and any other value as liked.
        if (detailBean.getData().getIsLike() == 0) {
            //未点赞
            iv_is_like.setBackgroundResource(R.drawable.xin3);
        } else {
            //已点赞
            iv_is_like.setBackgroundResource(R.drawable.xin2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_is_like:
                if (detailBean == null) {
                    break;
                }
                // Toggles against the last loaded state: 0 adds a like, 1 removes it, and any
                // other value does nothing. The icon changes only after the server confirms and
                // the detail is reloaded.
                if (detailBean.getData().getIsLike() == 0) {
                    addLike();
                } else if (detailBean.getData().getIsLike() == 1) {
                    removeLike();
                }
                break;
            case R.id.tv_flag:
                // Tapping the preview opens the full input row and focuses the edit box so the
                // keyboard appears.
                flag_layout.setVisibility(View.GONE);
                et_layout.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(et_comment);
                break;

            case R.id.tv_send1:
            case R.id.tv_send2:
                sendCommend();
                break;
        }
    }

    /**
     * Posts the edit box text against the show id. On success, the draft and its preview are both
     * cleared, the keyboard is hidden, and the detail is re-fetched so the comment count updates.
     */
    private void sendCommend() {
        if (detailBean == null) {
            return;
        }
        HttpUtil.merchantBuyerShowComment(detailBean.getData().getId(), 0,
                et_comment.getText().toString(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("status") == 200) {
                                et_comment.setText("");
                                tv_flag.setText("");
                                hideInput();
                                updateDetail();
                            } else {
                                toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Re-requests the same show and replaces detailBean, then refreshes only the heart, the counts
     * and the text; the picture pages built by setView stay as they are.
     */
    private void updateDetail() {
        HttpUtil.merchantBuyerShowDetail(getIntent().getIntExtra("showId", 0), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        detailBean = GsonUtil.getInstance().fromJson(s, MerchantBuyerShowDetailBean.class);
                        updateLikeImage();

                        tv_like_total.setText("" + detailBean.getData().getLike_total());
                        tv_comment_total.setText("" + detailBean.getData().getComment_total());
                        tv_comment.setText(detailBean.getData().getComment());

                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    //获取焦点弹出软键盘
    public void showSoftInputFromWindow(EditText editText) {
        // The edit box is made focusable and given focus before the keyboard is requested, since
        // showSoftInput acts on the view that holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();//获取焦点
        InputMethodManager m = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(editText, 0);
    }

    /**
     * Asks the server to remove the like on this show. Only a 200 status triggers the re-fetch
     * that updates the heart and the count.
     */
    private void removeLike() {
        HttpUtil.removeLike(detailBean.getData().getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        updateDetail();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Same flow as removeLike, but adds a like.
     */
    private void addLike() {
        HttpUtil.addBuyShowLike(detailBean.getData().getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        updateDetail();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet; then there is no window
        // token and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
