/*
 * Response wrapper with untyped Object data that readers must cast before use.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class ArticleDetailBean extends NullBean<Object> {
    public ArticleDetailBean(int status, String msg, Object data) {
        super(status, msg, data);
    }
}
