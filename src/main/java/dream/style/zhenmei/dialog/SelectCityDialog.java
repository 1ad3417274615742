/*
 * Walks the user down five region levels, from country through province, city and area to town,
 * with one list reused for every level. Tapping an item on levels 0 to 3 requests that item's
 * children, using its id as pid. The response either shows the next level and appends the chosen
 * name to the title, or, when it is empty, reports the choices made so far and dismisses. A tap on
 * level 4 reports the town directly. The tap handler and the response callbacks share
 * currentLevel, the per-level lists and the chosen beans, and they read these in order of arrival.
 */
package dream.style.zhenmei.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SelectCityAdapter;
import dream.style.zhenmei.bean.RegionBean;

import java.util.List;

public class SelectCityDialog extends BaseDialog implements View.OnClickListener {
    private OnSureClickListener onViewClickListener;

    public SelectCityDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_select_city;
    }

    AppCompatTextView title;
    /**
     * One adapter serves every level; setNewData swaps in the current level's items.
     */
    SelectCityAdapter adapter = new SelectCityAdapter();
    /**
     * Lists for each level, filled from responses; the tap handler indexes whichever list matches
     * currentLevel.
     */
    List<RegionBean.DataBean> countryLists;
    List<RegionBean.DataBean> provinceLists;
    List<RegionBean.DataBean> cityLists;
    List<RegionBean.DataBean> areaLists;
    List<RegionBean.DataBean> townLists;
    /**
     * The chosen item at each level; levels never reached are still null when onSure is called.
     */
    RegionBean.DataBean countryBean;
    RegionBean.DataBean provinceBean;
    RegionBean.DataBean cityBean;
    RegionBean.DataBean areaBean;
    RegionBean.DataBean townBean;
    /**
     * currentLevel is the level currently listed: 0 country, 1 province, 2 city, 3 area, 4 town. It
     * advances only in the response callback, so a tap made before the response arrives is read at
     * the same level.
     */
    int currentLevel = 0;
    /**
     * Collects the chosen names with no separator, so picking country A and then province B sets
     * the title to "AB".
     */
    StringBuilder stringBuilder = new StringBuilder();

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        title = (AppCompatTextView) holder.get(R.id.title);
        // The first request carries no parameters and its response fills the top (country) level.
        net().get("https://api.example/api/v3_5/region", RegionBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object response) {
                countryLists = (List) response;
                RecyclerView recyclerView = (RecyclerView) holder.get(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
                adapter.setNewData(countryLists);
            }
        });
        // The recycler view is set up at once with the empty adapter, so the click listener is in
        // place before the country list arrives.
        RecyclerView recyclerView = (RecyclerView) holder.get(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Stays null on level 4, where a tap finishes the selection.
                NetGo.Param param = null;
                switch (currentLevel) {
                    case 0:
                        // The id of the tapped item becomes the pid of the request for the next
                        // level down.
                        param = NetGo.Param.apply().add("pid", String.valueOf(countryLists.get(position).getId()));
                        break;

                    case 1:
                        param = NetGo.Param.apply().add("pid", String.valueOf(provinceLists.get(position).getId()));
                        break;

                    case 2:
                        param = NetGo.Param.apply().add("pid", String.valueOf(cityLists.get(position).getId()));
                        break;

                    case 3:
                        param = NetGo.Param.apply().add("pid", String.valueOf(areaLists.get(position).getId()));
                        break;

                    case 4:
                        // At the town level the tapped town is reported together with the four
                        // parents already chosen.
                        townBean = townLists.get(position);
                        if (onViewClickListener != null) {
                            onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                        }
                        dismiss();
                        break;
                }
                // Captures the level at tap time; a response is dropped if currentLevel has moved
                // on. For example, two quick taps on level 1 are both sent at level 1; the first
                // response moves to level 2, and the second then sees 1 != 2 and returns.
                final int level = currentLevel;
                net().get("https://api.example/api/v3_5/region", RegionBean.class, param, new NetGo.Listener() {
                    @Override
                    public void back(Object response) {
                        if (level != currentLevel) {
                            return;
                        }

                        // position is the tap position captured from the enclosing click, so it
                        // indexes the list the user was looking at.
                        switch (currentLevel) {
                            case 0:
                                currentLevel = 1;
                                provinceLists = (List) response;
                                // A country with no provinces is reported alone, with province,
                                // city, area and town all null.
                                if (provinceLists.size() == 0) {
                                    countryBean = countryLists.get(position);
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                                    }
                                    dismiss();
                                    break;
                                }
                                adapter.setNewData(provinceLists);
                                countryBean = countryLists.get(position);
                                stringBuilder.append(countryBean.getName());
                                title.setText(stringBuilder.toString());
                                break;

                            case 1:
                                currentLevel = 2;
                                // The province is recorded before the empty check, so it is
                                // reported even when it has no cities.
                                provinceBean = provinceLists.get(position);
                                cityLists = (List) response;
                                if (cityLists.size() == 0) {
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                                    }
                                    dismiss();
                                } else {
                                    adapter.setNewData(cityLists);
                                    stringBuilder.append(provinceBean.getName());
                                    title.setText(stringBuilder.toString());

                                }

                                break;

                            case 2:
                                currentLevel = 3;
                                cityBean = cityLists.get(position);
                                areaLists = (List) response;
                                // Unlike the province and city levels, the area list is shown
                                // before the empty check; on an empty list the dialog closes right
                                // after.
                                adapter.setNewData(areaLists);
                                if (areaLists.size() == 0) {
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                                    }
                                    dismiss();
                                } else {
                                    stringBuilder.append(cityBean.getName());
                                    title.setText(stringBuilder.toString());

                                }
                                break;

                            case 3:
                                // Recorded before the empty check, so an area with no towns is
                                // still reported.
                                areaBean = areaLists.get(position);
                                currentLevel = 4;
                                townLists = (List) response;
                                adapter.setNewData(townLists);
                                if (townLists.size() == 0) {
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                                    }
                                    dismiss();
                                } else {
                                    stringBuilder.append(areaBean.getName());
                                    title.setText(stringBuilder.toString());
                                }

                                break;

                        }
                    }
                });
            }
        });
    }

    public SelectCityDialog setOnViewClickListener(OnSureClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void updateByPId(int pid) {

    }

    @Override
    public void onClick(View view) {

    }


    public interface OnSureClickListener {
        /**
         * Receives the chosen item at each level, with null for every level the walk did not
         * reach.
         */
        void onSure(RegionBean.DataBean countryBean, RegionBean.DataBean provinceBean, RegionBean.DataBean cityBean, RegionBean.DataBean areaBean, RegionBean.DataBean townBean);
    }

}
