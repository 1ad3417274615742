/*
 * Passes a status, message and a list of DataBean entries to the NullBean constructor, so the
 * payload is a List rather than a single object. Each DataBean keeps a name, a redirect target,
 * and a normal and a selected variant of logo and font colour, all as strings. Nothing here checks
 * the list for null, empty or duplicate entries, and list order is kept as supplied.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class TabBean extends NullBean<List<TabBean.DataBean>> {
    public TabBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String name;
        /**
         * Colours are raw strings; a caller must parse them and handle null or malformed values.
         */
        private String font_color;
        private String selected_font_color;
        private String redirect_url;

        private String logo;
        private String selected_logo;

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getSelected_logo() {
            return selected_logo;
        }

        public void setSelected_logo(String selected_logo) {
            this.selected_logo = selected_logo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSelected_font_color() {
            return selected_font_color;
        }

        public void setSelected_font_color(String selected_font_color) {
            this.selected_font_color = selected_font_color;
        }

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
