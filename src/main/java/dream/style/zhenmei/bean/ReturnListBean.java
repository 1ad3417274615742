/*
 * Holds a page of return records. DataBean wraps a list of ListBean entries, each with numeric ids
 * and type codes, serial numbers, an order time, the ordered product and a small shipping
 * extension. The product type is borrowed from ReturnUpdateDetailBean, so this list and that class
 * share one shape for the product, and a change there changes this too. Nothing here validates or
 * converts values; getters return exactly what the setters stored.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class ReturnListBean extends NullBean<ReturnListBean.DataBean> {
    public ReturnListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until set, so callers should check for null as well as for an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The int fields read 0 when never set, so a 0 can't be told apart from a missing
             * value.
             */
            private int id;
            private int order_product_id;
            /**
             * return_type and pay_type are bare int codes whose meanings are not defined in this
             * class.
             */
            private int return_type;
            private int return_num;
            private int pay_type;
            private String return_sn;
            private String order_sn;
            /**
             * The order time is kept as text and is never parsed here.
             */
            private String order_add_time;
            /**
             * Uses the nested product type of ReturnUpdateDetailBean instead of declaring its own.
             */
            private ReturnUpdateDetailBean.DataBean.OrderProductBean order_product;
            private OrderReturnExtendBean order_return_extend;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrder_product_id() {
                return order_product_id;
            }

            public void setOrder_product_id(int order_product_id) {
                this.order_product_id = order_product_id;
            }

            public int getReturn_type() {
                return return_type;
            }

            public void setReturn_type(int return_type) {
                this.return_type = return_type;
            }

            public int getReturn_num() {
                return return_num;
            }

            public void setReturn_num(int return_num) {
                this.return_num = return_num;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public String getReturn_sn() {
                return return_sn;
            }

            public void setReturn_sn(String return_sn) {
                this.return_sn = return_sn;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_add_time() {
                return order_add_time;
            }

            public void setOrder_add_time(String order_add_time) {
                this.order_add_time = order_add_time;
            }

            public ReturnUpdateDetailBean.DataBean.OrderProductBean getOrder_product() {
                return order_product;
            }

            public void setOrder_product(ReturnUpdateDetailBean.DataBean.OrderProductBean order_product) {
                this.order_product = order_product;
            }

            public OrderReturnExtendBean getOrder_return_extend() {
                return order_return_extend;
            }

            public void setOrder_return_extend(OrderReturnExtendBean order_return_extend) {
                this.order_return_extend = order_return_extend;
            }

            /**
             * Holds only a delivery serial and a shipper code. Unlike the extension in
             * ReturnOrderDetailBean, it has no shipper name, and the two classes are separate
             * types.
             */
            public static class OrderReturnExtendBean {
                private String delivery_sn;
                private String shipper_code;

                public String getDelivery_sn() {
                    return delivery_sn;
                }

                public void setDelivery_sn(String delivery_sn) {
                    this.delivery_sn = delivery_sn;
                }

                public String getShipper_code() {
                    return shipper_code;
                }

                public void setShipper_code(String shipper_code) {
                    this.shipper_code = shipper_code;
                }
            }
        }
    }
}
