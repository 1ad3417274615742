/*
 * Holds an unread message count: NullBean receives a DataBean with one int field.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class MessagesTypeGetListBean extends NullBean<MessagesTypeGetListBean.DataBean> {
    public MessagesTypeGetListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Reads 0 until set, so an unset count and a real zero look the same.
         */
        private int no_read;

        public int getNo_read() {
            return no_read;
        }

        public void setNo_read(int no_read) {
            this.no_read = no_read;
        }
    }
}
