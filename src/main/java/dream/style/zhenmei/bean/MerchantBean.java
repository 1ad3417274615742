/*
 * Holds a merchant list response: the constructor hands status, message and a DataBean to
 * NullBean, and the DataBean carries merchants that each carry their own products. Callers walk
 * the three levels through plain getters and setters, and no method validates or copies anything.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

/**
 * Binds NullBean's type parameter to DataBean, so the payload given to the constructor must be
 * this nested type.
 */
public class MerchantBean extends NullBean<MerchantBean.DataBean> {
    public MerchantBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setList runs; getList returns this same list object, so edits made through it
         * change the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String image;
            /**
             * Kept as a String, so any numeric use needs parsing by the caller.
             */
            private String good_comment;
            /**
             * Null until set, independent of the outer list; an empty merchant still needs a null
             * check here.
             */
            private List<ProductListBean> product_list;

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

            public String getGood_comment() {
                return good_comment;
            }

            public void setGood_comment(String good_comment) {
                this.good_comment = good_comment;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public static class ProductListBean {
                private int id;
                private String image;
                /**
                 * A String with no arithmetic or formatting done on it in this class.
                 */
                private String price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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
            }
        }
    }
}
