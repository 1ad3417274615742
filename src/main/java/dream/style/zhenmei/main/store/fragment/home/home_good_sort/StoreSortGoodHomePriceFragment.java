package dream.style.zhenmei.main.store.fragment.home.home_good_sort;

import dream.style.zhenmei.event.StoreSortGoodPriceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The price page: its sort follows the order posted by StoreHomeFragment2 ("3" low to high, "4"
 * high to low) and each change reloads from page 1.
 */
public class StoreSortGoodHomePriceFragment extends StoreSortGoodHomeFragment {

    public StoreSortGoodHomePriceFragment(int sort, int merchant_id) {
        super(sort, merchant_id);
    }

    public StoreSortGoodHomePriceFragment() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSortGoodPriceEvent event) {
        sort = Integer.parseInt(event.getPrice());
        page = 1;
        if (srl != null) {
            getData();
        }
    }
}
