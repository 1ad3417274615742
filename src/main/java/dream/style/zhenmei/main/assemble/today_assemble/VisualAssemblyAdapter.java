/*
 * Fills one list row per group-buy product. The row shows the image, name, price, participant
 * count and a sold-percentage bar. The flag given at construction chooses which secondary price is
 * shown and which member label and background the type badge gets. The sold percentage also
 * decides whether the row shows a sold-out state or the buy label.
 */
package dream.style.zhenmei.main.assemble.today_assemble;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.LinProBar;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.GroupProductListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class VisualAssemblyAdapter extends BaseQuickAdapter<GroupProductListBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Must be "pv", "normal" or "enterprise" to style the badge and secondary price line; any
     * other value leaves those two views as they were, which in a reused row means the previous
     * item's content.
     */
    String flag;

    public VisualAssemblyAdapter(String flag) {
        super(R.layout.item_visual_assembly);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupProductListBean.DataBean.ListBean item) {
        TextView type = helper.getView(R.id.type);
        ImageView mItemImg = helper.getView(R.id.iv_image);

        ImageViewUtils.filletImage(mItemImg, item.getImage(), 10, mContext);
        helper.setText(R.id.tv_product_name, item.getProduct_name());

        TextView tv_title1 = helper.getView(R.id.tv_title1);
        TextView tv_title2 = helper.getView(R.id.tv_title2);
        TextView tv_title3 = helper.getView(R.id.tv_title3);
        TextView tv_qiang = helper.getView(R.id.tv_qiang);

        // "pv" and "enterprise" both show the item's pv value with the integral label; "normal"
        // shows the preferential price with the subsidies label. The three differ in badge
        // background and text.
        switch (flag) {
            case "pv":
                tv_title3.setText(mContext.getResources().getString(R.string.integral) + "￥" + item.getPv());
                type.setBackgroundResource(R.drawable.jianbian_visualassembly_gold_card);
                type.setText("金卡会员");
                break;
            case "normal":
                tv_title3.setText(mContext.getResources().getString(R.string.subsidies) + "￥" + item.getPreferential_price());
                type.setBackgroundResource(R.drawable.jianbian_visualassembly_normal);
                type.setText("普通会员");
                break;
            case "enterprise":
                tv_title3.setText(mContext.getResources().getString(R.string.integral) + "￥" + item.getPv());
                type.setBackgroundResource(R.drawable.jianbian_visualassembly_business);
                type.setText("企业会员");

                break;
        }
        tv_title2.setText("￥" + item.getGp_price());
        // Concatenates three string resources around the participant count, with no separators
        // added between them.
        tv_title1.setText(mContext.getResources().getString(R.string.have) + item.getParticipant_num() + mContext.getResources().getString(R.string.people) + mContext.getResources().getString(R.string.offered));

        LinProBar progressBar = helper.getView(R.id.lpb);
        progressBar.setProgressBackgroundColor(Utils.greyOfHexDigit(9)).setProgressBarColor(0xFFE81758).setBackgroundResource(R.drawable.bg_progress_r2);
        String process = item.getPercent_sold();
        // Takes the text before the first "%" as an integer: "85%" yields 85. A value with no
        // digits before "%" makes Integer.valueOf throw.
        int i = Integer.valueOf(process.split("%")[0]);
        progressBar.updateProgress(i);
        // At 100 or more, both the progress text and the buy button show sold out; below that, for
        // example 85, the text reads the sold label plus "85%" and the button keeps its active
        // background.
        if (i >= 100) {
            helper.setText(R.id.tv_process, R.string.sold_out);
            tv_qiang.setBackgroundResource(R.drawable.bg_r20_f99999);
            tv_qiang.setText(mContext.getResources().getString(R.string.sold_out));
        } else {
            helper.setText(R.id.tv_process, mContext.getString(R.string.sold) + i + "%");
            tv_qiang.setBackgroundResource(R.drawable.bg_r20_e8);
            tv_qiang.setText("马上抢");
        }


    }
}
