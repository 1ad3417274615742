/*
 * Holds shipment tracking for one delivery: a DataBean with the shipper name, the delivery number
 * and a list of LogisticsBean steps. The constructor forwards status, msg and data to NullBean,
 * and the nested fields are filled and read only through plain setters and getters.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class ExpressDetailBean extends NullBean<ExpressDetailBean.DataBean> {
    public ExpressDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String shipper_name;
        /**
         * A String, so leading zeros or letters in the number are kept as given.
         */
        private String delivery_sn;
        /**
         * The steps keep the order of the list they were set from; nothing here sorts them by
         * time.
         */
        private List<LogisticsBean> logistics;

        public String getShipper_name() {
            return shipper_name;
        }

        public void setShipper_name(String shipper_name) {
            this.shipper_name = shipper_name;
        }

        public String getDelivery_sn() {
            return delivery_sn;
        }

        public void setDelivery_sn(String delivery_sn) {
            this.delivery_sn = delivery_sn;
        }

        public List<LogisticsBean> getLogistics() {
            return logistics;
        }

        public void setLogistics(List<LogisticsBean> logistics) {
            this.logistics = logistics;
        }

        /**
         * One tracking step; time and status are both free-form Strings with no parsing or
         * validation.
         */
        public static class LogisticsBean {
            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
