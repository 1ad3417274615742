/*
 * Envelope for one DataBean that pairs a pic string with a list of ListBean items, each carrying
 * an int id, a product_name, an image and two price strings. The constructor forwards status, msg
 * and the DataBean to NullBean, and item data is reached through DataBean.getList and then each
 * ListBean's getters.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class OverseasProdeuctBean extends NullBean<OverseasProdeuctBean.DataBean> {
    public OverseasProdeuctBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String pic;
        /**
         * list is never initialised here, so getList returns null until setList runs or a mapper
         * fills it; code that iterates it needs a null check.
         */
        private List<ListBean> list;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String product_name;
            private String image;
            private String price;
            /**
             * price and preferential_price are independent strings; nothing here compares them,
             * checks which is lower or parses either.
             */
            private String preferential_price;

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

            public String getPreferential_price() {
                return preferential_price;
            }

            public void setPreferential_price(String preferential_price) {
                this.preferential_price = preferential_price;
            }
        }
    }
}
