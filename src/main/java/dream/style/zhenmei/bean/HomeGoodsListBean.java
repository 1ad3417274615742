/*
 * Holds a response whose NullBean payload is a DataBean with two lists, list and advertise, both
 * made of ListBean items. Each item carries an id, a type, a product name, two image strings,
 * price and market price as text, a promote label, two ints and a ParamBaseBean.ParamBean. Nothing
 * computes or validates; readers go through getData() then getList() or getAdvertise() and must
 * allow for null at each step.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.base.ParamBaseBean;

import java.util.List;

public class HomeGoodsListBean extends NullBean<HomeGoodsListBean.DataBean> {
    public HomeGoodsListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Shares ListBean with list, so an item has no field of its own saying which list holds
         * it; code that shows both keeps them apart itself.
         */
        private List<ListBean> advertise;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getAdvertise() {
            return advertise;
        }

        public void setAdvertise(List<ListBean> advertise) {
            this.advertise = advertise;
        }

        /**
         * Unlike MerchantActivityBean.ComingBean, ListBean is not Serializable, so it can't be
         * passed whole as a Serializable Intent extra.
         */
        public static class ListBean {
            private String id;
            private String type;
            private String product_name;
            private String image;
            private String image_url;
            /**
             * Price and market_price are strings; compare them after parsing, since "9.90" is
             * greater than "10.00" by String order.
             */
            private String price;
            private String market_price;
            private String promote_label;
            /**
             * An int rather than a boolean, so any value can arrive; an unset field reads 0.
             */
            private int is_show_new_type;
            private int index;
            /**
             * Type from ParamBaseBean in another package; null until set, so check it before
             * reading its members.
             */
            private ParamBaseBean.ParamBean param;
            /**
             * Note the capital T in item_Type; the getter and setter names follow it, and it reads
             * 0 when never set.
             */
            private int item_Type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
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

            public String getPromote_label() {
                return promote_label;
            }

            public void setPromote_label(String promote_label) {
                this.promote_label = promote_label;
            }

            public int getIs_show_new_type() {
                return is_show_new_type;
            }

            public void setIs_show_new_type(int is_show_new_type) {
                this.is_show_new_type = is_show_new_type;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public ParamBaseBean.ParamBean getParam() {
                return param;
            }

            public void setParam(ParamBaseBean.ParamBean param) {
                this.param = param;
            }

            public int getItem_Type() {
                return item_Type;
            }

            public void setItem_Type(int item_Type) {
                this.item_Type = item_Type;
            }
        }
    }
}
