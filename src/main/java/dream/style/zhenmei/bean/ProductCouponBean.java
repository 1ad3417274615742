/*
 * Envelope for one DataBean that holds two lists of the same row type, CouponListBean, under
 * coupon_list and member_coupon_list. CouponListBean extends CouponBean and adds only an int id,
 * so every row carries CouponBean's seven strings and four ints plus that id. The constructor
 * forwards status, msg and data to NullBean. CouponBean is never a list element here; it only
 * supplies the shared fields.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class ProductCouponBean extends NullBean<ProductCouponBean.DataBean> {
    public ProductCouponBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private List<CouponListBean> coupon_list;
        /**
         * Both lists hold CouponListBean, so code that handles one can take either; they are
         * independent and each is null until set.
         */
        private List<CouponListBean> member_coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public List<CouponListBean> getMember_coupon_list() {
            return member_coupon_list;
        }

        public void setMember_coupon_list(List<CouponListBean> member_coupon_list) {
            this.member_coupon_list = member_coupon_list;
        }
    }

    /**
     * Holds the fields common to a coupon row and is extended by CouponListBean; because the
     * fields belong to the object, Gson fills these inherited private fields when it builds a
     * CouponListBean.
     */
    public static class CouponBean {
        private String name;
        private String desc_price;
        private String max_price;
        /**
         * start_time, end_time and time_str are separate strings; nothing here keeps time_str in
         * step with the other two.
         */
        private String start_time;
        private String end_time;
        private String time_str;
        private String label;
        /**
         * use_type, use_status, is_add and is_get are ints rather than booleans or enums; nothing
         * here limits their range, and each reads 0 when unset.
         */
        private int use_type;
        private int use_status;
        private int is_add;
        private int is_get;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc_price() {
            return desc_price;
        }

        public void setDesc_price(String desc_price) {
            this.desc_price = desc_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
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

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getUse_type() {
            return use_type;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        public int getUse_status() {
            return use_status;
        }

        public void setUse_status(int use_status) {
            this.use_status = use_status;
        }

        public int getIs_add() {
            return is_add;
        }

        public void setIs_add(int is_add) {
            this.is_add = is_add;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }
    }

    public static class CouponListBean extends CouponBean {
        /**
         * id is declared here, not on CouponBean, so only CouponListBean rows carry it; a plain
         * CouponBean has no id.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
