/*
 * Runs one screen for an after-sale request on a single ordered product, in one of three modes
 * chosen by intent extras: a new application, an edit of an existing one (when return_id is
 * given), or entering courier details for a return (inputmemo_flag "1"). initData fills the views
 * from the extras and seeds the photo grid. Pictures come from the Matisse picker, are compressed
 * with Tiny and kept as local paths until submit. On submit, onViewClick validates the form,
 * uploadImage sends any new pictures and stores their URLs, and ReturnReason picks which request
 * to send. Each request that gets status 200 sets result 1000 with flag "1" and finishes the
 * activity.
 */
package dream.style.zhenmei.main.aftersale.aftermarket;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import dream.style.zhenmei.adapter.IWanFeedBackAdapter;
import dream.style.zhenmei.bean.AddReturnBean;
import dream.style.zhenmei.bean.AddReturnExtendBean;
import dream.style.zhenmei.bean.AddReturnReasonBean;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.bean.ReturnUpdateDetailBean;
import dream.style.zhenmei.bean.ShippingCompanyBean;
import dream.style.zhenmei.dialog.ReturnedGoodsReasonDialog;
import dream.style.zhenmei.dialog.SelectShippingCompanyDialog;
import dream.style.zhenmei.event.AfterSaleApplyEvent;
import dream.style.zhenmei.event.AfterSaleEvent;
import dream.style.zhenmei.util.Glide4Engine;
import dream.style.zhenmei.util.play.FileUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.view.AmountView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife binds the annotated views and the click handler to ids in activity_return, so every
 * id used here must exist in that layout.
 */
public class ReturnActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num_change)
    AmountView num_change;
    /**
     * Read from the intent in initData and dereferenced at once, so the caller must always supply
     * the orderProductBean extra.
     */
    OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean;
    @BindView(R.id.btn_main)
    TextView btn_main;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_express_name)
    TextView tv_express_name;
    @BindView(R.id.tv_change_number)
    TextView tv_change_number;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.et_express_code)
    EditText et_express_code;
    @BindView(R.id.tv_number_title)
    TextView tv_number_title;
    @BindView(R.id.tv_inpute_title)
    TextView tv_inpute_title;
    /**
     * Non-null only when editing; its data pre-fills quantity, reason id, description and the
     * photo list.
     */
    ReturnUpdateDetailBean updateDetailBean;
    @BindView(R.id.input_memo_layout)
    LinearLayout input_memo_layout;
    @BindView(R.id.return_reason_layout)
    RelativeLayout return_reason_layout;
    @BindView(R.id.return_number_layout)
    RelativeLayout return_number_layout;
    /**
     * Last description text that was under 200 characters, restored when the input reaches the
     * limit.
     */
    String comment;
    /**
     * "1" means return goods and "2" means refund; it sets the titles and return_type, and only
     * "1" requires photos.
     */
    String flag;
    /**
     * 0 means no reason has been chosen yet, which the submit check relies on outside shipment
     * mode.
     */
    int reason_id = 0;//退货原因
    IWanFeedBackAdapter adapter;
    /**
     * Photo entries that already belong to an existing application; they are never uploaded, only
     * sent back as they are in updateReason.
     */
    private List<String> original_datas = new ArrayList<>();
    /**
     * Local paths of compressed pictures picked on this screen; these are the only files
     * uploadImage sends.
     */
    private List<String> add_datas = new ArrayList<>();
    /**
     * Backing list for the grid: original photos, then added ones, then a trailing "" entry that
     * the adapter shows as the add tile.
     */
    List<String> datas = new ArrayList<>();
    ShippingCompanyBean.DataBean selectShippingCompany;
    /**
     * Stays null until getShippingCompany gets a status of 200.
     */
    ShippingCompanyBean shippingCompanyBean;
    /**
     * Filled by uploadImage in upload order; it stays empty when no new pictures were added.
     */
    List<String> urls = new ArrayList<>();
    /**
     * Created only when pictures must be uploaded, which is why every close call checks it for
     * null.
     */
    LoadingDialog loadingDialog;

    /**
     * Order matters: the adapter must exist before datas is handed to it, and the mode extras are
     * read after the common product views are filled.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        updateDetailBean = (ReturnUpdateDetailBean) getIntent().getSerializableExtra("returnOrderDetailBean");
        orderProductBean = (OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean) getIntent().getSerializableExtra("orderProductBean");
        ImageViewUtils.loadImageByUrl(image, orderProductBean.getProduct_image(), this);
        name.setText(orderProductBean.getProduct_name());
        number.setText(orderProductBean.getNum() + "");
        price.setText("¥" + orderProductBean.getItem_price());
        // The flag extra must be present, because equals is called on it directly.
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("1")) {
            tvTopTitle.setText("退货");
            tv_number_title.setText("退货数量");
        } else {
            tvTopTitle.setText("退款");
            tv_number_title.setText("退款数量");
        }
        // The quantity selector gets the ordered count, matching the hint shown in tv_number.
        num_change.setGoods_storage(orderProductBean.getNum());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        // Four pictures per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(adapter = new IWanFeedBackAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last position, the "" placeholder, opens the picker; taps on real
                // photos do nothing here.
                if (position == datas.size() - 1) {
                    SuperNet.questPermission(new SuperNet.Result() {
                        @Override
                        protected void onError(Exception e) {

                        }

                        @Override
                        protected void onSuccess(Object o) {
                            addImage();
                        }
                    });

                }
            }
        });
        // Deleting a photo removes it from datas and from whichever source list holds the same
        // string, so the rebuild in onActivityResult and the upload or update payload no longer
        // include it.
        adapter.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {

            @Override
            public void onClickItem(int position) {
                String data = datas.get(position);
                datas.remove(position);
                for (int i = 0; i < original_datas.size(); i++) {
                    if (data.equals(original_datas.get(i))) {
                        original_datas.remove(i);
                    }
                }
                for (int i = 0; i < add_datas.size(); i++) {
                    if (data.equals(add_datas.get(i))) {
                        add_datas.remove(i);
                    }
                }
                // datas keeps its trailing "" because only the tapped position was removed.
                adapter.setNewData(datas);
            }
        });
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() < 200) {
                    comment = s.toString();
                    tv_change_number.setText(s.toString().length() + "/200");
                } else {
                    et_reason.setText(comment);
                    tv_change_number.setText(comment.length() + "/200");
                    et_reason.setSelection(comment.length());
                }
            }
        });
        btn_main.setText(getResources().getString(R.string.determine));

        // In edit mode the grid starts with the application's existing photos plus the add tile.
        // The quantity, reason id and description are restored from the same data.
        if (updateDetailBean != null) {
            num_change.setCurrentGoodsNum(updateDetailBean.getData().getReturn_num());
            reason_id = updateDetailBean.getData().getReturn_reason_id();
            et_reason.setText(updateDetailBean.getData().getDescription());
            // datas is replaced with a new list, so the adapter is given that new instance below.
            datas = new ArrayList<>();
            for (int i = 0; i < updateDetailBean.getData().getPhoto_arr().size(); i++) {
                original_datas.add(updateDetailBean.getData().getPhoto_arr().get(i));
                datas.add(updateDetailBean.getData().getPhoto_arr().get(i));
            }
            datas.add("");
            adapter.setNewData(datas);
        } else {
            // A new application starts at a quantity of 1, with only the add tile in the grid.
            num_change.setCurrentGoodsNum(1);
            datas = new ArrayList<>();
            datas.add("");
            adapter.setNewData(datas);
        }
        TextView tv_number = findViewById(R.id.tv_number);
        tv_number.setText("当前商品下单数量为:" + orderProductBean.getNum());
        // In shipment mode the quantity row is hidden and the courier fields are shown instead.
        if (getIntent().getStringExtra("inputmemo_flag") != null && getIntent().getStringExtra("inputmemo_flag").equals("1")) {
            return_number_layout.setVisibility(View.GONE);
            initInputView();
        }
    }

    /**
     * Hides the reason row and shows the memo layout with the courier and tracking fields.
     */
    private void initInputView() {
        return_reason_layout.setVisibility(View.GONE);
        input_memo_layout.setVisibility(View.VISIBLE);
        tv_inpute_title.setVisibility(View.GONE);
        // The company list loads in the background. Until a 200 response arrives,
        // shippingCompanyBean stays null, and failures are reported with a toast.
        getShippingCompany();
    }

    /**
     * The whole body is parsed as ShippingCompanyBean only when status is 200. Any other status
     * shows the server's msg, and a body that cannot be parsed shows a generic failure toast.
     */
    private void getShippingCompany() {
        HttpUtil.getShippingCompany(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        shippingCompanyBean = GsonUtil.getInstance().fromJson(body, ShippingCompanyBean.class);
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    toast("获取快递公司失败");
                }
            }
        });
    }

    /**
     * The back button closes the screen. The other three ids open the reason picker, submit the
     * form, or open the courier picker.
     */
    @OnClick({R.id.ll_top_back, R.id.return_reason_layout, R.id.btn_main, R.id.express_layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.return_reason_layout:
                // The dialog receives flag, and a null selection is rejected so reason_id stays
                // unchanged.
                ReturnedGoodsReasonDialog dialog = new ReturnedGoodsReasonDialog(getSupportFragmentManager(), flag);
                dialog.show();
                dialog.setOnViewClickListener(new ReturnedGoodsReasonDialog.OnViewClickListener() {
                    @Override
                    public void onSumbit(LabelBean.DataBean dataBean) {
                        if (dataBean == null) {
                            toast("请选择申请原因");
                            return;
                        }
                        tv_reason.setText(dataBean.getName());
                        reason_id = dataBean.getId();
                    }
                });
                break;
            case R.id.btn_main:
                // The reason check runs only when the inputmemo_flag extra is absent entirely; any
                // value, even one other than "1", skips it.
                if (getIntent().getStringExtra("inputmemo_flag") == null) {
                    if (reason_id == 0) {
                        toast("请选择申请原因");
                        return;
                    }
                }

                // Checks run in order: reason, description, tracking number and courier (shipment
                // mode only), photos. The first failure shows a toast and stops the submit.
                if (et_reason.getText().toString().equals("")) {
                    toast("请输入具体原因");
                    return;
                } else if (et_reason.getText().toString().length() > 500) {
                    toast("具体原因不能大于500");
                    return;
                }
                if (getIntent().getStringExtra("inputmemo_flag") != null && getIntent().getStringExtra("inputmemo_flag").equals("1")) {
                    // Both shipment fields are required only when inputmemo_flag is "1". This
                    // guarantees selectShippingCompany is non-null when returnExtend runs.
                    if (et_express_code.getText().toString().equals("")) {
                        toast("请填写您的快递单号");
                        return;
                    }
                    if (selectShippingCompany == null) {
                        toast("请选择快递公司");
                        return;
                    }
                }
                if (flag.equals("1")) {//退货
                    // Only newly added pictures count here, so photos carried over from an
                    // existing application do not meet this requirement.
                    if (add_datas.size() == 0) {
                        toast("请至少上传一张图片");
                        return;
                    }
                }
                // With new pictures, the loading dialog is shown and ReturnReason runs after the
                // upload returns. Without them it runs straight away with an empty urls list.
                if (add_datas.size() > 0) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setLoadingText("请等待");
                    loadingDialog.show();
                    uploadImage();
                }
                else {
                    ReturnReason();
                }
                break;
            case R.id.express_layout:
                // If the list has not loaded yet, the tap only starts another fetch, and the user
                // must tap again once it arrives.
                if (shippingCompanyBean == null) {
                    getShippingCompany();
                    return;
                }
                SelectShippingCompanyDialog selectShippingCompanyDialog = new SelectShippingCompanyDialog(shippingCompanyBean);
                selectShippingCompanyDialog.show(getSupportFragmentManager(), "");
                selectShippingCompanyDialog.setOnViewClickListener(new SelectShippingCompanyDialog.OnViewClickListener() {
                    @Override
                    public void onClickChile(int position) {
                        // The dialog reports a position, which indexes the same list it was built
                        // from.
                        selectShippingCompany = shippingCompanyBean.getData().get(position);
                        tv_express_name.setText(selectShippingCompany.getName());
                    }
                });
                break;
        }
    }

    /**
     * All added files go in one multipart request under the field "image[]". The response is
     * mapped to ImageFileBean, and only a List result moves on to ReturnReason.
     */
    private void uploadImage() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < add_datas.size(); i++) {
            files.add(new File(add_datas.get(i)));
        }
        net().file("https://shop.example/api/v3_5/imgFile", ImageFileBean.class, NetGo.Param.apply().files("image[]",files), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof List){
                    List<ImageFileBean.DataBean> data = (List<ImageFileBean.DataBean>) o;
                    // urls is rebuilt on each upload, so a second submit does not keep URLs from
                    // an earlier attempt.
                    urls = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        urls.add(data.get(i).getUrl());
                    }
                    ReturnReason();
                }

            }

            @Override
            protected void handle(String msg) {
                super.handle(msg);
                // When NetGo calls handle with a message, the dialog is closed and submission does
                // not continue from this path.
                loadingDialog.close();
            }
        });
    }

    /***
     * 退货拼接参数
     *
     */
    private void ReturnReason() {
        // Closes the upload dialog before routing, so no request path leaves it showing.
        if (null != loadingDialog) {
            loadingDialog.close();
        }
        if (getIntent().getStringExtra("inputmemo_flag") != null && getIntent().getStringExtra("inputmemo_flag").equals("1")) {
            returnExtend();
        } else {
            // Without a return_id extra this is a new application; with one, the existing
            // application is updated.
            if (getIntent().getStringExtra("return_id") == null) {
                addReason();
                // AfterSaleEvent is posted as soon as the add request starts, before its response
                // arrives.
                EventBus.getDefault().post(new AfterSaleEvent());
            } else {
                updateReason();
            }
        }

    }

    /***
     * 录入物流信息
     */
    private void returnExtend() {
        //字符串拼接
        StringBuilder builder = new StringBuilder();
        // Joins the URLs with a comma after each one, including the last: [a, b] gives "a,b,", and
        // an empty list gives "".
        for (int i = 0; i < urls.size(); i++) {
            builder.append(urls.get(i) + ",");
        }
        AddReturnExtendBean addReturnExtendBean = new AddReturnExtendBean();
        addReturnExtendBean.setOrder_product_id(orderProductBean.getProduct_id() + "");
        addReturnExtendBean.setReturn_id(getIntent().getStringExtra("return_id"));
        // selectShippingCompany is non-null here because the submit checks require it in shipment
        // mode.
        addReturnExtendBean.setShipper_id(selectShippingCompany.getId() + "");
        addReturnExtendBean.setDelivery_sn(et_express_code.getText().toString());
        addReturnExtendBean.setImgs(builder.toString());
        addReturnExtendBean.setRemark(et_reason.getText().toString());
        addReturnExtendBean.setShipper_code(selectShippingCompany.getCode());
        HttpUtil.returnExtend(GsonUtil.getInstance().toJson(addReturnExtendBean), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Status 200 returns result 1000 and finishes; any other status shows msg, and
                    // a body that cannot be parsed shows a failure toast.
                    if (jsonObject.getInt("status") == 200) {
                        Intent intent = getIntent();
                        intent.putExtra("flag", "1");
                        setResult(1000, intent);
                        finish();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    toast("提交失败");
                }
            }


        });
    }

    /***
     * 修改退货
     */
    private void updateReason() {
        // New upload URLs come first, then the existing photos: urls [u1] with original [o1, o2]
        // gives [u1, o1, o2]. This differs from the grid order, which shows originals first.
        List<String> photos = new ArrayList<>(urls);
        photos.addAll(original_datas);
        // Any flag other than "1" or "2" leaves return_type null in the request.
        String return_type = null;
        if (flag.equals("1")) {
            return_type = "return_product";
        } else if (flag.equals("2")) {
            return_type = "return_money";
        }
        AddReturnReasonBean addReturnReasonBean = new AddReturnReasonBean();
        addReturnReasonBean.setDescription(et_reason.getText().toString());
        addReturnReasonBean.setReturn_type(return_type);
        addReturnReasonBean.setId(getIntent().getStringExtra("return_id"));
        addReturnReasonBean.setPhoto_arr(photos);
        // The quantity is sent as a string, taken from the selector at submit time.
        addReturnReasonBean.setReturn_num(num_change.getCurrentGoodsNum() + "");
        addReturnReasonBean.setReturn_reason_id(reason_id + "");
        HttpUtil.returnUpdate(GsonUtil.getInstance().toJson(addReturnReasonBean), new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        Intent intent = getIntent();
                        intent.putExtra("flag", "1");
                        setResult(1000, intent);
                        finish();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    toast("提交失败");
                }
            }
        });
    }

    /***
     * 提交退货
     */
    private void addReason() {
        String return_type = null;
        if (flag.equals("1")) {
            return_type = "return_product";
        } else if (flag.equals("2")) {
            return_type = "return_money";
        }
        AddReturnBean addReturnBean = new AddReturnBean();
        addReturnBean.setDescription(et_reason.getText().toString());
        addReturnBean.setOrder_product_id(orderProductBean.getId() + "");
        addReturnBean.setReturn_num(num_change.getCurrentGoodsNum() + "");
        addReturnBean.setReturn_reason_id(reason_id + "");
        // urls is empty when no pictures were added, for example a refund submitted without
        // photos.
        addReturnBean.setPhoto_arr(urls);
        addReturnBean.setReturn_type(return_type);
        if (null != loadingDialog) {
            loadingDialog.close();
        }
        HttpUtil.addReturn(GsonUtil.getInstance().toJson(addReturnBean), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        // On success AfterSaleApplyEvent is posted, then the screen returns result
                        // 1000 and finishes. A body that is not valid JSON is only logged, with no
                        // toast.
                        EventBus.getDefault().post(new AfterSaleApplyEvent());
                        toast(getResources().getString(R.string.return_success));
                        Intent intent = getIntent();
                        intent.putExtra("flag", "1");
                        setResult(1000, intent);
                        finish();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The picker opens only from the second permission request, and only when both storage and
     * camera are granted; otherwise a toast asks for access.
     */
    private void addImage() {
        RxPermissions rxPermissions = new RxPermissions(ReturnActivity.this);

        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                });
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Request code 1 is matched in onActivityResult. maxSelectable(1) means
                        // the result holds one Uri, so only the first is read there. Capture uses
                        // the named file provider.
                        Matisse.from(ReturnActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)//显示选择的图片数量
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true,"dream.style.zhenmei.util.MyFileprovider"))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true).forResult(1);
                    } else {
                        Toast.makeText(getApplicationContext(), "请同意读写权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Only results with request code 1 and non-null data are handled. The picked file is
     * compressed by Tiny with default options, off the click path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            List<Uri> uris = Matisse.obtainResult(data);
            String realFilePath = FileUtil.getRealFilePath(ReturnActivity.this, uris.get(0));
            Tiny.getInstance().source(realFilePath).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        // The compressed output path, not the original picture, is what gets
                        // uploaded later.
                        add_datas.add(outfile);
                        // datas is cleared and refilled in place from original photos, added paths
                        // and the "" tile. Example: original [o1], added [f1], then picking f2
                        // gives [o1, f1, f2, ""].
                        datas.clear();
                        for (int i = 0; i < original_datas.size(); i++) {
                            datas.add(original_datas.get(i));
                        }
                        for (int i = 0; i < add_datas.size(); i++) {
                            datas.add(add_datas.get(i));
                        }
                        datas.add("");
                        adapter.setNewData(datas);
                    } else {
                        Log.e("1", "1");
                    }
                }
            });


        }

    }

    /**
     * This layout supplies every id bound above and used in the click handler.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_return;
    }
}
