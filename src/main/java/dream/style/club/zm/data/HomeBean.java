/*
 * Holds the home page response: a NullBean wrapper around one DataBean whose eleven fields each
 * carry one page section. Ten of these fields are lists of nested entry types, and live_room is
 * one object with its own list. Gson's @SerializedName is used on statusX, so under Gson's default
 * naming each other field name is the JSON key it reads. Renaming a field therefore leaves it
 * unfilled. Every method only gets or sets one field, so a section that is never filled stays null
 * and an unfilled int stays 0.
 */
package dream.style.club.zm.data;

import com.google.gson.annotations.SerializedName;

import dream.style.club.zm.base.ParamBaseBean;

import java.io.Serializable;
import java.util.List;

public class HomeBean extends NullBean<HomeBean.DataBean> {
    /**
     * Status, message and data are forwarded to NullBean as given. Nothing here checks data for
     * null.
     */
    public HomeBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * There is one DataBean per response. Each getter returns the held list object itself, not a
     * copy, so a caller that edits a returned list changes the data every other reader sees.
     */
    public static class DataBean {
        /**
         * The entries keep the order of the JSON array. Each entry carries a code, three int
         * settings and its own banner image list.
         */
        private List<PlateSortingBean> plate_sorting;
        /**
         * index_banner and index_partition_location share IndexBannerBean, so both sections carry
         * the same image_url and background_color fields and can be handled by the same code.
         */
        private List<IndexBannerBean> index_banner;
        private List<IndexBannerBean> index_partition_location;
        /**
         * This is the only section whose entry type is Serializable and extends nothing.
         */
        private List<ProductCateBean> product_cate;
        /**
         * marketing and service_guarantees hold entries of identical shape but are typed apart, so
         * each list has its own element class.
         */
        private List<MarketingBean> marketing;
        private List<ServiceGuaranteesBean> service_guarantees;
        private List<ActivityBean> activity;
        private List<GroupPurchasingBean> group_purchasing;
        /**
         * pv_video uses PvVideoBean, which adds nothing to NormalVideoBean. A pv entry can
         * therefore be passed wherever a NormalVideoBean is expected.
         */
        private List<NormalVideoBean> normal_video;
        private List<PvVideoBean> pv_video;
        /**
         * Unlike its siblings, this is a single object rather than a list. Its entries sit one
         * level down in LiveRoomBean.list, so reading them needs a null check on both the object
         * and its list.
         */
        private LiveRoomBean live_room;

        /**
         * This returns the held list or null, so a caller iterating it must check for null first.
         */
        public List<PlateSortingBean> getPlate_sorting() {
            return plate_sorting;
        }

        public void setPlate_sorting(List<PlateSortingBean> plate_sorting) {
            this.plate_sorting = plate_sorting;
        }

        public List<IndexBannerBean> getIndex_banner() {
            return index_banner;
        }

        public void setIndex_banner(List<IndexBannerBean> index_banner) {
            this.index_banner = index_banner;
        }

        public List<IndexBannerBean> getIndex_partition_location() {
            return index_partition_location;
        }

        public void setIndex_partition_location(List<IndexBannerBean> index_partition_location) {
            this.index_partition_location = index_partition_location;
        }

        public List<ProductCateBean> getProduct_cate() {
            return product_cate;
        }

        public void setProduct_cate(List<ProductCateBean> product_cate) {
            this.product_cate = product_cate;
        }

        public List<MarketingBean> getMarketing() {
            return marketing;
        }

        public void setMarketing(List<MarketingBean> marketing) {
            this.marketing = marketing;
        }

        public List<ServiceGuaranteesBean> getService_guarantees() {
            return service_guarantees;
        }

        public void setService_guarantees(List<ServiceGuaranteesBean> service_guarantees) {
            this.service_guarantees = service_guarantees;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<GroupPurchasingBean> getGroup_purchasing() {
            return group_purchasing;
        }

        public void setGroup_purchasing(List<GroupPurchasingBean> group_purchasing) {
            this.group_purchasing = group_purchasing;
        }

        public List<NormalVideoBean> getNormal_video() {
            return normal_video;
        }

        public void setNormal_video(List<NormalVideoBean> normal_video) {
            this.normal_video = normal_video;
        }

        public List<PvVideoBean> getPv_video() {
            return pv_video;
        }

        public void setPv_video(List<PvVideoBean> pv_video) {
            this.pv_video = pv_video;
        }

        public LiveRoomBean getLive_room() {
            return live_room;
        }

        public void setLive_room(LiveRoomBean live_room) {
            this.live_room = live_room;
        }

        /**
         * Per-section settings entry. is_show, display_type and banner are ints, so each reads as
         * 0 when the response leaves it out. banner_data carries this section's own images.
         */
        public static class PlateSortingBean {
            private String code;
            private int is_show;
            private int display_type;
            /**
             * This banner field is an int, while ProductCateBean.banner is a String. The two
             * fields are unrelated despite the shared name.
             */
            private int banner;
            private List<BannerDataBean> banner_data;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public int getDisplay_type() {
                return display_type;
            }

            public void setDisplay_type(int display_type) {
                this.display_type = display_type;
            }

            public int getBanner() {
                return banner;
            }

            public void setBanner(int banner) {
                this.banner = banner;
            }

            public List<BannerDataBean> getBanner_data() {
                return banner_data;
            }

            public void setBanner_data(List<BannerDataBean> banner_data) {
                this.banner_data = banner_data;
            }

            /**
             * Same shape as BannerBean.DataBean and MarketingBean: the ParamBaseBean fields plus
             * one image_url.
             */
            public static class BannerDataBean extends ParamBaseBean {
                private String image_url;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }
        }

        /**
         * Adds background_color to the image, kept as the raw string from the response. Turning it
         * into a colour value, and deciding what to do when it is null or empty, is up to the
         * caller.
         */
        public static class IndexBannerBean extends ParamBaseBean {
            private String image_url;
            private String background_color;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getBackground_color() {
                return background_color;
            }

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }
        }

        /**
         * Serializable and made only of int and String fields, so a whole entry survives Java
         * serialization. It does not extend ParamBaseBean and so carries none of its fields.
         */
        public static class ProductCateBean implements Serializable {
            private int id;
            private String name;
            private String icon;
            /**
             * banner here is a single string per category, separate from the index banner lists.
             */
            private String banner;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }
        }

        /**
         * ParamBaseBean plus one image_url, the same shape as ServiceGuaranteesBean.
         */
        public static class MarketingBean extends ParamBaseBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }

        /**
         * Identical in shape to MarketingBean. It is a separate type only so that
         * service_guarantees has its own element class.
         */
        public static class ServiceGuaranteesBean extends ParamBaseBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }

        /**
         * The richest entry type: the ParamBaseBean fields plus a code, a name and two int
         * settings. It also holds a picture with its size and two nested lists, child for image
         * tiles and list for product cards.
         */
        public static class ActivityBean extends ParamBaseBean {
            private String code;
            private String name;
            /**
             * display_type and is_index_show_title are ints, so an absent value reads as 0. A
             * caller branching on them must treat 0 as a real case.
             */
            private int display_type;
            private int is_index_show_title;
            private String pic;
            /**
             * The width and height arrive as strings, so a caller needing numbers must parse them.
             * For example, Integer.parseInt("750") gives 750, while a null or empty value throws
             * NumberFormatException.
             */
            private String pic_width;
            private String pic_height;
            /**
             * Either list may be null independently of the other, so a caller must check both.
             */
            private List<ChildBean> child;
            private List<ListBeanX> list;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getDisplay_type() {
                return display_type;
            }

            public void setDisplay_type(int display_type) {
                this.display_type = display_type;
            }

            public int getIs_index_show_title() {
                return is_index_show_title;
            }

            public void setIs_index_show_title(int is_index_show_title) {
                this.is_index_show_title = is_index_show_title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPic_width() {
                return pic_width;
            }

            public void setPic_width(String pic_width) {
                this.pic_width = pic_width;
            }

            public String getPic_height() {
                return pic_height;
            }

            public void setPic_height(String pic_height) {
                this.pic_height = pic_height;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * An image tile whose width and height are strings, just like the parent's pic size,
             * and need the same parsing care.
             */
            public static class ChildBean extends ParamBaseBean {
                private String image_url;
                private String width;
                private String height;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }
            }

            /**
             * Product card entry that does not extend ParamBaseBean, so it has only the seven
             * fields below.
             */
            public static class ListBeanX {
                private int id;
                private String product_name;
                private String image;
                private String card_image;
                /**
                 * The prices are strings, so a value such as "19.90" keeps its text exactly as
                 * sent. Comparing or summing prices needs explicit parsing.
                 */
                private String price;
                private String market_price;
                /**
                 * This is an int setting that reads 0 when absent.
                 */
                private int is_show_new_type;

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

                public String getCard_image() {
                    return card_image;
                }

                public void setCard_image(String card_image) {
                    this.card_image = card_image;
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

                public int getIs_show_new_type() {
                    return is_show_new_type;
                }

                public void setIs_show_new_type(int is_show_new_type) {
                    this.is_show_new_type = is_show_new_type;
                }
            }
        }

        /**
         * Here the product's id field is named product_id, while ListBeanX names its id field
         * plain id. Code reading either type must use the matching getter.
         */
        public static class GroupPurchasingBean {
            private int product_id;
            private String product_name;
            private String image;
            /**
             * gp_price and market_price are strings like the card prices, while all_sale is an int
             * that reads 0 when absent.
             */
            private String gp_price;
            private String market_price;
            private int all_sale;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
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

            public String getGp_price() {
                return gp_price;
            }

            public void setGp_price(String gp_price) {
                this.gp_price = gp_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public int getAll_sale() {
                return all_sale;
            }

            public void setAll_sale(int all_sale) {
                this.all_sale = all_sale;
            }
        }

        /**
         * Non-final with no constructor, so PvVideoBean inherits all five fields and their
         * accessors unchanged.
         */
        public static class NormalVideoBean {
            private int id;
            private String title;
            private String synopsis;
            private String image;
            private String icon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Adds no fields or methods and is used here only as the element type of pv_video.
         */
        public static class PvVideoBean extends NormalVideoBean {
        }

        /**
         * A wrapper whose only content is the list of rooms.
         */
        public static class LiveRoomBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Live room entry. memberNum is camelCase, unlike its snake_case siblings, so the JSON
             * key it reads is memberNum exactly as written.
             */
            public static class ListBean {
                private int id;
                private String title;
                private String poster;
                private String nickname;
                private String head_pic;
                /**
                 * memberNum is a string, so a caller that needs a number must parse it and handle
                 * a null value.
                 */
                private String memberNum;
                /**
                 * Maps the JSON key status onto statusX, so for {"status": 1} getStatusX() returns
                 * 1. Without the annotation Gson would look for a key named statusX and the field
                 * would stay 0.
                 */
                @SerializedName("status")
                private int statusX;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPoster() {
                    return poster;
                }

                public void setPoster(String poster) {
                    this.poster = poster;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public void setHead_pic(String head_pic) {
                    this.head_pic = head_pic;
                }

                public String getMemberNum() {
                    return memberNum;
                }

                public void setMemberNum(String memberNum) {
                    this.memberNum = memberNum;
                }

                /**
                 * The getter and setter follow the field name, not the JSON key. Renaming statusX
                 * keeps parsing intact only while the annotation stays on the field.
                 */
                public int getStatusX() {
                    return statusX;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }
            }
        }
    }
}
