/*
 * Holds a cart response in one tree read through getDataX: a DataBean splits items into invalid
 * entries, each only an id and a small product_info, and valid groups. Each ValidBean group pairs
 * one MerchantInfoBean with its CartListBean items, two coupon lists and full-reduction entries;
 * each CartListBean links to product details, three optional activity objects and a change_product
 * list. Three separate nested classes are all called ProductInfoBean, each with different fields,
 * so the enclosing class decides which one a name means. Only plain fields, getters and setters
 * exist, and no call order is needed.
 */
package dream.style.zhenmei.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Unlike the NullBean subclasses here, it has no status or msg field; with Gson's default settings
 * such keys in the JSON are skipped, and only data is kept.
 */
public class MemberCartListBan {
    /**
     * Gson reads the JSON key "data" into dataX; for {"data":{"valid":[],"invalid":[]}},
     * getDataX() returns a DataBean with two empty lists. Without the annotation, Gson by default
     * would look for a key "dataX" and leave the field null.
     */
    @SerializedName("data")
    private DataBean dataX;

    /**
     * Returns null when the response has no data key or it is JSON null, so callers check before
     * going on to getValid or getInvalid.
     */
    public DataBean getDataX() {
        return dataX;
    }

    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }

    /**
     * Splits the cart into two lists with different element types, InvalidBean and ValidBean, so
     * the two can't be mixed in one typed List.
     */
    public static class DataBean {
        /**
         * Invalid entries are flat: no merchant grouping and no quantities, only an id and a
         * reduced product_info.
         */
        private List<InvalidBean> invalid;
        /**
         * Each valid entry is a whole group, not a single item; the item count is the sum of
         * cart_list sizes across groups, for example 2 and 3 give 5.
         */
        private List<ValidBean> valid;

        public List<InvalidBean> getInvalid() {
            return invalid;
        }

        public void setInvalid(List<InvalidBean> invalid) {
            this.invalid = invalid;
        }

        public List<ValidBean> getValid() {
            return valid;
        }

        public void setValid(List<ValidBean> valid) {
            this.valid = valid;
        }

        /**
         * Its ProductInfoBean is a nested class of its own holding only image and product_name,
         * not the eight-field CartListBean.ProductInfoBean, so the two can't be assigned to each
         * other.
         */
        public static class InvalidBean {
            private int id;
            private ProductInfoBean product_info;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public ProductInfoBean getProduct_info() {
                return product_info;
            }

            public void setProduct_info(ProductInfoBean product_info) {
                this.product_info = product_info;
            }

            public static class ProductInfoBean {
                private String image;
                private String product_name;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }
            }
        }

        /**
         * One group of valid items: a merchant_info, the cart_list items under it, coupon_list and
         * member_coupon_list, full_reduction_list and a checkbox flag. The group-level checkbox
         * and the per-item choose flags are separate fields; nothing here keeps them in step, so
         * any agreement between them is kept by calling code.
         */
        public static class ValidBean {
            private MerchantInfoBean merchant_info;
            private List<CartListBean> cart_list;
            /**
             * Both coupon lists use ProductCouponBean.CouponListBean; with no import for it,
             * ProductCouponBean resolves in this same package.
             */
            private List<ProductCouponBean.CouponListBean> coupon_list;
            private List<ProductCouponBean.CouponListBean> member_coupon_list;
            private List<FullReductionListBean> full_reduction_list;
            /**
             * Primitive boolean, so it stays false unless the JSON has a checkbox key or
             * setCheckbox is called.
             */
            private boolean checkbox;

            public MerchantInfoBean getMerchant_info() {
                return merchant_info;
            }

            public void setMerchant_info(MerchantInfoBean merchant_info) {
                this.merchant_info = merchant_info;
            }

            public List<CartListBean> getCart_list() {
                return cart_list;
            }

            public void setCart_list(List<CartListBean> cart_list) {
                this.cart_list = cart_list;
            }

            public List<ProductCouponBean.CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<ProductCouponBean.CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public List<ProductCouponBean.CouponListBean> getMember_coupon_list() {
                return member_coupon_list;
            }

            public void setMember_coupon_list(List<ProductCouponBean.CouponListBean> member_coupon_list) {
                this.member_coupon_list = member_coupon_list;
            }

            public List<FullReductionListBean> getFull_reduction_list() {
                return full_reduction_list;
            }

            public void setFull_reduction_list(List<FullReductionListBean> full_reduction_list) {
                this.full_reduction_list = full_reduction_list;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }

            public static class MerchantInfoBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Each entry is two strings, name and time_str; time_str is kept as text and not
             * parsed here.
             */
            public static class FullReductionListBean {
                private String name;
                private String time_str;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTime_str() {
                    return time_str;
                }

                public void setTime_str(String time_str) {
                    this.time_str = time_str;
                }
            }

            /**
             * One cart row: ids, quantities, three int activity markers each paired with an info
             * object, product details, change_product entries, and the choose and showMinTitle
             * booleans. All int fields read 0 and all object fields read null when never set.
             */
            public static class CartListBean {
                private int id;
                private int product_id;
                /**
                 * cart_num and order_num are separate counts; nothing here ties either one to
                 * stock or minimum_purchasing in product_info.
                 */
                private int cart_num;
                private int order_num;
                /**
                 * is_barter_activity, is_discount_activity and is_optional sit beside
                 * barter_activity_info, discountActivityInfo and optional_info; the class doesn't
                 * tie a marker's value to whether its object is null, so read each object with a
                 * null check.
                 */
                private int is_barter_activity;
                private int is_discount_activity;
                private int is_optional;
                private ProductInfoBean product_info;
                private BarterActivityInfoBean barter_activity_info;
                /**
                 * Unlike its snake_case neighbours, this field is camelCase; under Gson's default
                 * naming the JSON key must be exactly "discountActivityInfo", so a key
                 * "discount_activity_info" would leave it null.
                 */
                private DiscountActivityInfoBean discountActivityInfo;
                private OptionalInfoBean optional_info;
                /**
                 * Each ChangeProductBean has its own id and a four-field product_info of its own
                 * nested type, not this row's ProductInfoBean.
                 */
                private List<ChangeProductBean> change_product;
                /**
                 * choose and showMinTitle are primitive booleans, false until set by a setter or
                 * by a matching JSON key; under Gson's default naming, that key for the second is
                 * "showMinTitle".
                 */
                private boolean choose;
                private boolean showMinTitle;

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

                public int getCart_num() {
                    return cart_num;
                }

                public void setCart_num(int cart_num) {
                    this.cart_num = cart_num;
                }

                public int getOrder_num() {
                    return order_num;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public int getIs_barter_activity() {
                    return is_barter_activity;
                }

                public void setIs_barter_activity(int is_barter_activity) {
                    this.is_barter_activity = is_barter_activity;
                }

                public int getIs_discount_activity() {
                    return is_discount_activity;
                }

                public void setIs_discount_activity(int is_discount_activity) {
                    this.is_discount_activity = is_discount_activity;
                }

                public int getIs_optional() {
                    return is_optional;
                }

                public void setIs_optional(int is_optional) {
                    this.is_optional = is_optional;
                }

                public ProductInfoBean getProduct_info() {
                    return product_info;
                }

                public void setProduct_info(ProductInfoBean product_info) {
                    this.product_info = product_info;
                }

                public BarterActivityInfoBean getBarter_activity_info() {
                    return barter_activity_info;
                }

                public void setBarter_activity_info(BarterActivityInfoBean barter_activity_info) {
                    this.barter_activity_info = barter_activity_info;
                }

                public DiscountActivityInfoBean getDiscountActivityInfo() {
                    return discountActivityInfo;
                }

                public void setDiscountActivityInfo(DiscountActivityInfoBean discountActivityInfo) {
                    this.discountActivityInfo = discountActivityInfo;
                }

                public OptionalInfoBean getOptional_info() {
                    return optional_info;
                }

                public void setOptional_info(OptionalInfoBean optional_info) {
                    this.optional_info = optional_info;
                }

                public List<ChangeProductBean> getChange_product() {
                    return change_product;
                }

                public void setChange_product(List<ChangeProductBean> change_product) {
                    this.change_product = change_product;
                }

                public boolean isChoose() {
                    return choose;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }

                public boolean isShowMinTitle() {
                    return showMinTitle;
                }

                public void setShowMinTitle(boolean showMinTitle) {
                    this.showMinTitle = showMinTitle;
                }

                /**
                 * The fullest of the three ProductInfoBean classes here: strings for image,
                 * product_name, price and product_attr_values, and ints is_jd, minimum_purchasing,
                 * overseas_purchase_type and stock. price is text, so a total such as price times
                 * cart_num needs parsing first, for example "12.50" and 3 give 37.50.
                 */
                public static class ProductInfoBean {
                    private String image;
                    private String product_name;
                    private String price;
                    private String product_attr_values;
                    private int is_jd;
                    /**
                     * minimum_purchasing and stock are plain ints with no link to cart_num here; a
                     * row with cart_num 5 and stock 2 is stored as is, so any limit is applied
                     * outside.
                     */
                    private int minimum_purchasing;
                    private int overseas_purchase_type;
                    private int stock;

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getProduct_name() {
                        return product_name;
                    }

                    public void setProduct_name(String product_name) {
                        this.product_name = product_name;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getProduct_attr_values() {
                        return product_attr_values;
                    }

                    public void setProduct_attr_values(String product_attr_values) {
                        this.product_attr_values = product_attr_values;
                    }

                    public int getIs_jd() {
                        return is_jd;
                    }

                    public void setIs_jd(int is_jd) {
                        this.is_jd = is_jd;
                    }

                    public int getMinimum_purchasing() {
                        return minimum_purchasing;
                    }

                    public void setMinimum_purchasing(int minimum_purchasing) {
                        this.minimum_purchasing = minimum_purchasing;
                    }

                    public int getOverseas_purchase_type() {
                        return overseas_purchase_type;
                    }

                    public void setOverseas_purchase_type(int overseas_purchase_type) {
                        this.overseas_purchase_type = overseas_purchase_type;
                    }

                    public int getStock() {
                        return stock;
                    }

                    public void setStock(int stock) {
                        this.stock = stock;
                    }
                }

                /**
                 * An id plus barter_name, held in barter_activity_info and null when absent.
                 */
                public static class BarterActivityInfoBean {
                    private int id;
                    private String barter_name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getBarter_name() {
                        return barter_name;
                    }

                    public void setBarter_name(String barter_name) {
                        this.barter_name = barter_name;
                    }
                }

                /**
                 * Only a discount_desc string; the row's is_discount_activity int is stored apart
                 * from it.
                 */
                public static class DiscountActivityInfoBean {
                    private String discount_desc;

                    public String getDiscount_desc() {
                        return discount_desc;
                    }

                    public void setDiscount_desc(String discount_desc) {
                        this.discount_desc = discount_desc;
                    }
                }

                /**
                 * Only a title string, stored in optional_info alongside the is_optional int.
                 */
                public static class OptionalInfoBean {
                    private String title;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                /**
                 * An entry of change_product: an id plus a product_info of its own nested type.
                 */
                public static class ChangeProductBean {
                    private int id;
                    private ProductInfoBean product_info;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public ProductInfoBean getProduct_info() {
                        return product_info;
                    }

                    public void setProduct_info(ProductInfoBean product_info) {
                        this.product_info = product_info;
                    }

                    /**
                     * This nested ProductInfoBean shadows CartListBean.ProductInfoBean inside
                     * ChangeProductBean, so the product_info field above gets just four fields,
                     * image, price, product_attr_values and product_name, with no stock or
                     * minimum_purchasing. Code outside must write
                     * ChangeProductBean.ProductInfoBean to name it.
                     */
                    public static class ProductInfoBean {
                        private String image;
                        private String price;
                        private String product_attr_values;
                        private String product_name;

                        public String getImage() {
                            return image;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public String getProduct_attr_values() {
                            return product_attr_values;
                        }

                        public void setProduct_attr_values(String product_attr_values) {
                            this.product_attr_values = product_attr_values;
                        }

                        public String getProduct_name() {
                            return product_name;
                        }

                        public void setProduct_name(String product_name) {
                            this.product_name = product_name;
                        }
                    }
                }
            }
        }
    }
}
