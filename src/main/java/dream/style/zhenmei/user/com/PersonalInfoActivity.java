/*
 * Runs the screen where a signed-in user views and edits their profile: avatar, nickname, sex,
 * birthday and real-name verification status. On start it finds the views, builds the three sex
 * labels and, when logged in, fetches the profile through HttpUtil.CenterInfo, storing it both
 * locally and in pcInfoBeanDataBean before filling the rows. Every click lands in onViewClicked:
 * sex and birthday come from pickers, are sent with a PUT, and then the profile is fetched again
 * so only that row is redrawn. A picked avatar is previewed at once, compressed in the background
 * into path, and only uploaded and applied when save is pressed. Results from the nickname and
 * verification screens trigger another fetch.
 */
package dream.style.zhenmei.user.com;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.ImageFileBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.Glide4Engine;
import dream.style.zhenmei.util.play.FileUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.SuperNet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity {

    /**
     * Found by id in initView; the top bar, avatar row and info rows are also click targets bound
     * through ButterKnife in baseSet.
     */
    LinearLayout tvTopBack;
    TextView tvTopTitle;
    LinearLayout commonTop;
    ImageView ivIcon;
    LinearLayout llAvatar;
    LinearLayout llUserName;
    LinearLayout llUserSex;
    LinearLayout llUserBorn;
    LinearLayout llInfo;

    /**
     * vBgTop, llTakePhoto and llBottom make up the bottom photo sheet; cancel or a tap on the
     * backdrop hides it through Lin.handle.bottomOut.
     */
    View vBgTop;
    LinearLayout llTakePhoto;

    LinearLayout llBottom;
    TextView tvCancel;
    TextView tvCamera;
    TextView tvPhoto;
    /**
     * Holds the verification label written by setIdLayout.
     */
    TextView tv_authentication_status;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Starting from the fragment means the result goes to that fragment's onActivityResult with
     * the given requestCode.
     */
    public static void launchForResult(BaseFragment f,int requestCode){
        f.startActivityForResult(new Intent(f.getActivity(),PersonalInfoActivity.class),requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Must run before baseSet, which writes the title into tvTopTitle found here.
        initView();

        // Only seeds the bean; a successful fetch in showData replaces it. If the extra is absent
        // the field is null and the real-name row ignores taps until a fetch succeeds.
        pcInfoBeanDataBean = (PcInfoBean.DataBean) getIntent().getSerializableExtra("pcInfoBeanDataBean");
        baseSet();
        // List order is the server's sex code: index 0 secret, 1 man, 2 women. For example
        // getSex() returning 2 shows the sex_women label, and a picker choice of row 1 is sent as
        // "1".
        options1Items = new ArrayList<>(3);
        options1Items.add(getString(R.string.secret));
        options1Items.add(getString(R.string.sex_man));
        options1Items.add(getString(R.string.sex_women));
        // Must come after the list is built, because the fetch callback indexes into
        // options1Items.
        showData();
    }

    TextView tvTopRight;
    TextView tvName;
    TextView tvSex;
    TextView tvDate;

    private void initView() {

        tvTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        commonTop = (LinearLayout) findViewById(R.id.common_top);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        llAvatar = (LinearLayout) findViewById(R.id.ll_avatar);
        llUserName = (LinearLayout) findViewById(R.id.ll_user_name);
        llUserSex = (LinearLayout) findViewById(R.id.ll_user_sex);
        llUserBorn = (LinearLayout) findViewById(R.id.ll_user_born);
        llInfo = (LinearLayout) findViewById(R.id.ll_info);
        vBgTop = findViewById(R.id.v_bg_top);
        llTakePhoto = (LinearLayout) findViewById(R.id.ll_take_photo);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCamera = (TextView) findViewById(R.id.tv_camera);
        tvPhoto = (TextView) findViewById(R.id.tv_photo);

        tvTopRight=(TextView)findViewById(R.id.tv_top_right);

        tvName = (TextView)findViewById(R.id.tv_name);
        tvSex = (TextView)findViewById(R.id.tv_sex);
        tvDate = (TextView)findViewById(R.id.tv_date);
        tv_authentication_status = (TextView)findViewById(R.id.tv_authentication_status);
    }

    PcInfoBean.DataBean pcInfoBeanDataBean;
    /**
     * Does nothing when not logged in. Otherwise it starts the request and at once calls
     * setIdLayout with whatever bean is already held, then redraws everything again when the
     * response arrives.
     */
    private void showData() {
        if(isLogin()){
            HttpUtil.CenterInfo(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String body = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // Only a status of 200 is parsed; any other status, or a body that is not
                        // JSON, leaves the views as they were, since the JSONException is
                        // swallowed.
                        if (jsonObject.getInt("status")==200){
                            PcInfoBean bean = GsonUtil.getInstance().fromJson(body,PcInfoBean.class);
                            // The local copy is refreshed together with the field, so other
                            // screens reading it see the same data as this one.
                            SuperNet.updateLocalPersonalInfo(bean.getData());
                            pcInfoBeanDataBean = bean.getData();
                            if (pcInfoBeanDataBean != null){
                                // Skips the image load into an activity that is closing; the text
                                // rows below are still set.
                                if(!isFinishing()){
                                    RvHolder.loadCircleImg(PersonalInfoActivity.this,bean.getData().getHead_pic(),R.drawable.icon_default,ivIcon);
                                }
                                tvName.setText(bean.getData().getNickname());
                                tvSex.setText(options1Items.get(bean.getData().getSex()));
                                tvDate.setText(bean.getData().getBirthday());
                                setIdLayout();
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            });

            // Runs before the response returns, so the label first reflects the bean passed in the
            // intent.
            setIdLayout();

        }
    }

    private void baseSet() {
        // Binds the @OnClick handler below through PersonalInfoActivity_ViewBinding; it must
        // follow initView because the next line uses a view found there.
        ButterKnife.bind(this);
        tvTopTitle.setText(R.string.change_personal_information);

    }

    /**
     * Every id listed here is wired by the binding class; adding a clickable view needs both an
     * entry here and a case below.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_camera, R.id.tv_save, R.id.tv_photo, R.id.tv_cancel, R.id.v_bg_top,
            R.id.ll_avatar, R.id.ll_user_name, R.id.ll_user_sex, R.id.ll_user_born, R.id.ll_real_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back://返回
                finishAc();
                break;
            case R.id.tv_camera://拍照
                // Type 0 asks takePhoto for the camera and type 1 for the gallery; both first hide
                // the photo sheet.
                takePhoto(0);
                break;
            case R.id.tv_photo://相册
                takePhoto(1);
                break;
            case R.id.tv_cancel://取消
                Lin.handle.bottomOut(llTakePhoto, llBottom);
                break;
            case R.id.v_bg_top://覆盖的的背景
                Lin.handle.bottomOut(llTakePhoto, llBottom);
                break;
            case R.id.ll_avatar://头像
                // The gallery opens only after the permission request succeeds; on error nothing
                // happens.
                SuperNet.questPermission(new SuperNet.Result() {
                    @Override
                    protected void onSuccess(Object data) {
                        addImage();
                    }

                    @Override
                    protected void onError(Exception e) {

                    }
                });
                break;
            case R.id.ll_user_name://昵称
                // The nickname is edited on another screen; any return with this request code
                // makes onActivityResult call showData, whatever the result code.
                startActivityForResult(new Intent(this, ModifyUserInformationActivity.class), My.operate.refresh_data);
                break;
            case R.id.tv_save://保存
                // path is set only after compression succeeds, so pressing save before that shows
                // the prompt to pick a new avatar.
                if (path!=null){
                    uploadIconAndUpdateInfo(path);
                }else {
                    toast("请选择新头像");
                }
                break;
            case R.id.ll_real_name://实名认证
            {
                 if (pcInfoBeanDataBean!=null){
                     // Codes 0 and -1 open verification with the code passed as a string and
                     // request code 2000; 1 and 2 only show a message; any other code is ignored.
                     switch (pcInfoBeanDataBean.getIs_submit_identify()){
                         case 0://0 未提交, -1 审核不通过：可(重新)提交认证
                         case -1:
                             startActivityForResult(new Intent(getApplicationContext(),RealNameVerifyActivity.class).putExtra("is_submit_identify",""+pcInfoBeanDataBean.getIs_submit_identify()),2000);
                             break;
                         case 1:
                             toast("个人实名认证,正在审核中");
                             break;
                         case 2:
                             toast("您已认证成功");
                             break;
                     }
                 }
            }
                break;
            case R.id.ll_user_sex: {
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picked row index goes up as the new sex code. After the PUT succeeds
                        // the profile is fetched again, and the row shows the stored value rather
                        // than the picker's.
                        net().put("https://shop.example/api/v3_5/member", NullBean.class, NetGo.Param.apply().add("sez", options1 + ""), new NetGo.Listener() {
                            @Override
                            public void back(Object object) {
                                if(isLogin()){
                                    HttpUtil.CenterInfo(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                            try {
                                                JSONObject jsonObject = new JSONObject(body);
                                                if (jsonObject.getInt("status")==200){
                                                    PcInfoBean bean = GsonUtil.getInstance().fromJson(body,PcInfoBean.class);
                                                    SuperNet.updateLocalPersonalInfo(bean.getData());
                                                    pcInfoBeanDataBean = bean.getData();
                                                    if (pcInfoBeanDataBean != null){
                                                        String name = options1Items.get(pcInfoBeanDataBean.getSex());
                                                        tvSex.setText(name);
                                                    toastSuccess();
                                                    }
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                })
                        .setOutSideCancelable(true)
                        .setCancelText(getString(R.string.cancel))
                        .setCancelColor(0xff3785d7)
                        .setSubmitText(getString(R.string.determine))
                        .setSubmitColor(0xff3785d7)
                        .build();
                // One column only; the second and third levels are null.
                pvOptions.setPicker(options1Items, null, null);
                pvOptions.show();
            }
            break;
            case R.id.ll_user_born: {
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(PersonalInfoActivity.this, (date, v) -> {//选中事件回调
                    // Date.getYear counts from 1900 and getMonth from 0, hence the offsets; parts
                    // are not zero-padded, so 5 March 1990 becomes "1990-3-5".
                    String birth = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
                    // Same flow as sex: PUT the new birthday, then fetch again and show the
                    // birthday the server holds.
                    net().put("https://shop.example/api/v3_5/member", NullBean.class, NetGo.Param.apply().add("birthday", birth), new NetGo.Listener() {
                        @Override
                        public void back(Object object) {
                            if(isLogin()){
                                HttpUtil.CenterInfo(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        try {
                                            JSONObject jsonObject = new JSONObject(body);
                                            if (jsonObject.getInt("status")==200){
                                                PcInfoBean bean = GsonUtil.getInstance().fromJson(body,PcInfoBean.class);
                                                SuperNet.updateLocalPersonalInfo(bean.getData());
                                                pcInfoBeanDataBean = bean.getData();
                                                if (pcInfoBeanDataBean != null){
                                                    tvDate.setText(pcInfoBeanDataBean.getBirthday());
                                                    toastSuccess();
                                                }
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                });
                            }
                        }
                    });
                })
                        .setOutSideCancelable(true)
                        .setCancelText(getString(R.string.cancel))
                        .setCancelColor(0xff3785d7)
                        .setSubmitText(getString(R.string.determine))
                        .setSubmitColor(0xff3785d7)
                        .build();
                pvTime.show();
            }
            break;
        }
    }



    /**
     * Maps is_submit_identify to the status label: -1 rejected, 0 blank, 1 under review, 2
     * verified. Other codes leave the label unchanged, and a null bean does nothing.
     */
    private void setIdLayout() {
        if (pcInfoBeanDataBean != null){
            switch (pcInfoBeanDataBean.getIs_submit_identify()){
                case -1:
                    tv_authentication_status.setText("审核不通过");
                    break;
                case 0:
                    tv_authentication_status.setText("");
                    break;
                case 1:
                    tv_authentication_status.setText("正在审核中");
                    break;
                case 2:
                    tv_authentication_status.setText("认证成功");
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tested first and without a result-code check, so any return from the nickname screen
        // refreshes the whole profile.
        if (requestCode == My.operate.refresh_data) {
            showData();
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            List<Uri> uriList = Matisse.obtainResult(data);
            // Only the first Uri is used; addImage allows at most one selection.
            String realFilePath = FileUtil.getRealFilePath(this, uriList.get(0));
            // The preview shows the original file right away, while the upload later uses the
            // compressed copy.
            Glide.with(getApplicationContext())
                    .load(realFilePath)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_portrait))
                    .into(ivIcon);
            // Compression with default options runs asynchronously; on failure path keeps its
            // earlier value, null or a previous pick.
            Tiny.getInstance().source(realFilePath).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if(isSuccess){
                        path = outfile;
                    }
                }
            });


        } else if (requestCode==2000) {//认证回调刷新数据
            // Request code 2000 comes from the verification screen; on any result the profile is
            // fetched again, but only the status label is redrawn.
            HttpUtil.CenterInfo(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.getInt("status")==200){
                            PcInfoBean bean = GsonUtil.getInstance().fromJson(body,PcInfoBean.class);
                            SuperNet.updateLocalPersonalInfo(bean.getData());
                            pcInfoBeanDataBean = bean.getData();
                            if (pcInfoBeanDataBean != null){
                                setIdLayout();
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            });
        }

    }

    /**
     * Compressed avatar file waiting to be uploaded; null until a compression first succeeds.
     */
    String path;

    /**
     * Two steps: upload the file as the multipart field image[], then apply the first returned URL
     * through SuperNet.changePersonalImage, which on success shows a message and closes the
     * screen. A response that is not a List does nothing.
     */
    private void uploadIconAndUpdateInfo(String path) {
        File file = new File(path);
        List<File> files = new ArrayList<File>();
        files.add(file);



        net().file("https://shop.example/api/v3_5/imgFile", ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
            @Override
            public void back(Object object) {
                if (object instanceof List){
                    List<ImageFileBean.DataBean> newList = (List<ImageFileBean.DataBean>) object;

                    // One file was sent, so the first entry holds its URL.
                    String url = newList.get(0).getUrl();
                    SuperNet.changePersonalImage(net(),url, new SuperNet.Back<String>() {
                        @Override
                        protected void updateUi(String data) {
                            toast("保存成功");
                            finish();
                        }
                    });
                }
            }
        });

    }

    /**
     * Created lazily on the first takePhoto call and reused afterwards.
     */
    LoadingDialog loadingDialog;
    /**
     * type:0;拍照 1:图库
     */
    private void takePhoto(int type) {
        // Hides the photo sheet, shows the wait dialog, then hands the work to
        // SuperNet.changePersnalImage; updateUi loads the returned image into ivIcon and then
        // closes the dialog.
        Lin.handle.bottomOut(llTakePhoto, llBottom);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingText(getString(R.string.pleaseWait));
        loadingDialog.show();
        SuperNet.changePersnalImage(net(), type, new SuperNet.Back<String>() {
            @Override
            protected void updateUi(String data) {
                RvHolder.loadCircleImg(PersonalInfoActivity.this,data,ivIcon);

                if (loadingDialog != null) {
                    loadingDialog.close();
                }
            }
        });
    }

    /**
     * onActivityResult tests My.operate.refresh_data before this code, so if both had the same
     * value the gallery branch would never run.
     */
    public static final int REQUEST_CODE_CHOOSE = 1;

    /**
     * 添加图片
     */
    private void addImage() {

        // Opens the Matisse picker for one image; its result arrives in onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())//图片类型
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .capture(true)//选择照片时，是否显示拍照
                .captureStrategy(new CaptureStrategy(true, "dream.style.zhenmei.util.MyFileprovider"))//参数2与 AndroidManifest中authorities值相同
                .maxSelectable(1)//最大选择数量为1
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//图片显示表格的方向
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new Glide4Engine())//使用的图片加载引擎
                .originalEnable(true)//显示原始图片选择
                .maxOriginalSize(10)//最大原图大小
                .autoHideToolbarOnSingleTap(true)//单击时隐藏工具栏
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the preview load into ivIcon made through the application-context request
        // manager in onActivityResult.
        Glide.with(getApplicationContext()).clear(ivIcon);
    }

    /**
     * Sex labels filled in initData, where a label's index is the server's sex code; both the
     * fetch callbacks and the picker rely on that order.
     */
    private List<String> options1Items;

}
