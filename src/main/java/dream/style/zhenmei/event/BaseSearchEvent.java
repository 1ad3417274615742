package dream.style.zhenmei.event;

/** Keyword, category and coupon shared by the search events; nothing subscribes to this type itself. */
public abstract class BaseSearchEvent {
    private final String search;
    private final int cid;
    private final int coupon_id;

    protected BaseSearchEvent(String search, int cid, int coupon_id) {
        this.search = search;
        this.cid = cid;
        this.coupon_id = coupon_id;
    }

    public String getSearch() {
        return search;
    }

    public int getCid() {
        return cid;
    }

    public int getCoupon_id() {
        return coupon_id;
    }
}
