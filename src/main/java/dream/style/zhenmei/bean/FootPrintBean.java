/*
 * Holds browsing history split into two lists, today and yesterday, both made of the same ListBean
 * product entry. The constructor forwards status, msg and data to NullBean; everything else is
 * setters and getters with no checks. Numbers that are counts are ints, while price and pv are
 * Strings, so any arithmetic on them first needs parsing.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class FootPrintBean extends NullBean<FootPrintBean.DataBean> {
    public FootPrintBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setToday is called; the two lists are independent, and nothing stops one
         * product from appearing in both.
         */
        private List<ListBean> today;
        private List<ListBean> yesterday;

        public List<ListBean> getToday() {
            return today;
        }

        public void setToday(List<ListBean> today) {
            this.today = today;
        }

        public List<ListBean> getYesterday() {
            return yesterday;
        }

        public void setYesterday(List<ListBean> yesterday) {
            this.yesterday = yesterday;
        }

        public static class ListBean {
            /**
             * id and product_id are separate ints, so lookups by product must use product_id
             * rather than id.
             */
            private int id;
            private int product_id;
            /**
             * An int rather than a boolean, so any check must compare numbers; 0 is the default
             * when it is never set.
             */
            private int is_del;
            private String name;
            private String image;
            /**
             * Kept as a String, so a value like "19.90" keeps its exact text, and sorting it as
             * text would put "100" before "20".
             */
            private String price;
            private String pv;
            /**
             * stock and sales are ints that default to 0, so an unset value cannot be told apart
             * from a real zero.
             */
            private int stock;
            private int sales;
            private String add_time;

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

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
