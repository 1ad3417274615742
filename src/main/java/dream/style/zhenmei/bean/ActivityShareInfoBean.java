/*
 * Carries the share info response: status, message and a DataBean with title, synopsis and link,
 * passed to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

/**
 * The data type for NullBean is the nested DataBean.
 */
public class ActivityShareInfoBean extends NullBean<ActivityShareInfoBean.DataBean> {
    public ActivityShareInfoBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Each field may be null when never set.
     */
    public static class DataBean {
        private String share_title;
        private String share_synopsis;
        private String share_url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_synopsis() {
            return share_synopsis;
        }

        public void setShare_synopsis(String share_synopsis) {
            this.share_synopsis = share_synopsis;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
