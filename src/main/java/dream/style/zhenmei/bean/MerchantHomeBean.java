/*
 * Holds a merchant home page response: NullBean receives a DataBeanX whose home_setting list
 * groups product lists, and each product is a ProductListBean. Only that innermost class
 * implements Serializable, so single product entries can be written with Java serialization while
 * the outer levels declare no such interface. All product values are Strings.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.io.Serializable;
import java.util.List;

/**
 * The payload type is DataBeanX, not DataBean as in sibling beans, so code that names the nested
 * type must use this name.
 */
public class MerchantHomeBean extends NullBean<MerchantHomeBean.DataBeanX> {
    public MerchantHomeBean(int status, String msg, DataBeanX data) {
        super(status, msg, data);
    }

    public static class DataBeanX {
        /**
         * Null until set; each entry holds only a product list.
         */
        private List<HomeSettingBean> home_setting;

        public List<HomeSettingBean> getHome_setting() {
            return home_setting;
        }

        public void setHome_setting(List<HomeSettingBean> home_setting) {
            this.home_setting = home_setting;
        }

        /**
         * Has no fields besides product_list.
         */
        public static class HomeSettingBean {
            private List<ProductListBean> product_list;

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Declares no serialVersionUID, so the runtime derives one from the class shape and
             * changing fields changes it for stored forms.
             */
            public static class ProductListBean implements Serializable {
                /**
                 * A String here, while product ids in MerchantProductsBean and MerchantBean are
                 * ints, so comparing across them needs conversion.
                 */
                private String id;
                private String image;
                /**
                 * Three price fields are kept apart as Strings; no relation among them is enforced
                 * or computed here.
                 */
                private String market_price;
                private String preferential_price;
                private String price;
                private String product_name;
                private String pv;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getPv() {
                    return pv;
                }

                public void setPv(String pv) {
                    this.pv = pv;
                }
            }
        }
    }
}
