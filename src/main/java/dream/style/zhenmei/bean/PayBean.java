/*
 * Envelope whose DataBean holds one nested WxpayBean of seven strings; the constructor forwards
 * status, msg and data to NullBean. The Gson SerializedName on packageX is the only mapping hint,
 * so under Gson the other six fields bind to keys equal to their own names.
 */
package dream.style.zhenmei.bean;

import com.google.gson.annotations.SerializedName;
import dream.style.club.zm.data.NullBean;

public class PayBean extends NullBean<PayBean.DataBean> {
    public PayBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Only the wxpay branch exists here; getWxpay returns null until it is set.
     */
    public static class DataBean {
        private WxpayBean wxpay;

        public WxpayBean getWxpay() {
            return wxpay;
        }

        public void setWxpay(WxpayBean wxpay) {
            this.wxpay = wxpay;
        }

        public static class WxpayBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is a String, not a number, so its text is kept exactly as received, with
             * no parsing or range check.
             */
            private String timestamp;
            private String sign;
            /**
             * package is a Java keyword and cannot be a field name, so the field is named packageX
             * and Gson reads and writes it under the key package; without this annotation Gson
             * would look for the key packageX instead and leave the value null.
             */
            @SerializedName("package")
            private String packageX;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }
        }
    }
}
