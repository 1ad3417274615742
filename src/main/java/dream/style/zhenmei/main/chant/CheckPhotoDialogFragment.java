/*
 * Shows a single image, loaded from a URL, as one page of the photo pager. The URL travels in the
 * arguments bundle under "url", so initData reads it from there. This works both for a fragment
 * built with a URL and for one re-created through the no-argument constructor.
 */
package dream.style.zhenmei.main.chant;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class CheckPhotoDialogFragment extends BaseFragment {

    @BindView(R.id.icon)
    ImageView icon;

    String url;

    public CheckPhotoDialogFragment(String url){
        this.url = url;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        setArguments(bundle);
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. url then comes from
     * the arguments the other constructor set.
     */
    public CheckPhotoDialogFragment(){

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_check_photo_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads url from the arguments rather than the field, because the field stays empty after
        // re-creation.
        url = getArguments().getString("url");
        ImageViewUtils.loadImageByUrl(icon,url,getActivity());
    }

}
