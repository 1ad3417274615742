/*
 * Holds a page of merchant products: NullBean receives a DataBean with a list of ListBean entries,
 * and each entry joins an int id, String prices and comment counts, and two int flags. Nothing is
 * computed; every getter returns the stored value, and unset fields read 0 for ints and null for
 * Strings, so a missing value cannot be told apart from a real 0 in the int fields.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MerchantProductsBean extends NullBean<MerchantProductsBean.DataBean> {
    public MerchantProductsBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until set; getList returns the same list, so callers edit the bean's contents
         * through it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One product row; getters and setters pass values through without checks.
         */
        public static class ListBean {
            private int id;
            private String name;
            private String image;
            /**
             * Three prices kept as separate Strings; no relation among market, current and
             * preferential price is computed or checked here.
             */
            private String market_price;
            private String price;
            private String preferential_price;
            private String pv;
            /**
             * comment_total and good_comment are both Strings, so any ratio between them needs
             * parsing first, and a null or non-numeric value will fail there, not here.
             */
            private String comment_total;
            private String good_comment;
            /**
             * An int, 0 until set; this class defines no other values.
             */
            private int is_new;
            /**
             * Like is_new, an int read straight back with no interpretation here.
             */
            private int is_seckill;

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

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getComment_total() {
                return comment_total;
            }

            public void setComment_total(String comment_total) {
                this.comment_total = comment_total;
            }

            public String getGood_comment() {
                return good_comment;
            }

            public void setGood_comment(String good_comment) {
                this.good_comment = good_comment;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public int getIs_seckill() {
                return is_seckill;
            }

            public void setIs_seckill(int is_seckill) {
                this.is_seckill = is_seckill;
            }
        }
    }
}
