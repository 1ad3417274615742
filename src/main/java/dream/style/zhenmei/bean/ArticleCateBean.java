/*
 * Response wrapper whose data is typed Object, so callers must cast it.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class ArticleCateBean extends NullBean<Object> {
    public ArticleCateBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
