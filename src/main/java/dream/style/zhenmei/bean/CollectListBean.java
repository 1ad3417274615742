/*
 * Passes a status, a message and a paged payload to the NullBean constructor. The payload holds a
 * page count and a list of entries, each with product and merchant ids, display strings and a
 * choose flag. Every accessor reads or writes one field directly, so getList returns the stored
 * list itself, and a caller that changes that list changes the bean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class CollectListBean extends NullBean<CollectListBean.DataBean> {
    public CollectListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * The page count is kept apart from list and is never checked against its size; an
         * instance where setPages never ran holds 0.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int product_id;
            private int merchant_id;
            private String name;
            private String image;
            /**
             * Price and attention_num are held as Strings, so any sum or comparison needs the
             * caller to parse them first; an unset value stays null.
             */
            private String price;
            private String attention_num;
            /**
             * The only boolean in an entry; a new ListBean holds false until setChoose is called.
             */
            private boolean choose;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(int merchant_id) {
                this.merchant_id = merchant_id;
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

            public String getAttention_num() {
                return attention_num;
            }

            public void setAttention_num(String attention_num) {
                this.attention_num = attention_num;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
