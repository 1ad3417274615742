/*
 * Holds the text needed to share something: a product name, a share title and a share URL. All
 * three are Strings that stay null until set. The outer class only forwards status, message and
 * payload to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class ShareGroupBean extends NullBean<ShareGroupBean.DataBean> {
    public ShareGroupBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String product_name;
        private String share_title;
        /**
         * The URL is stored as given, and nothing here checks its form.
         */
        private String share_url;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
