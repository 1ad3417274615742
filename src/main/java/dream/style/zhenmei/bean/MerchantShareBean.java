/*
 * Holds the data for sharing a merchant: NullBean receives a DataBean wrapping a nested
 * MerchantInfoBean with a share description, image and name, all Strings.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class MerchantShareBean extends NullBean<MerchantShareBean.DataBean> {
    public MerchantShareBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Inside this class the simple name MerchantInfoBean resolves to the nested class, not to
         * the top-level MerchantInfoBean in the same package, so the two must not be confused when
         * editing.
         */
        private MerchantInfoBean merchant_info;

        public MerchantInfoBean getMerchant_info() {
            return merchant_info;
        }

        public void setMerchant_info(MerchantInfoBean merchant_info) {
            this.merchant_info = merchant_info;
        }

        /**
         * Has only the three share fields and does not implement Serializable, unlike the
         * top-level class of the same name.
         */
        public static class MerchantInfoBean {
            private String share_desc;
            private String share_image;
            private String share_name;

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getShare_name() {
                return share_name;
            }

            public void setShare_name(String share_name) {
                this.share_name = share_name;
            }
        }
    }
}
