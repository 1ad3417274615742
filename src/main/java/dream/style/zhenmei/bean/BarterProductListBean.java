/*
 * Holds a response whose data pairs an InfoBean, with a barter_name and an integer barter_num,
 * with a list of ListBean product rows. Each row carries an id and a separate cart_id, product
 * name, image, price and sku_value strings, an integer stock and an is_check flag. Only is_check
 * is a boolean with an is-style getter; the rest are plain int or String holders set through
 * setters.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class BarterProductListBean extends NullBean<BarterProductListBean.DataBean> {
    public BarterProductListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * info and list are independent fields; either stays null until its setter is called, and
         * barter_num is never computed from the list's size.
         */
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class InfoBean {
            private String barter_name;
            private int barter_num;

            public String getBarter_name() {
                return barter_name;
            }

            public void setBarter_name(String barter_name) {
                this.barter_name = barter_name;
            }

            public int getBarter_num() {
                return barter_num;
            }

            public void setBarter_num(int barter_num) {
                this.barter_num = barter_num;
            }
        }

        public static class ListBean {
            private int id;
            /**
             * id and cart_id are two distinct ints; code that matches rows must use the one it
             * means, since nothing here ties them together.
             */
            private int cart_id;
            private String product_name;
            private String image;
            private String price;
            private String sku_value;
            private int stock;
            /**
             * Its getter is named isIs_check because the JavaBeans rule for boolean properties
             * prefixes is to the capitalized field name; renaming the field changes that accessor
             * name.
             */
            private boolean is_check;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCart_id() {
                return cart_id;
            }

            public void setCart_id(int cart_id) {
                this.cart_id = cart_id;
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

            public String getSku_value() {
                return sku_value;
            }

            public void setSku_value(String sku_value) {
                this.sku_value = sku_value;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public boolean isIs_check() {
                return is_check;
            }

            public void setIs_check(boolean is_check) {
                this.is_check = is_check;
            }
        }
    }
}
