/*
 * Envelope for one DataBean that wraps a list of ListBean coupon rows; the constructor forwards
 * status, msg and data to NullBean, and rows are reached through DataBean.getList and then each
 * row's getters. Each row pairs two int identifiers, id and coupon_id, with an int use_type and
 * four display strings.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class PersonalCenterCouponBean extends NullBean<PersonalCenterCouponBean.DataBean> {
    public PersonalCenterCouponBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * list is null until set, so a DataBean never filled and one given an empty list differ:
         * getList returns null for the first and an empty list for the second.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            /**
             * id and coupon_id are separate values with no relation enforced here; two rows may
             * share a coupon_id while their ids differ, and both read 0 when unset.
             */
            private int coupon_id;
            private int use_type;
            private String name;
            private String desc_price;
            private String label;
            /**
             * desc_price, label and time_str stay as text, so any price or time formatting is
             * whatever the string already holds.
             */
            private String time_str;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public int getUse_type() {
                return use_type;
            }

            public void setUse_type(int use_type) {
                this.use_type = use_type;
            }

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

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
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
