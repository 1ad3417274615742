/*
 * Splits coupons into two groups under one DataBean held by NullBean. is_able_coupon holds
 * ProductCouponBean.CouponListBean entries, and is_disable_coupon holds ListBean entries that
 * extend ProductCouponBean.CouponBean with a String id. Each group pairs an int num with its list,
 * and every class only stores what it is given.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class OrderCouponBean extends NullBean<OrderCouponBean.DataBean> {
    public OrderCouponBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private IsAbleCouponBean is_able_coupon;
        private IsDisableCouponBean is_disable_coupon;

        public IsAbleCouponBean getIs_able_coupon() {
            return is_able_coupon;
        }

        public void setIs_able_coupon(IsAbleCouponBean is_able_coupon) {
            this.is_able_coupon = is_able_coupon;
        }

        public IsDisableCouponBean getIs_disable_coupon() {
            return is_disable_coupon;
        }

        public void setIs_disable_coupon(IsDisableCouponBean is_disable_coupon) {
            this.is_disable_coupon = is_disable_coupon;
        }

        public static class IsAbleCouponBean {
            /**
             * num is stored apart from the list, and nothing here keeps it equal to list.size(),
             * so a num of 3 with a two-item list is accepted as is.
             */
            private int num;
            private List<ProductCouponBean.CouponListBean> list;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<ProductCouponBean.CouponListBean> getList() {
                return list;
            }

            public void setList(List<ProductCouponBean.CouponListBean> list) {
                this.list = list;
            }
        }

        public static class IsDisableCouponBean {
            /**
             * The same holds for the disabled group: num and list are set independently, and
             * either list may be null.
             */
            private int num;
            private List<ListBean> list;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * ListBean inherits every member of ProductCouponBean.CouponBean and only adds id,
             * which is kept as a String.
             */
            public static class ListBean extends ProductCouponBean.CouponBean {
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
