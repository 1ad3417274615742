/*
 * Home-page popup that shows the image of the first banner entry in a screen-wide window. Tapping
 * the image reports the whole banner list to the listener and dismisses; the background, the image
 * container and the close icon only dismiss. Every dismissal ends in onDismiss, which calls
 * onDimess on the listener if one was set.
 */
package dream.style.zhenmei.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.base.MyDialogFragment;
import dream.style.club.zm.data.BannerBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

public class HomePopupDialog extends MyDialogFragment implements View.OnClickListener {

    /**
     * Private, so callers go through init. The fragment manager argument is not stored.
     */
    private HomePopupDialog(FragmentManager fragmentManager, List<BannerBean.DataBean> bannBeans) {
        this.bannBeans = bannBeans;
    }

    public static HomePopupDialog init(FragmentManager fragmentManager, List<BannerBean.DataBean> bannBeans) {
        return new HomePopupDialog(fragmentManager, bannBeans);
    }

    private List<BannerBean.DataBean> bannBeans;

    /**
     * No-arg constructor for when the framework recreates the fragment. Such an instance has no
     * banner list, so no image loads.
     */
    public HomePopupDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_popup, container, false);

        view.findViewById(R.id.rl_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePopupDialog.this.dismiss();
            }
        });

        ImageView image = view.findViewById(R.id.image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full list although only the first item is shown. Without a listener
                // the tap only dismisses.
                if (onViewClickListener != null) {
                    onViewClickListener.onClickPopup(bannBeans);
                }
                HomePopupDialog.this.dismiss();
            }
        });

        // A null or empty list leaves the image unloaded, and only index 0 is ever shown.
        if (bannBeans != null && bannBeans.size() > 0) {
            ImageViewUtils.loadImageByUrl(image, bannBeans.get(0).getImage_url(), getContext());
        }

        ImageView ivDismiss = view.findViewById(R.id.iv_ic_delete);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePopupDialog.this.dismiss();
            }
        });

        LinearLayout imageLayout = view.findViewById(R.id.image_layout);
        // Taps on the container around the image also dismiss.
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePopupDialog.this.dismiss();
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.negativeButton:
                dismiss();
                break;
            case R.id.positiveButton:
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem();
                }

                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after each of the dismiss paths above, so a tap on the image gives onClickPopup
        // first and then onDimess.
        super.onDismiss(dialog);
        if (onViewClickListener != null) {
            onViewClickListener.onDimess();
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void onClickPopup(List<BannerBean.DataBean> list);

        void onDimess();

        void onClickItem();
    }

    private OnViewClickListener onViewClickListener;

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to the screen width in pixels and keeps the height from the window
        // attributes. This is done in onStart because the dialog window exists by then.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }
}
