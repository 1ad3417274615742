/*
 * Wraps a response whose data holds member_currency and pay_price. Code, message and data are
 * passed on to the NullBean constructor.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class EnterprisePayInfoBean extends NullBean<EnterprisePayInfoBean.DataBean> {
    public EnterprisePayInfoBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {

        /**
         * Both amounts are Strings, so callers must parse them before doing any arithmetic, and
         * parsing fails on non-numeric text.
         */
        private String member_currency;
        private String pay_price;

        public String getMember_currency() {
            return member_currency;
        }

        public void setMember_currency(String member_currency) {
            this.member_currency = member_currency;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }
    }
}
