/*
 * Reuses BusinessTeamBean.DataBean.FirstTeamBean as its payload type; because this class has the
 * same simple name, the nested type must be written fully qualified here.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class FirstTeamBean extends NullBean<BusinessTeamBean.DataBean.FirstTeamBean> {
    public FirstTeamBean(int status, String msg, BusinessTeamBean.DataBean.FirstTeamBean data) {
        super(status, msg, data);
    }
}
