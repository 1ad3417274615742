/*
 * Holds one detail record through NullBean, typed with the nested DataBean, whose fields carry a
 * status code, a remaining_to_end count, order and product text, and a list of ChildListBean
 * entries that each hold a head picture and a nickname. The constructor only hands status, msg and
 * data up to NullBean. DataBean and ChildListBean are plain holders with one getter and one setter
 * per field, so every value is whatever was last set.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

/**
 * Using DataBean as the type argument ties the payload passed to the constructor to this class's
 * own DataBean.
 */
public class OpenDetailBean extends NullBean<OpenDetailBean.DataBean> {
    public OpenDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * An unset int field stays 0 and an unset String or List field stays null, so a status of
         * 0 cannot be told apart from one that was never set.
         */
        private int status;
        /**
         * remaining_to_end is a long here, while the group info classes in OrderBean and
         * OrderDetailBean hold the same name as an int. Copying this value into one of those needs
         * a narrowing cast, which drops the high bits of anything above Integer.MAX_VALUE.
         */
        private long remaining_to_end;
        private String add_time;
        private String gp_price;
        private String merchant_name;
        private String order_sn;
        private String product_attr_value;
        private String product_image;
        private String product_name;
        /**
         * total_num is text, not a number, so callers must parse it, and a null or non-numeric
         * value fails at parse time rather than here.
         */
        private String total_num;
        private List<ChildListBean> child_list;

        /**
         * Each accessor reads or writes its field directly with no checks, so the setters accept
         * null and negative values alike.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getRemaining_to_end() {
            return remaining_to_end;
        }

        public void setRemaining_to_end(long remaining_to_end) {
            this.remaining_to_end = remaining_to_end;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getGp_price() {
            return gp_price;
        }

        public void setGp_price(String gp_price) {
            this.gp_price = gp_price;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getProduct_attr_value() {
            return product_attr_value;
        }

        public void setProduct_attr_value(String product_attr_value) {
            this.product_attr_value = product_attr_value;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        /**
         * Returns the stored list itself, and the setter keeps the caller's reference, so a change
         * made to that list on either side shows through here; it stays null until set.
         */
        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public void setChild_list(List<ChildListBean> child_list) {
            this.child_list = child_list;
        }

        /**
         * ChildListBean has the same two fields as OrderDetailBean's HeadInfoBean but is a
         * separate type, so one cannot be assigned to the other without copying head_pic and
         * nickname across.
         */
        public static class ChildListBean {
            private String head_pic;
            private String nickname;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
