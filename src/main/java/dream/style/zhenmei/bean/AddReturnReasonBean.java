/*
 * Holds the body of a return update post: the return's id, type, quantity, reason id, description
 * and photos.
 */
package dream.style.zhenmei.bean;

import java.util.List;

/**
 * Request body of the return update post, sent as JSON.
 */
public class AddReturnReasonBean {
    /**
     * Every scalar here, including counts and ids, is a String, so callers convert numbers before
     * setting them.
     */
    private String id;
    private String return_type;
    /**
     * Quantity to return, as text.
     */
    private String return_num;
    /**
     * Id of the chosen return reason, as text.
     */
    private String return_reason_id;
    private String description;
    /**
     * Photo entries for the return; null until set.
     */
    private List<String> photo_arr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<String> getPhoto_arr() {
        return photo_arr;
    }

    public void setPhoto_arr(List<String> photo_arr) {
        this.photo_arr = photo_arr;
    }
}
