/*
 * Lets the user review each purchased item of an order and attach photos. initData decodes the
 * "orderBean" extra into OrderDetailBean.DataBean and flattens every shop's products into one
 * CommodityEvaluationProductBean per item for CommodityEvaluationAdapter. Adding a photo goes
 * through a permission check, the Matisse picker and Tiny compression, and the file is stored on
 * the item at selectProductPosition. Publishing uploads each photographed item's files in its own
 * request and writes the returned URLs into that item's comment. It sends the order comment after
 * as many successful upload replies as there are items with photos, with a loading dialog shown
 * throughout.
 */
package dream.style.zhenmei.main.order.order_evaluation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import dream.style.zhenmei.adapter.CommodityEvaluationAdapter;
import dream.style.zhenmei.bean.AddCommentBean;
import dream.style.zhenmei.bean.CommodityEvaluationProductBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.util.Glide4Engine;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.FileUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.SuperNet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommodityEvaluationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Besides showing the items, the adapter supplies the comment objects through getAddComment
     * and the item list read at publish time.
     */
    CommodityEvaluationAdapter commodityEvaluationAdapter;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    ArrayList arrayList = new ArrayList<>();
    /**
     * One entry per ordered product across all shops, in product_info then order_product order;
     * its indices are the adapter positions used by selectProductPosition and remove.
     */
    List<CommodityEvaluationProductBean> datas = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in onAddImage before the picker opens and read when the compressed file comes back, so
     * the photo goes to the item tapped last.
     */
    int selectProductPosition;
    /**
     * Created anew on each publish; it is closed by the upload error handler and by every outcome
     * of the comment request.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.commodity_evaluation;
    }


    OrderDetailBean.DataBean orderBean;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Binds the @BindView fields before any of them is used below.
        ButterKnife.bind(CommodityEvaluationActivity.this);
        String orderBeanString = getIntent().getStringExtra("orderBean");
        // The order must arrive as JSON text in the "orderBean" extra; its product_info list
        // drives every item built below.
        orderBean = GsonUtil.getInstance().fromJson(orderBeanString, OrderDetailBean.DataBean.class);

        ll_top_back.setOnClickListener(this);
        tv_top_right.setOnClickListener(this);
        tv_top_title.setText(getResources().getString(R.string.evaluation_of_drying_list));
        tv_top_right.setText(getResources().getString(R.string.publish));
        // The top-right publish text is hidden, which leaves btn_main as the visible publish
        // control; onClick routes both ids to the same case.
        tv_top_right.setVisibility(View.GONE);
        tv_top_right.setTextColor(getResources().getColor(R.color.eb2260));
        arrayList.add("drawable://2131166158");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView btn_main = findViewById(R.id.btn_main);
        btn_main.setText(getResources().getString(R.string.publish));
        btn_main.setOnClickListener(this);


        // Flattens the nested lists: two shops with 2 and 1 products give three entries, at
        // indices 0 and 1 from the first shop and 2 from the second.
        for (int i = 0; i < orderBean.getProduct_info().size(); i++) {
            for (int j = 0; j < orderBean.getProduct_info().get(i).getOrder_product().size(); j++) {

                CommodityEvaluationProductBean commodityEvaluationProductBean = new CommodityEvaluationProductBean();
                // This empty list is replaced by the loop below.
                commodityEvaluationProductBean.setSelectList(new ArrayList<>());
                commodityEvaluationProductBean.setId(orderBean.getProduct_info().get(i).getOrder_product().get(j).getId());
                commodityEvaluationProductBean.setProduct_name(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_name());
                commodityEvaluationProductBean.setItem_price(orderBean.getProduct_info().get(i).getOrder_product().get(j).getItem_price());
                commodityEvaluationProductBean.setNum(orderBean.getProduct_info().get(i).getOrder_product().get(j).getNum());
                commodityEvaluationProductBean.setOrder_id(orderBean.getProduct_info().get(i).getOrder_product().get(j).getOrder_id());
                commodityEvaluationProductBean.setMerchant_id(orderBean.getProduct_info().get(i).getOrder_product().get(j).getMerchant_id());
                commodityEvaluationProductBean.setOverseas_purchase_type(orderBean.getProduct_info().get(i).getOrder_product().get(j).getOverseas_purchase_type());
                commodityEvaluationProductBean.setPay_price(orderBean.getProduct_info().get(i).getOrder_product().get(j).getPay_price());
                commodityEvaluationProductBean.setProduct_id(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_id());
                commodityEvaluationProductBean.setProduct_attr_unique(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_attr_unique());
                commodityEvaluationProductBean.setProduct_image(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_image());
                commodityEvaluationProductBean.setProduct_attr_value(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_attr_value());

                datas.add(commodityEvaluationProductBean);
            }

        }

        // Every item starts with one empty string, the slot the adapter shows as the add button;
        // after two photos the list reads [path1, path2, ""].
        for (int i = 0; i < datas.size(); i++) {//判断加号显示
            List<String> list = new ArrayList<>();
            list.add("");
            datas.get(i).setSelectList(list);
        }

        commodityEvaluationAdapter = new CommodityEvaluationAdapter(datas);
        recyclerView.setAdapter(commodityEvaluationAdapter);
        commodityEvaluationAdapter.setOnViewClickListener(new CommodityEvaluationAdapter.OnViewClickListener() {
            @Override
            public void onAddImage(int position) {
                selectProductPosition = position;

               // Only a successful permission result opens the picker; the error branch is empty,
               // so nothing happens on refusal.
               SuperNet.questPermission(new SuperNet.Result() {
                    @Override
                    protected void onSuccess(Object value) {
                        addImage();
                    }

                    @Override
                    protected void onError(Exception e) {

                    }
                });

            }

            @Override
            public void remove(int position, int imagePosition) {//移除照片
                // files, realList and the leading entries of selectList hold one entry per photo
                // at the same index, so removing imagePosition from all three keeps them aligned
                // while the trailing "" stays last.
                datas.get(position).getFiles().remove(imagePosition);
                datas.get(position).getRealList().remove(imagePosition);
                datas.get(position).getSelectList().remove(imagePosition);

                // Passing the same list back makes the adapter redraw it after the removal.
                commodityEvaluationAdapter.setNewData(datas);
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_top_back://返回上一页
                finishAc();
                break;
            case R.id.tv_top_right:
            case R.id.btn_main://发布评价
                // Restarts the count of finished uploads for this publish.
                uploadPic = 0;
                // The comment list is indexed by item position in updateImage, so its entries must
                // line up with getData() position for position.
                commentBeans = commodityEvaluationAdapter.getAddComment();
                List<CommodityEvaluationProductBean> commodityEvaluationProductBeans = commodityEvaluationAdapter.getData();
                boolean hasPhotos = false;//判断是否选择了照片
                int haveSelectCount = 0;//选择的商品个数
                // Counts items with at least one photo, not photos. Example: three items with
                // photos on items 0 and 2 give hasPhotos true, a count of 2 and two upload
                // requests.
                for (CommodityEvaluationProductBean commodityEvaluationProductBean : commodityEvaluationProductBeans) {
                    if (commodityEvaluationProductBean.getFiles().size() > 0) {
                        hasPhotos = true;
                        haveSelectCount++;
                    }
                }

                loadingDialog = new LoadingDialog(this);
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();

                // Without photos the comment goes out at once; with photos, updateCommity is
                // started from the last upload callback instead.
                if (hasPhotos) {
                    updateImage(commodityEvaluationProductBeans,haveSelectCount);
                } else {
                    updateCommity();
                }


                break;
        }
    }

    /**
     * Number of upload replies that came back as a list; it is compared with haveSelectCount.
     */
    int uploadPic = 0;
    List<AddCommentBean.CommentBean> commentBeans;

    private void updateImage(List<CommodityEvaluationProductBean> commodityEvaluationProductBeans, int haveSelectCount) {

        for (int i = 0; i < commodityEvaluationProductBeans.size(); i++) {
            int finalI = i;

            // One multipart request per photographed item carries all of its files under
            // "image[]". Each callback uses finalI, the copy of i taken for that request, to
            // choose the comment, so the order in which replies arrive doesn't matter.
            if(commodityEvaluationProductBeans.get(i).getFiles().size() > 0){
                net().file("https://shop.example/api/v3_5/imgFile", ImageFileBean.class, NetGo.Param.apply()
                        .files("image[]", commodityEvaluationProductBeans.get(i).getFiles()), new NetGo.Listener() {
                    @Override
                    public void back(Object object) {
                        // Only a List result counts as a success; any other object leaves
                        // uploadPic unchanged.
                        if (object instanceof List) {
                            uploadPic++;
                            List<ImageFileBean.DataBean> dataBeans = (List<ImageFileBean.DataBean>) object;
                            List<String> pic = new ArrayList<>();

                            for (int j = 0; j < dataBeans.size(); j++) {
                                pic.add(dataBeans.get(j).getUrl());
                            }
                            commentBeans.get(finalI).setPics(pic);

                            // With haveSelectCount 2, the first reply raises uploadPic to 1 and
                            // the second raises it to 2, which sends the comment.
                            if (uploadPic == haveSelectCount) {//全部上传完成后才上传评论
                                updateCommity();
                            }

                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        // An upload error closes the dialog, and the comment is not sent in this
                        // publish, because the counter can no longer reach haveSelectCount.
                        super.handle(msg);
                        loadingDialog.close();
                    }
                });
            }



        }
    }

    /**
     * Sends commentBeans with the order id and closes the dialog on every path. A status of 200
     * opens OrderDetailActivity, shows a success toast and finishes this screen. Any other status
     * shows the server's msg, while a parse failure or a network error shows an upload-failed
     * toast.
     */
    private void updateCommity() {
        HttpUtil.CommentOrder(commentBeans, orderBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The dialog closes before the status is read, so it is gone whatever the
                    // reply says.
                    loadingDialog.close();
                    int status = jsonObject.getInt("status");
                    if (status == 200) {

                        // The order id goes as a String extra together with finishFlag 1.
                        startActivityForResult(new Intent(getApplicationContext(), OrderDetailActivity.class)
                                        .putExtra("orderId", orderBean.getId() + "")
                                        .putExtra("finishFlag", 1),
                                1000);
                        ToastUtil.showSuccessShortToastCenter("评价成功");
                        finish();

                    } else {
                        ToastUtil.showSuccessShortToastCenter(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    loadingDialog.close();
                    ToastUtil.showSuccessShortToastCenter("上传失败");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.close();
                ToastUtil.showSuccessShortToastCenter("上传失败");
            }
        });
    }


    /**
     * Asks for storage and camera permission. When granted, Matisse opens for images only, with
     * camera capture through the given file provider authority, one selection at most and portrait
     * orientation. forResult(1) supplies the request code that onActivityResult checks.
     */
    private void addImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    return;
                });
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .capture(true)
                                .captureStrategy(
                                        new
                                                CaptureStrategy(true, "dream.style.zhenmei.util.MyFileprovider"))
                                .maxSelectable(1)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no data, and the item is left unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {//相册
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

            // maxSelectable(1) means only the first Uri is read.
            List<Uri> uris = Matisse.obtainResult(data);
            String realFilePath = FileUtil.getRealFilePath(this, uris.get(0));
            // Compresses with default options into a new file; on failure nothing is added to the
            // item.
            Tiny.getInstance().source(realFilePath).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        datas.get(selectProductPosition).getFiles().add(new File(outfile));
                        datas.get(selectProductPosition).getRealList().add(outfile);
                        // Rebuilds selectList as all real paths plus a trailing "", so realList
                        // ["p1","p2"] becomes ["p1","p2",""] and the add slot stays last.
                        datas.get(selectProductPosition).getSelectList().clear();
                        datas.get(selectProductPosition).getSelectList().addAll(datas.get(selectProductPosition).getRealList());
                        datas.get(selectProductPosition).getSelectList().add("");
                        commodityEvaluationAdapter.setNewData(datas);
                    }
                }
            });
        }
    }
}
