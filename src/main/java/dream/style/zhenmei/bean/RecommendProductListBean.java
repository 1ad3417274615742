/*
 * Envelope for one DataBean wrapping a list of product rows; the constructor forwards status, msg
 * and data to NullBean. Each row has an int id, product_name, image, price and market_price
 * strings, and a list of LabelBean tags, each made of a label_id and a name.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class RecommendProductListBean extends NullBean<RecommendProductListBean.DataBean> {
    public RecommendProductListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * id has a getter but no setter, so outside ListBean only reflection-based mapping
             * such as Gson's can set it; a row built by hand through the no-argument constructor
             * keeps 0.
             */
            private int id;
            private String product_name;
            private String image;
            private String price;
            private String market_price;
            /**
             * label here is a list of LabelBean entries, unlike the single string label on the
             * coupon rows; it is null until set.
             */
            private List<LabelBean> label;

            public int getId() {
                return id;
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

            public List<LabelBean> getLabel() {
                return label;
            }

            public void setLabel(List<LabelBean> label) {
                this.label = label;
            }

            /**
             * label_id is a String, not an int like the row ids, so comparing it with them needs a
             * conversion.
             */
            public static class LabelBean {
                private String label_id;
                private String name;

                public String getLabel_id() {
                    return label_id;
                }

                public void setLabel_id(String label_id) {
                    this.label_id = label_id;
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
}
