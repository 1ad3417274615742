/*
 * Passes a status, a message and a product-detail payload to the NullBean constructor. The payload
 * DataBean holds flat fields (ids, price strings, stock and sales counts, int flags, countdown
 * ints) plus nested objects for the optional, discount and barter blocks. It also holds lists of
 * attributes, full-reduction entries and join-group entries, and a comment block with its own
 * member data. No method computes anything: each getter returns its field and each setter stores
 * its argument as given, so lists and nested objects are shared with the caller. Labels sits on
 * the outer class, and DataBean refers to it by its simple name.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.io.Serializable;
import java.util.List;

public class CommodityDetailBean extends NullBean<CommodityDetailBean.DataBean> {
    /**
     * Forwards all three arguments unchanged to the NullBean constructor; this class adds no
     * checks of its own, so whatever data is passed, null included, goes straight through.
     */
    public CommodityDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Every field starts at its Java default until a setter stores a value: 0 for ints, and null
     * for Strings, Lists and nested beans. Readers must therefore handle null blocks and treat 0
     * as the unset value of any flag or count.
     */
    public static class DataBean {
        private int id;
        private String product_name;
        private String image;
        /**
         * An unset video stays null, so code that shows it must check for null first.
         */
        private String video;
        private List<String> slider_image;
        /**
         * Price, market_price, gp_price and seckill_price are Strings, not numbers, so comparing
         * or adding them needs parsing first. String order differs from numeric order: for
         * example, "9.9" sorts after "10.0".
         */
        private String price;
        private String market_price;
        private String gp_price;
        private String seckill_price;
        private String pv;
        /**
         * Stock, sales and all_sale are separate ints, and none is derived from another here, so
         * all_sale is not recomputed when sales changes.
         */
        private int stock;
        private int sales;
        private int all_sale;
        private String info;
        private String brand;
        private String promote_label;
        /**
         * product_content is held as one String with no parsing here; whatever it contains is
         * handed to the caller unchanged.
         */
        private String product_content;
        /**
         * supplier_product_id is a String while id and merchant_id are ints, so they cannot be
         * compared without a conversion.
         */
        private String supplier_product_id;
        private int merchant_id;
        /**
         * The is_ fields are ints rather than booleans, so a caller tests them against a value
         * instead of using them directly; an unset flag reads 0.
         */
        private int is_show;
        private int is_jd;
        /**
         * is_group and group_type are independent ints; group_type keeps its value even when
         * is_group reads 0.
         */
        private int is_group;
        private int group_type;
        /**
         * reach_num sits beside min_reach_num and max_reach_num, with no check here that it falls
         * between them; the setters accept any int, negative values included.
         */
        private int reach_num;
        private int min_reach_num;
        private int max_reach_num;
        /**
         * is_seckill, seckill_price and the two remaining_ ints are separate fields with separate
         * setters; none is checked against or cleared by another.
         */
        private int is_seckill;
        /**
         * The countdown values are plain ints stored as given. This class fixes no unit and never
         * decrements them, so a screen showing a live countdown must track elapsed time itself.
         */
        private int remaining_to_start;
        private int remaining_to_end;
        private int is_optional;
        /**
         * optional_info pairs with is_optional, but the two are set independently, so is_optional
         * can be nonzero while optional_info is null. The same holds for the discount and barter
         * pairs below.
         */
        private OptionalInfoBean optional_info;
        private int is_discount_activity;
        private DiscountActivityInfoBean discount_activity_info;
        private int is_barter_activity;
        private BarterActivityInfoBean barter_activity_info;
        private int agreement_id;
        private String agreement_title;
        private String agreement_type;
        /**
         * These three values are Strings, unlike stock and sales, so a caller must parse them
         * before comparing them with an int quantity. Integer.parseInt throws
         * NumberFormatException on a null or non-numeric value.
         */
        private String can_order_num;
        private String max_num;
        private String minimum_purchasing;
        /**
         * An int code read as stored; this class gives its values no meaning.
         */
        private int overseas_purchase_type;
        /**
         * Each AttrBean holds one attribute name with its list of value strings, kept in the order
         * stored.
         */
        private List<AttrBean> attr;
        /**
         * full_reduction and all_full_reduction use different element types: FullReduction has
         * only the two price strings, while AllFullReduction adds label, time_str and use_type.
         */
        private List<FullReduction> full_reduction;
        private List<AllFullReduction> all_full_reduction;
        /**
         * join_group_list_count is stored on its own and is not derived from
         * join_group_list.size(), so the two can differ, for example a count of 5 with a list of
         * 2.
         */
        private List<JoinGroupListBean> join_group_list;
        private int join_group_list_count;
        private CommentBean comment;
        /**
         * The element type is the outer CommodityDetailBean.Labels, not a type nested in DataBean.
         */
        private List<Labels> labels;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to it changes this bean.
         */
        public List<String> getSlider_image() {
            return slider_image;
        }

        public void setSlider_image(List<String> slider_image) {
            this.slider_image = slider_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getGp_price() {
            return gp_price;
        }

        public void setGp_price(String gp_price) {
            this.gp_price = gp_price;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getAll_sale() {
            return all_sale;
        }

        public void setAll_sale(int all_sale) {
            this.all_sale = all_sale;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getPromote_label() {
            return promote_label;
        }

        public void setPromote_label(String promote_label) {
            this.promote_label = promote_label;
        }

        public String getProduct_content() {
            return product_content;
        }

        public void setProduct_content(String product_content) {
            this.product_content = product_content;
        }

        public String getSupplier_product_id() {
            return supplier_product_id;
        }

        public void setSupplier_product_id(String supplier_product_id) {
            this.supplier_product_id = supplier_product_id;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getIs_jd() {
            return is_jd;
        }

        public void setIs_jd(int is_jd) {
            this.is_jd = is_jd;
        }

        public int getIs_group() {
            return is_group;
        }

        public void setIs_group(int is_group) {
            this.is_group = is_group;
        }

        public int getGroup_type() {
            return group_type;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public int getReach_num() {
            return reach_num;
        }

        public void setReach_num(int reach_num) {
            this.reach_num = reach_num;
        }

        public int getMin_reach_num() {
            return min_reach_num;
        }

        public void setMin_reach_num(int min_reach_num) {
            this.min_reach_num = min_reach_num;
        }

        public int getMax_reach_num() {
            return max_reach_num;
        }

        public void setMax_reach_num(int max_reach_num) {
            this.max_reach_num = max_reach_num;
        }

        public int getIs_seckill() {
            return is_seckill;
        }

        public void setIs_seckill(int is_seckill) {
            this.is_seckill = is_seckill;
        }

        public int getRemaining_to_start() {
            return remaining_to_start;
        }

        public void setRemaining_to_start(int remaining_to_start) {
            this.remaining_to_start = remaining_to_start;
        }

        public int getRemaining_to_end() {
            return remaining_to_end;
        }

        public void setRemaining_to_end(int remaining_to_end) {
            this.remaining_to_end = remaining_to_end;
        }

        public int getIs_optional() {
            return is_optional;
        }

        public void setIs_optional(int is_optional) {
            this.is_optional = is_optional;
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

        public DiscountActivityInfoBean getDiscount_activity_info() {
            return discount_activity_info;
        }

        public void setDiscount_activity_info(DiscountActivityInfoBean discount_activity_info) {
            this.discount_activity_info = discount_activity_info;
        }

        public int getIs_barter_activity() {
            return is_barter_activity;
        }

        public void setIs_barter_activity(int is_barter_activity) {
            this.is_barter_activity = is_barter_activity;
        }

        public BarterActivityInfoBean getBarter_activity_info() {
            return barter_activity_info;
        }

        public void setBarter_activity_info(BarterActivityInfoBean barter_activity_info) {
            this.barter_activity_info = barter_activity_info;
        }

        public int getAgreement_id() {
            return agreement_id;
        }

        public void setAgreement_id(int agreement_id) {
            this.agreement_id = agreement_id;
        }

        public String getAgreement_title() {
            return agreement_title;
        }

        public void setAgreement_title(String agreement_title) {
            this.agreement_title = agreement_title;
        }

        public String getAgreement_type() {
            return agreement_type;
        }

        public void setAgreement_type(String agreement_type) {
            this.agreement_type = agreement_type;
        }

        public String getCan_order_num() {
            return can_order_num;
        }

        public void setCan_order_num(String can_order_num) {
            this.can_order_num = can_order_num;
        }

        public String getMax_num() {
            return max_num;
        }

        public void setMax_num(String max_num) {
            this.max_num = max_num;
        }

        public String getMinimum_purchasing() {
            return minimum_purchasing;
        }

        public void setMinimum_purchasing(String minimum_purchasing) {
            this.minimum_purchasing = minimum_purchasing;
        }

        public int getOverseas_purchase_type() {
            return overseas_purchase_type;
        }

        public void setOverseas_purchase_type(int overseas_purchase_type) {
            this.overseas_purchase_type = overseas_purchase_type;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * through getAttr.
         */
        public void setAttr(List<AttrBean> attr) {
            this.attr = attr;
        }

        public List<FullReduction> getFull_reduction() {
            return full_reduction;
        }

        public void setFull_reduction(List<FullReduction> full_reduction) {
            this.full_reduction = full_reduction;
        }

        public List<AllFullReduction> getAll_full_reduction() {
            return all_full_reduction;
        }

        public void setAll_full_reduction(List<AllFullReduction> all_full_reduction) {
            this.all_full_reduction = all_full_reduction;
        }

        public List<JoinGroupListBean> getJoin_group_list() {
            return join_group_list;
        }

        public void setJoin_group_list(List<JoinGroupListBean> join_group_list) {
            this.join_group_list = join_group_list;
        }

        public int getJoin_group_list_count() {
            return join_group_list_count;
        }

        public void setJoin_group_list_count(int join_group_list_count) {
            this.join_group_list_count = join_group_list_count;
        }

        public CommentBean getComment() {
            return comment;
        }

        /**
         * Replaces the whole CommentBean; passing null leaves getComment returning null.
         */
        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public void setLabels(List<Labels> labels) {
            this.labels = labels;
        }

        /**
         * Holds its own id, product_type_id and title, plus a second
         * remaining_to_start/remaining_to_end pair separate from the one on DataBean; nothing here
         * keeps the two pairs in step.
         */
        public static class OptionalInfoBean {
            private int id;
            private int product_type_id;
            private String title;
            private int remaining_to_start;
            private int remaining_to_end;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProduct_type_id() {
                return product_type_id;
            }

            public void setProduct_type_id(int product_type_id) {
                this.product_type_id = product_type_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getRemaining_to_start() {
                return remaining_to_start;
            }

            public void setRemaining_to_start(int remaining_to_start) {
                this.remaining_to_start = remaining_to_start;
            }

            public int getRemaining_to_end() {
                return remaining_to_end;
            }

            public void setRemaining_to_end(int remaining_to_end) {
                this.remaining_to_end = remaining_to_end;
            }
        }

        /**
         * Carries a name, a start timestamp and two remaining-time ints, all as given; the
         * timestamp and the remaining values are not derived from each other here.
         */
        public static class DiscountActivityInfoBean {
            private String discount_name;
            private int discount_start_timestamp;
            private int discount_remaining_to_start;
            private int discount_remaining_to_end;

            public String getDiscount_name() {
                return discount_name;
            }

            public void setDiscount_name(String discount_name) {
                this.discount_name = discount_name;
            }

            public int getDiscount_start_timestamp() {
                return discount_start_timestamp;
            }

            public void setDiscount_start_timestamp(int discount_start_timestamp) {
                this.discount_start_timestamp = discount_start_timestamp;
            }

            public int getDiscount_remaining_to_start() {
                return discount_remaining_to_start;
            }

            public void setDiscount_remaining_to_start(int discount_remaining_to_start) {
                this.discount_remaining_to_start = discount_remaining_to_start;
            }

            public int getDiscount_remaining_to_end() {
                return discount_remaining_to_end;
            }

            public void setDiscount_remaining_to_end(int discount_remaining_to_end) {
                this.discount_remaining_to_end = discount_remaining_to_end;
            }
        }

        /**
         * Holds only an int id and a description string, and is reached from DataBean only through
         * barter_activity_info.
         */
        public static class BarterActivityInfoBean {
            private int id;
            private String barter_desc;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBarter_desc() {
                return barter_desc;
            }

            public void setBarter_desc(String barter_desc) {
                this.barter_desc = barter_desc;
            }
        }

        /**
         * The only nested type whose own declaration names Serializable. Its name field serializes
         * directly, while value serializes only if the List instance stored in it is itself
         * serializable, as ArrayList is.
         */
        public static class AttrBean implements Serializable {
            private String name;
            private List<String> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }

        /**
         * Holds two price Strings per entry, full_price and reduce_price; nothing here checks that
         * reduce_price is below full_price or that entries are sorted.
         */
        public static class FullReduction {
            private String full_price;
            private String reduce_price;

            public String getFull_price() {
                return full_price;
            }

            public void setFull_price(String full_price) {
                this.full_price = full_price;
            }

            public String getReduce_price() {
                return reduce_price;
            }

            public void setReduce_price(String reduce_price) {
                this.reduce_price = reduce_price;
            }
        }

        /**
         * Holds the same two price Strings as FullReduction plus label, time_str and an int
         * use_type. The two classes share no supertype, so code written for one cannot take the
         * other.
         */
        public static class AllFullReduction {
            private String full_price;
            private String reduce_price;
            private String label;
            private String time_str;
            private int use_type;

            public String getFull_price() {
                return full_price;
            }

            public void setFull_price(String full_price) {
                this.full_price = full_price;
            }

            public String getReduce_price() {
                return reduce_price;
            }

            public void setReduce_price(String reduce_price) {
                this.reduce_price = reduce_price;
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

            public int getUse_type() {
                return use_type;
            }

            public void setUse_type(int use_type) {
                this.use_type = use_type;
            }
        }

        /**
         * Its id is a String, unlike the int ids elsewhere in this file, so matching it against an
         * int needs a conversion; difference_num and remaining_to_end are ints stored as given.
         */
        public static class JoinGroupListBean {
            private String id;
            private String head_pic;
            private String nickname;
            private int difference_num;
            private int remaining_to_end;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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
        }

        /**
         * total is a stored int, and list holds the entries carried with it. total is not
         * list.size(), so total can be 120 while list holds 3 entries.
         */
        public static class CommentBean {
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Shares its simple name with CollectListBean.DataBean.ListBean but is a separate
             * type, so the enclosing class decides which one is meant.
             */
            public static class ListBean {
                private int id;
                private String comment;
                /**
                 * add_time is text, not a parsed date, so ordering comments by it compares
                 * characters, not times.
                 */
                private String add_time;
                private String product_attr_values;
                /**
                 * product_score is a float, the one fractional number in this file not held as a
                 * String; an unset score reads 0.0f.
                 */
                private float product_score;
                private MemberBean member;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public String getProduct_attr_values() {
                    return product_attr_values;
                }

                public void setProduct_attr_values(String product_attr_values) {
                    this.product_attr_values = product_attr_values;
                }

                public float getProduct_score() {
                    return product_score;
                }

                public void setProduct_score(float product_score) {
                    this.product_score = product_score;
                }

                public MemberBean getMember() {
                    return member;
                }

                public void setMember(MemberBean member) {
                    this.member = member;
                }

                /**
                 * Holds only head_pic and nickname. A comment whose member was never set returns
                 * null from getMember, so reading its nickname needs a null check.
                 */
                public static class MemberBean {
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
        }
    }

    /**
     * Declared on the outer class beside DataBean rather than inside it, so code elsewhere names
     * it CommodityDetailBean.Labels; it holds one name string.
     */
    public static class Labels {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
