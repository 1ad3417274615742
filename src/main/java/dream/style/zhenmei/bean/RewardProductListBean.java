/*
 * Passes status, message and an untyped payload to NullBean, so callers must cast data themselves.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class RewardProductListBean extends NullBean<Object> {
    public RewardProductListBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
