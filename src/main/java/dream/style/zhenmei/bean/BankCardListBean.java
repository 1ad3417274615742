/*
 * Holds a response whose data is a list of DataBean card records. Each record has an id, a name, a
 * card string, an integer card_type, an icon, a background_color string and an integer select
 * value. The constructor passes status, msg and the list to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class BankCardListBean extends NullBean<List<BankCardListBean.DataBean>> {
    public BankCardListBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * card is stored as a String, so any leading zeros in the value are kept exactly as given.
         */
        private String card;
        private int card_type;
        private String icon;
        private String background_color;
        /**
         * select is an int, not a boolean, so callers must tell 0 apart from other values
         * themselves; it reads 0 when unset.
         */
        private int select;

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

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
