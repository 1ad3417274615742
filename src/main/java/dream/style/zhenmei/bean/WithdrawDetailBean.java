/*
 * Response wrapper that passes an untyped Object data value to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class WithdrawDetailBean extends NullBean<Object> {
    public WithdrawDetailBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
