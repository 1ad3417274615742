package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

/**
 * Carries a status, a message and an untyped Object payload up to NullBean.
 */
public class GiftListBean extends NullBean<Object> {
    public GiftListBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
