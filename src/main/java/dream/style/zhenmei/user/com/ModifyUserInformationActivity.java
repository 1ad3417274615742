/*
 * Lets a logged-in user edit their nickname. initData looks up the header and input views, sets
 * the title and, if logged in, fills the input with the current nickname fetched through SuperNet.
 * A click on the header's right view or the save view checks the trimmed text and sends it with a
 * PUT. On success it refreshes the personal-center data and closes this screen along with any open
 * PersonalInfoActivity.
 */
package dream.style.zhenmei.user.com;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import dream.style.club.zm.base.AppManager;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.SuperNet;

public class ModifyUserInformationActivity extends BaseActivity {
  LinearLayout tvTopBack;
  TextView tvTopTitle;
  TextView tvTopRight;
  LinearLayout commonTop;
  EditText etInput;

  @Override
  protected int setLayoutId() {
    return R.layout.activity_modify_user_information;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // initView must come first, because the title line and the async nickname callback both use
    // fields that stay null until it runs.
    initView();
    tvTopTitle.setText(R.string.modify_username);
    if (isLogin())
      SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
        @Override
        protected void updateUi(PcInfoBean.DataBean entity) {
          etInput.setText(entity.getNickname());
        }
      });
  }

  private void initView() {
    tvTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
    tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
    tvTopRight = (TextView) findViewById(R.id.tv_top_right);
    commonTop = (LinearLayout) findViewById(R.id.common_top);
    etInput = (EditText) findViewById(R.id.et_input);
  }

  /**
   * The header's right view and the save view share one save path: the first case falls through to
   * the second.
   */
  @OnClick({ R.id.ll_top_back, R.id.tv_top_right, R.id.tv_save })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_top_back:
        finishAc();
        break;
      case R.id.tv_top_right:
      case R.id.tv_save:
        final String name = etInput.getText().toString().trim();
        // The check runs on trimmed text, so "  ab  " becomes "ab", length 2, and is rejected
        // before any request is made; "abcd" passes.
        if (name.length() < 4) {
          toast("至少输入4个字符");
          return;
        }
        net().put("https://shop.example/api/v3_5/member", NullBean.class, NetGo.Param.apply().add("nickname", name),
            new NetGo.Listener() {
              @Override public void back(Object o) {
                toastSuccess();
                SuperNet.updatePersonalCenterInfo(net());
                finishAc();
                AppManager.getAppManager().killActivity(PersonalInfoActivity.class);
                ToastUtil.showSuccessShortToastCenter(getString(R.string.successfully_modified));
              }

              // Runs the inherited handling first, then shows the server's message as a centered
              // failure toast.
              @Override protected void handle(String s) {
                super.handle(s);
                ToastUtil.showFaildShortToastCenter(s);
              }
            });
        break;
    }
  }
}
