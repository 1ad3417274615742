/*
 * Lets the user choose the app language from three fixed names and apply it. The saved language
 * index sets the initially checked row, and each row shown as selected records its index in
 * selectPosition. The top-right Complete button passes that index to My.config.setLanguage. It
 * then restarts MainActivity in a fresh task so the screens are rebuilt with the new setting.
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.MainActivity;

public class LanguageActivity extends BaseActivity {


    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Row order defines the index that is checked, recorded and passed to setLanguage.
     */
    private static final String[] languageNames = {"简体中文", "繁體中文（香港）", "English"};
    /**
     * Index of the checked row. It changes whenever a row is shown as selected and stays 0 until
     * one is.
     */
    int selectPosition = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_language;
    }

    /**
     * Converts dp to pixels with the system density, adding 0.5 before truncating so the result
     * rounds. For example, at density 2.75, 13 * 2.75 = 35.75, plus 0.5 gives 36.25, which yields
     * 36.
     */
    private int px(int n) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // 0.5f 为了四舍五入
        return (int) (n * density + 0.5f);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.setting);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(R.string.complete);
        // Shows the top-right text as a visible Complete button with white text, padding and a
        // drawable background.
        tvTopRight.setTextColor(0xffffffff);
        RvHolder.setTvPadding(tvTopRight, 14, 9, 14, 9);
        tvTopRight.setBackgroundResource(R.drawable.bg_btn_main_user_r4);

        // One row per language name. chooseOne applies the single-choice state to each row as it
        // binds.
        new RvAdapter(rv, R.layout.layout_item_choose_one, languageNames.length) {

            @Override
            protected void showView(RvHolder holder, int position) {
                TextView textView = (TextView) holder.get(R.id.tv_text);
                textView.setText(languageNames[position]);
                textView.setTextColor(0xff333333);
                textView.setTextSize(14);
                int pxP = px(13);
                int py = px(21);
                textView.setPadding(pxP, py, pxP, py);
                chooseOne(holder, position);
            }

            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearNoScrollLayoutManager();
            }
        }.addOneClickListener(new RvAdapter.Clicker() {

            // 初始位置
            @Override
            protected int initPosition() {
                // The stored language index picks the initially checked row, so it has to fall
                // within the three rows.
                return SpGo.user().getLocalLanguage();
            }

            // 选中
            @Override
            public void initClickView(RvHolder holder, int position) {
                // The checked row shows the tick drawable, and its position becomes the value
                // applied on Complete.
                setTv(holder, R.drawable.ic_dagou);
                selectPosition = position;
            }

            // 未选中
            @Override
            public void initNoClickView(RvHolder holder, int position) {
                setTv(holder, 0);
            }

            // Gives the icon a 14dp right margin when its params are Linear or Relative layout
            // params, otherwise leaves them as they are, then sets its background. 0 clears the
            // tick.
            private void setTv(RvHolder holder, int backgroundResource) {
                TextView view = (TextView) holder.get(R.id.tv_icon);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp instanceof LinearLayout.LayoutParams)
                    ((LinearLayout.LayoutParams) lp).setMargins(0, 0, px(14), 0);
                else if (lp instanceof RelativeLayout.LayoutParams)
                    ((RelativeLayout.LayoutParams) lp).setMargins(0, 0, px(14), 0);
                view.setLayoutParams(lp);
                view.setBackgroundResource(backgroundResource);
            }
        }).show();
    }

    @OnClick({R.id.ll_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_top_right:
                My.config.setLanguage(this, selectPosition);

                // 重启app
                Intent intent = new Intent(this, MainActivity.class);
                // Clearing the task removes every existing activity, so all screens are recreated
                // after the language change. finish then closes this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
