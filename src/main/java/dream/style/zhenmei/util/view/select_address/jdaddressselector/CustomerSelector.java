/*
 * Builds a level-by-level picker in code: a horizontal row of tabs, a thin divider, a spinner and
 * a list, stacked in one vertical layout. Tapping a list row stores it in picked and asks the
 * DataProvider for that entry's children through request. The answer arrives in onData, which
 * either stores it as the next level and shows it, or, when it is empty, reports the picks to the
 * SelectedListener. levels, picked and currentLevel are shared by all these steps and by the
 * adapter, which lists levels.get(currentLevel). requestSerial lets only the latest request's
 * answer count.
 */
package dream.style.zhenmei.util.view.select_address.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level (province, city, district, ...). A row of tabs shows the
 * entries picked so far; below it is the list of the current level. Picking an entry asks the
 * DataProvider for the next level; when a level comes back empty, the picks are reported to the
 * SelectedListener. Tapping a tab goes back to that level.
 */
public class CustomerSelector {

    /**
     * COLOR_SELECTED marks the current tab and the picked row of the current level; every other
     * tab and row gets COLOR_NORMAL.
     */
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF4C6A;

    private final Context context;
    private final LinearLayout root;
    private final LinearLayout tabLayout;
    private final ProgressBar progressBar;
    private final ListView listView;
    private final LevelAdapter levelAdapter = new LevelAdapter();
    /**
     * Entries of each loaded level, and the entry picked on each level so far.
     */
    private final List<List<RegionBean.DataBean>> levels = new ArrayList<>();
    /**
     * picked.get(i) is the entry chosen on level i. After a tab jumps back, picked can hold more
     * entries than currentLevel + 1 until the next pick trims it.
     */
    private final List<RegionBean.DataBean> picked = new ArrayList<>();
    /**
     * Index into levels of the level the list and the highlighted tab show.
     */
    private int currentLevel;
    /**
     * Counts requests, so an answer to a request that has since been replaced is dropped.
     */
    private int requestSerial;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;

    public CustomerSelector(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabScroll.addView(tabLayout);
        // Sizes are given in dp and multiplied by density to get pixels, e.g. 48 × 3.0 = 144 px
        // for the tab row.
        root.addView(tabScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFEEEEEE);
        // Math.max keeps the divider at least 1 px tall when the density truncates to 0, e.g.
        // 0.75.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density));
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(progressBar, progressParams);

        listView = new ListView(context);
        listView.setAdapter(levelAdapter);
        // getItem reads the level shown now, so a click picks from the visible list.
        listView.setOnItemClickListener((parent, view, position, id) -> pick(levelAdapter.getItem(position)));
        // The list gets a fixed height of 320dp, so the wrap-content dialog keeps one height
        // whichever level is shown.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * density)));
    }

    public View getView() {
        return root;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        // Starts over on a new provider. currentLevel is not reset here; onData(0, ...) sets it to
        // 0 through showLevel.
        levels.clear();
        picked.clear();
        request(0, 0, null);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void request(final int level, int parentId, RegionBean.DataBean parent) {
        // Without a provider nothing is requested and the spinner stays hidden.
        if (dataProvider == null) {
            return;
        }
        // Each call takes a new serial, and the callback compares it with requestSerial when the
        // answer comes. A later pick or a tab tap bumps the counter, which drops the stale answer.
        // For example, request A gets 3 and request B gets 4; A's answer then sees 3 != 4 and is
        // ignored.
        final int serial = ++requestSerial;
        progressBar.setVisibility(View.VISIBLE);
        dataProvider.provideData(level, parentId, parent, data -> {
            if (serial == requestSerial) {
                onData(level, data);
            }
        });
    }

    private void onData(int level, List<RegionBean.DataBean> data) {
        progressBar.setVisibility(View.GONE);
        // At level 0, a null or empty answer does not end the selection; it falls through and
        // shows an empty first level.
        if ((data == null || data.isEmpty()) && level > 0) {
            // The level above had no children: the picks so far are the whole address.
            currentLevel = level - 1;
            refreshTabs();
            if (selectedListener != null) {
                selectedListener.onAddressSelected(new ArrayList<>(picked));
            }
            return;
        }
        // Drops loaded levels from this one down, so a new answer for level 1 replaces the old
        // cities and discards the old districts before the new list is appended.
        while (levels.size() > level) {
            levels.remove(levels.size() - 1);
        }
        // A null answer is stored as an empty list so the adapter never reads null.
        levels.add(data == null ? new ArrayList<>() : data);
        showLevel(level);
    }

    private void pick(RegionBean.DataBean item) {
        // Trims the picks from the current level down before adding the new one. Example:
        // [province, city, district] with currentLevel 1 becomes [province], and then the new city
        // is appended.
        while (picked.size() > currentLevel) {
            picked.remove(picked.size() - 1);
        }
        picked.add(item);
        // Recolours the picked row at once, before the next level arrives.
        levelAdapter.notifyDataSetChanged();
        refreshTabs();
        request(currentLevel + 1, item.getId(), item);
    }

    private void showLevel(int level) {
        currentLevel = level;
        levelAdapter.notifyDataSetChanged();
        // Each newly shown level starts scrolled to its first row.
        listView.setSelection(0);
        refreshTabs();
    }

    /**
     * One tab per picked entry, plus a prompt tab for the level being chosen when it is new.
     */
    private void refreshTabs() {
        tabLayout.removeAllViews();
        // Example: 2 picks with level 2 just loaded gives 3 tabs, the last one the prompt. After
        // jumping back to level 0, the same 2 picks give 2 named tabs.
        int tabCount = Math.max(picked.size(), currentLevel + 1);
        for (int i = 0; i < tabCount; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(i < picked.size() ? picked.get(i).getName() : context.getString(R.string.please_select));
            tab.setTextColor(i == currentLevel ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setOnClickListener(v -> onTabClick(level));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void onTabClick(int level) {
        // A tab whose level has not been loaded is ignored.
        if (level >= levels.size()) {
            return;
        }
        // Drops any answer still on its way for a deeper level.
        requestSerial++;
        // The pending answer will be dropped, so its spinner is hidden here.
        progressBar.setVisibility(View.GONE);
        showLevel(level);
        if (selectedListener != null) {
            selectedListener.TextViewClick(level);
        }
    }

    private class LevelAdapter extends BaseAdapter {

        /**
         * Returns an empty list while currentLevel has no loaded entry, so getCount is 0 instead
         * of failing.
         */
        private List<RegionBean.DataBean> items() {
            return currentLevel < levels.size() ? levels.get(currentLevel) : new ArrayList<>();
        }

        @Override
        public int getCount() {
            return items().size();
        }

        @Override
        public RegionBean.DataBean getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) convertView;
            if (text == null) {
                float density = context.getResources().getDisplayMetrics().density;
                text = new TextView(context);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
                text.setMinHeight((int) (44 * density));
            }
            RegionBean.DataBean item = getItem(position);
            text.setText(item.getName());
            // Compares ids rather than objects, so an equal entry from a reloaded list is still
            // marked as chosen.
            boolean chosen = currentLevel < picked.size() && picked.get(currentLevel).getId() == item.getId();
            text.setTextColor(chosen ? COLOR_SELECTED : COLOR_NORMAL);
            return text;
        }
    }
}
