/*
 * Holds a response whose data wraps a list of order log rows, each with order_sn, order_price, pv
 * and time_str, all as Strings. The constructor passes status, msg and data to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class BusinessTeamOrderLogBean extends NullBean<BusinessTeamOrderLogBean.DataBean> {
    public BusinessTeamOrderLogBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setList runs; getList hands back the stored list itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is a String, so order_price must be parsed before arithmetic, and time_str
         * is used as given since nothing here parses it.
         */
        public static class ListBean {
            private String order_sn;
            private String order_price;
            private String pv;
            private String time_str;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getTime_str() {
                return time_str;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }
        }
    }
}
