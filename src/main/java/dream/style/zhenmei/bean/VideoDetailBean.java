/*
 * Forwards status, message and an untyped Object payload to NullBean, and callers cast data as
 * needed.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class VideoDetailBean extends NullBean<Object> {
    public VideoDetailBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
