/*
 * Envelope for one DataBean wrapping a list of product rows, each an int id with product_name,
 * image, price and market_price strings; the constructor forwards status, msg and data to
 * NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class ProductChannelListBean extends NullBean<ProductChannelListBean.DataBean> {
    public ProductChannelListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * list is null until set; getList hands back the stored reference with no empty default.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean alone implements java.io.Serializable, so a single row can be written to a
         * Serializable stream while DataBean and the envelope cannot. It declares no
         * serialVersionUID, so the JVM computes one from the class shape and adding or renaming a
         * field changes it.
         */
        public static class ListBean implements java.io.Serializable {
            private int id;
            private String product_name;
            private String image;
            private String price;
            /**
             * price and market_price are both strings with no check relating them.
             */
            private String market_price;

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
        }
    }
}
