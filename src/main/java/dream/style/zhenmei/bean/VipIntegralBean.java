/*
 * Response wrapper whose data stays an untyped Object, handed straight to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class VipIntegralBean extends NullBean<Object> {
    public VipIntegralBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
