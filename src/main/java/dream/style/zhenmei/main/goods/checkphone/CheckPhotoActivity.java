/*
 * Builds one CheckPhotoDialogFragment per image URL taken from the intent's JSON and pages through
 * them in a ViewPager. The title counter is kept in step with the selected page.
 */
package dream.style.zhenmei.main.goods.checkphone;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.bean.PicListBean;
import dream.style.zhenmei.main.chant.CheckPhotoDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: one page per URL of the "photo_urls" extra (PicListBean as JSON),
 * opened at "position", with a "current/total" counter. The close icon finishes it.
 */
public class CheckPhotoActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_photo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        PicListBean pics = GsonUtil.getInstance().fromJson(getIntent().getStringExtra("photo_urls"), PicListBean.class);
        // A null result or a null list gives an empty list, so the pager simply has no pages.
        List<String> images = pics == null || pics.getList() == null ? new ArrayList<>() : pics.getList();
        TextView title = findViewById(R.id.tv_top_title);
        findViewById(R.id.iv_top_right).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        for (String url : images) fragments.add(new CheckPhotoDialogFragment(url));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Keeps every page alive at once; the floor of 1 avoids a zero limit when the list is
        // empty.
        viewPager.setOffscreenPageLimit(Math.max(1, images.size()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the start page into range: with 3 images and position 7 it opens index 2, and
        // with no images it is 0.
        int position = Math.min(getIntent().getIntExtra("position", 0), Math.max(0, images.size() - 1));
        viewPager.setCurrentItem(position);
        // Sets the first counter directly and leaves it empty when there are no images; index 2 of
        // 3 shows 3/3.
        title.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
