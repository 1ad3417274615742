/*
 * Response wrapper with Object data, forwarded unchanged to NullBean's constructor.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class WithdrawListBean extends NullBean<Object> {
    public WithdrawListBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
