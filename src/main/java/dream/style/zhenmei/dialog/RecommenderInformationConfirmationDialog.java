/*
 * Shows a referrer's avatar, nickname, phone, level, identity, agent and two account numbers, and
 * reports the user's choice through OnViewClickListener. Callers create it with init(), which
 * stores the bean. convertView fills the layout from that bean and hides each level, identity or
 * agent row whose icon and name are both empty. Each button calls its listener method and then
 * dismisses the dialog, so setOnViewClickListener must be called before the user can tap, because
 * onClick does not check for null.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ReferrerBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class RecommenderInformationConfirmationDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_level_icon)
    ImageView ivLevelIcon;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.iv_identity_icon)
    ImageView ivIdentityIcon;
    @BindView(R.id.tv_identity_name)
    TextView tvIdentityName;
    @BindView(R.id.iv_agent_icon)
    ImageView ivAgentIcon;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_referee_name)
    TextView tvRefereeName;
    @BindView(R.id.tv_referee_phone)
    TextView tvRefereePhone;
    @BindView(R.id.tv_zm_account)
    TextView tv_zm_account;
    @BindView(R.id.tv_ec_account)
    TextView tv_ec_account;
    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    /**
     * Source of every displayed value; convertView reads it without a null check.
     */
    ReferrerBean.DataBean bean;

    /**
     * Leaves bean null, so convertView can only succeed on an instance built through init().
     */
    public RecommenderInformationConfirmationDialog() {
    }

    private RecommenderInformationConfirmationDialog(FragmentManager fragmentManager, ReferrerBean.DataBean bean) {
        super(fragmentManager);
        this.bean = bean;
    }

    /**
     * The only way to build the dialog with data, since the two-argument constructor is private.
     */
    public static RecommenderInformationConfirmationDialog init(FragmentManager fragmentManager, ReferrerBean.DataBean bean) {
        return new RecommenderInformationConfirmationDialog(fragmentManager, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss(), so it runs while the dialog is still shown.
        switch (v.getId()) {
            case R.id.positiveButton:
                onViewClickListener.onLefBtn();
                dismiss();
                break;
            case R.id.negativeButton:
                onViewClickListener.onRightBrn();
                dismiss();
                break;
        }
    }

    /**
     * The phone is shown as "+" followed by the area code and the number joined with no separator.
     * For example, area code 86 and mobile 13800000000 give "+8613800000000".
     */
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        ((TextView) holder.get(R.id.tv_referee_name)).setText(bean.getNickname());
        ((TextView) holder.get(R.id.tv_referee_phone)).setText("+" + bean.getArea_code() + bean.getMobile());
        holder.get(R.id.positiveButton).setOnClickListener(this);
        holder.get(R.id.negativeButton).setOnClickListener(this);
        ImageViewUtils.loadCircleImage((ImageView) holder.get(R.id.iv_image), bean.getHead_pic(), getActivity());
        // A row is hidden only when both icon and name are empty; with just a name it still shows,
        // and the icon falls back to the placeholder.
        if (TextUtils.isEmpty(bean.getLevel_icon()) && TextUtils.isEmpty(bean.getLevel_name())) {
            holder.gone(R.id.l_level);
        } else {
            ImageView ivLevelIcon = (ImageView) holder.get(R.id.iv_level_icon);
            // The placeholder and the error image are the same drawable, so a missing or failed
            // icon URL looks the same as one still loading.
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default);
            Glide.with(getContext())
                    .load(bean.getLevel_icon())
                    .apply(mRequestOptions)
                    .into(ivLevelIcon);
            ((TextView) holder.get(R.id.tv_level_name)).setText(bean.getLevel_name());
        }
        if (TextUtils.isEmpty(bean.getIdentity_icon()) && TextUtils.isEmpty(bean.getIdentity_name())) {
            holder.gone(R.id.l_identity);
        } else {
            holder.loadImage(R.id.iv_identity_icon, bean.getIdentity_icon());
            holder.setText(R.id.tv_identity_name, bean.getIdentity_name());
        }
        if (TextUtils.isEmpty(bean.getAgent_icon()) && TextUtils.isEmpty(bean.getAgent_name())) {
            holder.gone(R.id.l_agent);
        } else {
            holder.loadImage(R.id.iv_agent_icon, bean.getAgent_icon());
            holder.setText(R.id.tv_agent_name, bean.getAgent_name());
        }
        // Unlike the holder lookups above, these two texts go through bound fields, so binding
        // must be complete before convertView runs.
        tv_zm_account.setText(bean.getNumber());
        // Only the exact empty string becomes "-"; the value must be non-null because equals is
        // called on it.
        if (bean.getUser_code_dw().equals("")) {
            tv_ec_account.setText("-");
        } else {
            tv_ec_account.setText(bean.getUser_code_dw());
        }
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    protected int setGravity(int gravity) {
        // Ignores the argument, so the dialog is centred however it is shown.
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.recommender_information_confirmation_dialog;
    }

    public interface OnViewClickListener {
        void onLefBtn();

        void onRightBrn();
    }
}
