/*
 * Holds a response whose data is a DataBean with a single price String, passed to NullBean along
 * with status and msg.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class CartSettlementBean extends NullBean<CartSettlementBean.DataBean> {
    public CartSettlementBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
