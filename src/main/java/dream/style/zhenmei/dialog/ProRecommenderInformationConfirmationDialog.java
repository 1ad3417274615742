/*
 * Asks the user to confirm a recommender, showing a nickname, a phone number with a plus prefix
 * and a parent nickname. Cancel and confirm are reported to an OnViewClickListener, and both
 * buttons then dismiss. If bean is not yet cached, onCreateView inflates the layout, shows a
 * loading dialog and requests ProReferrerBean. A DataBean result is stored and written into the
 * views, and an error is shown as a toast. If bean is already set, the views are filled at once
 * without a request.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.base.MyDialogFragment;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ProReferrerBean;

public class ProRecommenderInformationConfirmationDialog extends MyDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView tvBtnRight;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_info_content)
    LinearLayout llInfoContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    private OnViewClickListener onViewClickListener;
    private LoadingDialog loadingDialog;
    /**
     * Cached referrer data; once it is set, later onCreateView calls on this instance skip the
     * network request.
     */
    private ProReferrerBean.DataBean bean;

    /**
     * Used by the system when it recreates the fragment.
     */
    public ProRecommenderInformationConfirmationDialog() {
    }

    /**
     * Private; callers create instances through init. The manager argument is not stored.
     */
    private ProRecommenderInformationConfirmationDialog(FragmentManager manager) {
    }

    public static ProRecommenderInformationConfirmationDialog init(FragmentManager manager) {
        return new ProRecommenderInformationConfirmationDialog(manager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pro_recommender_information_confirmation_dialog, container, false);
        loadingDialog = new LoadingDialog(getActivity());
        if (bean == null) {
            loadingDialog.show();
            net().get("https://shop.example/api/v3_5/enterprise/referrer", ProReferrerBean.class, null, new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    // Results that are not a DataBean are ignored, so the texts stay as the layout
                    // defines them.
                    if (data instanceof ProReferrerBean.DataBean) {
                        ProReferrerBean.DataBean bean = (ProReferrerBean.DataBean) data;
                        ProRecommenderInformationConfirmationDialog.this.bean = bean;
                        // Passes the view inflated above; updateUi finds its TextViews in it by
                        // id.
                        updateUi(view);
                    }
                }

                @Override
                protected void handle(String error) {
                    super.handle(error);
                    ProRecommenderInformationConfirmationDialog.this.toast(error);
                }

                @Override
                protected void ending() {
                    super.ending();
                    // Closes the loading dialog opened before the request; the null check covers a
                    // field that was never assigned.
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                }
            });
        } else {
            updateUi(view);
        }
        return view;
    }

    /**
     * Requires bean to be non-null. Both callers reach it only after bean is set: one through the
     * else branch, the other right after storing a DataBean.
     */
    private void updateUi(View view) {
        TextView tvBtnLeft = (TextView) view.findViewById(R.id.tv_btn_left);
        TextView tvBtnRight = (TextView) view.findViewById(R.id.tv_btn_right);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv_3);
        tvBtnLeft.setText(R.string.cancel);
        tvBtnRight.setText(R.string.determine);
        tv1.setText(bean.getNickname());
        // Area code and mobile are joined with one space before Utils.withPlusPrefix. For example, "86" and
        // "1380000" become "86 1380000".
        tv2.setText(Utils.withPlusPrefix(bean.getArea_code() + " " + bean.getMobile()));
        tv3.setText(bean.getParent_nickname());
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Each button notifies the listener if one is set and then dismisses, whether or not a
     * listener exists.
     */
    @OnClick({R.id.tv_btn_left, R.id.tv_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_left:
                if (onViewClickListener != null)
                    onViewClickListener.onLeftBtnClick();
                dismiss();
                break;
            case R.id.tv_btn_right:
                if (onViewClickListener != null)
                    onViewClickListener.onRightBrnClick();
                dismiss();
                break;
        }
    }

    /**
     * Only one of the two methods runs per tap: onLeftBtnClick for tv_btn_left and onRightBrnClick
     * for tv_btn_right.
     */
    public interface OnViewClickListener {
        void onLeftBtnClick();

        void onRightBrnClick();
    }
}
