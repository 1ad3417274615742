/*
 * Either creates a contact with addPerson or updates one with editPerson, depending on whether a
 * serialized contact came in the launch intent. initData decodes that contact and prefills the
 * form. save validates the trimmed name and number, builds the request and keeps its subscription
 * so onDestroy can dispose it. onSaved closes the screen only for status 200; any other status
 * shows the server message and keeps the form open. Thrown errors go to the base error display.
 */
package dream.style.zhenmei.user.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.PersonListBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a common contact (name, ID-card number, default flag), or edits the one passed in. A save
 * returns My.operate.refresh_data with a non-null Intent. The add and edit requests carry no
 * images and no document type, so the ID-photo section stays hidden and only ID cards are offered.
 */
public class EditCommonPersonActivity extends BaseActivity {
    LinearLayout llTopBack;
    TextView tvTopTitle;
    TextView tvTopRight;
    LinearLayout commonTop;
    EditText etUserName;
    EditText etUserId;
    Switch vStitch;
    ImageView tvTopBack;
    ImageView ivTopRight;
    TextView tvChooseType;
    LinearLayout titleLayout;
    LinearLayout zmLayout;
    LinearLayout fmLayout;
    LinearLayout cameraLayout;
    TextView tvShowTip;
    TextView btnMain;
    ImageView iv_zm;
    ImageView iv_fm;

    /**
     * Null when adding.
     */
    private PersonListBean.DataBean person;
    /**
     * The latest save request; disposed in onDestroy so a late reply does not reach a destroyed
     * screen.
     */
    private Disposable request;

    public static void launchForResult(Activity activity, PersonListBean.DataBean bean, int requestCode) {
        launchForResult(activity, bean, 0, requestCode);
    }

    /**
     * type is 1 when started from the order form; the screen behaves the same for both.
     */
    public static void launchForResult(Activity activity, PersonListBean.DataBean bean, int type, int requestCode) {
        Intent intent = new Intent(activity, EditCommonPersonActivity.class).putExtra("type", type);
        // The contact travels as JSON in the "bean" extra; a null bean leaves the extra out, which
        // initData reads as add mode.
        if (bean != null) intent.putExtra("bean", GsonUtil.getInstance().toJson(bean));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_common_person;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String bean = getIntent().getStringExtra("bean");
        // A missing extra yields null and so add mode; the title below and the save path both
        // branch on this.
        person = bean == null ? null : GsonUtil.getInstance().fromJson(bean, PersonListBean.DataBean.class);
        tvTopTitle.setText(person == null ? R.string.add_a_favorite_contact : R.string.l_edit);
        tvChooseType.setText("身份证");
        cameraLayout.setVisibility(View.GONE);
        tvShowTip.setVisibility(View.GONE);
        btnMain.setText(R.string.save);
        if (person != null) {
            etUserName.setText(person.getReal_name());
            etUserId.setText(person.getIdcard());
            // Only is_default == 1 turns the switch on; 0 or any other value leaves it off.
            vStitch.setChecked(person.getIs_default() == 1);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                save();
                break;
            default:
                // Document type and ID photos (tv_choose_type, zm_layout, fm_layout).
                noImpl(null);
                break;
        }
    }

    private void save() {
        String name = etUserName.getText().toString().trim();
        String idcard = etUserId.getText().toString().trim();
        // The name is checked before the number, so with both empty only the name prompt appears;
        // whitespace-only input counts as empty after trim.
        if (TextUtils.isEmpty(name)) {
            toast(R.string.please_fill_in_the_correct_name);
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            toast("请输入身份证号");
            return;
        }
        // The switch maps to the 1/0 flag that initData also reads back.
        int isDefault = vStitch.isChecked() ? 1 : 0;
        if (person == null) {
            request = RetrofitManager.getApiService().addPerson(idcard, name, isDefault).compose(RxSchedulers.io())
                    .subscribe(this::onSaved, this::onFail);
        } else {
            Map<String, String> map = new HashMap<>();
            // Values are sent as strings: an id of 12 becomes "12", and a checked switch becomes
            // "1".
            map.put("id", person.getId() + "");
            map.put("idcard", idcard);
            map.put("real_name", name);
            map.put("is_default", isDefault + "");
            request = RetrofitManager.getApiService().editPerson(map).compose(RxSchedulers.io())
                    .subscribe(this::onSaved, this::onFail);
        }
    }

    private void onSaved(SimpleBean bean) {
        if (bean.getStatus() == 200) {
            toast(R.string.save_success);
            setResult(My.operate.refresh_data, new Intent());
            finish();
        } else {
            toast(bean.getMsg());
        }
    }

    private void onFail(Throwable t) {
        // Java evaluates arguments left to right, so errorMsg is read after handleException has
        // mapped the throwable.
        onError(MyException.handleException(t), MyException.errorMsg);
    }

    @Override
    protected void onDestroy() {
        // request stays null until the first save, hence the check.
        if (request != null) request.dispose();
        super.onDestroy();
    }
}
