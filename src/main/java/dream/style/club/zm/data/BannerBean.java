/*
 * Response wrapper whose data is a list of banner entries. Each entry adds one image_url to the
 * ParamBaseBean fields, and status, message and list pass to NullBean unchanged.
 */
package dream.style.club.zm.data;

import dream.style.club.zm.base.ParamBaseBean;

import java.util.List;

public class BannerBean extends NullBean<List<BannerBean.DataBean>> {
    public BannerBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean extends ParamBaseBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
