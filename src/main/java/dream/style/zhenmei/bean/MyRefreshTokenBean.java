package dream.style.zhenmei.bean;

import dream.style.club.zm.data.RefreshTokenBean;

/** The same token response as RefreshTokenBean; MyRefreshTokenBean.DataBean is its DataBean. */
public class MyRefreshTokenBean extends RefreshTokenBean {
    public MyRefreshTokenBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }
}
