/*
 * Holds a merchant menu response: NullBean receives a DataBean that itself keeps its list in a
 * field named data, so the menu entries sit two data levels down. Each entry has an id, two icons,
 * a menu code and a name.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MerchantMenuBean extends NullBean<MerchantMenuBean.DataBean> {
    public MerchantMenuBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Same name as the outer payload level, so code reaches the entries through getData on the
         * DataBean rather than on the response.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {
            private int id;
            /**
             * Kept separately from icon; this class picks neither over the other.
             */
            private String activity_icon;
            private String icon;
            /**
             * A String passed through unchanged; no code here maps it to behaviour.
             */
            private String menu_code;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getActivity_icon() {
                return activity_icon;
            }

            public void setActivity_icon(String activity_icon) {
                this.activity_icon = activity_icon;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getMenu_code() {
                return menu_code;
            }

            public void setMenu_code(String menu_code) {
                this.menu_code = menu_code;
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
