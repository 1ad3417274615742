/*
 * Passes code, message and data unchanged to the NullBean constructor and adds no fields.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class AfterSaleBean extends NullBean {


    public AfterSaleBean(int code, String message, Object data) {
        super(code, message, data);
    }
}
