/*
 * Drives a personal-center screen: it binds header views, a six-slot order-status strip and a
 * server-driven service menu, then fills them from network responses. onResume, pull-to-refresh, a
 * PersonInfoEvent from the EventBus and a return from the favourites screen all lead to
 * updateData. When logged in, updateData fetches the unread message count and the personal data.
 * The personal-data callbacks store the result in pcInfoBeanDataBean and call setIdcard to redraw
 * the screen. setIdcard writes into adOhArr, mOrderAdapter and the button adapter, so initView
 * must have created them first.
 */
package dream.style.zhenmei.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.data.YourIcon;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.PersonButtonListAdapter;
import dream.style.zhenmei.bean.EchantSignBean;
import dream.style.zhenmei.bean.MessagesTypeGetListBean;
import dream.style.zhenmei.event.PersonInfoEvent;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.main.aftersale.AfterSaleActivity;
import dream.style.zhenmei.main.assemble.myopengroup.MyOpeningGroupActivity;
import dream.style.zhenmei.main.bus.MyTeamActivity;
import dream.style.zhenmei.main.collect.MyCollectionUpdateActivity;
import dream.style.zhenmei.main.footprint.FootPrintActivity;
import dream.style.zhenmei.main.order.MyOrderActivity;
import dream.style.zhenmei.user.com.AddressManagementActivity;
import dream.style.zhenmei.user.com.CommonProblemActivity;
import dream.style.zhenmei.user.com.PersonalInfoActivity;
import dream.style.zhenmei.user.com.SettingActivity;
import dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.zhenmei.user.consumer.BusinessGrowthLogActivity;
import dream.style.zhenmei.user.meimeidou.MyMeiMeiDouActivity;
import dream.style.zhenmei.user.msg.MessageCenterActivity2;
import dream.style.zhenmei.user.pro.ShareCorporateMembersActivity;
import dream.style.zhenmei.user.vip_integral.VipIntegralActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.StatusBarUtil;
import dream.style.zhenmei.util.play.SuperNet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonCenterUpdateFragment extends BaseFragment {
    private RecyclerView mOhRv;
    private YourIcon yourOh;
    /**
     * Badge counts for the order strip, one per slot and in the same order as the icons and names
     * registered in setOrderTitleData; its length comes from yourOh.size() (six), and setIdcard
     * fills it.
     */
    private int[] adOhArr;
    private RvAdapter mOrderAdapter;
    private RelativeLayout mQrCodeRl;
    private SmartRefreshLayout mSrl;
    private ImageView mIvIcon;
    private TextView mTvName;
    private TextView mTvUid;
    private RelativeLayout mNoticeRl;
    private RelativeLayout mTopButtonRl;
    private TextView mNoticeCount;
    private LinearLayout mMyOrderLayout;
    private LinearLayout mButtonLl;
    private RecyclerView mButtonRv;
    private PersonButtonListAdapter mPersonButtonListAdapter;
    /**
     * Backing list shared with PersonButtonListAdapter. setIdcard refills it in place so the
     * adapter keeps the same reference, and the item click listener reads each entry's code from
     * it by position.
     */
    private List<PcInfoBean.DataBean.MyServicesBean> mButtonsList = new ArrayList<>();
    private RelativeLayout mButtonTitleRl;
    private View mGridBottom;
    /**
     * Latest personal data from either network callback; it stays null until one succeeds, and the
     * avatar, QR-code and copy actions read or pass it as it is at click time.
     */
    private PcInfoBean.DataBean pcInfoBeanDataBean;
    private MessagesTypeGetListBean messagesTypeGetListBean;

    private TextView mVip;
    private ImageView iv_copy;
    private TextView tv_consumption_total;
    private LinearLayout consumption_total_layout;
    private FrameLayout idcard_layout;

    public PersonCenterUpdateFragment() {
        // Registering in the constructor means PersonInfoEvent is delivered from construction
        // until onDestroy, including before initView has bound any views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mNoticeRl = rootView.findViewById(R.id.notice_rl);
        mNoticeCount = rootView.findViewById(R.id.notice_count);
        mQrCodeRl = rootView.findViewById(R.id.qr_code_rl);
        mIvIcon = rootView.findViewById(R.id.iv_icon);
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvUid = rootView.findViewById(R.id.tv_uid);
        mVip = rootView.findViewById(R.id.vip);
        iv_copy = rootView.findViewById(R.id.iv_copy);
        mTopButtonRl = rootView.findViewById(R.id.top_button_rl);
        // Pads the top bar below the status bar, and adds an extra margin when hasNotchAtHuawei
        // reports a notch.
        StatusBarUtil.setPadding(getActivity(), mTopButtonRl);
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())) {
            StatusBarUtil.setMargin20(getActivity(), mTopButtonRl);
        }

        mSrl = rootView.findViewById(R.id.srl);
        mOhRv = rootView.findViewById(R.id.rv_oh);
        mMyOrderLayout = rootView.findViewById(R.id.myorder_layout);
        mButtonLl = rootView.findViewById(R.id.button_Ll);
        mButtonTitleRl = rootView.findViewById(R.id.button_title_rl);
        mGridBottom = rootView.findViewById(R.id.grid_bottom);
        mButtonRv = rootView.findViewById(R.id.button_rv);
        // With nested scrolling off, the menu list moves with its parent instead of scrolling on
        // its own.
        mButtonRv.setNestedScrollingEnabled(false);

        tv_consumption_total = rootView.findViewById(R.id.tv_consumption_total);
        consumption_total_layout = rootView.findViewById(R.id.consumption_total_layout);
        idcard_layout = rootView.findViewById(R.id.idcard_layout);


        // Order matters: setOrderTitleData and setButtonListData create the adapters that
        // setListener and setIdcard use, and setListener attaches the item click listener to
        // mPersonButtonListAdapter.
        setOrderTitleData();
        setButtonListData();
        setListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_person_center_update;
    }

    private void setButtonListData() {
        // The adapter starts over the still-empty shared list; setIdcard later calls setType with
        // the parsed service_menu_type.
        mPersonButtonListAdapter = new PersonButtonListAdapter(getActivity(), mButtonsList, 2);
        mButtonRv.setAdapter(mPersonButtonListAdapter);
    }

    private void setListener() {
        mNoticeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(MessageCenterActivity2.class);
            }
        });
        mQrCodeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current personal data, which is still null if no response has arrived
                // yet.
                startActivity(new Intent(getContext(), ShareCorporateMembersActivity.class)
                        .putExtra("title", getString(R.string.invite_friends))
                        .putExtra("pcInfoBeanDataBean", pcInfoBeanDataBean));
            }
        });
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                updateData();
            }
        });
        // Only pull-to-refresh is used on this layout, so load-more is switched off.
        mSrl.setEnableLoadMore(false);
        mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PersonalInfoActivity.class).
                        putExtra("pcInfoBeanDataBean", pcInfoBeanDataBean));
            }
        });
        // Service menu entries are dispatched by their code
        mPersonButtonListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatches on the code string sent by the server for each menu entry. An unknown
                // code falls to default and does nothing, so a new menu entry needs its own case
                // here.
                switch (mButtonsList.get(position).getCode()) {
                    case "my_group_purchase"://我的拼团
                        startActivity(new Intent(getContext(), MyOpeningGroupActivity.class));
                        break;
                    case "coupon"://优惠券
                        startActivity(new Intent(getContext(), PersonalCenterCouponActivity.class));
                        break;
                    case "address_manager"://收货地址管理
                        AddressManagementActivity.newInstance(getActivity(), 0);
                        break;
                    case "my_money"://美美豆明细
                        startActivity(new Intent(getContext(), MyMeiMeiDouActivity.class).putExtra("type", "p_all_detail"));
                        break;
                    case "feedback"://问题反馈
                        CommonProblemActivity.newInstance(getActivity());
                        break;
                    case "my_favorite":
                        // Started for a result with My.operate.operate_data, so onActivityResult
                        // refreshes the data when the favourites screen returns.
                        MyCollectionUpdateActivity.launchTabIndexForResult(PersonCenterUpdateFragment.this, "merchant", My.operate.operate_data);
                        break;
                    case "product_view_log":
                        startActivity(new Intent(getContext(), FootPrintActivity.class));
                        break;
                    case "contact"://联系客服
                        // The chat screen opens only after the sign request succeeds and yields
                        // data; a null body or null data returns silently.
                        HttpUtil.echatSign(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                EchantSignBean echantSignBeans = GsonUtil.getInstance().fromJson(response.body(), EchantSignBean.class);
                                if (echantSignBeans == null || echantSignBeans.getData() == null) {
                                    return;
                                }
                                // Built by concatenation, e.g. token abc and user id 7 give
                                // {"token":"abc","id":"7"}, passed to the chat SDK as its own data
                                // next to the server-sent metadata.
                                String myDatas = "{\"token\":\"" + SpGo.user().getAccessToken() + "\",\"id\":\"" + SpGo.user().getUserId() + "\"}";
                                ChatParamConfig build = new ChatParamConfig();
                                build.setMetaData(echantSignBeans.getData().getMetadata());
                                build.setMyData(myDatas);
                                build.setEchatTag("app_android");
                                build.setLan("zh");
                                EChatSDK.openEChatActivity(getActivity(), build);
                            }
                        });
                        break;
                    case "vip_integral"://增值权益
                        startActivity(new Intent(getContext(), VipIntegralActivity.class).putExtra("type", "-1"));
                        break;
                    case "my_team"://我的团队
                        startActivity(new Intent(getContext(), MyTeamActivity.class));
                        break;
                    case "setting"://设置
                        launch(SettingActivity.class);
                        break;
                    case "helper"://帮助
                        startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        mMyOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("type", 0));
            }
        });
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyNumber();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("code == " + requestCode);
        //更新收藏列表标识
        if (requestCode == My.operate.operate_data) {
            updateData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, the personal info is requested here directly and also through
        // updateData; both paths end in setIdcard, so one resume can redraw the header twice. This
        // request does not check the login state.
        HttpUtil.CenterInfo(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();
                try {
                    // A status other than 200 leaves the stored data untouched, and a
                    // JSONException is swallowed, so the screen keeps its previous content.
                    int status = new JSONObject(body).getInt("status");
                    if (status == 200) {
                        PcInfoBean mPcInfoBean = GsonUtil.getInstance().fromJson(body, PcInfoBean.class);
                        // The local copy of the personal info is updated before the field is
                        // stored and the view is redrawn.
                        SuperNet.updateLocalPersonalInfo(mPcInfoBean.getData());
                        pcInfoBeanDataBean = mPcInfoBean.getData();
                        if (pcInfoBeanDataBean != null) {
                            setIdcard();
                        }
                    }
                } catch (JSONException e) {
                }
            }
        });
        updateData();
    }

    private void updateData() {
        // When logged out, no request is made and only the refresh spinner is stopped, so a
        // pull-to-refresh cannot stay spinning.
        if (isLogin()) {
            getData();
            SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
                @Override
                protected void updateUi(PcInfoBean.DataBean data) {
                    pcInfoBeanDataBean = data;
                    setIdcard();
                }
            });
        } else if (mSrl != null) {
            mSrl.finishRefresh();
        }


    }


    /**
     * Updates the unread-message badge: a no_read of 3 shows "3", and 0 hides the badge. Any
     * exception, including a non-JSON body, is ignored and leaves the badge as it was.
     */
    private void getData() {
        HttpUtil.MessagesTypeGetList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        messagesTypeGetListBean = GsonUtil.getInstance().fromJson(body, MessagesTypeGetListBean.class);
                        if (messagesTypeGetListBean.getData().getNo_read() > 0) {
                            mNoticeCount.setVisibility(View.VISIBLE);
                            mNoticeCount.setText("" + messagesTypeGetListBean.getData().getNo_read());
                        } else {
                            mNoticeCount.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void setIdcard() {
        // Stops the refresh spinner first, so it also ends when the data turns out to be null.
        if (mSrl != null) {
            mSrl.finishRefresh();
        }
        // Null data disables the avatar so PersonalInfoActivity is not opened without data; the
        // early return leaves the rest of the screen unchanged.
        if (pcInfoBeanDataBean == null) {
            mIvIcon.setEnabled(false);
            return;
        } else {
            mIvIcon.setEnabled(true);
        }
        // The avatar is loaded only while the fragment is attached to an activity; the name,
        // number and counts below are set regardless.
        if (getActivity() != null) {
            Glide.with(mContext).asDrawable().load(pcInfoBeanDataBean.getHead_pic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_person_icon_defaulut)
                            .error(R.drawable.icon_person_icon_defaulut))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mIvIcon);
        }
        mTvName.setText(pcInfoBeanDataBean.getNickname());
        // Masks the first four characters of the member number: "12345678" becomes "会员号:****5678".
        // A null number, or one of four characters or fewer, leaves the previous text in place.
        if (pcInfoBeanDataBean.getNumber() != null && pcInfoBeanDataBean.getNumber().length() > 4) {
            String number = pcInfoBeanDataBean.getNumber();
            String number1 = number.substring(4, number.length());
            mTvUid.setText("会员号:****" + number1);
        }
        mVip.setText(pcInfoBeanDataBean.getLevel_name());
        // Index order must match the icons and names in setOrderTitleData: 0 payment, 1 share, 2
        // ship, 3 receipt, 4 comment, 5 after-sale.
        adOhArr[0] = pcInfoBeanDataBean.getPending_payment_count();
        adOhArr[1] = pcInfoBeanDataBean.getPending_share_count();
        adOhArr[2] = pcInfoBeanDataBean.getPending_delivered_count();
        adOhArr[3] = pcInfoBeanDataBean.getPending_receipt_count();
        adOhArr[4] = pcInfoBeanDataBean.getPending_comment_count();
        adOhArr[5] = pcInfoBeanDataBean.getAfter_sale_count();
        // Re-applies the item count of six so the strip is redrawn with the counts just written.
        mOrderAdapter.updateItemCount(adOhArr.length);
        // A service_menu_type of "1" selects a four-column grid with its title and bottom divider
        // shown; any other value selects a vertical list with both hidden.
        if ("1".equals(pcInfoBeanDataBean.getService_menu_type())) {
            mButtonTitleRl.setVisibility(View.VISIBLE);
            mGridBottom.setVisibility(View.VISIBLE);
            mButtonRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        } else {
            mButtonTitleRl.setVisibility(View.GONE);
            mGridBottom.setVisibility(View.GONE);
            mButtonRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Clearing and refilling keeps the same list instance that the adapter and the click
        // listener hold.
        mButtonsList.clear();
        mButtonsList.addAll(pcInfoBeanDataBean.getMy_services());
        // The adapter type is the same service_menu_type value that chose the layout manager
        // above, parsed as an int.
        mPersonButtonListAdapter.setType(Integer.parseInt(pcInfoBeanDataBean.getService_menu_type()));
        mPersonButtonListAdapter.notifyDataSetChanged();

        tv_consumption_total.setText("消费值:" + pcInfoBeanDataBean.getConsumption_total());

        // This listener is set again on each redraw, replacing the previous one, so the
        // consumption row becomes clickable only after data has arrived.
        consumption_total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BusinessGrowthLogActivity.class));
            }
        });

        // An is_personnel of 1 shows the id-card block. Other values make it INVISIBLE rather than
        // GONE, so its space stays reserved in the layout.
        if (pcInfoBeanDataBean.getIs_personnel() == 1) {
            idcard_layout.setVisibility(View.VISIBLE);
        } else {
            idcard_layout.setVisibility(View.INVISIBLE);
        }
    }


    private void setOrderTitleData() {
        // The icons, names and target classes are built only once, but the adapter below is
        // created again on every call.
        if (yourOh == null) {
            yourOh = new YourIcon();
            yourOh.addIcons(new int[]{R.drawable.pending_payment, R.drawable.pending_share, R.drawable.pending_ship,
                    R.drawable.pending_receipt, R.drawable.pending_comment, R.drawable.pending_after_sale});
            yourOh.addNames(new int[]{R.string.pending_payment, R.string.pending_share, R.string.pending_ship,
                    R.string.pending_receipt, R.string.pending_comment, R.string.after_sale});
            // Target class index 0 is MyOrderActivity and index 1 is AfterSaleActivity, as read by
            // the click handler below.
            yourOh.addClass(MyOrderActivity.class, AfterSaleActivity.class);
            adOhArr = new int[yourOh.size()];
        }
        mOrderAdapter = new RvAdapter(mOhRv, R.layout.layout_item_icon_name_v, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                holder.loadImage(R.id.iv_icon, yourOh.getIconId(position));
                holder.setText(R.id.tv_name, yourOh.getNameId(position));
                int count = adOhArr[position];
                // Badge rules: 0 or less hides the number, 1 to 99 shows it as is, and anything
                // larger shows "99+", e.g. 150 shows "99+".
                if (count > 0) {
                    holder.show(R.id.tv_num);
                    if (count > 99) {
                        holder.setText(R.id.tv_num, "99+");
                    } else {
                        holder.setText(R.id.tv_num, count + "");
                    }
                } else {
                    holder.gone(R.id.tv_num);
                }
                holder.setItemAntiQuickClick(v -> {
                    // The last slot (index 5) opens the after-sale screen. Every other slot opens
                    // MyOrderActivity with type position + 1, e.g. slot 0 gives type 1 and slot 4
                    // gives type 5, while the "my order" row above passes type 0.
                    if (position == (yourOh.size() - 1)) {
                        launch(yourOh.getClazz(1));
                    } else {
                        startActivity(new Intent(getActivity(), yourOh.getClazz(0)).putExtra("type", position + 1));
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context mContext) {
                // Six columns put all six status slots in a single row.
                return gridLayoutManager(6);
            }
        }.show();
        mOrderAdapter.updateItemCount(adOhArr.length);
    }

    private void copyNumber() {
        // Copies the full, unmasked member number, and only when personal data with a number is
        // present; otherwise the tap does nothing.
        if (pcInfoBeanDataBean != null && pcInfoBeanDataBean.getNumber() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", pcInfoBeanDataBean.getNumber());
            clipboard.setPrimaryClip(mClipData);
            ToastUtil.showSuccessShortToastCenter("复制成功");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor, so the event stops arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event is delivered on the main thread, so updateData and the callbacks it triggers can
     * update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonInfoEvent event) {
        updateData();
    }
}
