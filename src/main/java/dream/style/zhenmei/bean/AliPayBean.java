/*
 * Carries a response whose data is a DataBean holding one String, alipay, which the constructor
 * passes to NullBean along with status and msg.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class AliPayBean extends NullBean<AliPayBean.DataBean> {
    public AliPayBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String alipay;

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }
    }
}
