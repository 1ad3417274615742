/*
 * Holds a list of product offers, each with an id, a name, an image and several price-like values
 * kept as text. Unlike most sibling beans, the nested DataBean implements Serializable, so single
 * entries can be written out by Java serialization. Its fields are all int or String, and both
 * serialize without extra help.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.io.Serializable;
import java.util.List;

public class SecKillGoodsListBean extends NullBean<List<SecKillGoodsListBean.DataBean>> {
    public SecKillGoodsListBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    /**
     * Adding a field whose type is not serializable would make serializing an entry fail at run
     * time with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int product_id;
        private String product_name;
        private String image;
        /**
         * The market, seckill and preferential prices, pv and percent_sold are all Strings. Any
         * comparison or arithmetic, such as showing a discount, needs parsing first.
         */
        private String market_price;
        private String seckill_price;
        private String preferential_price;
        private String pv;
        private String percent_sold;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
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

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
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

        public String getPercent_sold() {
            return percent_sold;
        }

        public void setPercent_sold(String percent_sold) {
            this.percent_sold = percent_sold;
        }
    }
}
