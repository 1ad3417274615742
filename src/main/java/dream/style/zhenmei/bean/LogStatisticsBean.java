/*
 * Holds a response whose NullBean payload is a DataBean of three strings: balance, income and
 * expenditure. No field is derived from the others here; each is stored as given.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class LogStatisticsBean extends NullBean<LogStatisticsBean.DataBean> {
    public LogStatisticsBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * All three amounts are strings, so compare them as numbers, not text: "9.00" sorts after
         * "10.00" by String order.
         */
        private String balance;
        private String income;
        private String expenditure;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public void setExpenditure(String expenditure) {
            this.expenditure = expenditure;
        }
    }
}
