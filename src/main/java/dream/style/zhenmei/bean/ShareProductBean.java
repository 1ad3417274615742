/*
 * Holds what a product share needs: name, image, price, video, a group code, a title, a synopsis
 * and a URL, all as text. DataBean is a plain holder whose getters return exactly what its setters
 * stored. The outer class forwards status, message and payload to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class ShareProductBean extends NullBean<ShareProductBean.DataBean> {
    public ShareProductBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String product_name;
        private String image;
        /**
         * price is text and is neither parsed nor formatted here.
         */
        private String price;
        /**
         * video and image are separate fields that may each be null, so a caller choosing what to
         * show must check both.
         */
        private String video;
        /**
         * group_pwd is returned exactly as stored, and nothing here hides or checks it.
         */
        private String group_pwd;
        private String share_title;
        private String share_synopsis;
        private String share_url;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getGroup_pwd() {
            return group_pwd;
        }

        public void setGroup_pwd(String group_pwd) {
            this.group_pwd = group_pwd;
        }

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
