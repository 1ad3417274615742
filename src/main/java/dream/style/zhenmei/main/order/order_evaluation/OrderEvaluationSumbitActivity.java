/*
 * Collects a product rating, a logistics rating, a comment of under 200 characters and photos for
 * one ordered product, then posts them as a review. Picked photos are compressed one after another
 * and stored as local paths in add_datas, whose last entry is an empty placeholder that the grid
 * shows as the add cell. On submit, any photos are uploaded first and the returned URLs in urls
 * are attached to the comment request; without photos the comment is posted directly. The loading
 * dialog opened in sumbit is closed by the comment callback or by the upload error handler.
 */
package dream.style.zhenmei.main.order.order_evaluation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.IWanFeedBackAdapter;
import dream.style.zhenmei.bean.AddCommentBean;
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

public class OrderEvaluationSumbitActivity extends BaseActivity {

    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.logistics_ratingbar)
    RatingBar logistics_ratingbar;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Both come from the list screen's extras; order_product_id is the product row id written as
     * text.
     */
    String order_id, order_product_id;
    /**
     * Last comment text that passed the length check, restored when an edit makes the text too
     * long.
     */
    String comment;
    IWanFeedBackAdapter adapter;
    /**
     * Local paths of compressed photos followed by one empty string, so size minus one is the
     * photo count.
     */
    private List<String> add_datas = new ArrayList<>();
    /**
     * Remote URLs from the last upload, sent as the review pictures; it stays an empty list when
     * no photos are attached.
     */
    List<String> urls = new ArrayList<>();
    LoadingDialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_order_evaluation_sumbit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        order_id = getIntent().getStringExtra("order_id");
        order_product_id = getIntent().getStringExtra("order_product_id");
        ImageView image = findViewById(R.id.image);
        ImageViewUtils.loadImageByUrl(image, getIntent().getSerializableExtra("image"), this);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new IWanFeedBackAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing placeholder cell opens the picker; taps on photo cells do
                // nothing here.
                if (position == add_datas.size() - 1) {
                    SuperNet.questPermission(new SuperNet.Result() {
                        @Override
                        protected void onError(Exception e) {

                        }

                        @Override
                        protected void onSuccess(Object data) {
                            // Ten entries means nine photos plus the placeholder, which is the
                            // limit for opening the picker again.
                            if (OrderEvaluationSumbitActivity.this.add_datas.size() != 10) {
                                addImage();
                            } else {
                                ToastUtil.showFaildShortToastCenter("不能超过9张");
                            }
                        }
                    });

                }
            }
        });
        adapter.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int position) {
                // Removes the entry at the tapped position and redraws the grid from the same
                // list.
                OrderEvaluationSumbitActivity.this.add_datas.remove(position);
                adapter.setNewData(add_datas);
            }
        });


        // Seeds the placeholder so the grid starts with just the add cell at position 0.
        add_datas = new ArrayList<>();
        add_datas.add("");
        adapter.setNewData(add_datas);

        findViewById(R.id.btn_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumbit();
            }
        });

        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Texts of up to 199 characters are accepted; reaching 200 puts back the
                // previously accepted text. For example, typing the 200th character reverts to the
                // 199-character version and moves the cursor to its end.
                if (s.toString().length() < 200) {
                    comment = s.toString();
                    tv_number.setText(s.toString().length() + "/" + 200);
                } else {
                    et_comment.setText(comment);
                    tv_number.setText(comment.length() + "/" + 200);
                    // 设置光标在最后
                    et_comment.setSelection(comment.length());
                }
            }
        });
        // Both ratings start at full marks.
        logistics_ratingbar.setMax(5);
        rating_bar.setMax(5);
        logistics_ratingbar.setRating(5);
        rating_bar.setRating(5);
    }

    private void sumbit() {
        // Each pick allows nine photos regardless of those already added, so several picks can add
        // up to more than nine; more than ten entries blocks submission.
        if(add_datas.size()>10){
            ToastUtil.showFaildShortToastCenter("超过9个图片");
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("请等待");
        loadingDialog.show();
        // More than one entry means at least one real photo besides the placeholder; for example,
        // size 3 uploads two files.
        if (add_datas.size() > 1) {
            uploadImage();
        } else {
            OrderComment();
        }
    }

    /**
     * Builds a single comment entry from the form and posts it with the order id parsed as an
     * integer; the service score is always 5. Integer.valueOf throws if order_id is not decimal
     * text, before any request is sent.
     */
    private void OrderComment() {
        AddCommentBean bean = new AddCommentBean();
        AddCommentBean.CommentBean commentBean = new AddCommentBean.CommentBean();
        commentBean.setOrder_product_id(order_product_id);
        commentBean.setProduct_score(rating_bar.getProgress() + "");
        commentBean.setLogistics_score(logistics_ratingbar.getProgress() + "");
        commentBean.setComment(et_comment.getText().toString());
        // Holds the upload results, or the initial empty list when no photos were attached.
        commentBean.setPics(urls);
        commentBean.setService_score("5");
        List<AddCommentBean.CommentBean> comments = new ArrayList<>();
        comments.add(commentBean);
        bean.setComment(comments);
        bean.setId(order_id);

        HttpUtil.CommentOrder(comments, Integer.valueOf(order_id), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The dialog is closed before the status is checked, so it is dismissed on
                    // success and on a server error alike.
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtil.showSuccessShortToastCenter("评价成功");
                        // Finishing returns to the list screen, whose onActivityResult fetches the
                        // reviewable products again.
                        finish();
                    } else {
                        ToastUtil.showFaildShortToastCenter(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    ToastUtil.showSuccessShortToastCenter("上传失败");
                }
            }
        });
    }

    private void uploadImage() {
        List<File> files = new ArrayList<>();
        // Stops before the last index to leave out the empty placeholder.
        for (int i = 0; i < add_datas.size() - 1; i++) {
            files.add(new File(add_datas.get(i)));
        }


        // Posts all files under the repeated field name image[]; back receives the parsed data
        // list.
        net().file("https://shop.example/api/v3_5/imgFile", ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
            @Override
            public void back(Object result) {
                // The comment is posted only after the URLs are collected, in the order the server
                // returns them.
                if (result instanceof List) {
                    List<ImageFileBean.DataBean> data = (List<ImageFileBean.DataBean>) result;
                    urls = new ArrayList<>();
                    for (ImageFileBean.DataBean dataBean : data) {
                        urls.add(dataBean.getUrl());
                    }
                    OrderComment();
                }
            }

            @Override
            protected void handle(String message) {
                super.handle(message);
                // Closes the dialog opened in sumbit when the upload reports an error message.
                loadingDialog.close();
            }
        });
    }




    /**
     * Requests storage and camera permissions and, if they are granted, opens the Matisse picker
     * with camera capture, whose result comes back with request code 1. Up to nine images can be
     * chosen per pick.
     */
    private void addImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> granted.booleanValue());
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())//显示选择图片的类型
                                .countable(true)//设置是计数还是对号的方式
                                .capture(true)//是否提供拍照功能
                                .captureStrategy(new CaptureStrategy(true, "dream.style.zhenmei.util.MyFileprovider"))
                                .maxSelectable(9)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏
                                .thumbnailScale(0.85f)//缩放0.85
                                .imageEngine(new Glide4Engine())//加载方式,这个是自己实现了imageEngine
                                //是否显示自己额外的选择原图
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
        // Request code 1 is the picker opened in addImage; a cancelled pick returns no data and is
        // skipped.
        if (requestCode == 1 && data != null) {
            List<Uri> result = Matisse.obtainResult(data);
            TinyImage(result, 0);
        }
    }

    /**
     * Compresses the Uris one at a time starting at index, inserting each output path just before
     * the placeholder so the placeholder stays last. The grid is refreshed only after the last
     * Uri; with three Uris, for example, the calls run for index 0, 1 and 2, and the refresh
     * happens at 2. A failed compression inserts nothing and does not go on to the following Uris.
     */
    private void TinyImage(List<Uri> uri, int index) {

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

        String realFilePath = FileUtil.getRealFilePath(this, uri.get(index));
        Tiny.getInstance().source(realFilePath).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (isSuccess) {
                    add_datas.add(add_datas.size() - 1, outfile);
                    if (uri.size() == index + 1) {
                        adapter.setNewData(add_datas);
                    } else {
                        TinyImage(uri, index + 1);
                    }
                }
            }
        });
    }
}
