/*
 * Describes one order in full: NullBean carries a DataBean with int codes, order numbers,
 * recipient and address text, a set of price fields kept as text, one GroupInfoBean, and a list of
 * ProductInfoBean groups. Each group pairs a MerchantInfoBean with a list of OrderProductBean
 * items, and each item may hold a DeliverBean, so data is reached by walking down from DataBean to
 * a group, then to an item and its delivery. The group info holds a head entry and a child list of
 * the same HeadInfoBean type. Every nested class implements Serializable and none validates or
 * computes anything; the constructor only forwards status, msg and data to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.io.Serializable;
import java.util.List;

/**
 * The nested class names GroupInfoBean, ProductInfoBean and OrderProductBean are shared with
 * OrderBean, but these are distinct types, so objects from one tree cannot be assigned into the
 * other.
 */
public class OrderDetailBean extends NullBean<OrderDetailBean.DataBean> {
    public OrderDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * With no serialVersionUID declared, the JVM computes one from the class's structure, so
     * changing any field or nested class changes it, and DataBean objects serialized earlier fail
     * to read back.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * status, type, pay_type, group_status, is_ppay and record_id are bare int codes with no
         * ranges checked here, and each reads 0 until set.
         */
        private int status;
        private int type;
        private int pay_type;
        private int group_status;
        private int is_ppay;
        /**
         * record_id sits on DataBean itself here, whereas OrderBean keeps record_id inside its
         * group info.
         */
        private int record_id;
        private String order_sn;
        private String master_order_sn;
        private String add_time;
        /**
         * consignee, mobile and address are stored exactly as given; nothing here formats or
         * checks them.
         */
        private String consignee;
        private String mobile;
        private String address;
        private String message;
        private String cancel_reason;
        /**
         * remaining_time is text, unlike the int remaining_to_end in GroupInfoBean, so the two
         * cannot be compared without parsing this string first.
         */
        private String remaining_time;
        private String user_code_dw;
        /**
         * All nine amount fields, from pay_price through pv, are text, and nothing here relates
         * them to one another. Adding 100.00 and 8.00, for example, means parsing both strings in
         * the caller first.
         */
        private String pay_price;
        private String order_product_price;
        private String shipping_price;
        private String coupon_discount_price;
        private String deduction_price;
        private String full_discount_price;
        private String purchase_price;
        private String subsidy_money;
        private String pv;
        /**
         * group_info stays null unless set, so any read of difference_num, head_info or the child
         * list must check it first.
         */
        private GroupInfoBean group_info;
        /**
         * product_info is null until set, and the getter returns the stored list itself, so edits
         * to that list change this DataBean.
         */
        private List<ProductInfoBean> product_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getGroup_status() {
            return group_status;
        }

        public void setGroup_status(int group_status) {
            this.group_status = group_status;
        }

        public int getIs_ppay() {
            return is_ppay;
        }

        public void setIs_ppay(int is_ppay) {
            this.is_ppay = is_ppay;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getMaster_order_sn() {
            return master_order_sn;
        }

        public void setMaster_order_sn(String master_order_sn) {
            this.master_order_sn = master_order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        public String getRemaining_time() {
            return remaining_time;
        }

        public void setRemaining_time(String remaining_time) {
            this.remaining_time = remaining_time;
        }

        public String getUser_code_dw() {
            return user_code_dw;
        }

        public void setUser_code_dw(String user_code_dw) {
            this.user_code_dw = user_code_dw;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getOrder_product_price() {
            return order_product_price;
        }

        public void setOrder_product_price(String order_product_price) {
            this.order_product_price = order_product_price;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getCoupon_discount_price() {
            return coupon_discount_price;
        }

        public void setCoupon_discount_price(String coupon_discount_price) {
            this.coupon_discount_price = coupon_discount_price;
        }

        public String getDeduction_price() {
            return deduction_price;
        }

        public void setDeduction_price(String deduction_price) {
            this.deduction_price = deduction_price;
        }

        public String getFull_discount_price() {
            return full_discount_price;
        }

        public void setFull_discount_price(String full_discount_price) {
            this.full_discount_price = full_discount_price;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public void setPurchase_price(String purchase_price) {
            this.purchase_price = purchase_price;
        }

        public String getSubsidy_money() {
            return subsidy_money;
        }

        public void setSubsidy_money(String subsidy_money) {
            this.subsidy_money = subsidy_money;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBean group_info) {
            this.group_info = group_info;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        /**
         * head_info and each entry of child_list share the HeadInfoBean type, so code written for
         * one handles the other. Nothing here requires the head entry to appear in child_list or
         * to be absent from it.
         */
        public static class GroupInfoBean implements Serializable {
            /**
             * difference_num and remaining_to_end read 0 when unset, the same as a real zero.
             */
            private int difference_num;
            private int remaining_to_end;
            private HeadInfoBean head_info;
            private List<HeadInfoBean> child_list;

            public int getDifference_num() {
                return difference_num;
            }

            public void setDifference_num(int difference_num) {
                this.difference_num = difference_num;
            }

            public int getRemaining_to_end() {
                return remaining_to_end;
            }

            public void setRemaining_to_end(int remaining_to_end) {
                this.remaining_to_end = remaining_to_end;
            }

            public HeadInfoBean getHead_info() {
                return head_info;
            }

            public void setHead_info(HeadInfoBean head_info) {
                this.head_info = head_info;
            }

            public List<HeadInfoBean> getChild_list() {
                return child_list;
            }

            public void setChild_list(List<HeadInfoBean> child_list) {
                this.child_list = child_list;
            }

            /**
             * HeadInfoBean matches OpenDetailBean's ChildListBean field for field but is a
             * separate class, so converting between them means copying head_pic and nickname.
             */
            public static class HeadInfoBean implements Serializable {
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

        /**
         * merchant_info and order_product sit side by side, so each group of items carries its own
         * merchant, and nothing here links the items' merchant_id to this merchant_info.
         */
        public static class ProductInfoBean implements Serializable {
            private MerchantInfoBean merchant_info;
            private List<OrderProductBean> order_product;

            public MerchantInfoBean getMerchant_info() {
                return merchant_info;
            }

            public void setMerchant_info(MerchantInfoBean merchant_info) {
                this.merchant_info = merchant_info;
            }

            public List<OrderProductBean> getOrder_product() {
                return order_product;
            }

            public void setOrder_product(List<OrderProductBean> order_product) {
                this.order_product = order_product;
            }

            /**
             * Only the name is kept; this class has no id to match against an item's merchant_id.
             */
            public static class MerchantInfoBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Items hold num as an int, while item_price, pay_price and return_num are text. A
             * line total such as 2 times 19.90 therefore needs item_price parsed first, and
             * comparing num with return_num needs return_num parsed.
             */
            public static class OrderProductBean implements Serializable {
                private int id;
                private int product_id;
                private int num;
                private int order_id;
                private int merchant_id;
                private int overseas_purchase_type;
                private int discount_activity_id;
                private int is_barter_change;
                private String product_name;
                private String product_image;
                private String product_attr_value;
                private String product_attr_unique;
                private String item_price;
                private String pay_price;
                private String pv;
                private String return_num;
                /**
                 * deliver is null until set, so code showing the delivery number or shipper name
                 * must check it first.
                 */
                private DeliverBean deliver;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(int product_id) {
                    this.product_id = product_id;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public int getMerchant_id() {
                    return merchant_id;
                }

                public void setMerchant_id(int merchant_id) {
                    this.merchant_id = merchant_id;
                }

                public int getOverseas_purchase_type() {
                    return overseas_purchase_type;
                }

                public void setOverseas_purchase_type(int overseas_purchase_type) {
                    this.overseas_purchase_type = overseas_purchase_type;
                }

                public int getDiscount_activity_id() {
                    return discount_activity_id;
                }

                public void setDiscount_activity_id(int discount_activity_id) {
                    this.discount_activity_id = discount_activity_id;
                }

                public int getIs_barter_change() {
                    return is_barter_change;
                }

                public void setIs_barter_change(int is_barter_change) {
                    this.is_barter_change = is_barter_change;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getProduct_image() {
                    return product_image;
                }

                public void setProduct_image(String product_image) {
                    this.product_image = product_image;
                }

                public String getProduct_attr_value() {
                    return product_attr_value;
                }

                public void setProduct_attr_value(String product_attr_value) {
                    this.product_attr_value = product_attr_value;
                }

                public String getProduct_attr_unique() {
                    return product_attr_unique;
                }

                public void setProduct_attr_unique(String product_attr_unique) {
                    this.product_attr_unique = product_attr_unique;
                }

                public String getItem_price() {
                    return item_price;
                }

                public void setItem_price(String item_price) {
                    this.item_price = item_price;
                }

                public String getPay_price() {
                    return pay_price;
                }

                public void setPay_price(String pay_price) {
                    this.pay_price = pay_price;
                }

                public String getPv() {
                    return pv;
                }

                public void setPv(String pv) {
                    this.pv = pv;
                }

                public String getReturn_num() {
                    return return_num;
                }

                public void setReturn_num(String return_num) {
                    this.return_num = return_num;
                }

                public DeliverBean getDeliver() {
                    return deliver;
                }

                public void setDeliver(DeliverBean deliver) {
                    this.deliver = deliver;
                }

                /**
                 * DeliverBean is the deepest level of the tree, holding only the delivery number
                 * and the shipper name as text.
                 */
                public static class DeliverBean implements Serializable {
                    private String delivery_sn;
                    private String shipper_name;

                    public String getDelivery_sn() {
                        return delivery_sn;
                    }

                    public void setDelivery_sn(String delivery_sn) {
                        this.delivery_sn = delivery_sn;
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
    }
}
