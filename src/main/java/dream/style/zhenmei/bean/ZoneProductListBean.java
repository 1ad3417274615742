/*
 * Response wrapper whose data is a List of DataBean product rows directly, with no wrapping object
 * between the response and the list. Each row holds an id, a display switch, a name, two images
 * and two prices kept as Strings.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class ZoneProductListBean extends NullBean<List<ZoneProductListBean.DataBean>> {
    public ZoneProductListBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    /**
     * Matches the first seven fields of ActivityZoneDetailBean.DataBean.ListBeanX.ListBean, but
     * has no preferential_price or pv and is not Serializable.
     */
    public static class DataBean {
        private int id;
        /**
         * Stored as an int, so an unset value reads as 0.
         */
        private int is_show_new_type;
        private String product_name;
        private String image;
        private String card_image;
        /**
         * price and market_price stay Strings; any arithmetic or comparison needs parsing by the
         * caller.
         */
        private String price;
        private String market_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_show_new_type() {
            return is_show_new_type;
        }

        public void setIs_show_new_type(int is_show_new_type) {
            this.is_show_new_type = is_show_new_type;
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

        public String getCard_image() {
            return card_image;
        }

        public void setCard_image(String card_image) {
            this.card_image = card_image;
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
