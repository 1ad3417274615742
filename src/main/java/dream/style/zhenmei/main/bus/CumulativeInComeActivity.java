/*
 * Shows a fixed screen titled with the cumulative income string, with a white title on a
 * primary-colored bar and a primary-colored status bar. It loads no data, and its only action is
 * the back row, which finishes it.
 */
package dream.style.zhenmei.main.bus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;

public class CumulativeInComeActivity extends BaseActivity {
    @BindView(R.id.common_top)
    LinearLayout llCommonTop;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_back)
    ImageView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.cumulative_income);
        // Only the title, the bar and the status bar are recolored; the back icon keeps what the
        // layout provides.
        tvTopTitle.setTextColor(Color.WHITE);
        llCommonTop.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setStatusBarColor(R.color.colorPrimary);

    }


    @OnClick({R.id.ll_top_back})
    public void onViewClick(View view) {
        // Only the back row is bound, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cumulative_income;
    }

}
