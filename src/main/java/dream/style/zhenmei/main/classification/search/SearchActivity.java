/*
 * Runs a product search screen that toggles between a history panel, holding stored past keywords
 * and hot keywords fetched from the network, and a results panel with three sort pages in a
 * ViewPager. Past keywords live in RecordsDao under one table name; tempList mirrors them and
 * searchRecordsList holds them reversed for both history views. Each search ends in search(),
 * which records a non-empty keyword, hides the keyboard, shows results and posts EventBus events
 * with keyword, cid, coupon_id and the price flag. Tab taps and swipes restyle the tab row, and
 * the price tab also flips the price flag.
 */
package dream.style.zhenmei.main.classification.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.RecordsDao;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.adapter.SearchTagAdapter;
import dream.style.zhenmei.bean.HotSearchBean;
import dream.style.zhenmei.event.CSSearchEvent;
import dream.style.zhenmei.event.SVSearchEvent;
import dream.style.zhenmei.event.SearchMerchantEvent;
import dream.style.zhenmei.event.SearchPriceEvent;
import dream.style.zhenmei.main.classification.search.searchFragment.ComprehensiveSortFragment;
import dream.style.zhenmei.main.classification.search.searchFragment.PriceSortFragment;
import dream.style.zhenmei.main.classification.search.searchFragment.SalesVolumeSortFragment;
import dream.style.zhenmei.util.layoutmanager.FlowLayoutManager;
import dream.style.zhenmei.util.play.StatusBarUtil;
import dream.style.zhenmei.util.view.TagContainerLayout;
import dream.style.zhenmei.util.view.TagView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.fr_back)
    FrameLayout fr_back;
    @BindView(R.id.vp_show)
    ViewPager pager;
    @BindView(R.id.search_history)
    LinearLayout search_history;
    @BindView(R.id.history_recyclerview)
    RecyclerView history_recyclerview;

    @BindView(R.id.im_delete)
    ImageView im_delete;
    @BindView(R.id.layout_history)
    LinearLayout layout_history;
    @BindView(R.id.search_result)
    LinearLayout search_result;

    /**
     * Last hot-keyword list received from the network; only each entry's keyword is copied into
     * tag_hot_list for display.
     */
    private List<HotSearchBean.DataBean> hotList;
    @BindView(R.id.iv_low_price)
    ImageView iv_low_price;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Keywords in the order RecordsDao returned them, with new ones appended at the end; never
     * shown directly, only reversed into searchRecordsList.
     */
    private ArrayList<String> tempList;
    /**
     * Newest-first copy of tempList, rebuilt by reversedList(). The history tags, the history
     * adapter and item-click positions all index into this list, so it must be rebuilt after every
     * change to tempList.
     */
    private ArrayList<String> searchRecordsList;
    private RecordsDao recordsDao;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.layout_four)
    LinearLayout layout_four;
    private final int MSG_SEARCH = 1;
    @BindView(R.id.tag_history)
    TagContainerLayout tag_history;
    @BindView(R.id.tag_hot)
    TagContainerLayout tag_hot;
    List<String> tag_hot_list;
    /**
     * Table name passed to every RecordsDao call; reads, inserts and the clear-all must use the
     * same value to act on the same records.
     */
    private final String biaoming = "records";
    /**
     * Price flag sent in SearchPriceEvent. Taps only toggle it between "3" and "4", starting at
     * "4", and the price icon follows it: low_price for "4", high_price for "3".
     */
    String price = "4";
    int isShowStore = 0;
    /**
     * Read from the launching intent in initData, 0 when absent. Together with coupon_id it
     * decides whether the screen opens on history or on results, and both are forwarded in every
     * search event.
     */
    int cid = 0;

    int coupon_id = 0;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cid = getIntent().getIntExtra("cid",0);
        coupon_id = getIntent().getIntExtra("coupon_id",0);
        // Binding must happen before any @BindView field is touched below; initView() uses
        // findViewById and does not depend on it.
        ButterKnife.bind(this);
        initView();
        //初始化临时的list列表
        tempList = new ArrayList<>();
        searchRecordsList = new ArrayList<>();
        //初始化dao
        recordsDao = new RecordsDao(this);
        //查询搜索记录
        tempList.addAll(recordsDao.getRecordsList(biaoming));
        //反转list
        reversedList();
        //显示/隐藏 清除搜索记录按钮
        checkRecordsSize();
        // Filled by showHotData() once the hot-keyword request answers; created here so that
        // callback has a list to clear.
        tag_hot_list = new ArrayList<>();

        // Tapping a history tag takes the same path as typing that keyword: it is recorded if new,
        // put into the field and searched.
        tag_history.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                search_keyword(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }
        });

        // Hot tags also go through search_keyword, so a tapped hot keyword becomes a history entry
        // as well.
        tag_hot.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                search_keyword(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }
        });
        im_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        fr_back.setOnClickListener(this);
        ed_search.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        ed_search.setOnEditorActionListener((view, actionId, event) -> {
            if (getCurrentFocus()!=null)
            {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                //搜索
                if(ed_search.getText().toString().length()>0){
                    search_keyword(ed_search.getText().toString().trim());
                }
                return true;
            }
            return false;
        });

        // 增加监听 改变字眼
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The cancel button's label doubles as state: any text shows the search label and
                // an empty field shows the cancel label. onClick reads this label to choose
                // between search() and finish().
                if (charSequence.length() > 0){
                    tv_cancel.setText(getResources().getString(R.string.search_serarch));
                }else{
                    tv_cancel.setText(getResources().getString(R.string.search_cancel));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The keyboard's search action goes straight to search(), which reads and trims the field
        // itself. Returning true only for IME_ACTION_SEARCH leaves other actions to default
        // handling.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSend = false;
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    search();
                    isSend = true;
                }
                return isSend;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts the asynchronous hot-keyword request; its callback fills tag_hot and refreshes
        // the history views, so it may land at any time after this.
        getHostData();
        findViewById(R.id.layout_one).setOnClickListener(this);
        findViewById(R.id.layout_two).setOnClickListener(this);
        findViewById(R.id.layout_three).setOnClickListener(this);
        layout_four.setOnClickListener(this);
        findViewById(R.id.iv_low_price).setOnClickListener(this);
        fragmentList = new ArrayList<>();
        // Each sort page gets cid, coupon_id and the field's text as it stands before the field is
        // cleared below. Later keywords are sent from search() as EventBus events, not through
        // these arguments.
        fragmentList.add(new ComprehensiveSortFragment(cid,coupon_id,ed_search.getText().toString().trim()));
        fragmentList.add(new SalesVolumeSortFragment(cid,coupon_id,ed_search.getText().toString().trim()));
        fragmentList.add(new PriceSortFragment( cid,coupon_id,ed_search.getText().toString().trim()));
        layout_four.setVisibility(View.GONE);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(fragmentAdapter);
        ed_search.setText("");
        // Swiping keeps the tab row in step with the page: the selected tab gets the e81758 colour
        // and a visible underline, and the others get f999 and a hidden one.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {

                    case 0:
                        tv_one.setTextColor(getResources().getColor(R.color.e81758));
                        iv_one.setVisibility(View.VISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        iv_two.setVisibility(View.INVISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        iv_three.setVisibility(View.INVISIBLE);
                        tv_four.setTextColor(getResources().getColor(R.color.f999));
                        iv_four.setVisibility(View.INVISIBLE);
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                    case 1:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        iv_one.setVisibility(View.INVISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.e81758));
                        iv_two.setVisibility(View.VISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        iv_three.setVisibility(View.INVISIBLE);
                        tv_four.setTextColor(getResources().getColor(R.color.f999));
                        iv_four.setVisibility(View.INVISIBLE);
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                    case 2:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        iv_one.setVisibility(View.INVISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        iv_two.setVisibility(View.INVISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.e81758));
                        iv_three.setVisibility(View.VISIBLE);
                        tv_four.setTextColor(getResources().getColor(R.color.f999));
                        iv_four.setVisibility(View.INVISIBLE);

                        // Selecting page 2 by swipe shows the icon for the current price flag
                        // without flipping it; only taps on the price tab or icon flip it.
                        if(price.equals("4")){
                            iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                        }else if(price.equals("3")){
                            iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                        }
                        break;
                    case 3:
                        tv_one.setTextColor(getResources().getColor(R.color.f999));
                        iv_one.setVisibility(View.INVISIBLE);
                        tv_two.setTextColor(getResources().getColor(R.color.f999));
                        iv_two.setVisibility(View.INVISIBLE);
                        tv_three.setTextColor(getResources().getColor(R.color.f999));
                        iv_three.setVisibility(View.INVISIBLE);
                        tv_four.setTextColor(getResources().getColor(R.color.e81758));
                        iv_four.setVisibility(View.VISIBLE);
                        iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // When neither cid nor coupon_id is passed (both 0), the screen opens on search history
        // with no back frame; otherwise it opens straight on results. For example, cid=5 with
        // coupon_id=0 opens on results.
        if(cid ==0 & coupon_id == 0){
            search_history.setVisibility(View.VISIBLE);
            search_result.setVisibility(View.GONE);
            fr_back.setVisibility(View.GONE);
        }else{
            search_history.setVisibility(View.GONE);
            search_result.setVisibility(View.VISIBLE);
            fr_back.setVisibility(View.VISIBLE);
        }

        // The limit equals the page count (3), so every sort page stays created while the user
        // moves between them instead of being torn down and rebuilt.
        pager.setOffscreenPageLimit(fragmentList.size());
        // History is also shown as a flow-wrapped RecyclerView fed from searchRecordsList, so an
        // item's position maps straight into that list.
        historyAdapter = new SearchTagAdapter();
        FlowLayoutManager flowlayoutManager = new FlowLayoutManager();
        history_recyclerview.setLayoutManager(flowlayoutManager);
        history_recyclerview.setAdapter(historyAdapter);
        //条目点击监听
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                search_keyword(searchRecordsList.get(position));
            }
        });

    }
    SearchTagAdapter historyAdapter;
    /**
     * @Note 判断是否有刘海屏
     */
    public boolean hasNotchInScreen(Context context){
        // Asks a vendor notch utility, loaded by reflection through the context's class loader,
        // whether the screen has a notch. Any lookup or call failure is logged and leaves the
        // result false, so devices without that class report no notch.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }
    private LinearLayout mTopLayout;
    private void initView() {
        // Only on a notched screen is the top bar pushed down by StatusBarUtil.setMargin; other
        // screens keep the layout's own margins.
        mTopLayout = findViewById(R.id.top_layout);
        if(hasNotchInScreen(this)){
            StatusBarUtil.setMargin(this, mTopLayout);
        }
    }
    /**
     * @Note 查询输入框的内容
     */
    private void search_keyword(String keyword) {
        //向list集合中添加数组
        if (!recordsDao.isHasRecord(biaoming, keyword)) {
            // A keyword already stored is neither appended nor moved, so searching an old term
            // again leaves its place in the history unchanged.
            tempList.add(keyword);
            recordsDao.addRecords(biaoming, keyword);
        }
        //反转list
        reversedList();
        //显示/隐藏 清除搜索记录按钮
        checkRecordsSize();
        // Old tags are removed before the rebuilt newest-first list is set, and the RecyclerView
        // gets the same list.
        tag_history.removeAllTags();
        tag_history.setTags(searchRecordsList);
        historyAdapter.setNewData(searchRecordsList);
        // The keyword goes into the field first because search() reads the field rather than a
        // parameter. Setting the text also switches the cancel label to the search label through
        // the text watcher.
        ed_search.setText(keyword);
        search();
    }

    /**
     * @Note 获取热门搜索
     */
    private void getHostData() {
        // The callback ignores any reply that is not a List; a List is taken as hot-keyword
        // entries and shown.
        net().get("https://shop.example/api/v3_5/hotSearch", HotSearchBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if(data instanceof List){
                    hotList = (List<HotSearchBean.DataBean>) data;
                    showHotData(hotList);
                }
            }
        });

    }

    private void showHotData(List<HotSearchBean.DataBean> data) {
        // Rebuilds the hot tags from scratch from each entry's keyword, then pushes the history
        // list to both history views again, so history is also refreshed whenever the hot list
        // arrives.
        tag_hot_list.clear();
        for (HotSearchBean.DataBean datum : data) {
            tag_hot_list.add(datum.getKeyword());
        }
        boolean hotTagsReady =   tag_hot!=null & tag_hot_list!=null;
        if(hotTagsReady){
            tag_hot.setTags(tag_hot_list);
        }

        boolean historyReady = tag_history!=null & searchRecordsList!=null;
        if(historyReady){
            tag_history.setTags(searchRecordsList);
            historyAdapter.setNewData(searchRecordsList);
        }
    }

    /**
     * @Note 反转list
     */
    private void reversedList() {
        // Fills searchRecordsList in reverse order of tempList. For example, tempList [a, b, c]
        // gives [c, b, a], so the most recently appended keyword shows first.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    /**
     * @Note 显示/隐藏 清除搜索记录按钮
     */
    private void checkRecordsSize() {
        // An empty history hides the whole history block, including its clear button.
        if (searchRecordsList.size() <= 0) {
            layout_history.setVisibility(View.GONE);
        } else {
            layout_history.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_delete: // 清除记录
                // Stored records are deleted first, then tempList is emptied and the shown list
                // rebuilt, which leaves both history views empty and the block hidden.
                recordsDao.deleteAllRecords(biaoming);
                tempList.clear();
                reversedList();
                checkRecordsSize();
                tag_history.removeAllTags();
                tag_history.setTags(searchRecordsList);
                historyAdapter.setNewData(searchRecordsList);
                break;
            case R.id.layout_one:
                tv_one.setTextColor(getResources().getColor(R.color.e81758));
                iv_one.setVisibility(View.VISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                iv_two.setVisibility(View.INVISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                iv_three.setVisibility(View.INVISIBLE);
                tv_four.setTextColor(getResources().getColor(R.color.f999));
                iv_four.setVisibility(View.INVISIBLE);
                // setCurrentItem also fires onPageSelected when the page changes, which applies
                // the same tab styling again.
                pager.setCurrentItem(0);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;
            case R.id.layout_two:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                iv_one.setVisibility(View.INVISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.e81758));
                iv_two.setVisibility(View.VISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                iv_three.setVisibility(View.INVISIBLE);
                tv_four.setTextColor(getResources().getColor(R.color.f999));
                iv_four.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(1);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;
            case R.id.layout_three:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                iv_one.setVisibility(View.INVISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                iv_two.setVisibility(View.INVISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.e81758));
                iv_three.setVisibility(View.VISIBLE);
                tv_four.setTextColor(getResources().getColor(R.color.f999));
                iv_four.setVisibility(View.INVISIBLE);
                pager.setCurrentItem(2);

                // Each tap on the price tab flips the flag, e.g. "4" becomes "3" and shows
                // high_price, then posts a SearchPriceEvent with the trimmed field text and the
                // new flag.
                if(price.equals("3")){
                    price = "4";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                }else if(price.equals("4")){
                    price = "3";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                }
                EventBus.getDefault().post(new SearchPriceEvent(ed_search.getText().toString().trim(),
                        cid, price, coupon_id));
                break;
            case R.id.layout_four:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                iv_one.setVisibility(View.INVISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                iv_two.setVisibility(View.INVISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.f999));
                iv_three.setVisibility(View.INVISIBLE);
                tv_four.setTextColor(getResources().getColor(R.color.e81758));
                iv_four.setVisibility(View.VISIBLE);
                pager.setCurrentItem(3);
                iv_low_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
                break;
            // The price icon acts like the price tab: it selects page 2, flips the flag the same
            // way and posts the same SearchPriceEvent.
            case R.id.iv_low_price:
                tv_one.setTextColor(getResources().getColor(R.color.f999));
                iv_one.setVisibility(View.INVISIBLE);
                tv_two.setTextColor(getResources().getColor(R.color.f999));
                iv_two.setVisibility(View.INVISIBLE);
                tv_three.setTextColor(getResources().getColor(R.color.e81758));
                iv_three.setVisibility(View.VISIBLE);
                pager.setCurrentItem(2);

                if(price.equals("3")){
                    price = "4";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.low_price));
                }else if(price.equals("4")){
                    price = "3";
                    iv_low_price.setBackground(getResources().getDrawable(R.drawable.high_price));
                }
                EventBus.getDefault().post(new SearchPriceEvent(ed_search.getText().toString().trim(),
                        cid, price, coupon_id));
                break;
            // Tapping the field returns to the history panel and hides the back frame; the pager
            // keeps its results until the next search.
            case R.id.ed_search:
                tv_cancel.setVisibility(View.VISIBLE);
                search_history.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.GONE);
                fr_back.setVisibility(View.GONE);
                break;
            case R.id.fr_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_cancel:
                // A label equal to the cancel string means the field was empty at the last text
                // change, so the button closes the screen; any other label runs search().
                if (tv_cancel.getText().toString().trim().equals(getResources().getString(R.string.search_cancel))) {
                    finish();
                } else {
                    search();
                }
                break;

        }
    }

    /**
     * Empty or blank text is not recorded, but the screen still switches to results and posts the
     * events with an empty keyword.
     */
    private void search() {
        String keyword = ed_search.getText().toString().trim();
        if (!keyword.equals("")) {
            //向list集合中添加数组
            if (!recordsDao.isHasRecord(biaoming, keyword)) {
                tempList.add(keyword);
                recordsDao.addRecords(biaoming, keyword);
            }
            //反转list
            reversedList();
            //显示/隐藏 清除搜索记录按钮
            checkRecordsSize();
            tag_history.removeAllTags();
            tag_history.setTags(searchRecordsList);
            historyAdapter.setNewData(searchRecordsList);
        }

        // peekDecorView returns null if the window has no decor yet, in which case there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        search_history.setVisibility(View.GONE);
        search_result.setVisibility(View.VISIBLE);
        fr_back.setVisibility(View.VISIBLE);
        // Four events go out, each with the trimmed keyword. CSSearchEvent and SVSearchEvent also
        // carry cid and coupon_id, SearchPriceEvent also carries the current price flag, and
        // SearchMerchantEvent carries the keyword alone.
        EventBus.getDefault().post(new CSSearchEvent(keyword, cid, coupon_id));
        EventBus.getDefault().post(new SVSearchEvent(keyword,cid, coupon_id ));
        EventBus.getDefault().post(new SearchPriceEvent(keyword,cid, price, coupon_id ));
        EventBus.getDefault().post(new SearchMerchantEvent(keyword));
    }

}
