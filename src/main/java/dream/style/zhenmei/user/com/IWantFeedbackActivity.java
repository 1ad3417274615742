/*
 * Feedback screen: the user picks one feedback type from a list loaded by the presenter, writes at
 * least ten characters, adds images and submits. Images pass through a chain. The picker returns
 * URIs to onActivityResult, and TinyImage compresses them one at a time into add_list. On submit,
 * uploadImage sends those files and collects the returned URLs into urls, and only after that does
 * uploadFeedback post the type, text and URLs. add_list starts with one empty placeholder that the
 * grid shows as the add-image cell, and each new image is inserted before the last entry.
 */
package dream.style.zhenmei.user.com;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import dream.style.club.zm.data.NullBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FeebBackAdapter;
import dream.style.zhenmei.adapter.IWanFeedBackAdapter;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.mvp.presenter.AddressPresenter;
import dream.style.zhenmei.mvp.view.AddressView;
import dream.style.zhenmei.util.Glide4Engine;
import dream.style.zhenmei.util.play.FileUtil;
import dream.style.zhenmei.util.play.SuperNet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我要反馈
 */
public class IWantFeedbackActivity extends BaseActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * adapter shows the image grid backed by add_list. feebBackAdapter shows the type list backed
     * by labelBean's data.
     */
    IWanFeedBackAdapter adapter;
    FeebBackAdapter feebBackAdapter;

    /**
     * add_list holds compressed local file paths followed by the trailing placeholder. urls holds
     * the server URLs returned by the image upload, and uploadFeedback reads it.
     */
    List<String> add_list, urls;
    LoadingDialog loadingDialog;//加载对话框

    /**
     * Set by onGetLabelSuccess. The type-list click listener changes its items, which works
     * because that list has rows only after this is set.
     */
    LabelBean labelBean;

    /**
     * Id of the chosen feedback type, computed on submit. -1 means no type is selected.
     */
    int typeId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_iwant_feedback;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.i_want_feedback);
        btnMain.setText(R.string.submit);
        RecyclerView rv = findViewById(R.id.recyclerview);
        // Four image cells per row.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter = new IWanFeedBackAdapter());
        add_list = new ArrayList<>();
        // The empty string is the add-image placeholder. With no images, the list has size 1.
        add_list.add("");
        adapter.setNewData(add_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell, the placeholder, opens the picker, and only after SuperNet
                // grants permission. Tapping a real image does nothing here.
                if (position == add_list.size() - 1) {
                    SuperNet.questPermission(new SuperNet.Result() {
                        @Override
                        protected void onSuccess(Object mData) {
                            addImage();
                        }

                        @Override
                        protected void onError(Exception e) {

                        }
                    });
                }
            }
        });
        adapter.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int position) {
                // Deletes the tapped entry from add_list, then refreshes the grid from that same
                // list.
                add_list.remove(position);
                adapter.setNewData(add_list);
            }
        });

        // Requests the feedback type labels. The result arrives in onGetLabelSuccess.
        getP().getAddressLabel("feedback");
        //底部类型
        RecyclerView feeb = findViewById(R.id.feeb_back_recyview);
        LinearLayoutManager manager1 = new LinearLayoutManager(getApplicationContext());
        feeb.setLayoutManager(manager1);
        feeb.setAdapter(feebBackAdapter = new FeebBackAdapter());
        feebBackAdapter.setOnViewClickListener(new FeebBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int position, boolean isOff) {
                // isOff serves as the selected flag. When a row reports it, every item is cleared
                // and only the tapped one is set, so at most one type is selected at a time. For
                // example, tapping row 2 after row 0 leaves only row 2 flagged.
                if (isOff) {
                    for (int i = 0; i < labelBean.getData().size(); i++) {
                        labelBean.getData().get(i).setOff(false);
                    }
                    labelBean.getData().get(position).setOff(true);
                    feebBackAdapter.setNewData(labelBean.getData());
                }
            }
        });
    }

    private void addImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> granted.booleanValue());
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // The picker allows up to nine images per launch and offers camera capture.
                    // Request code 1 is the code onActivityResult checks.
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "dream.style.zhenmei.util.MyFileprovider"))
                                .maxSelectable(9)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .forResult(1);
                    } else {
                        Toast.makeText(getApplicationContext(), "请同意读写权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.ll_top_back, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                // Scans every type. If several are flagged, the last one's id wins; if none is, -1
                // remains.
                typeId = -1;
                for (int i = 0; i < feebBackAdapter.getData().size(); i++) {
                    if (feebBackAdapter.getData().get(i).isOff()) {
                        typeId = feebBackAdapter.getData().get(i).getId();
                    }
                }
                if (typeId == -1) {
                    toast("请选择反馈问题的类型");
                } else {
                    // Checks run in order: a type is chosen, the trimmed text is non-empty, it has
                    // at least 10 characters, and at least one image is present. The image count
                    // must be above 1 because of the placeholder. For example, "  bad app  " trims
                    // to 7 characters and is rejected.
                    String content = etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        toast("请填写反馈内容");
                    } else if (content.length() < 10) {
                        toast("请详细描述您所遇到的问题（10个字以上）");
                    } else {
                        if (add_list.size() > 1) {
                            uploadImage();
                        } else {
                            toast(R.string.please_upload_a_picture);
                        }
                    }
                }
                break;
        }
    }

    private void uploadImage() {
        // One dialog covers both requests, and each request's ending callback closes it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("请等待");
        loadingDialog.show();
        List<File> files = new ArrayList<>();
        //最后一个默认不需要上传，是添加图标
        for (int i = 0; i < add_list.size() - 1; i++) {
            files.add(new File(add_list.get(i)));
        }
        // Files go up as a multipart field named image[]. A List result carries one URL entry per
        // returned item, and only that case continues to the feedback post.
        net().file("https://api.shop.example/api/v3_5/imgFile", ImageFileBean.class, NetGo.Param.apply()
                .files("image[]", files), new NetGo.Listener() {
            public void back(Object data) {
                if (data instanceof List) {
                    List<ImageFileBean.DataBean> mData = (List<ImageFileBean.DataBean>) data;
                    urls = new ArrayList<>();
                    for (ImageFileBean.DataBean i : mData) {
                        urls.add(i.getUrl());
                    }
                    // The feedback is posted only once URLs are in hand, so it depends on the
                    // image upload returning a list.
                    uploadFeedback();
                }
            }

            @Override
            protected void ending() {
                super.ending();
                loadingDialog.close();
            }
        });
    }

    private void uploadFeedback() {
        // Sends the chosen type id, the field's text as typed (re-read without trimming) and the
        // image URLs as imgs[].
        net().post("https://api.shop.example/api/v3_5/member/feedback", NullBean.class,
                NetGo.Param.apply()
                        .add("type_id", typeId + "")
                        .add("content", etInput.getText().toString())
                        .add("imgs[]", urls),
                new NetGo.Listener() {
                    public void back(Object data) {
                        if (data instanceof String) {
                            String mData = (String) data;
                            // Only a reply of ok, in any letter case, counts as success; the
                            // screen then closes. Any other reply leaves the screen open.
                            if ("ok".equalsIgnoreCase(mData)) {
                                toast(R.string.submit_feedback_successful);
                                finishAc();
                            }
                        }
                    }

                    @Override
                    protected void ending() {
                        super.ending();
                        loadingDialog.close();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches forResult(1) in addImage. A cancelled pick is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            TinyImage(uris, 0);
        }
    }

    /**
     * Compresses uris[i], then recurses to i + 1 from inside the callback, so images are processed
     * one after another in the picker's order. Each success is inserted just before the
     * placeholder, and a failure is skipped without stopping the chain. The grid refreshes once,
     * after the last URI. For example, two picks on an empty grid turn [""] into [p0, p1, ""].
     */
    private void TinyImage(List<Uri> uris, int i) {
        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
        // Resolves the content URI to a file path, which the compressor takes as its source.
        String path = FileUtil.getRealFilePath(this, uris.get(i));
        Tiny.getInstance()
                .source(path)
                .asFile()
                .withOptions(fileCompressOptions)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable throwable) {
                        if (isSuccess) {
                            add_list.add(add_list.size() - 1, outfile);
                        }
                        if (uris.size() == i + 1) {
                            adapter.setNewData(add_list);
                        } else {
                            TinyImage(uris, i + 1);
                        }
                    }
                });
    }

    @Override
    public void onGetAddressListSuccess(AddressListBean bean) {

    }

    @Override
    public void onGetLabelSuccess(LabelBean bean) {
        // Keeps the bean so the type-list listener resets selection flags on the same item objects
        // the adapter displays.
        this.labelBean = bean;
        feebBackAdapter.setNewData(bean.getData());
    }

    @Override
    public void onAddAddress(SimpleBean bean) {

    }

    @Override
    public void onEditAddress(SimpleBean bean) {

    }
}
