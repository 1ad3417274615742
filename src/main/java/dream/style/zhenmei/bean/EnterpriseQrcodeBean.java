/*
 * Wraps a status, a message and a StringBean.DataBean payload, reusing that shared type rather
 * than declaring a nested payload class of its own.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.StringBean;

public class EnterpriseQrcodeBean extends NullBean<StringBean.DataBean> {
    public EnterpriseQrcodeBean(int status, String msg, StringBean.DataBean data) {
        super(status, msg, data);
    }
}
