/*
 * Holds the full record of one return: identifying numbers, several integer status codes, serials,
 * reason and remarks, times, the ordered product and a shipping extension. The outer class
 * forwards status, message and payload to NullBean. DataBean and its nested extension are plain
 * holders whose getters return exactly what the setters stored. It shares the product type with
 * ReturnListBean through ReturnUpdateDetailBean, but declares its own extension class, which adds
 * a shipper name field.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class ReturnOrderDetailBean extends NullBean<ReturnOrderDetailBean.DataBean> {
    public ReturnOrderDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * All int fields read 0 when never set, so a status of 0 and a missing status look the
         * same.
         */
        private int id;
        private int return_type;
        /**
         * Return, apply, finance and receipt each keep a separate status, and is_finish is a
         * further int. Nothing in this class keeps these values consistent with one another.
         */
        private int return_status;
        private int apply_status;
        private int finance_status;
        private int receipt_status;
        private int is_finish;
        private int pay_type;
        private String return_sn;
        /**
         * return_num is a String here, while ReturnListBean holds a field of the same name as an
         * int. Code that moves values between the two must convert them.
         */
        private String return_num;
        private String return_reason;
        /**
         * add_time and order_add_time are both raw text, and nothing here checks their order.
         */
        private String add_time;
        private String order_sn;
        private String order_add_time;
        /**
         * The three remark fields are independent text, and each is null until set.
         */
        private String apply_remark;
        private String finanace_remark;
        private String receipt_admin_remark;
        /**
         * Typed as the nested product class of ReturnUpdateDetailBean, the same type that
         * ReturnListBean uses.
         */
        private ReturnUpdateDetailBean.DataBean.OrderProductBean order_product;
        /**
         * Null when no shipping details were set, so callers must check it before reading the
         * delivery serial or shipper.
         */
        private OrderReturnExtendBean order_return_extend;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReturn_type() {
            return return_type;
        }

        public void setReturn_type(int return_type) {
            this.return_type = return_type;
        }

        public int getReturn_status() {
            return return_status;
        }

        public void setReturn_status(int return_status) {
            this.return_status = return_status;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public int getFinance_status() {
            return finance_status;
        }

        public void setFinance_status(int finance_status) {
            this.finance_status = finance_status;
        }

        public int getReceipt_status() {
            return receipt_status;
        }

        public void setReceipt_status(int receipt_status) {
            this.receipt_status = receipt_status;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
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

        public String getReturn_num() {
            return return_num;
        }

        public void setReturn_num(String return_num) {
            this.return_num = return_num;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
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

        public String getApply_remark() {
            return apply_remark;
        }

        public void setApply_remark(String apply_remark) {
            this.apply_remark = apply_remark;
        }

        public String getFinanace_remark() {
            return finanace_remark;
        }

        public void setFinanace_remark(String finanace_remark) {
            this.finanace_remark = finanace_remark;
        }

        public String getReceipt_admin_remark() {
            return receipt_admin_remark;
        }

        public void setReceipt_admin_remark(String receipt_admin_remark) {
            this.receipt_admin_remark = receipt_admin_remark;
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
         * Adds shipper_name to the delivery serial and shipper code, a field the list view's
         * extension lacks. The two extension classes are distinct, and neither can be assigned to
         * the other.
         */
        public static class OrderReturnExtendBean {
            private String delivery_sn;
            private String shipper_code;
            private String shipper_name;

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

            public String getShipper_name() {
                return shipper_name;
            }

            public void setShipper_name(String shipper_name) {
                this.shipper_name = shipper_name;
            }
        }
    }
}
