/*
 * Shows a list of persons fetched from the personList endpoint in a pull-to-refresh RecyclerView,
 * and lets the user add, edit and delete them. The list field is shared: getData refills it in
 * place and passes its size to the adapter, and the adapter reads rows from it by position. The
 * static manager_flag switches between normal mode, with an edit button per row, and management
 * mode, with checkboxes and a bottom button that deletes every checked person in one request.
 * Adding and editing start EditCommonPersonActivity for a result, and a refresh_data result
 * reloads the list.
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.LinDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.PersonListBean;
import dream.style.zhenmei.util.play.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonPersonInformationActivity extends BaseActivity {

    /**
     * Created in initData; its item count is kept equal to list.size() through updateItemCount and
     * removePosAndUpdateUi.
     */
    private RvAdapter ad;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.btn_main)
    TextView btnMain;
    /**
     * Backing rows for the adapter; it is cleared and refilled rather than replaced, so the
     * adapter always reads the current contents.
     */
    List<PersonListBean.DataBean> list;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.btn_add_bottom)
    TextView btn_add_bottom;
    /**
     * Static, so one value is shared by every instance of this activity; initData resets it to 0
     * each time the screen starts.
     */
    public static int manager_flag = 0;//0代表非管理模式 1代表管理模式

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_person_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must exist before the adapter is built, because the adapter's starting count comes from
        // list.size(), which is 0 here.
        list = new ArrayList<>();
        manager_flag = 0;
        tvTopTitle.setText(R.string.offent_people_info);

        ad = new RvAdapter(rvData, R.layout.layout_item_user_info, list.size()) {
            @Override
            protected void showView(RvHolder holder, final int position) {
                PersonListBean.DataBean bean = list.get(position);
                if (bean != null) {
                    // The default badge shows only when is_default equals 1; any other value hides
                    // it.
                    holder.setVisible(R.id.tv_default, bean.getIs_default() == 1);
                    holder.setText(R.id.tv_user_name, bean.getReal_name());
                    String idcard = bean.getIdcard();
                    // Ids longer than 8 characters keep their first four and last four characters
                    // with Utils.xing(8) between them; for an 18-character id, characters 0–3 and
                    // 14–17 are kept, while an id of 8 or fewer characters is shown whole.
                    holder.setText(R.id.tv_user_id, idcard.length() > 8 ? idcard.substring(0, 4) + Utils.xing(8) + idcard.substring(idcard.length() - 4) : idcard);
                    holder.setViewOnclickListener(R.id.tv_edit, v -> {
                        // Passes the row's bean and the request code operate_data, which
                        // onActivityResult matches before reloading.
                        EditCommonPersonActivity.launchForResult(CommonPersonInformationActivity.this,bean, My.operate.operate_data);

                    });
                    //不是管理模式显示编辑按钮
                    TextView tv_edit = holder.get(R.id.tv_edit);
                    if (manager_flag == 0) {
                        tv_edit.setVisibility(View.VISIBLE);
                    } else {
                        tv_edit.setVisibility(View.GONE);
                    }
                }

                // Single delete: asks for confirmation, then sends only this row's id as
                // person_ids.
                holder.setViewOnclickListener(R.id.menu_tv1, v -> {
                    LinDialog.showCancelConfirmDialog(CommonPersonInformationActivity.this, getResources().getString(R.string.delete_contact), null, v12 -> {
                        int id = bean.getId();
                        net().del("https://shop.example/api/v3_5/member/delPerson", NullBean.class, NetGo.Param.apply("person_ids",id+""), new NetGo.Listener() {
                            @Override
                            public void back(Object data) {
                                toast(getResources().getString(R.string.title83));
                                // The row is removed from list before the adapter update so the
                                // adapter's count and the list stay the same length, with no
                                // reload from the server.
                                list.remove(position);
                                ad.removePosAndUpdateUi(position);
                            }
                        });

                    });
                });

                //设置checkbox
                CheckBox cb = (CheckBox) holder.get(R.id.cb);
                // The listener is detached before setChecked, so setting the state of a reused
                // holder does not fire the previous row's listener and write into that row's bean.
                cb.setOnCheckedChangeListener(null);
                // A null bean shows as unchecked.
                cb.setChecked(bean != null && bean.isSelect());
                if (manager_flag == 0) {
                    cb.setVisibility(View.GONE);
                } else {
                    cb.setVisibility(View.VISIBLE);
                }
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The choice is stored on the bean itself; the bulk delete in
                        // onViewClicked later reads isSelect from every entry.
                        list.get(position).setSelect(isChecked);
                    }
                });
            }

            @Override
            protected void showEmptyDataUi() {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_id_card);
                tvEmpty1.setText(R.string.hurry_and_add_it);
                btnMain.setText(R.string.add_a_favorite_contact);
                rvData.setVisibility(View.GONE);
                tvTopRight.setVisibility(View.GONE);
                btn_add_bottom.setVisibility(View.GONE);
            }

            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
                tvTopRight.setVisibility(View.VISIBLE);
                tvTopRight.setText(R.string.management);
                btn_add_bottom.setVisibility(View.VISIBLE);
                btn_add_bottom.setText(R.string.add_a_favorite_contact);
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        };

        // Pulling down reloads the whole list; loading more is turned off below, so only refresh
        // is used.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
        srl.setEnableLoadMore(false);

    }

    /**
     * Fetches all persons and replaces the list's contents; the adapter is told the new count only
     * when the payload is a List.
     */
    private void getData() {
        net().get("https://shop.example/api/v3_5/member/personList", PersonListBean.class, null, new NetGo.Listener() {
            @Override
            protected void ending() {
                super.ending();
                // Ends the pull-to-refresh animation once the request finishes, so the spinner
                // does not stay on screen.
                srl.finishRefresh();
            }

            @Override
            public void back(Object data) {
                // Any payload that is not a List leaves the current rows and the adapter
                // untouched.
                if (data instanceof List) {
                    list.clear();
                    list.addAll((List<PersonListBean.DataBean>) data);
                    //若个数为0显示非管理模式
                    if (list.size() == 0) {
                        manager_flag = 0;
                    }
                    // Passes the new size so the adapter redraws its rows from the refilled list.
                    ad.updateItemCount(list.size());
                    LogUtils.e("常用人：" + data);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result comes from a request made with operate_data and reports
        // refresh_data; other results are ignored.
        if(requestCode==My.operate.operate_data){
            if(resultCode==My.operate.refresh_data){
                getData();

            }
        }

    }

    @OnClick({R.id.ll_top_back, R.id.tv_top_right, R.id.btn_main, R.id.btn_add_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_top_right:

                //1.若不是管理模式
                if (manager_flag == 0) {
                    // Entering management mode; notifyDataSetChanged rebinds every row so the edit
                    // buttons hide and the checkboxes appear according to the new flag.
                    tvTopRight.setText(getResources().getString(R.string.finish));
                    manager_flag = 1;
                    //更新ui 显示管理框图
                    ad.notifyDataSetChanged();
                    btn_add_bottom.setText(R.string.all_delete);


                } else {
                    // Leaving management mode does not clear isSelect on the beans, so checked
                    // rows stay checked when the mode is entered again.
                    tvTopRight.setText(getResources().getString(R.string.management));
                    manager_flag = 0;
                    ad.notifyDataSetChanged();
                    btn_add_bottom.setText(R.string.add_a_favorite_contact);


                }
                break;
            case R.id.btn_main:
            case R.id.btn_add_bottom:
                //如果是非管理模式 弹出添加联系人
                if (manager_flag == 0) {
                    EditCommonPersonActivity.launchForResult(this,null, My.operate.operate_data);

                } else {
                    // Joins the ids of the selected rows with commas and then drops the trailing
                    // comma: selected ids 3 and 7 give "3,7," and then "3,7".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            sb.append(list.get(i).getId()+",");
                        }
                    }
                    String ids = null;
                    if (!sb.toString().equals("")) {
                        ids = sb.toString().substring(0, sb.toString().length() - 1);
                    }
                    // With nothing selected ids stays null and no request is sent.
                    if (ids != null) {
                        net().del("https://shop.example/api/v3_5/member/delPerson", NullBean.class, NetGo.Param.apply("person_ids",ids), new NetGo.Listener() {
                            @Override
                            public void back(Object data) {
                                toast(getResources().getString(R.string.title83));
                                // After a bulk delete the whole list is fetched again instead of
                                // removing rows one by one.
                                getData();
                            }
                        });
                    }
                }
                break;
        }
    }
}
