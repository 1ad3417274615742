/*
 * Holds a status code, a message and one return-request record in a three-level tree: the outer
 * bean wraps DataBean, which holds one OrderProductBean and a list of photo strings. Each class
 * only stores values through plain getters and setters, with no validation, conversion or state
 * shared between instances. All three classes implement Serializable, so the whole tree can be
 * serialized as long as the list assigned to it is serializable too. Unset int fields read 0 and
 * unset references read null, so callers cannot tell a missing value from a zero.
 */
package dream.style.zhenmei.bean;

import java.io.Serializable;
import java.util.List;

public class ReturnUpdateDetailBean implements Serializable {

    /**
     * Response status code; it reads 0 if never set.
     */
    private int status;
    private String msg;
    /**
     * Null until set, so callers must check it before reading any nested field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One return record: ids and quantities as ints, the replacement delivery address split into
     * separate text fields, the product it concerns, and its photos.
     */
    public static class DataBean implements Serializable{

        private int id;
        private int order_product_id;
        /**
         * return_type, return_num and return_reason_id are plain ints with no range check, so a
         * zero or negative return_num is stored exactly as given.
         */
        private int return_type;
        private int return_num;
        private int return_reason_id;
        private String description;
        /**
         * photo_str and photo_arr are kept independently; setting one never updates the other, so
         * code that edits photos must keep both in step if both are read.
         */
        private String photo_str;
        /**
         * The new_ fields hold the replacement address in parts; new_address_id reads 0 when no id
         * was given, while the text parts read null.
         */
        private int new_address_id;
        private String new_consignee;
        private String new_area_code;
        private String new_mobile;
        private String new_country_name;
        private String new_province_name;
        private String new_city_name;
        private String new_district_name;
        private String new_address;
        /**
         * is_finish and apply_status are ints with no range defined here; both read 0 until set,
         * so 0 is also what is seen when the source omitted them.
         */
        private int is_finish;
        private int apply_status;
        /**
         * Null until set; DataBean never creates it lazily.
         */
        private OrderProductBean order_product;
        private List<String> photo_arr;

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

        public int getReturn_reason_id() {
            return return_reason_id;
        }

        public void setReturn_reason_id(int return_reason_id) {
            this.return_reason_id = return_reason_id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPhoto_str() {
            return photo_str;
        }

        public void setPhoto_str(String photo_str) {
            this.photo_str = photo_str;
        }

        public int getNew_address_id() {
            return new_address_id;
        }

        public void setNew_address_id(int new_address_id) {
            this.new_address_id = new_address_id;
        }

        public String getNew_consignee() {
            return new_consignee;
        }

        public void setNew_consignee(String new_consignee) {
            this.new_consignee = new_consignee;
        }

        public String getNew_area_code() {
            return new_area_code;
        }

        public void setNew_area_code(String new_area_code) {
            this.new_area_code = new_area_code;
        }

        public String getNew_mobile() {
            return new_mobile;
        }

        public void setNew_mobile(String new_mobile) {
            this.new_mobile = new_mobile;
        }

        public String getNew_country_name() {
            return new_country_name;
        }

        public void setNew_country_name(String new_country_name) {
            this.new_country_name = new_country_name;
        }

        public String getNew_province_name() {
            return new_province_name;
        }

        public void setNew_province_name(String new_province_name) {
            this.new_province_name = new_province_name;
        }

        public String getNew_city_name() {
            return new_city_name;
        }

        public void setNew_city_name(String new_city_name) {
            this.new_city_name = new_city_name;
        }

        public String getNew_district_name() {
            return new_district_name;
        }

        public void setNew_district_name(String new_district_name) {
            this.new_district_name = new_district_name;
        }

        public String getNew_address() {
            return new_address;
        }

        public void setNew_address(String new_address) {
            this.new_address = new_address;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public OrderProductBean getOrder_product() {
            return order_product;
        }

        public void setOrder_product(OrderProductBean order_product) {
            this.order_product = order_product;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this bean.
         */
        public List<String> getPhoto_arr() {
            return photo_arr;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to it are
         * visible here.
         */
        public void setPhoto_arr(List<String> photo_arr) {
            this.photo_arr = photo_arr;
        }

        /**
         * The ordered product a return refers to: ids and quantity as ints; name, image and
         * attribute text as strings.
         */
        public static class OrderProductBean implements Serializable{

            private int id;
            private String product_name;
            private String product_image;
            private int product_id;
            /**
             * num defaults to 0 and is never compared with return_num in this code.
             */
            private int num;
            /**
             * Prices and pv are kept as strings exactly as received, so any sum or comparison must
             * parse them first, and a null or non-numeric value will fail that parse.
             */
            private String pay_price;
            private String deduction_price;
            private String product_attr_value;
            private String pv;
            private String item_price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getProduct_attr_value() {
                return product_attr_value;
            }

            public void setProduct_attr_value(String product_attr_value) {
                this.product_attr_value = product_attr_value;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getItem_price() {
                return item_price;
            }

            public void setItem_price(String item_price) {
                this.item_price = item_price;
            }
        }
    }
}
