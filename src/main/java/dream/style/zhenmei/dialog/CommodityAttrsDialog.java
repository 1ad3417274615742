/*
 * Shows a product option picker: the user picks one value per attribute, and the dialog fetches
 * the price, stock and limits for that combination. It then adds the item to the cart, starts or
 * joins a group purchase, or hands a result back through setBackIntent. init stores the product
 * detail, address and purchase flags in static fields before the dialog is built, and convertView
 * and later methods read them. setAd fills the sku map with defaults and draws rows whose label
 * taps update sku and call getSkuData. Each SKU response sets skuDetail, productAttrUnique and
 * isClick, which onViewClicked checks before routing a tap.
 */
package dream.style.zhenmei.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ProductLabelAdapter;
import dream.style.zhenmei.bean.AddCartBean;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.bean.PicListBean;
import dream.style.zhenmei.bean.SkuDetailBean;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.main.goods.checkphone.CheckPhotoActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.layoutmanager.FlowLayoutManager;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.view.AmountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

//商品规格选择对话框，可通过 setBackIntent 返回结果
public class CommodityAttrsDialog extends BaseDialog {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_pv)
    TextView tv_pv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.iv_dimess_dialog)
    ImageView iv_dimess_dialog;
    @BindView(R.id.btn_group_buy)
    TextView btn_group_buy;
    @BindView(R.id.group_layout)
    LinearLayout group_layout;
    @BindView(R.id.layout_Bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.tv_join_group)
    TextView tv_join_group;
    @BindView(R.id.tv_start_group)
    TextView tv_start_group;

    /**
     * Quantity stepper; its current value is read when a request is built, and every SKU response
     * resets it to the minimum purchase count.
     */
    @BindView(R.id.num_change)
    AmountView numChange;
    /**
     * Detail of the combination currently selected. It is cleared when a label is tapped, when the
     * response shows no stock, and when the request fails. The button cases in onViewClicked do
     * nothing while it is null.
     */
    SkuDetailBean.DataBean skuDetail;
    private RvAdapter adapter;
    /**
     * Quantity floor kept by the stepper listener; it never drops below the minimum purchase count
     * and is written back into the stepper when a limit check rejects a value.
     */
    int number = 1;
    /**
     * Maps each attribute name to its chosen value, so the map holds one entry per distinct name
     * and getSkuData sends a request only when it has as many entries as there are attributes.
     */
    private HashMap<String, String> sku;
    private String productId;
    /**
     * Unique id of the chosen combination, taken from every successful SKU response, including
     * out-of-stock ones. A failed request leaves the previous value in place; onViewClicked
     * refuses to act while it is still null.
     */
    private String productAttrUnique;
    String labelPosition = "";
    @BindView(R.id.tv_minimum_purchasing)
    TextView tv_minimum_purchasing;

    /**
     * Comma-joined attribute values sent with the SKU request and returned to the caller after
     * addCart succeeds.
     */
    private String attrValues;
    /**
     * Kept as a string; it is "0" when the intent carries no seckill_id, and that "0" is what the
     * seckill checks compare against.
     */
    private String seckillId;
    /**
     * Cart type sent as is_new: the left button sets 0 and the right-side path sets 1 before the
     * cart request is built.
     */
    private int is_new;
    /**
     * Chooses the button layout and the right-button action; "single_product" and "li_bao_1" have
     * their own branches and any other value takes the default ones.
     */
    private String tag = "";
    private int gift_id;
    List<CommodityDetailBean.DataBean.AttrBean> attrBeanList;
    /**
     * Overwritten on every row bind, so it holds whichever row was bound last rather than the row
     * a tap came from.
     */
    CommodityDetailBean.DataBean.AttrBean attrBean;
    /**
     * 是否点击   true为可以点击  false不能点击
     */
    boolean isClick = false;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    /**
     * These statics are shared by every instance and are replaced by the next init call. realdybuy
     * 1 or 2 changes the right button, and any nonzero value hides the left one.
     */
    static int realdybuy;
    static CommodityDetailBean.DataBean gooddetail;
    static AddressListBean.DataBean selectAddress;
    static int select_stock;
    private boolean is_enterprise_upgrade;
    private String is_enterprise_reward;
    private boolean isGoods;

    /**
     * 是否已购买过
     */
    private boolean is_purchase;

    /**
     * Stores the arguments in the statics before constructing, because convertView and the click
     * handlers read gooddetail, selectAddress and realdybuy rather than instance fields.
     */
    public static BaseDialog init(FragmentManager Manager, String tag, int realdybuy, CommodityDetailBean.DataBean gooddetail, AddressListBean.DataBean selectAddress, int select_stock) {
        CommodityAttrsDialog.realdybuy = realdybuy;
        CommodityAttrsDialog.gooddetail = gooddetail;
        CommodityAttrsDialog.selectAddress = selectAddress;
        CommodityAttrsDialog.select_stock = select_stock;
        return new CommodityAttrsDialog(Manager, tag);
    }

    /**
     * Leaves tag at "", so the tag switches take their default branches, and the statics keep
     * whatever the last init stored.
     */
    public CommodityAttrsDialog() {
    }

    private CommodityAttrsDialog(FragmentManager fm, String tag) {
        super(fm);
        // Saved for the tag switches in convertView, onViewClicked and rightFunction.
        this.tag = tag;
        switch (tag) {
            case "commodity_attribute":
                break;
            case "single_product":
                break;
            case "li_bao_1":
                break;
        }

    }


    private float price = 1000.0f;

    @Override
    public int setLayoutId() {
        return R.layout.commoditydetails_select;
    }

    @Override
    protected float setHeightWeight() {
        // Float division gives about 0.667; written as 2 / 3 with integers it would be 0.
        return 2f / 3f;
    }

    @Override
    public void convertView(RvHolder holder, final BaseDialog dialog) {
        // A fresh map on every build drops choices left over from an earlier build before setAd
        // fills in the defaults.
        sku = new HashMap<>();
        Intent intent = getIntent();
        int buy_type = intent.getIntExtra("buy_type", 0);

        // If the extra is absent, the list is null and setAd returns at once. No SKU request is
        // sent, isClick stays false and every tap routed through onViewClicked returns
        // immediately.
        attrBeanList = (List<CommodityDetailBean.DataBean.AttrBean>) intent.getSerializableExtra("commodity_attribute");
        // A missing extra gives 0, so productId becomes "0"; seckillId below follows the same
        // rule.
        productId = "" + intent.getIntExtra("product_id", 0);
        seckillId = "" + intent.getIntExtra("seckill_id", 0);
        setAd();
        // Integer.valueOf throws NumberFormatException if the minimum purchase field is not a
        // whole number; the same parse repeats throughout the class.
        number = Integer.valueOf(gooddetail.getMinimum_purchasing());
        numChange.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, String amount) {
                // Clamps the tracked quantity to the minimum. With a minimum of 2, an amount of
                // "1" or "2" gives 2 and "5" gives 5. An empty string leaves number unchanged.
                if (amount.length() > 0) {
                    if (Integer.valueOf(amount) <= Integer.valueOf(gooddetail.getMinimum_purchasing())) {
                        number = Integer.valueOf(gooddetail.getMinimum_purchasing());

                    } else {
                        number = Integer.valueOf(amount);

                    }

                }

            }
        });
        // Group products swap the normal bottom bar for the group bar. buy_type 3 shows only the
        // group-buy button, and other types show only the start-group button.
        if (gooddetail.getIs_group() == 1) {
            group_layout.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            if (buy_type == 3) {
                btn_group_buy.setVisibility(View.VISIBLE);
                tv_start_group.setVisibility(View.GONE);
                tv_join_group.setVisibility(View.GONE);
            } else {
                btn_group_buy.setVisibility(View.GONE);
                tv_start_group.setVisibility(View.VISIBLE);
                tv_join_group.setVisibility(View.GONE);
            }
        } else {
            group_layout.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
        }
        if (gooddetail.getJoin_group_list() != null && gooddetail.getJoin_group_list().size() == 0) {
            tv_join_group.setVisibility(View.GONE);
        }

        if (gooddetail.getIs_group() == 1) {

            btnLeft.setVisibility(View.GONE);
        }

        /**
         * 如果是秒杀商品，隐藏左侧按钮，右侧显示立即抢购
         */
        if (!seckillId.equals("0")) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setText("立即抢购");
        }
        // The product image shows first and is replaced by the combination's picture when a SKU
        // response arrives.
        RvHolder.loadImage(getActivity(), gooddetail.getImage(), ivIcon);

        // Later SKU responses set button visibility again from buy_type, so these choices can be
        // overridden. For example, with the default buy_type the response makes btnRight visible
        // again even for "single_product".
        switch (tag) {
            case "single_product":
                //只显示底部左侧按钮，隐藏右侧按钮
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.GONE);
                break;
            case "li_bao_1":
                String price = getIntent().getStringExtra("礼包1");
                Log.e("打印传值", price);
                btnLeft.setVisibility(View.GONE);
                // Only the button label changes here; the tap itself is handled by the "li_bao_1"
                // branch in rightFunction.
                btnRight.setText(R.string.commodity_add_shopping_cart);
                break;
            default:
                break;
        }

        // The label and preset quantity are shown only when the minimum is above 1; a minimum of 1
        // keeps the stepper at its own starting value.
        if (Integer.valueOf(gooddetail.getMinimum_purchasing()) > 1) {
            tv_minimum_purchasing.setText("最低起购数" + gooddetail.getMinimum_purchasing() + "件");
            numChange.setCurrentGoodsNum(Integer.valueOf(gooddetail.getMinimum_purchasing()));
        }

        iv_dimess_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Flash-sale products show their purchase cap when max_num is above zero. A
        // remaining_to_start of zero or more hides the left button here, and a SKU response for
        // buy_type 1 can show it again.
        if (gooddetail.getIs_seckill() == 1) {
            if (gooddetail.getMax_num() != null && Integer.valueOf(gooddetail.getMax_num()) > 0) {
                tv_order_num.setText("限购" + gooddetail.getMax_num() + "件");
            }
            if (gooddetail.getRemaining_to_start() >= 0) {
                btnLeft.setVisibility(View.GONE);
            }

        }

        // A view keeps a single click listener, so this replaces any listener set on it earlier.
        // The call goes through onViewClicked, so its isClick and limit checks apply.
        btn_group_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        // Like the group-buy button, this replaces any earlier listener; unlike it, this skips
        // the checks in onViewClicked.
        tv_start_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnstartGroup();
            }
        });


    }

    /**
     * 判断数量变化是否超出限购
     *
     * @param quantity 目标购买数量
     * @return true 表示允许该数量
     */
    private boolean numChangeLimit(int quantity) {
        /**
         * 是否是秒杀商品  =1 是 0 不是
         */
        if (gooddetail.getIs_seckill() != 1) {
            if (skuDetail != null) {
                if (skuDetail.getMax_order_num() != null) {
                    if (!skuDetail.getMax_order_num().equals("0")) {
                        if (skuDetail.getOrder_num().equals("-1")) {
                            //不限购
                            return true;

                        } else if (skuDetail.getOrder_num().equals("0")) {
                            toast("很抱歉,此商品限购" + skuDetail.getOrder_num() + "件");
                            numChange.setCurrentGoodsNum(number);
                            return false;

                        }  else if (quantity > Integer.valueOf(skuDetail.getOrder_num())) {
                            toast("很抱歉,此商品限购" + skuDetail.getOrder_num() + "件");
                            numChange.setCurrentGoodsNum(number);
                            return false;

                        }
                    } else {
                        toast("很抱歉,此商品限购" + skuDetail.getOrder_num() + "件");
                        numChange.setCurrentGoodsNum(number);
                        return false;

                    }
                } else {
                    toast("很抱歉,此商品限购" + skuDetail.getOrder_num() + "件");
                    numChange.setCurrentGoodsNum(number);
                    return false;

                }

            }


        } else if (gooddetail.getIs_seckill() == 1) {

            if (gooddetail.getCan_order_num().equals("0")) {
                toast("很抱歉，您已购买过此商品，限购数量已超出");
                return true;
            }
        else if(quantity>Integer.parseInt(gooddetail.getMax_num())){
            toast("很抱歉,此商品限购" + gooddetail.getMax_num() + "件");
            numChange.setCurrentGoodsNum(number);
            return false;
        }

        }
        return true;
    }

    private void setAd() {
        //如果请求数据为空，则返回
        if (attrBeanList == null) {
            return;
        }
        // The adapter is built once; a later call only updates the row count and keeps the
        // existing row bindings.
        if (adapter == null) {
            // The row count is fixed when the adapter is built, from the list size at that time.
            adapter = new RvAdapter(rv, R.layout.layout_item_commodity_attr, attrBeanList.size()) {
                @Override
                protected void showView(final RvHolder holder, final int itemIndex) {
                    // This write to the shared field is replaced on the next bind, which is why
                    // the tap handler below reads its row by itemIndex.
                    attrBean = attrBeanList.get(itemIndex);
                    holder.setText(R.id.labels_key, attrBean.getName() );
                    List<String> value = attrBean.getValue();
                    // A new label adapter is made on each bind; the local name hides the outer
                    // adapter field inside this method.
                    ProductLabelAdapter adapter = new ProductLabelAdapter(value);
                    final RecyclerView labels_value = (RecyclerView) holder.get(R.id.labels_value);
                    labels_value.setLayoutManager(new FlowLayoutManager());
                    //将 LabelsView内的控件不获取焦点，这样
                    // 就不会导致滑动到底部
                    labels_value.setFocusable(false);
                    labels_value.setFocusableInTouchMode(false);
                    labels_value.setAdapter(adapter);
                   
                    adapter.setOnViewClickListener(new ProductLabelAdapter.OnViewClickListener() {

                        @Override
                        public void onClickLabel(int position) {
                            labelPosition = "" + position;
                            // Reading by the captured itemIndex ties the tap to its own row,
                            // whatever row attrBean was last set to.
                            CommodityDetailBean.DataBean.AttrBean tapped = attrBeanList.get(itemIndex);
                            LogUtils.e("您选择了(" + tapped.getName() + "):" + tapped.getValue().get(position));

                            sku.remove(tapped.getName());
                            // Replaces this attribute's choice and clears skuDetail, so the cart
                            // and group actions wait for the new combination's response.
                            sku.put(tapped.getName(), tapped.getValue().get(position));
                            skuDetail = null;
                            getSkuData();
                        }
                    });

                    // The request goes out whenever the last row is bound, including later rebinds
                    // of that row. getSkuData only sends it once every attribute has a value in
                    // sku.
                    if (itemIndex == attrBeanList.size() - 1) {
                        //最后一项显示后请求规格信息
                        getSkuData();
                    }

                    // Runs on each row bind: realdybuy 1 greys the right button and labels it
                    // buy-now, and 2 greys it, shows the ended text and disables taps on it.
                    if (realdybuy == 1) {
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText("立即购买");
                        btnRight.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));

                    } else if (realdybuy == 2) {
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText(getResources().getString(R.string.buy_end));
                        btnRight.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                        btnRight.setClickable(false);

                    }
                    if (realdybuy != 0) {
                        btnLeft.setVisibility(View.GONE);
                    }

                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return verticalLinearManager();
                }
            }.show();
        } else {
            adapter.updateItemCount(attrBeanList.size());
        }
        //设置默认值
        for (int i = 0; i < attrBeanList.size(); i++) {
            if (attrBeanList.get(i).getValue().size() > 0) {
                sku.put(attrBeanList.get(i).getName(), attrBeanList.get(i).getValue().get(0));
            }

        }

    }

    /**
     * 请求规格的信息
     */
    private void getSkuData() {
        // Sends only when every attribute has a chosen value; otherwise nothing happens and the
        // previous skuDetail state stays.
        if (sku.size() == attrBeanList.size()) {
            attrValues = getSku(sku);
            NetGo.Param param = new NetGo.Param("product_id", productId).add("attr_values", attrValues);
            if (!("0".equals(seckillId))) {
                param.add("seckill_id", seckillId);
            }
            int buy_type = getIntent().getIntExtra("buy_type", 0);
            // buy_type 3 asks for the non-group price of a group product.
            if (buy_type == 3) {
                param.add("is_group", "0");
            }
            // The region ids and the current quantity are sent only when an address was passed to
            // init.
            if (selectAddress != null) {
                param.add("province_id", selectAddress.getProvince_id() + "");
                param.add("city_id", selectAddress.getCity_id() + "");
                param.add("district_id", selectAddress.getDistrict_id() + "");
                param.add("num", "" + numChange.getCurrentGoodsNum());

            }
            net().get("https://shop.example/api/v3_5/skuDetail", SkuDetailBean.class, param, new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    // Responses of any other type are ignored and leave the previous state in
                    // place.
                    if (data instanceof SkuDetailBean.DataBean) {
                        skuDetail = (SkuDetailBean.DataBean) data;
                        RvHolder.loadImage(getActivity(), skuDetail.getPic(), ivIcon);
                        tvPrice.setText("￥" + skuDetail.getPrice());
                        if (skuDetail.getStock() > 0) {
                            numChange.setGoods_storage(skuDetail.getStock());
                            // isAdded guards only the in-stock text; the out-of-stock branch
                            // writes the label without that check.
                            if (isAdded()) {
                                tvWeight.setText("库存：" + skuDetail.getStock());
                            }
                        } else {
                            tvWeight.setText("库存:缺货");
                        }
                        // Every response resets the stepper to the minimum purchase count, so a
                        // quantity chosen for the previous combination is not carried over.
                        numChange.setCurrentGoodsNum(Integer.valueOf(gooddetail.getMinimum_purchasing()));
                        // Taken before the stock check, so an out-of-stock combination still sets
                        // productAttrUnique while skuDetail is cleared just below.
                        productAttrUnique = skuDetail.getUnique();
                        // No stock greys all five buttons, sets isClick to false and clears
                        // skuDetail. The later checks in this callback then treat the combination
                        // as unavailable.
                        if (skuDetail.getStock() <= 0) {
                            skuDetail = null;
                            // 缺货不可点击
                            btnLeft.setBackgroundResource(R.drawable.bf_btn_ffc7cbd0);
                            btnRight.setBackgroundResource(R.drawable.bf_btn_ffc7cbd0);
                            btn_group_buy.setBackgroundResource(R.drawable.bf_btn_ffc7cbd0);
                            tv_join_group.setBackgroundResource(R.drawable.bf_btn_ffc7cbd0);
                            tv_start_group.setBackgroundResource(R.drawable.bf_btn_ffc7cbd0);
                            isClick = false;

                        } else {
                            // 有货可点击
                            btnLeft.setBackgroundResource(R.drawable.bf_btn_e91a4b);
                            btnRight.setBackgroundResource(R.drawable.bf_btn_e91a4b);
                            btn_group_buy.setBackgroundResource(R.drawable.bf_btn_80e91a4b);
                            tv_join_group.setBackgroundResource(R.drawable.jianbian_gooddetail);
                            tv_start_group.setBackgroundResource(R.drawable.bg_kill_today);
                            isClick = true;
                        }
                        int buy_type=getIntent().getIntExtra("buy_type", 0);
                        // buy_type 2 shows only the left button and 3 only the right. Other types
                        // hide the left button for flash sales and show it for normal products.
                        switch(buy_type){
                            case 2:
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                btnLeft.setVisibility(View.GONE);
                                btnRight.setVisibility(View.VISIBLE);
                                break;
                            default:
                                if (!seckillId.equals("0")) {
                                    btnLeft.setVisibility(View.GONE);
                                } else {
                                    if (gooddetail.getIs_seckill() != 1)
                                        btnLeft.setVisibility(View.VISIBLE);

                                    if (gooddetail.getIs_seckill() == 1)
                                        btnLeft.setVisibility(View.GONE);
                                }
                                btnRight.setVisibility(View.VISIBLE);
                                break;
                        }
                        // Group products always hide the points value. For other products it is
                        // shown only when skuDetail survived the stock check and its pv parses
                        // above 0.00; "0.00" hides it.
                        if (gooddetail.getIs_group() == 1) {
                            tv_pv.setVisibility(View.INVISIBLE);
                        } else {
                            if (skuDetail != null && skuDetail.getPv() != null) {
                                if (Double.valueOf(skuDetail.getPv()) > 0.00) {
                                    tv_pv.setText("消费值:" + skuDetail.getPv());
                                } else {
                                    tv_pv.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                tv_pv.setVisibility(View.INVISIBLE);
                            }
                        }
                        // Flash sales keep the cap set in convertView. Other products show
                        // order_num when it is above zero, so "-1" (no limit) and "0" show no cap
                        // label.
                        if (gooddetail.getIs_seckill() == 1) {
                        } else if (skuDetail != null && skuDetail.getOrder_num() != null) {
                            if (Integer.valueOf(skuDetail.getOrder_num()) > 0) {
                                tv_order_num.setText("限购" + skuDetail.getOrder_num() + "件");
                            }

                        }

                        if (buy_type == 1) {
                            if (gooddetail.getIs_seckill() == 1) {
                                if (gooddetail.getRemaining_to_start() > 0)
                                    btnLeft.setVisibility(View.VISIBLE);
                            }
                        }

                        // A cleared skuDetail means no stock, so the start-group button is greyed,
                        // set to the ended text and made untappable until a response with stock
                        // restores it.
                        if (gooddetail.getIs_group() == 1) {
                            // 缺货时 skuDetail 已被置空
                            if (skuDetail == null || skuDetail.getStock() <= 0) {
                                tv_start_group.setText(getResources().getString(R.string.buy_end));
                                tv_start_group.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                                tv_start_group.setClickable(false);
                            } else {
                                tv_start_group.setText("发起拼单");
                                tv_start_group.setBackground(getResources().getDrawable(R.drawable.bg_kill_today));
                                tv_start_group.setClickable(true);
                            }
                        }
                    }
                }

                @Override
                protected void handle(String s) {
                    // On failure the price shows zero, the stock shows as sold out and skuDetail
                    // is cleared, while productAttrUnique and isClick keep their last values.
                    super.handle(s);
                    tvWeight.setText("库存:缺货");
                    tvPrice.setText("￥0");
                    skuDetail = null;//重置为空
                    toast(s);
                }

            });
        }
    }

    /**
     * Joins the selected values in the order of attrBeanList. For example {color=red, size=M}
     * with attributes color then size gives "red,M". An empty list gives "", and the last
     * trailing comma is removed.
     */
    private String getSku(HashMap<String, String> map) {
        StringBuffer buffer = new StringBuffer();
        for (CommodityDetailBean.DataBean.AttrBean attr : attrBeanList) {
            buffer.append(map.get(attr.getName()));
            buffer.append(",");

        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    @OnClick({R.id.btn_group_buy, R.id.btn_left, R.id.btn_right, R.id.iv_icon, R.id.tv_join_group, R.id.tv_start_group})
    public void onViewClicked(View view) {
        if (!isClick)
            return;
        //判断限购  第一步判断限购
        if (judgeLimitedPurchase())
            return;
        if (numChange.getEditText().equals("")) {
            ToastUtil.showFaildShortToastCenter("必须输入购买数量");
            return;
        }

        if (productAttrUnique != null) {

            switch (view.getId()) {
                case R.id.iv_icon://点击图片  查看大图
                    // The viewer receives a one-item list holding the product image, serialised as
                    // JSON, and opens at index 0.
                    List<String> objects = new ArrayList<>();
                    objects.add(gooddetail.getImage());
                    startActivity(new Intent(getContext(), CheckPhotoActivity.class)
                            .putExtra("photo_urls", GsonUtil.getInstance().toJson(new PicListBean(objects)))
                            .putExtra("position", 0));
                    break;
                case R.id.btn_group_buy:
                // The group-buy and right buttons share one path; both need the current
                // combination's detail.
                case R.id.btn_right:
                    if (skuDetail != null) {
                        rightFunction();
                    }


                    break;
                case R.id.btn_left:
                    if (skuDetail != null) {
                        // When the user is not logged in and the host is a BaseActivity, the login
                        // screen opens and the tap ends. With any other host the tap continues to
                        // the cart request.
                        if (!isLogin()) {
                            //未登录跳转
                            if (getActivity() instanceof BaseActivity) {
                                HelloActivity.launch((BaseActivity) getActivity());
                                return;
                            }
                        }
                        is_new = 0;
                        // "single_product" sends the gift-product request instead of the normal
                        // cart request.
                        switch (tag) {
                            case "single_product":
                                addGiftProduct();
                                return;
                            default:
                        }
                        addCart();
                    }
                    break;
                case R.id.tv_join_group: {
                    if (skuDetail != null) {

                        // Picks the open group with the smallest difference_num. For values [3, 1,
                        // 2] the minimum 1 is at index 1, and that group's id is joined. Ties pick
                        // the first match, and the list needs at least one entry because
                        // Collections.min throws on an empty one.
                        List<Integer> differenceNums = new ArrayList<>();
                        for (int i = 0; i < gooddetail.getJoin_group_list().size(); i++) {
                            differenceNums.add(gooddetail.getJoin_group_list().get(i).getDifference_num());
                        }
                        //获取最小的值
                        Object min = Collections.min(differenceNums);
                        int indexOf = differenceNums.indexOf(min);
                        String goodsId = "" + gooddetail.getId();
                        String quantity = "" + numChange.getCurrentGoodsNum();
                        joinGroup(goodsId, quantity, productAttrUnique, gooddetail.getJoin_group_list().get(indexOf).getId());

                    }
                }
                break;
                case R.id.tv_start_group:
                    if (skuDetail != null) {
                        // Reached only when onViewClicked handles this view; the listener set in
                        // convertView calls btnstartGroup without these checks.
                        btnstartGroup();
                    }
            }
        } else {
            toast(getResources().getString(R.string.title88));

        }


    }

    private void btnstartGroup() {
        // group_type 1 uses the product's own reach_num. Any other type asks the user for a number
        // and starts the group only when that dialog confirms.
        int group_type = gooddetail.getGroup_type();
        if (group_type == 1) {
            startGroup(gooddetail.getReach_num());
        } else {
            GroupInputNumberDialog groupInputNumberDialog = new GroupInputNumberDialog(getFragmentManager(), gooddetail);
            groupInputNumberDialog.show();
            groupInputNumberDialog.setOnViewClickListener(new GroupInputNumberDialog.OnViewClickListener() {
                @Override
                public void onSureClick(int reach_num) {
                    startGroup(reach_num);
                }
            });
        }
    }

    private void rightFunction() {
        // Blocks quantities under the minimum. With a minimum of 2 and a current value of 1, the
        // tap only shows a toast.
        int minimum_purchasing = Integer.valueOf(gooddetail.getMinimum_purchasing());
        if (minimum_purchasing > numChange.getCurrentGoodsNum()) {
            //提示
            toast("请检查数量");
            return;
        }
        // The login screen opens and the method stops.
        if (!isLogin()) {
            if (getActivity() instanceof BaseActivity) {
                HelloActivity.launch((BaseActivity) getActivity());
                return;
            }
        }
        is_new = 1;

        switch (tag) {
            case "li_bao_1":
                int num = numChange.getCurrentGoodsNum();
                // Uses the fixed price field, so 3 items give 3000.0. The count and total are
                // returned through setBackIntent with no network request.
                float money = num * price;
                tvPrice.setText("￥" + price);
                setBackIntent(new Intent()
                        .putExtra("all_num", num)
                        .putExtra("all_price", money));
                dismiss();
                return;

            default:
                break;
        }
        // "li_bao_1" returns above, so only other tags reach addCart.
        addCart();
    }

    /**
     * 判断当前购买量是否超出限购
     *
     * @return true 表示超出限购，不能继续购买
     **/
    private boolean judgeLimitedPurchase() {
        // 秒杀商品的限购数量
        if (gooddetail.getIs_seckill() == 1) {
            if (gooddetail.getCan_order_num().equals("0")) {
                toast("很抱歉，您已购买过此商品，限购数量已超出");
                return true;
            } else if (gooddetail.getMax_num() != null) {
                if (gooddetail.getMax_num().equals("-1")) {//不限购
                    return false;
                } else if (numChange.getCurrentGoodsNum() > Integer.valueOf(gooddetail.getMax_num())) {
                    toast("很抱歉，此商品限购" + gooddetail.getMax_num() + "件");
                    return true;
                }
            }
        }
// 普通商品的限购数量
        else {
            // With no skuDetail the tap is allowed here, and the button cases in onViewClicked
            // then skip their requests.
            if (skuDetail == null) {
                return false;
            }
            // For normal products, a max_order_num of "0" blocks first. Then an order_num of "-1"
            // allows any quantity, and a quantity above order_num blocks. For example, an
            // order_num of 3 blocks 4, while a quantity of 2 with a max_order_num of 5 is allowed.
            if (skuDetail.getMax_order_num() != null && skuDetail.getMax_order_num().equals("0")) {//限购为0
                toast("很抱歉，您已购买过此商品，限购数量已超出");
                return true;
            } else if (skuDetail.getOrder_num() != null) {
                if (skuDetail.getOrder_num().equals("-1")) {//不限购

                    return false;
                }  else if (numChange.getCurrentGoodsNum() > Integer.valueOf(skuDetail.getOrder_num())) {

                        toast("很抱歉，此商品限购" + skuDetail.getOrder_num() + "件");
                        return true;

                } else if (skuDetail.getMax_order_num() != null){
                    if (Integer.valueOf(skuDetail.getMax_order_num()) > 0) {
                        return false;
                    } else {
                        toast("很抱歉，您已购买过此商品，限购数量已超出");
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private void addGiftProduct() {
        String product_id = productId;
        String cart_num = "" + numChange.getCurrentGoodsNum();
        String isNewText = is_new + "";//购物车类型
        String product_attr_unique = productAttrUnique;
        // Reads its flags from the intent rather than the fields: the booleans become "1" or "0",
        // and gift_id is sent as is_agent_upgrade ("0" when absent).
        boolean isEnterpriseUpgrade = getIntent().getBooleanExtra("is_enterprise_upgrade", false);
        int enterpriseUpgradeFlag = isEnterpriseUpgrade ? 1 : 0;
        String is_enterprise_upgrade = enterpriseUpgradeFlag + "";

        int giftId = getIntent().getIntExtra("gift_id", 0);
        String is_agent_upgrade = giftId + "";

        boolean isPurchase = getIntent().getBooleanExtra("is_purchase", false);
        int is_purchase = isPurchase ? 1 : 0;
        NetGo.Param param = new NetGo.Param();
        param.add("product_id", product_id);
        param.add("cart_num", cart_num);
        param.add("is_new", isNewText);
        param.add("product_attr_unique", product_attr_unique);
        param.add("is_enterprise_upgrade", is_enterprise_upgrade);
        param.add("is_agent_upgrade", is_agent_upgrade);
        if (selectAddress != null) {
            param.add("city_id", selectAddress.getCity_id() + "");
            param.add("district_id", selectAddress.getDistrict_id() + "");
            param.add("province_id", selectAddress.getProvince_id() + "");
        }
        if (gooddetail.getIs_barter_activity() == 1) {
            param.add("barter_id", "" + gooddetail.getBarter_activity_info().getId());
        }
        // On success it shows a toast and closes without calling setBackIntent, unlike addCart.
        net().post("https://shop.example/api/v3_5/member/addCart", AddCartBean.class, param.add("is_purchase", is_purchase + ""), new NetGo.Listener() {

            @Override
            public void back(Object data) {
                if (data instanceof AddCartBean.DataBean) {
                    toast(getString(R.string.add_to_cart_successful));
                    dismiss();

                }
            }
        });
    }

    private void startGroup(int reach_num) {
        String product_id = productId;
        // Always a new group cart entry: is_group and is_new are both "1", and the user's reach
        // number is sent as user_reach_num.
        String is_group = "1";
        String cart_num = "" + numChange.getCurrentGoodsNum();
        String is_new = "1";
        String product_attr_unique = productAttrUnique;
        NetGo.Param param = new NetGo.Param();
        param.add("product_id", product_id);
        param.add("is_group", is_group);
        param.add("cart_num", cart_num);
        param.add("is_new", is_new);
        param.add("user_reach_num", reach_num + "");
        param.add("product_attr_unique", product_attr_unique);
        if (selectAddress != null) {
            param.add("city_id", selectAddress.getCity_id() + "");
            param.add("district_id", selectAddress.getDistrict_id() + "");
            param.add("province_id", selectAddress.getProvince_id() + "");
        }
        if (gooddetail.getIs_barter_activity() == 1) {
            param.add("barter_id", "" + gooddetail.getBarter_activity_info().getId());
        }
        net().post("https://shop.example/api/v3_5/member/addCart", AddCartBean.class, param, new NetGo.Listener() {

            @Override
            public void back(Object data) {
                if (data instanceof AddCartBean.DataBean) {
                    // The new cart id goes straight to the order screen with flag "0" under
                    // request code 1000, and the dialog closes right after starting it.
                    AddCartBean.DataBean dataBean = (AddCartBean.DataBean) data;
                    dataBean.getCart_id();
                    Intent intent = new Intent(getContext(), FillOrderActivity.class);
                    intent.putExtra("cart_ids", "" + dataBean.getCart_id()).putExtra("flag", "0");
                    if (selectAddress != null) {
                        intent.putExtra("address_id", selectAddress.getId());
                    }
                    startActivityForResult(intent, 1000);
                    dismiss();
                }
            }

            @Override
            protected void handle(String message) {
                // Failures show the server message and leave the dialog open.
                super.handle(message);
                toast(message);

            }
        });
    }

    private void joinGroup(String product_id, String cartNum, String attrUnique, String groupRecordId) {
        String is_group = "1";
        String cart_num = "" + cartNum;
        String is_new = "1";
        String product_attr_unique = attrUnique;
        NetGo.Param param = new NetGo.Param();
        param.add("product_id", product_id);
        param.add("is_group", is_group);
        param.add("cart_num", cart_num);
        param.add("is_new", is_new);
        param.add("group_record_id", groupRecordId);
        param.add("product_attr_unique", product_attr_unique);
        // Unlike startGroup, these region fields are added without a null check, so this path
        // needs init to have received an address.
        param.add("city_id", selectAddress.getCity_id() + "");
        param.add("district_id", selectAddress.getDistrict_id() + "");
        param.add("province_id", selectAddress.getProvince_id() + "");

        if (gooddetail.getIs_barter_activity() == 1) {
            param.add("barter_id", "" + gooddetail.getBarter_activity_info().getId());
        }
        // Success opens the order screen the same way as startGroup, with the new cart id and flag
        // "0".
        net().post("https://shop.example/api/v3_5/member/addCart", AddCartBean.class, param, new NetGo.Listener() {

            @Override
            public void back(Object data) {
                if (data instanceof AddCartBean.DataBean) {
                    AddCartBean.DataBean dataBean = (AddCartBean.DataBean) data;
                    dataBean.getCart_id();
                    Intent intent = new Intent(getContext(), FillOrderActivity.class);
                    intent.putExtra("cart_ids", "" + dataBean.getCart_id()).putExtra("flag", "0");
                    if (selectAddress != null) {
                        intent.putExtra("address_id", selectAddress.getId());
                    }
                    startActivityForResult(intent, 1000);
                    dismiss();
                }
            }
        });
    }

    private void addCart() {
        String product_id = productId;
        String cart_num = "" + numChange.getCurrentGoodsNum();
        String product_attr_unique = productAttrUnique;
        String isNewText = is_new + "";//购物车类型
        String seckill_id = seckillId;//秒杀商品id
        NetGo.Param param = new NetGo.Param();
        param.add("product_id", product_id + "");
        param.add("cart_num", cart_num);
        param.add("product_attr_unique", product_attr_unique);
        param.add("is_new", isNewText + "");//购物车类型
        // seckill_id is always sent, as "0" for products that are not flash sales.
        // is_enterprise_reward is always "0".
        param.add("seckill_id", seckill_id);//秒杀商品id
        param.add("gift_id", gift_id + "");
        param.add("is_enterprise_reward", "0");
        // Turns the boolean field into "1" or "0" for the request.
        String is_enterprise_upgrade = this.is_enterprise_upgrade ? "1" : "0";
        param.add("is_enterprise_upgrade", is_enterprise_upgrade);
        if (selectAddress != null) {
            param.add("city_id", selectAddress.getCity_id() + "");
            param.add("district_id", selectAddress.getDistrict_id() + "");
            param.add("province_id", selectAddress.getProvince_id() + "");
        }
        if (gooddetail.getIs_barter_activity() == 1) {
            param.add("barter_id", "" + gooddetail.getBarter_activity_info().getId());
        }
        net().post("https://shop.example/api/v3_5/member/addCart", AddCartBean.class, param, new NetGo.Listener() {

            @Override
            public void back(Object data) {
                if (data instanceof AddCartBean.DataBean) {

                    //返回的购物车id
                    int cart_id = ((AddCartBean.DataBean) data).getCart_id();
                    // Hands the new cart id, the joined attribute values and the cart type back to
                    // the caller, then closes.
                    setBackIntent(new Intent()
                            .putExtra("cart_id", cart_id)
                            .putExtra("attr_values", attrValues)
                            .putExtra("is_new", is_new));
                    dismiss();
                }
            }

            @Override
            protected void handle(String message) {
                // Failures show the server message and keep the dialog open so the user can retry.
                super.handle(message);
                toast(message);

            }
        });
    }


}
