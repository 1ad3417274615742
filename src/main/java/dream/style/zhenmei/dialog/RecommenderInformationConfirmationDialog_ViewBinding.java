/*
 * Binds fourteen views of the referrer confirmation dialog to its fields by id, and nulls them in
 * unbind(). Each lookup uses Butter Knife's findRequiredViewAsType, which throws if the id is
 * missing or the view has another type, so the layout must contain all fourteen ids. No click
 * listeners are set here, because the dialog attaches its own button listeners in convertView.
 * unbind() therefore only clears fields, and a second call throws IllegalStateException because
 * target is already null.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class RecommenderInformationConfirmationDialog_ViewBinding implements Unbinder {
    private RecommenderInformationConfirmationDialog target;

    public RecommenderInformationConfirmationDialog_ViewBinding(RecommenderInformationConfirmationDialog target, View source) {
        this.target = target;

        // These assignments must be in place before convertView runs, since it writes
        // tv_zm_account and tv_ec_account through these fields.
        target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'ivLevelIcon'", ImageView.class);
        target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
        target.ivIdentityIcon = Utils.findRequiredViewAsType(source, R.id.iv_identity_icon, "field 'ivIdentityIcon'", ImageView.class);
        target.tvIdentityName = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'tvIdentityName'", TextView.class);
        target.ivAgentIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_icon, "field 'ivAgentIcon'", ImageView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        target.tvRefereeName = Utils.findRequiredViewAsType(source, R.id.tv_referee_name, "field 'tvRefereeName'", TextView.class);
        target.tvRefereePhone = Utils.findRequiredViewAsType(source, R.id.tv_referee_phone, "field 'tvRefereePhone'", TextView.class);
        target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", TextView.class);
        target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
        target.tv_zm_account = Utils.findRequiredViewAsType(source, R.id.tv_zm_account, "field 'tv_zm_account'", TextView.class);
        target.tv_ec_account = Utils.findRequiredViewAsType(source, R.id.tv_ec_account, "field 'tv_ec_account'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommenderInformationConfirmationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any repeated unbind() fail at the check above
        // rather than touch a released dialog.
        this.target = null;

        target.tvTile = null;
        target.ivImage = null;
        target.ivLevelIcon = null;
        target.tvLevelName = null;
        target.ivIdentityIcon = null;
        target.tvIdentityName = null;
        target.ivAgentIcon = null;
        target.tvAgentName = null;
        target.tvRefereeName = null;
        target.tvRefereePhone = null;
        target.positiveButton = null;
        target.negativeButton = null;
        target.tv_zm_account = null;
        target.tv_ec_account = null;
    }
}
