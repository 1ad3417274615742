/*
 * Nested response model for one zone page. DataBean carries page-level values (name, banner,
 * background colour, size), two int switches and three lists: adList of AdListBean, list of
 * ListBeanX sections and tab_list of TabListBean. Each ListBeanX section repeats the ad fields and
 * has its own adList of the smaller ListBeanX.AdListBean and a list of ListBean products. All
 * fields are plain mutable storage; lists are null and ints are 0 until set, and getters return
 * the stored references.
 */
package dream.style.zhenmei.main.activity_zone;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class ActivityZoneDetailBean extends NullBean<ActivityZoneDetailBean.DataBean> {
    public ActivityZoneDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Root of the data; its three lists are independent, and each may be null when it was never
     * set.
     */
    public static class DataBean {
        private String name;
        private String banner;
        /**
         * background_color is a String at page, ad and section level; its format is not checked
         * anywhere here.
         */
        private String background_color;
        /**
         * width and height are Strings here and in every nested type that has them; any numeric
         * use must parse them.
         */
        private String width;
        private String height;
        /**
         * is_optional and small_display_type are ints, so an absent value and 0 look the same.
         */
        private int is_optional;
        private int small_display_type;
        /**
         * Resolves to DataBean.AdListBean, the larger ad type that has background_color and
         * check_show.
         */
        private List<AdListBean> adList;
        /**
         * Sections of the page, each a ListBeanX with its own ads and products.
         */
        private List<ListBeanX> list;
        /**
         * Tab entries; TabListBean shares the id, display_type and name fields of ListBeanX but
         * holds nothing else.
         */
        private List<TabListBean> tab_list;

        /**
         * Returns the stored value as is; no getter in this file applies defaults or trimming.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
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

        public int getIs_optional() {
            return is_optional;
        }

        public void setIs_optional(int is_optional) {
            this.is_optional = is_optional;
        }

        public int getSmall_display_type() {
            return small_display_type;
        }

        public void setSmall_display_type(int small_display_type) {
            this.small_display_type = small_display_type;
        }

        public List<AdListBean> getAdList() {
            return adList;
        }

        public void setAdList(List<AdListBean> adList) {
            this.adList = adList;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public List<TabListBean> getTab_list() {
            return tab_list;
        }

        public void setTab_list(List<TabListBean> tab_list) {
            this.tab_list = tab_list;
        }

        /**
         * Top-level ad entry with type, image, colour, size, a check_show String and a Url.
         */
        public static class AdListBean {
            private int type;
            private String image_url;
            private String background_color;
            private String width;
            private String height;
            /**
             * check_show is a String, not a boolean, and nothing here interprets its value.
             */
            private String check_show;
            /**
             * Url is a separate type; a null url means none was set.
             */
            private Url url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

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

            public String getCheck_show() {
                return check_show;
            }

            public void setCheck_show(String check_show) {
                this.check_show = check_show;
            }

            public Url getUrl() {
                return url;
            }

            public void setUrl(Url url) {
                this.url = url;
            }
        }

        /**
         * A page section that combines section identity (id, display_type, name, bg_img) with
         * every field of DataBean.AdListBean, plus its own ads and products.
         */
        public static class ListBeanX {
            private int id;
            private int type;
            /**
             * display_type also appears on TabListBean, while type is the field shared with the ad
             * entries.
             */
            private int display_type;
            private String name;
            /**
             * bg_img exists only on sections, next to the image_url that the ad types also have.
             */
            private String bg_img;
            private String image_url;
            private String background_color;
            private String width;
            private String height;
            private String check_show;
            private Url url;
            /**
             * Inside ListBeanX the simple name AdListBean means ListBeanX.AdListBean, the nested
             * type below, which shadows DataBean.AdListBean; the two types are not
             * interchangeable.
             */
            private List<AdListBean> adList;
            /**
             * Products of this section, as Serializable ListBean entries.
             */
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDisplay_type() {
                return display_type;
            }

            public void setDisplay_type(int display_type) {
                this.display_type = display_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBg_img() {
                return bg_img;
            }

            public void setBg_img(String bg_img) {
                this.bg_img = bg_img;
            }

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

            public String getCheck_show() {
                return check_show;
            }

            public void setCheck_show(String check_show) {
                this.check_show = check_show;
            }

            public Url getUrl() {
                return url;
            }

            public void setUrl(Url url) {
                this.url = url;
            }

            /**
             * Returns ListBeanX.AdListBean items, so getBackground_color and getCheck_show are not
             * available on them.
             */
            public List<AdListBean> getAdList() {
                return adList;
            }

            public void setAdList(List<AdListBean> adList) {
                this.adList = adList;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                // Stores the given list reference, so later changes to that list show through
                // getList.
                this.list = list;
            }

            /**
             * Smaller ad entry with type, image_url, width, height and url only; it has no
             * background_color or check_show.
             */
            public static class AdListBean {
                private int type;
                private String image_url;
                private String width;
                private String height;
                /**
                 * Same Url type as the top-level ad entries use.
                 */
                private Url url;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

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

                public Url getUrl() {
                    return url;
                }

                public void setUrl(Url url) {
                    this.url = url;
                }
            }

            /**
             * Product row that implements java.io.Serializable; every field is an int or a String,
             * so the whole object serializes, and as a static nested class it needs none of its
             * enclosing classes. No serialVersionUID is declared, so the JVM computes one from the
             * class shape, and adding or renaming fields changes it.
             */
            public static class ListBean implements java.io.Serializable {
                private int id;
                /**
                 * is_show_new_type is an int switch whose values are not interpreted here.
                 */
                private int is_show_new_type;
                private String product_name;
                private String image;
                private String card_image;
                /**
                 * price, market_price, preferential_price and pv are all Strings, kept exactly as
                 * set; any comparison or arithmetic needs parsing.
                 */
                private String price;
                private String market_price;
                /**
                 * preferential_price and pv are the two fields that ZoneProductListBean.DataBean
                 * does not have.
                 */
                private String preferential_price;
                private String pv;

                /**
                 * id is an int, so a product without one reads as 0.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIs_show_new_type() {
                    return is_show_new_type;
                }

                public void setIs_show_new_type(int is_show_new_type) {
                    this.is_show_new_type = is_show_new_type;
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

                public String getPreferential_price() {
                    return preferential_price;
                }

                public void setPreferential_price(String preferential_price) {
                    this.preferential_price = preferential_price;
                }

                public String getPv() {
                    return pv;
                }

                public void setPv(String pv) {
                    this.pv = pv;
                }
            }
        }

        /**
         * Tab entry holding only id, display_type and name; no products or ads hang off it.
         */
        public static class TabListBean {
            private int id;
            /**
             * display_type is an int, so an unset value reads as 0.
             */
            private int display_type;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDisplay_type() {
                return display_type;
            }

            public void setDisplay_type(int display_type) {
                this.display_type = display_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
