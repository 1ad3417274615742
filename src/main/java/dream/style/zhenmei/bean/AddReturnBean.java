/*
 * Carries the inputs of a return request for one order product: return type, quantity, reason id,
 * free-text description and photo strings. Every field is plain state with a getter and setter.
 * Nothing validates or converts the values, so the quantity and ids stay strings exactly as
 * supplied.
 */
package dream.style.zhenmei.bean;

import java.util.List;

public class AddReturnBean {

    private String order_product_id;
    private String return_type;
    private String return_num;
    private String return_reason_id;
    private String description;
    private List<String> photo_arr;

    public String getOrder_product_id() {
        return order_product_id;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public String getReturn_type() {
        return return_type;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    public String getReturn_num() {
        return return_num;
    }

    public void setReturn_num(String return_num) {
        this.return_num = return_num;
    }

    public String getReturn_reason_id() {
        return return_reason_id;
    }

    public void setReturn_reason_id(String return_reason_id) {
        this.return_reason_id = return_reason_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<String> getPhoto_arr() {
        return photo_arr;
    }

    public void setPhoto_arr(List<String> photo_arr) {
        this.photo_arr = photo_arr;
    }
}
