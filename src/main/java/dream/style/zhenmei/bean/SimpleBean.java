/*
 * Forwards status, message and an untyped payload to NullBean, so callers must cast data
 * themselves.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class SimpleBean extends NullBean<Object> {
    public SimpleBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
