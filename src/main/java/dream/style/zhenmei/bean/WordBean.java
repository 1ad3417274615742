/*
 * Response wrapper whose data holds a single code_info entry describing a product (id, name,
 * image) together with a head_pic and a nickname. Callers go through DataBean.getCode_info(),
 * which returns null when code_info was never set.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class WordBean extends NullBean<WordBean.DataBean> {
    public WordBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Only field of DataBean; every other value is nested in CodeInfoBean.
         */
        private CodeInfoBean code_info;

        public CodeInfoBean getCode_info() {
            return code_info;
        }

        public void setCode_info(CodeInfoBean code_info) {
            this.code_info = code_info;
        }

        /**
         * Flat holder of product and person display values; the five fields are independent, and
         * setters store whatever they are given.
         */
        public static class CodeInfoBean {
            /**
             * Primitive int, so an unset id reads as 0 rather than null.
             */
            private int product_id;
            private String product_name;
            private String product_image;
            /**
             * head_pic and nickname sit beside the product fields in the same object, not in a
             * nested type of their own.
             */
            private String head_pic;
            private String nickname;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_image() {
                return product_image;
            }

            public void setProduct_image(String product_image) {
                this.product_image = product_image;
            }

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
