/*
 * Carries the add-to-cart response, whose data holds only the new cart id.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class AddCartBean extends NullBean<AddCartBean.DataBean> {
    public AddCartBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Stays 0 when never set.
         */
        private int cart_id;

        public int getCart_id() {
            return cart_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }
    }
}
