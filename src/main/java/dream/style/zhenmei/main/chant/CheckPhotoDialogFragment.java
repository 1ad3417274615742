package dream.style.zhenmei.main.chant;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * One pager page that shows a single image loaded from url.
 */
public class CheckPhotoDialogFragment extends BaseFragment {

    @BindView(R.id.icon)
    ImageView icon;

    String url;

    public CheckPhotoDialogFragment(String url){
        this.url = url;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. url is only set by
     * the other constructor.
     */
    public CheckPhotoDialogFragment(){

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_check_photo_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImageViewUtils.loadImageByUrl(icon,url,getActivity());
    }

}
