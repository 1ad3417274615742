/*
 * Shows a single picture from a buyer show by loading its URL into iv_image. The URL is kept in
 * the fragment arguments, which survive re-creation through the empty constructor, and initData
 * reads it from there.
 */
package dream.style.zhenmei.main.store.buyshow;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class BuyShowPictureFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    String url;

    public BuyShowPictureFragment(String url) {
        this.url = url;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        setArguments(bundle);
    }

    public BuyShowPictureFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_buy_show_picture;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from the arguments, not the field, since a re-created instance has only the
        // arguments.
        url = getArguments().getString("url");
        ImageViewUtils.loadImageByUrl(iv_image, url, getActivity());
    }
}
