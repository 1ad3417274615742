/*
 * Immutable event carrying only a search String, stored as given, even null.
 */
package dream.style.zhenmei.event;

public class SearchMerchantEvent {
    private final String search;

    public SearchMerchantEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
