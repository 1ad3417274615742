/*
 * Holds a response whose NullBean payload is a DataBean with two lists, coming and working, both
 * of ComingBean items that carry product and seckill ids, a name, an image, two price strings and
 * start and end time strings. Only ComingBean implements Serializable, so single items can go
 * through Java serialization, while DataBean and the outer bean are not declared serializable.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.io.Serializable;
import java.util.List;

public class MerchantActivityBean extends NullBean<MerchantActivityBean.DataBean> {
    public MerchantActivityBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private List<ComingBean> coming;
        /**
         * Uses the same ComingBean type as coming; an item's own fields don't say which list it
         * came from, so the caller tracks that.
         */
        private List<ComingBean> working;

        public List<ComingBean> getComing() {
            return coming;
        }

        public void setComing(List<ComingBean> coming) {
            this.coming = coming;
        }

        public List<ComingBean> getWorking() {
            return working;
        }

        public void setWorking(List<ComingBean> working) {
            this.working = working;
        }

        /**
         * Serializable on its own, which needs every field type to be serializable too; its fields
         * are only int and String, so that holds.
         */
        public static class ComingBean implements Serializable {
            private int product_id;
            private int seckill_id;
            private String product_name;
            private String image;
            /**
             * Both prices are strings: to compare seckill_price with market_price, parse them,
             * since "9.90" is greater than "10.00" by String order.
             */
            private String seckill_price;
            private String market_price;
            /**
             * Start and end times are raw strings; nothing here parses them or checks that start
             * precedes end.
             */
            private String start_time;
            private String end_time;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getSeckill_id() {
                return seckill_id;
            }

            public void setSeckill_id(int seckill_id) {
                this.seckill_id = seckill_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public void setSeckill_price(String seckill_price) {
                this.seckill_price = seckill_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
