package dream.style.zhenmei.util.play;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paging over a SmartRefreshLayout. Refresh and load-more both call the one RefreshListener;
 * page() is the page to ask for and isRefresh() tells the two apart. After each reply the caller
 * reports the server's page count with checkIfCanLoadMore, or netLoadError on failure.
 */
public class SrlUtil {

    private final SmartRefreshLayout srl;
    private final int firstPage;
    private int page;
    private final int size = 10;
    private boolean isRefresh = true;
    private RefreshListener listener;

    private SrlUtil(SmartRefreshLayout srl, int firstPage) {
        this.srl = srl;
        this.firstPage = firstPage;
        this.page = firstPage;
    }

    public static SrlUtil init(SmartRefreshLayout srl) {
        return init(srl, 1);
    }

    /**
     * @param firstPage number of the first page the server counts from
     */
    public static SrlUtil init(SmartRefreshLayout srl, int firstPage) {
        return new SrlUtil(srl, firstPage);
    }

    public SrlUtil canRefreshData(RefreshListener refreshListener) {
        this.listener = refreshListener;
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(refreshLayout -> loadFirstPage());
        return this;
    }

    public SrlUtil canLoadMoreData() {
        srl.setEnableLoadMore(true);
        srl.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            if (listener != null) listener.refresh();
        });
        return this;
    }

    /**
     * Starts a refresh with the pull animation; the layout then calls the listener.
     */
    public SrlUtil autoRefresh() {
        srl.autoRefresh();
        return this;
    }

    /**
     * Loads the first page at once, without the pull animation.
     */
    public void refreshNow() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        isRefresh = true;
        page = firstPage;
        srl.resetNoMoreData();
        if (listener != null) listener.refresh();
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int page() {
        return page;
    }

    public int size() {
        return size;
    }

    /**
     * Ends the running refresh or load-more. With more pages left the next load-more asks for
     * the next page; otherwise the footer shows that there is no more data.
     */
    public void checkIfCanLoadMore(int pages) {
        finish(true);
        if (page >= pages) {
            srl.finishLoadMoreWithNoMoreData();
        } else {
            page++;
        }
    }

    public void netLoadError() {
        finish(false);
    }

    private void finish(boolean success) {
        if (isRefresh) {
            srl.finishRefresh(success);
        } else {
            srl.finishLoadMore();
        }
    }

    /**
     * Turns pull-to-refresh on or off.
     */
    public void setEnable(boolean enable) {
        srl.setEnableRefresh(enable);
    }

    public abstract static class RefreshListener {
        protected abstract void refresh();
    }
}
