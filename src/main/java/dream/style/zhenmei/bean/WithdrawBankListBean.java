/*
 * Response wrapper keeping its data as a plain Object for NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class WithdrawBankListBean extends NullBean<Object> {
    public WithdrawBankListBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
