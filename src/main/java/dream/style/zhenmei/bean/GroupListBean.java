/*
 * Holds a list of group entries, each with ids, a numeric status, merchant and product names, an
 * image string and a total count. The constructor only forwards status, msg and data to NullBean,
 * and the nested classes are filled through their setters. Each field holds whatever was last set,
 * or the Java default if never set.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class GroupListBean extends NullBean<GroupListBean.DataBean> {
    public GroupListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setList is called; an absent list is not turned into an empty one.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            /**
             * A raw int with no constants or checks here, so callers must compare it against
             * literal values themselves.
             */
            private int status;
            private String merchant_name;
            private String product_name;
            /**
             * Stored as a plain String; nothing here checks its format.
             */
            private String product_image;
            /**
             * An int count that reads 0 when never set.
             */
            private int total_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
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

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }
        }
    }
}
