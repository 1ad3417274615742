/*
 * Shows a list of image URLs as swipeable pages in a centred dialog, with an "n/total" counter in
 * the title and a close icon. The constructor stores the URLs and the start index. convertView
 * builds one CheckPhotoDialogFragment per URL, selects the start page and wires the page and close
 * listeners. processClick dismisses on cancel or confirm, and on confirm it also calls the
 * listener given to setOnViewClickListener.
 */
package dream.style.zhenmei.main.chant;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckPhotoDialog extends BaseDialog {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_top_right)
    ImageView iv_top_right;

    /**
     * Pages of the pager in the same order as images, so page i shows images.get(i).
     */
    List<Fragment> fragments = new ArrayList<>();

    List<String> images;

    /**
     * Zero-based index of the page shown first; the title adds one to it, so 0 with 3 images reads
     * "1/3".
     */
    int current;

    /**
     * Leaves images null, and convertView calls images.size(), so convertView needs the
     * three-argument constructor.
     */
    public CheckPhotoDialog(){
    }

    public CheckPhotoDialog(FragmentManager manager, List<String> images, int current){
        super(manager);
        this.images = images;
        this.current = current;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_check_photo;
    }

    /**
     * Keeps every page alive by setting the offscreen limit to the image count. The title is built
     * from the pager's actual current item, which ViewPager clamps to a valid page, rather than
     * from current itself.
     */
    public void convertView(RvHolder holder, final BaseDialog dialog) {
        for (int i=0;i<images.size();i++){
            fragments.add(new CheckPhotoDialogFragment(images.get(i)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(images.size());
        viewPager.setCurrentItem(current);
        tv_top_title.setText((viewPager.getCurrentItem()+1)+"/"+images.size());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes: selecting position 2 of 5 images shows
                // "3/5".
                tv_top_title.setText((position+1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses; onConfirm is not called.
                dismiss();
            }
        });
    }

    @Override
    protected int setGravity(int gravity) {
        // Ignores the argument and always centres the dialog.
        return Gravity.CENTER;
    }

    protected void processClick(View v) {
        switch(v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                return;
            // Dismisses before notifying the listener. With no listener set, the dialog only
            // closes.
            case R.id.tv_confirm:
                dismiss();
                if (null != onViewClickListener) {
                    onViewClickListener.onConfirm(this);
                }

                return;
            default:
        }
    }

    public interface OnViewClickListener {
        void onConfirm(CheckPhotoDialog dialog);
    }

    private CheckPhotoDialog.OnViewClickListener onViewClickListener;

    /**
     * Returns this so the call can be chained after construction.
     */
    public CheckPhotoDialog setOnViewClickListener(CheckPhotoDialog.OnViewClickListener l) {
        this.onViewClickListener = l;
        return this;
    }
}
