/*
 * Centered consent dialog that builds its body from five spans and lets the caller react to the
 * close and agree buttons. convertView appends black plain text, then two colored clickable titles
 * that open RuleActivity with type service_agreement or privacy_policy, then more text. It then
 * turns on LinkMovementMethod so the clickable spans receive taps. Close only notifies the
 * listener and leaves the dialog open, while agree notifies it and then dismisses. The listener is
 * optional, since both handlers check for null.
 */
package dream.style.zhenmei.dialog;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.aftersale.aftermarket.RuleActivity;

public class PrivacyDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    private OnViewClickListener onViewClickListener;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; callers
     * use init instead.
     */
    public PrivacyDialog() {
    }

    public PrivacyDialog(FragmentManager manager) {
        super(manager);
    }

    public static PrivacyDialog init(FragmentManager manager) {
        return new PrivacyDialog(manager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();//添加富文本

        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日记等个人信息。你可以在“帮助中心”中查看、更变、删除个人信息并管理你的授权。 你可阅读\n");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black)), 0, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableString = new SpannableString("《服务协议》");
        // Offsets 0 to 6 cover the whole six-character title, including both book-title marks.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fff5f8e)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opens RuleActivity with type=service_agreement; the span reacts to taps only because
        // tv_content gets LinkMovementMethod below.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(getContext(), RuleActivity.class).putExtra("type", "service_agreement"));//点击事件
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableString = new SpannableString("和");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableString = new SpannableString("《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fff5f8e)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same as the first title, but it sends type=privacy_policy so RuleActivity shows the
        // other document.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(getContext(), RuleActivity.class).putExtra("type", "privacy_policy"));//点击事件
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableString = new SpannableString("了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);

        tv_content.setText(spannableStringBuilder);//设置文本到对应控件上
        // Without this, the ClickableSpans are drawn but tapping them does nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());//开启点击事件
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close does not dismiss, so hiding the dialog on close is up to the listener.
                if (onViewClickListener != null) {
                    onViewClickListener.close();
                }
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.agree();
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so it can be chained after init, as in
     * PrivacyDialog.init(fm).setOnViewClickListener(l).
     */
    public PrivacyDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    public interface OnViewClickListener {
        void close();

        void agree();
    }


    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_privacy_dialog;
    }

    @Override
    protected void processClick(View view) {

    }
}
