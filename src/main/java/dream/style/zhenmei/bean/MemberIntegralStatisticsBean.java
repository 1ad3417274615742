/*
 * Carries a status and msg response with an untyped Object payload, passed as is to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class MemberIntegralStatisticsBean extends NullBean<Object> {
    public MemberIntegralStatisticsBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
