/*
 * Carries follow-up data for a return, keyed by order_product_id and return_id, together with
 * shipping details, an image string and a remark. Each field is independent state with a getter
 * and setter, and none is checked.
 */
package dream.style.zhenmei.bean;

public class AddReturnExtendBean {
    private String order_product_id;
    private String return_id;
    /**
     * shipper_id and shipper_code are stored separately, and setting one never updates the other.
     */
    private String shipper_id;
    private String delivery_sn;
    /**
     * A single String, unlike the photo list in AddReturnBean.
     */
    private String imgs;
    private String remark;
    private String shipper_code;

    public String getOrder_product_id() {
        return order_product_id;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public String getReturn_id() {
        return return_id;
    }

    public void setReturn_id(String return_id) {
        this.return_id = return_id;
    }

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getDelivery_sn() {
        return delivery_sn;
    }

    public void setDelivery_sn(String delivery_sn) {
        this.delivery_sn = delivery_sn;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipper_code() {
        return shipper_code;
    }

    public void setShipper_code(String shipper_code) {
        this.shipper_code = shipper_code;
    }
}
