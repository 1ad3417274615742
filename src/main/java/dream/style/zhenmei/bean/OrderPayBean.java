/*
 * Plain mutable holder of four strings, master_order_sn, paytype, pay_password and from, each with
 * a getter and setter and only the implicit no-argument constructor; nothing is checked or
 * derived, so each field stays null until its setter runs.
 */
package dream.style.zhenmei.bean;

public class OrderPayBean {
    private String master_order_sn;
    private String paytype;
    private String pay_password;
    private String from;

    public String getMaster_order_sn() {
        return master_order_sn;
    }

    public void setMaster_order_sn(String master_order_sn) {
        this.master_order_sn = master_order_sn;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
