/*
 * Collects a real name, an ID number and front and back ID photos, and submits them through the
 * presenter for identity verification. initData reads the review state from the intent. When that
 * state is "-1", a rejection message is shown and getMemberIdCardInfo refills the fields, photos
 * and stored URLs from the server. Tapping a photo slot sets selectPicFlag and opens the picker;
 * onActivityResult then compresses the chosen image into zmFile or fmFile. The next-step button
 * runs uploadZM, then uploadFM, then submit, each upload storing a URL before the next step, and
 * onRealNameVerifySuccess closes the screen on status 200 or shows the message.
 */
package dream.style.zhenmei.user.com;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.ImageFileBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberIdCardInfoBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.mvp.presenter.RealNameVerifyPresenter;
import dream.style.zhenmei.mvp.view.RealNameVerifyView;
import dream.style.zhenmei.util.Glide4Engine;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.FileUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.SuperNet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 实名认证
 */
public class RealNameVerifyActivity extends BaseActivity<RealNameVerifyPresenter> implements RealNameVerifyView, TextWatcher {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.edt_username)
    EditText edtUserName;
    @BindView(R.id.edt_id_number)
    EditText edtIdNumber;
    @BindView(R.id.iv_zm)
    ImageView iv_zm;
    @BindView(R.id.iv_fm)
    ImageView iv_fm;
    @BindView(R.id.iv_fm_close)
    ImageView iv_fm_close;
    @BindView(R.id.iv_zm_close)
    ImageView iv_zm_close;
    @BindView(R.id.tv_authentication)
    TextView tv_authentication;
    /**
     * Server URLs of the front and back photos. They are set by getMemberIdCardInfo or by an
     * upload, cleared by the matching close button, and are the values submit sends.
     */
    String idcard_positive_img;
    String idcard_negative_img;
    /**
     * Review state taken from the intent; only the value "-1" is acted on, in initData.
     */
    String is_submit_identify;

    /**
     * Last record loaded by getMemberIdCardInfo; assigned only when the response status is 200.
     */
    MemberIdCardInfoBean memberIdCardInfoBean;
    @Override
    protected RealNameVerifyPresenter createPresenter() {
        return new RealNameVerifyPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_authentication;
    }

    private int mType = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        is_submit_identify = getIntent().getStringExtra("is_submit_identify");

        edtUserName.addTextChangedListener(this);
        edtIdNumber.addTextChangedListener(this);

        mType = getIntent().getIntExtra("type", 0);
        // A rejected review loads the earlier submission into the form for editing and resending;
        // any other value leaves the form empty.
        if(is_submit_identify.equals("-1")){
            tv_authentication.setText("很抱歉,您的审核不通过");
            getMemberIdCardInfo();
        }
    }

    /**
     * Fetches the stored ID card record. On status 200 it shows both close buttons, loads both
     * photos, stores both URLs and fills the name and ID number. Keeping the URLs means an
     * untouched slot has no new file, so its upload is skipped and the old URL is submitted. Other
     * statuses change nothing, and an HTTP error toasts the response body.
     */
    private void getMemberIdCardInfo() {
        HttpUtil.MemberIdCardInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseStr = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    int status = jsonObject.getInt("status");
                    if(status==200){
                        memberIdCardInfoBean = GsonUtil.getInstance().fromJson(responseStr, MemberIdCardInfoBean.class);
                        iv_zm_close.setVisibility(View.VISIBLE);
                        iv_fm_close.setVisibility(View.VISIBLE);
                        ImageViewUtils.loadImageByUrl(iv_zm, memberIdCardInfoBean.getData().getIdcard_positive_img(), RealNameVerifyActivity.this);
                        ImageViewUtils.loadImageByUrl(iv_fm, memberIdCardInfoBean.getData().getIdcard_negative_img(), RealNameVerifyActivity.this);
                        idcard_positive_img = memberIdCardInfoBean.getData().getIdcard_positive_img();
                        idcard_negative_img = memberIdCardInfoBean.getData().getIdcard_negative_img();
                        edtUserName.setText(memberIdCardInfoBean.getData().getReal_name());
                        edtIdNumber.setText(memberIdCardInfoBean.getData().getIdcard());
                        tvNextStep.setText("再次提交");
                    }
                } catch (Exception e) {
                        
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toast(response.body());
            }
        });
    }

    /**
     * Presenter callback for the submit result. Only status 200 finishes the screen; any other
     * status shows the server message and closes the loading dialog if one exists, leaving the
     * form for another try.
     */
    @Override
    public void onRealNameVerifySuccess(SimpleBean simpleBean) {
        if(simpleBean.getStatus()==200){
            finish();
        }else{
            toast(simpleBean.getMsg());
            if (loadingDialog != null) {
                loadingDialog.close();
            }
        }
    }

    /**
     * One handler for back, next step, both photo layouts and both close buttons, all wired in
     * RealNameVerifyActivity_ViewBinding.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_next_step,R.id.iv_zm_close,R.id.zm_layout,R.id.fm_layout,R.id.iv_fm_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_next_step:
                // Trimmed here only for the empty check; submit reads and trims both fields again
                // after the uploads finish, so the sent values are the ones present at that
                // moment.
                String user_name = edtUserName.getText().toString().trim();
                String id_number = edtIdNumber.getText().toString().trim();
                // Only the name is checked here. The ID number goes through as typed; the upload
                // chain sends the picked photos and then submits with their server URLs.
                if(TextUtils.isEmpty(user_name)){
                    ToastUtil.showFaildShortToastCenter(getResources().getString(R.string.please_fill_in_the_correct_name));
                    return;
                }
                uploadZM();
                break;
            // Clearing both the file and the URL means a later submit passes null for the front
            // image unless a new photo is picked.
            case R.id.iv_zm_close:
                zmFile =null;
                idcard_positive_img = null;
                iv_zm_close.setVisibility(View.GONE);
                iv_zm.setImageDrawable(getDrawable(R.drawable.icon_camera3));
                break;
            case R.id.iv_fm_close:
                fmFile =null;
                idcard_negative_img = null;
                iv_fm_close.setVisibility(View.GONE);
                iv_fm.setImageDrawable(getDrawable(R.drawable.icon_camera3));
                break;
            // selectPicFlag must be set before the picker opens, because onActivityResult reads it
            // to choose the slot that receives the result.
            case R.id.zm_layout:
                selectPicFlag = 1;
                SuperNet.questPermission(new SuperNet.Result() {
                    @Override
                    protected void onSuccess(Object obj) {
                        addImage();
                    }
                    @Override
                    protected void onError(Exception e) {
                    }
                });

                break;
            case R.id.fm_layout:
                selectPicFlag = 2;
                SuperNet.questPermission(new SuperNet.Result() {
                    @Override
                    protected void onSuccess(Object obj) {
                        addImage();
                    }
                    @Override
                    protected void onError(Exception e) {
                    }
                });

                break;
        }
    }

    /**
     * Closed after a failed submit, and only when not null.
     */
    LoadingDialog loadingDialog;
    /**
     * This is the first step of the upload chain. It sends a one-element "image[]" list and stores
     * the first returned URL as idcard_positive_img. It then calls uploadFM, so the submit runs
     * only after both uploads. A result that is not a List ends the chain without any message.
     * An empty slot is not sent; its field keeps the URL it has.
     */
    private void uploadZM(){
        if (zmFile == null) {
            uploadFM();
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(zmFile);
        net().file("https://shop.example/api/v3_5/imgFile", ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
            @Override
            public void back(Object netBack) {
                if(netBack instanceof List){

                    List<ImageFileBean.DataBean> list = (List<ImageFileBean.DataBean>)netBack;
                    // Only the first entry is read, matching the single file sent in the request.
                    idcard_positive_img = list.get(0).getUrl();
                    uploadFM();
                }
            }
        });
 }

    /**
     * Second step of the chain: it uploads the back photo the same way, stores the first returned
     * URL in idcard_negative_img and then calls submit. With no new back file, it goes straight to
     * submit with the URL already stored.
     */
    private void uploadFM(){
        if (fmFile == null) {
            submit();
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(fmFile);
        net().file("https://shop.example/api/v3_5/imgFile", ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
            @Override
            public void back(Object netBack) {
                if(netBack instanceof List){

                    List<ImageFileBean.DataBean> list = (List<ImageFileBean.DataBean>)netBack;
                    idcard_negative_img = list.get(0).getUrl();
                    submit();
                }
            }
        });
    }

    /** Submits with the name and ID number as they are in the fields now and the stored image URLs. */
    private void submit() {
        String user_name = edtUserName.getText().toString().trim();
        String id_number = edtIdNumber.getText().toString().trim();
        getP().realNameVerify(id_number,user_name,idcard_positive_img,idcard_negative_img);
    }

    /**
     * Compressed picks waiting to upload; null when the slot has no new photo since the last
     * clear.
     */
    File zmFile =null,fmFile =null;
    int selectPicFlag = 0;//1=zm  2=fm
    /**
     * Opens a single-image picker with camera capture after storage and camera permissions
     * are granted. A denial only shows a toast.
     */
    private void addImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(granted -> {

                });
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // forResult(1) ties the pick to request code 1, which onActivityResult
                        // checks; maxSelectable(1) is why only the first result is read there.
                        Matisse.from(RealNameVerifyActivity.this)
                                .choose(MimeType.ofImage()) // 选择 mime 的类型
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true,  "dream.style.zhenmei.util.MyFileprovider"))
                                .maxSelectable(1) // 图片选择的最多数量
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .originalEnable(true) //开启原图功能
                                .maxOriginalSize(10)//最大原图size
                                .autoHideToolbarOnSingleTap(true)
                                .forResult(1);
                    } else {
                        Toast.makeText(getApplicationContext(), "请同意读写权限",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Handles results with request code 1 and non-null data. The first chosen Uri becomes a file
     * path and is compressed by Tiny. On success, the output is shown in the slot named by
     * selectPicFlag, stored as that slot's file, and its close button is made visible. Any flag
     * other than 1 goes to the back slot; for example, 2 fills iv_fm and fmFile. A failed
     * compression leaves the slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null) {
            if (requestCode == 1) {
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                String path = FileUtil.getRealFilePath(this, Matisse.obtainResult(data).get(0));
                Tiny.getInstance().source(path).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            if (selectPicFlag == 1) {
                                Glide.with(RealNameVerifyActivity.this.getApplicationContext()).load(outfile).into(iv_zm);
                                zmFile = new File(outfile);
                                iv_zm_close.setVisibility(View.VISIBLE);
                            } else {
                                Glide.with(RealNameVerifyActivity.this.getApplicationContext()).load(outfile).into(iv_fm);
                                fmFile = new File(outfile);
                                iv_fm_close.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
