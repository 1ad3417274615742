/*
 * Response wrapper that reuses MemberCartListBan.DataBean as its data type instead of declaring
 * its own.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class CartListBean extends NullBean<MemberCartListBan.DataBean> {
    public CartListBean(int status, String msg, MemberCartListBan.DataBean data) {
        super(status, msg, data);
    }
}
