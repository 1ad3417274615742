/*
 * Passes a status, a message and an order-confirmation payload to the NullBean constructor. The
 * payload gathers a delivery address, a contact with real_name and idcard, group status, member
 * data, an order summary whose amounts are all Strings, and a list of merchant blocks. Each
 * merchant block pairs a merchant name with its product lines. Product lines can carry their own
 * optional, discount and change_product data, the last wrapping a ProductInfoBeanX. No method
 * computes or checks anything; each accessor reads or writes one field and shares lists and nested
 * objects with the caller.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class ConfirmOrderBean extends NullBean<ConfirmOrderBean.DataBean> {
    /**
     * Passes status, msg and data straight to the NullBean constructor, with no defaulting of a
     * null data here.
     */
    public ConfirmOrderBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Every block is a separate nullable field, so a payload with only product_info set still
     * builds, and the other blocks read null until set.
     */
    public static class DataBean {
        /**
         * is_group is an int kept apart from group_info, so group_info may be null while is_group
         * is nonzero, or the reverse; callers check both.
         */
        private int is_group;
        private AddressInfoBean address_info;
        private ContactInfoBean contact_info;
        private GroupInfoBean group_info;
        private MemberInfoBean member_info;
        private OrderInfoBean order_info;
        /**
         * Despite the name, this is a list of merchant blocks rather than one product. Each
         * ProductInfoBean holds one MerchantInfoBean and that merchant's product_list, so visiting
         * every line takes two nested loops.
         */
        private List<ProductInfoBean> product_info;

        public int getIs_group() {
            return is_group;
        }

        public void setIs_group(int is_group) {
            this.is_group = is_group;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        /**
         * Returns null until setContact_info runs.
         */
        public ContactInfoBean getContact_info() {
            return contact_info;
        }

        public void setContact_info(ContactInfoBean contact_info) {
            this.contact_info = contact_info;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBean group_info) {
            this.group_info = group_info;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * Returns the stored list itself, so a caller that removes from it changes this payload.
         */
        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        /**
         * Keeps the caller's list reference, so the caller and this bean then share one list.
         */
        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        /**
         * Holds one address with consignee, mobile, region and address strings; region and address
         * are separate Strings, and nothing here joins them.
         */
        public static class AddressInfoBean {
            private int id;
            private String consignee;
            /**
             * mobile is a String, so leading zeros and any plus sign are kept exactly as stored.
             */
            private String mobile;
            private String region;
            private String address;
            /**
             * is_default is an int flag read as stored; AddressInfoBean and ContactInfoBean each
             * carry their own.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }

        /**
         * Holds real_name and idcard as plain Strings; getIdcard returns the value exactly as
         * stored, and this class applies no formatting to it.
         */
        public static class ContactInfoBean {
            private int id;
            private String real_name;
            private String idcard;
            private int is_default;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }

        /**
         * difference is an int stored as given, and head_info wraps a single head_pic String; when
         * unset they read 0 and null.
         */
        public static class GroupInfoBean {
            private int difference;
            private HeadInfoBean head_info;

            public int getDifference() {
                return difference;
            }

            public void setDifference(int difference) {
                this.difference = difference;
            }

            public HeadInfoBean getHead_info() {
                return head_info;
            }

            public void setHead_info(HeadInfoBean head_info) {
                this.head_info = head_info;
            }

            /**
             * A one-field wrapper, so the picture is reached as
             * getGroup_info().getHead_info().getHead_pic(), where each step can return null.
             */
            public static class HeadInfoBean {
                private String head_pic;

                public String getHead_pic() {
                    return head_pic;
                }

                public void setHead_pic(String head_pic) {
                    this.head_pic = head_pic;
                }
            }
        }

        /**
         * has_pay_pwd is an int while has_set_mobile is a boolean, so the int is tested against a
         * value and the boolean used directly; member_currency is a String like the order amounts.
         */
        public static class MemberInfoBean {
            private String head_pic;
            private String member_currency;
            private int has_pay_pwd;
            /**
             * A fresh instance holds false here until setHas_set_mobile is called.
             */
            private boolean has_set_mobile;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getMember_currency() {
                return member_currency;
            }

            public void setMember_currency(String member_currency) {
                this.member_currency = member_currency;
            }

            public int getHas_pay_pwd() {
                return has_pay_pwd;
            }

            public void setHas_pay_pwd(int has_pay_pwd) {
                this.has_pay_pwd = has_pay_pwd;
            }

            /**
             * The getter uses the is prefix before the field name, so it reads isHas_set_mobile
             * rather than getHas_set_mobile.
             */
            public boolean isHas_set_mobile() {
                return has_set_mobile;
            }

            public void setHas_set_mobile(boolean has_set_mobile) {
                this.has_set_mobile = has_set_mobile;
            }
        }

        /**
         * Every amount here, and coupon_num as well, is a String, and the class adds nothing up.
         * total_price is taken as stored and never checked against product_total_price,
         * shipping_price and the discount fields. For example, "100.00", "10.00" and a "5.00"
         * discount need not sit beside a total_price of "105.00".
         */
        public static class OrderInfoBean {
            /**
             * key is a String carried with the summary; this class neither builds nor checks it.
             */
            private String key;
            private String total_price;
            private String product_total_price;
            /**
             * The weight is text too, kept as stored with no unit attached by this class.
             */
            private String product_total_weight;
            private String shipping_price;
            private String deduction_price;
            private String discount_price;
            private String discount_activity_price;
            private String full_discount_price;
            private String coupon_discount_price;
            /**
             * coupon_num is held as text like the amounts, so it needs Integer.parseInt before
             * arithmetic, which throws NumberFormatException on null or non-numeric input.
             */
            private String coupon_num;
            /**
             * use_coupon_ids is one String, not a list; any splitting into separate ids is left to
             * the caller.
             */
            private String use_coupon_ids;
            private String gift_price;
            private String purchase_price;
            private String pv;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            /**
             * Returns the stored text unchanged, so "99.00" stays "99.00"; a caller needing a
             * number parses it, and new BigDecimal("99.00") keeps both decimals exact where a
             * double may not.
             */
            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getProduct_total_price() {
                return product_total_price;
            }

            public void setProduct_total_price(String product_total_price) {
                this.product_total_price = product_total_price;
            }

            public String getProduct_total_weight() {
                return product_total_weight;
            }

            public void setProduct_total_weight(String product_total_weight) {
                this.product_total_weight = product_total_weight;
            }

            public String getShipping_price() {
                return shipping_price;
            }

            public void setShipping_price(String shipping_price) {
                this.shipping_price = shipping_price;
            }

            public String getDeduction_price() {
                return deduction_price;
            }

            public void setDeduction_price(String deduction_price) {
                this.deduction_price = deduction_price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getDiscount_activity_price() {
                return discount_activity_price;
            }

            public void setDiscount_activity_price(String discount_activity_price) {
                this.discount_activity_price = discount_activity_price;
            }

            public String getFull_discount_price() {
                return full_discount_price;
            }

            public void setFull_discount_price(String full_discount_price) {
                this.full_discount_price = full_discount_price;
            }

            public String getCoupon_discount_price() {
                return coupon_discount_price;
            }

            public void setCoupon_discount_price(String coupon_discount_price) {
                this.coupon_discount_price = coupon_discount_price;
            }

            public String getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(String coupon_num) {
                this.coupon_num = coupon_num;
            }

            public String getUse_coupon_ids() {
                return use_coupon_ids;
            }

            /**
             * Stores the string as given, with no trimming or splitting.
             */
            public void setUse_coupon_ids(String use_coupon_ids) {
                this.use_coupon_ids = use_coupon_ids;
            }

            public String getGift_price() {
                return gift_price;
            }

            public void setGift_price(String gift_price) {
                this.gift_price = gift_price;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }
        }

        /**
         * Pairs one merchant name with that merchant's lines; an empty product_list gives a block
         * with no lines, and a null one needs a guard.
         */
        public static class ProductInfoBean {
            private MerchantInfoBean merchant_info;
            private List<ProductListBean> product_list;

            public MerchantInfoBean getMerchant_info() {
                return merchant_info;
            }

            public void setMerchant_info(MerchantInfoBean merchant_info) {
                this.merchant_info = merchant_info;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Carries only the name; no merchant id is part of this block.
             */
            public static class MerchantInfoBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * One product line: price and pv are Strings, while num, order_num and max_order_num
             * are ints.
             */
            public static class ProductListBean {
                private String product_name;
                private String image;
                private String price;
                private String pv;
                /**
                 * product_attr_values is one String, not the name-and-values list that
                 * CommodityDetailBean's AttrBean uses.
                 */
                private String product_attr_values;
                /**
                 * gift_name reads null when unset, so code that shows it checks first.
                 */
                private String gift_name;
                /**
                 * num, order_num and max_order_num are independent ints. setNum accepts any value,
                 * such as 5 beside a max_order_num of 3, so a limit must be checked by the caller.
                 */
                private int num;
                private int order_num;
                private int max_order_num;
                private int is_jd;
                private int overseas_purchase_type;
                /**
                 * is_optional and use_optional are separate ints, as are is_discount_activity and
                 * use_discount. Each pair is set on its own, and optional_info or
                 * discount_activity_info may be null whatever the flags hold.
                 */
                private int is_optional;
                private int use_optional;
                private OptionalInfoBean optional_info;
                private int is_discount_activity;
                private int use_discount;
                private DiscountActivityInfoBean discount_activity_info;
                /**
                 * A list of ChangeProductBean wrappers, each holding one ProductInfoBeanX. Reading
                 * a name takes get(i).getProduct_info().getProduct_name(), where the middle call
                 * can return null.
                 */
                private List<ChangeProductBean> change_product;

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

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

                public String getPv() {
                    return pv;
                }

                public void setPv(String pv) {
                    this.pv = pv;
                }

                public String getProduct_attr_values() {
                    return product_attr_values;
                }

                public void setProduct_attr_values(String product_attr_values) {
                    this.product_attr_values = product_attr_values;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getOrder_num() {
                    return order_num;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public int getMax_order_num() {
                    return max_order_num;
                }

                public void setMax_order_num(int max_order_num) {
                    this.max_order_num = max_order_num;
                }

                public int getIs_jd() {
                    return is_jd;
                }

                public void setIs_jd(int is_jd) {
                    this.is_jd = is_jd;
                }

                /**
                 * overseas_purchase_type is an int code stored as given; this class gives its
                 * values no meaning.
                 */
                public int getOverseas_purchase_type() {
                    return overseas_purchase_type;
                }

                public void setOverseas_purchase_type(int overseas_purchase_type) {
                    this.overseas_purchase_type = overseas_purchase_type;
                }

                public int getIs_optional() {
                    return is_optional;
                }

                public void setIs_optional(int is_optional) {
                    this.is_optional = is_optional;
                }

                public int getUse_optional() {
                    return use_optional;
                }

                public void setUse_optional(int use_optional) {
                    this.use_optional = use_optional;
                }

                public OptionalInfoBean getOptional_info() {
                    return optional_info;
                }

                public void setOptional_info(OptionalInfoBean optional_info) {
                    this.optional_info = optional_info;
                }

                public int getIs_discount_activity() {
                    return is_discount_activity;
                }

                public void setIs_discount_activity(int is_discount_activity) {
                    this.is_discount_activity = is_discount_activity;
                }

                public int getUse_discount() {
                    return use_discount;
                }

                public void setUse_discount(int use_discount) {
                    this.use_discount = use_discount;
                }

                public DiscountActivityInfoBean getDiscount_activity_info() {
                    return discount_activity_info;
                }

                public void setDiscount_activity_info(DiscountActivityInfoBean discount_activity_info) {
                    this.discount_activity_info = discount_activity_info;
                }

                /**
                 * Returns null rather than an empty list while change_product is unset, so iterate
                 * only after a null check.
                 */
                public List<ChangeProductBean> getChange_product() {
                    return change_product;
                }

                public void setChange_product(List<ChangeProductBean> change_product) {
                    this.change_product = change_product;
                }

                /**
                 * Holds only a title, unlike CommodityDetailBean's OptionalInfoBean of the same
                 * simple name; the two types are distinct and not interchangeable.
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
                 * Carries only discount_desc and, like OptionalInfoBean here, shares a simple name
                 * with a different type in CommodityDetailBean.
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

                public static class ChangeProductBean {
                    private ProductInfoBeanX product_info;

                    /**
                     * Returns null when the wrapper was never given product_info.
                     */
                    public ProductInfoBeanX getProduct_info() {
                        return product_info;
                    }

                    public void setProduct_info(ProductInfoBeanX product_info) {
                        this.product_info = product_info;
                    }

                    /**
                     * Has product_name, image, price and product_attr_values like ProductListBean,
                     * but no quantity, flags or nested blocks; price is again a String.
                     */
                    public static class ProductInfoBeanX {
                        private String product_name;
                        private String image;
                        private String price;
                        private String product_attr_values;

                        public String getProduct_name() {
                            return product_name;
                        }

                        public void setProduct_name(String product_name) {
                            this.product_name = product_name;
                        }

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
                    }
                }
            }
        }
    }
}
