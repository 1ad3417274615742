/*
 * Shows the user's saved contacts in a bottom-aligned dialog and hands every action back to the
 * caller. The views are bound in onViewCreated, not in convertView. A row tap goes to onClickItem,
 * the edit control inside a row goes to editContact, and the add control goes to addContact. The
 * dialog never dismisses itself on any of these, so the caller decides when it closes.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SelectAddressDialogAdapter;
import dream.style.zhenmei.adapter.SelectContactDialogAdapter;
import dream.style.zhenmei.bean.PersonListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectContactDialog extends BaseDialog {


    @Override
    protected int setGravity(int gravity) {
        return Gravity.BOTTOM;
    }

    @Override
    protected float setHeightWeight() {
        return 0.5f;
    }

    TextView tv_search_cancel;
    TextView tv_title;
    RecyclerView recyclerView;
    LinearLayout tv_add_constant;
    private OnViewClickListener onViewClickListener;
    SelectAddressDialogAdapter adapter;
    /**
     * The list shown and indexed by row clicks; the constructor without a list leaves it empty.
     */
    List<PersonListBean.DataBean> datas = new ArrayList<>();

    public SelectContactDialog(FragmentManager manager, List<PersonListBean.DataBean> datas) {
        super(manager);
        this.datas = datas;
    }


    public SelectContactDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tv_search_cancel = view.findViewById(R.id.tv_search_cancel);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The add-contact control is a LinearLayout, so the whole row responds to a tap.
        tv_add_constant = view.findViewById(R.id.tv_add_contact);
        tv_title = view.findViewById(R.id.tv_title);

        tv_title.setText(getResources().getString(R.string.select_identity_info));
        SelectContactDialogAdapter adapter = new SelectContactDialogAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter shows datas itself, so row positions index that same list in the click
        // handler.
        adapter.setNewData(datas);

        tv_add_constant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    // The dialog stays open after asking the caller to add a contact.
                    onViewClickListener.addContact();
                }
            }
        });
        adapter.setOnViewClickListener(new SelectContactDialogAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(PersonListBean.DataBean dataBean) {
                if (onViewClickListener != null) {
                    // The edit control inside a row goes to editContact, separately from a tap on
                    // the row itself.
                    onViewClickListener.editContact(dataBean);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onViewClickListener != null) {
                    // A row tap reports the contact but leaves the dialog open.
                    onViewClickListener.onClickItem(datas.get(position));
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_select_contact;
    }


    /**
     * Optional; with no listener set, every tap is ignored.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void onClickItem(PersonListBean.DataBean dataBean);

        void addContact();

        void editContact(PersonListBean.DataBean bean);
    }


}
