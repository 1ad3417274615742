/*
 * Holds a response whose NullBean payload is a DataBean with four strings: idcard, real_name and
 * two image strings, idcard_positive_img and idcard_negative_img. The bean has no checks or
 * formatting; every value is returned as set, and a field never set reads null.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class MemberIdCardInfoBean extends NullBean<MemberIdCardInfoBean.DataBean> {
    public MemberIdCardInfoBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String idcard;
        /**
         * The negative and positive images each have their own field and accessor pair; nothing
         * here ties the two together.
         */
        private String idcard_negative_img;
        private String idcard_positive_img;
        private String real_name;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard_negative_img() {
            return idcard_negative_img;
        }

        public void setIdcard_negative_img(String idcard_negative_img) {
            this.idcard_negative_img = idcard_negative_img;
        }

        public String getIdcard_positive_img() {
            return idcard_positive_img;
        }

        public void setIdcard_positive_img(String idcard_positive_img) {
            this.idcard_positive_img = idcard_positive_img;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
