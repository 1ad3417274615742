/*
 * Describes a list of orders: NullBean carries a DataBean whose list holds ListBean orders, and
 * each order has int codes, price and count fields kept as text, one GroupInfoBean, and a list of
 * ProductInfoBean groups that in turn hold OrderProductBean items. Data is reached only by walking
 * down through getters, from DataBean to the list, then to an order, a product group and an item.
 * Each nested class implements Serializable, and none validates or derives anything; the
 * constructor just forwards status, msg and data to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.io.Serializable;
import java.util.List;

public class OrderBean extends NullBean<OrderBean.DataBean> {
    public OrderBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Serializable applies to DataBean and every class nested under it. With no serialVersionUID
     * declared, the JVM computes one from each class's structure, so adding, removing or retyping
     * a field changes it, and instances serialized before that change no longer read back.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until set, so callers must handle a missing list as well as an empty one.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private int id;
            /**
             * status, type, group_status and is_ppay are bare int codes with no constants or range
             * checks here, and any of them reads as 0 until set.
             */
            private int status;
            private int type;
            private int group_status;
            private int is_ppay;
            private String master_order_sn;
            /**
             * Prices and pv are held as text exactly as given, and nothing here parses them, so a
             * value such as 12.50 only becomes a number where a caller converts it.
             */
            private String pay_price;
            private String deduction_price;
            private String shipping_price;
            private String pv;
            private String has_return;
            private String return_status;
            private String user_code_dw;
            /**
             * group_info is a single object rather than a list and stays null unless set, so code
             * reading difference_num or record_id must check it first.
             */
            private GroupInfoBean group_info;
            /**
             * Each ProductInfoBean wraps its own order_product list, so reaching one item takes
             * two list lookups, as in getProduct_info().get(0).getOrder_product().get(0), and
             * either list may be null or empty.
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

            public String getMaster_order_sn() {
                return master_order_sn;
            }

            public void setMaster_order_sn(String master_order_sn) {
                this.master_order_sn = master_order_sn;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public String getDeduction_price() {
                return deduction_price;
            }

            public void setDeduction_price(String deduction_price) {
                this.deduction_price = deduction_price;
            }

            public String getShipping_price() {
                return shipping_price;
            }

            public void setShipping_price(String shipping_price) {
                this.shipping_price = shipping_price;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getHas_return() {
                return has_return;
            }

            public void setHas_return(String has_return) {
                this.has_return = has_return;
            }

            public String getReturn_status() {
                return return_status;
            }

            public void setReturn_status(String return_status) {
                this.return_status = return_status;
            }

            public String getUser_code_dw() {
                return user_code_dw;
            }

            public void setUser_code_dw(String user_code_dw) {
                this.user_code_dw = user_code_dw;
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
             * This is a separate class from OrderDetailBean's GroupInfoBean: this one adds
             * record_id and types head_info as Object, so values from one cannot be assigned to
             * the other.
             */
            public static class GroupInfoBean implements Serializable {
                private int difference_num;
                private int record_id;
                private int remaining_to_end;
                /**
                 * head_info is typed Object, so callers must check its runtime type before
                 * casting. Serializing the tree throws NotSerializableException if the stored
                 * object does not implement Serializable.
                 */
                private Object head_info;

                public int getDifference_num() {
                    return difference_num;
                }

                public void setDifference_num(int difference_num) {
                    this.difference_num = difference_num;
                }

                public int getRecord_id() {
                    return record_id;
                }

                public void setRecord_id(int record_id) {
                    this.record_id = record_id;
                }

                public int getRemaining_to_end() {
                    return remaining_to_end;
                }

                public void setRemaining_to_end(int remaining_to_end) {
                    this.remaining_to_end = remaining_to_end;
                }

                public Object getHead_info() {
                    return head_info;
                }

                public void setHead_info(Object head_info) {
                    this.head_info = head_info;
                }
            }

            /**
             * This version holds only the order_product list; unlike OrderDetailBean's
             * ProductInfoBean, it carries no merchant info.
             */
            public static class ProductInfoBean implements Serializable {
                private List<OrderProductBean> order_product;

                public List<OrderProductBean> getOrder_product() {
                    return order_product;
                }

                public void setOrder_product(List<OrderProductBean> order_product) {
                    this.order_product = order_product;
                }

                /**
                 * OrderProductBean is the leaf of the tree and holds no further objects.
                 */
                public static class OrderProductBean implements Serializable {
                    private int product_id;
                    private int overseas_purchase_type;
                    private String product_name;
                    private String product_image;
                    private String item_price;
                    /**
                     * num is a String here but an int in OrderDetailBean's OrderProductBean, so
                     * moving a count between the two needs a parse in one direction and a
                     * conversion to text in the other.
                     */
                    private String num;
                    private String pv;
                    /**
                     * status on each item is a String, while the enclosing ListBean keeps its own
                     * status as an int; the two are separate fields and nothing links them.
                     */
                    private String status;

                    public int getProduct_id() {
                        return product_id;
                    }

                    public void setProduct_id(int product_id) {
                        this.product_id = product_id;
                    }

                    public int getOverseas_purchase_type() {
                        return overseas_purchase_type;
                    }

                    public void setOverseas_purchase_type(int overseas_purchase_type) {
                        this.overseas_purchase_type = overseas_purchase_type;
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

                    public String getItem_price() {
                        return item_price;
                    }

                    public void setItem_price(String item_price) {
                        this.item_price = item_price;
                    }

                    public String getNum() {
                        return num;
                    }

                    public void setNum(String num) {
                        this.num = num;
                    }

                    public String getPv() {
                        return pv;
                    }

                    public void setPv(String pv) {
                        this.pv = pv;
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
    }
}
