/*
 * Holds the detail of one product offer in a response. DataBean carries the product id, name,
 * image, a gp_price string, buy_num, attribute strings, reach_num, a remaining_to_end string, a
 * description and a nested HeadInfoBean with a head picture and nickname. The constructor forwards
 * status, msg and data to NullBean; everything else is plain storage set and read through
 * accessors.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class AssembleDetailBean extends NullBean<AssembleDetailBean.DataBean> {
    public AssembleDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int product_id;
        private String name;
        private String image;
        /**
         * gp_price is a String rather than a number, so it must be parsed before any sum or
         * comparison.
         */
        private String gp_price;
        /**
         * buy_num and reach_num are ints that read 0 when unset; nothing here relates one to the
         * other, so any comparison between them belongs to callers.
         */
        private int buy_num;
        private String product_attr_unique;
        private String product_attr_values;
        private int reach_num;
        /**
         * Kept as a String as received; no time value is parsed or counted down here.
         */
        private String remaining_to_end;
        private String description;
        /**
         * Null unless setHead_info is called, so callers must check it before reading head_pic or
         * nickname.
         */
        private HeadInfoBean head_info;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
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

        public String getGp_price() {
            return gp_price;
        }

        public void setGp_price(String gp_price) {
            this.gp_price = gp_price;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public String getProduct_attr_unique() {
            return product_attr_unique;
        }

        public void setProduct_attr_unique(String product_attr_unique) {
            this.product_attr_unique = product_attr_unique;
        }

        public String getProduct_attr_values() {
            return product_attr_values;
        }

        public void setProduct_attr_values(String product_attr_values) {
            this.product_attr_values = product_attr_values;
        }

        public int getReach_num() {
            return reach_num;
        }

        public void setReach_num(int reach_num) {
            this.reach_num = reach_num;
        }

        public String getRemaining_to_end() {
            return remaining_to_end;
        }

        public void setRemaining_to_end(String remaining_to_end) {
            this.remaining_to_end = remaining_to_end;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public HeadInfoBean getHead_info() {
            return head_info;
        }

        public void setHead_info(HeadInfoBean head_info) {
            this.head_info = head_info;
        }

        /**
         * Static nested class, so it can be created without a DataBean instance.
         */
        public static class HeadInfoBean {
            private String head_pic;
            private String nickname;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
