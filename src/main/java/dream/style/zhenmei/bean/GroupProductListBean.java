/*
 * Holds a list of group-buy products, each with names, an image, two price Strings, a pv String, a
 * participant count and a sold percentage. The constructor forwards status, msg and data to
 * NullBean, and the data is filled and read only through the nested setters and getters. Because
 * gp_price, preferential_price, pv and percent_sold are Strings, any comparison or sum needs
 * parsing first; for example, "9.9" compared as text sorts after "10.0".
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class GroupProductListBean extends NullBean<GroupProductListBean.DataBean> {
    public GroupProductListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setList is called, so callers should check before iterating.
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
            private String product_name;
            private String image;
            /**
             * gp_price and preferential_price are separate Strings, and no code here compares them
             * or derives one from the other.
             */
            private String gp_price;
            private String preferential_price;
            private String pv;
            /**
             * An int count that reads 0 when unset.
             */
            private int participant_num;
            /**
             * Kept as text, so a value may include a percent sign or not; nothing here converts it
             * to a number.
             */
            private String percent_sold;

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

            public String getGp_price() {
                return gp_price;
            }

            public void setGp_price(String gp_price) {
                this.gp_price = gp_price;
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

            public int getParticipant_num() {
                return participant_num;
            }

            public void setParticipant_num(int participant_num) {
                this.participant_num = participant_num;
            }

            public String getPercent_sold() {
                return percent_sold;
            }

            public void setPercent_sold(String percent_sold) {
                this.percent_sold = percent_sold;
            }
        }
    }
}
