/*
 * Passes status, message and an untyped Object payload to NullBean, leaving any casting of data to
 * callers.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class SecondTeamBean extends NullBean<Object> {
    public SecondTeamBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
