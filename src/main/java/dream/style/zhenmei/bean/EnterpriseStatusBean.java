/*
 * Carries a status, a message and an untyped Object payload up to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class EnterpriseStatusBean extends NullBean<Object> {
    public EnterpriseStatusBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
