/*
 * Wraps a response whose data holds a single is_collect int, passing code, message and data to the
 * NullBean constructor.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class CheckCollectBean extends NullBean<CheckCollectBean.DataBean> {
    public CheckCollectBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {
        /**
         * An int field, so it holds 0 until it is set.
         */
        private int is_collect;

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }
}
