/*
 * Holds a response whose NullBean payload is a DataBean with one int, is_share; being primitive,
 * it reads 0 when never set and is never null.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class LevelSettingBean extends NullBean<LevelSettingBean.DataBean> {
    public LevelSettingBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int is_share;

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }
    }
}
