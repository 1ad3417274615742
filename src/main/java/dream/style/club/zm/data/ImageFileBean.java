/*
 * Response wrapper whose data is a list of entries holding one url each. Status, message and list
 * pass to NullBean unchanged, and an unset url reads as null.
 */
package dream.style.club.zm.data;

import java.util.List;

public class ImageFileBean extends NullBean<List<ImageFileBean.DataBean>> {
    public ImageFileBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
