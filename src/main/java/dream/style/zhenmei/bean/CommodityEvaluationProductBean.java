/*
 * Holds one order line's ids, name, image, attribute strings, price strings and quantity, together
 * with two String lists and one File list. Every accessor reads or writes one field. No method
 * moves data between the three lists, so keeping them aligned is left to the caller.
 */
package dream.style.zhenmei.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One ordered product on the evaluation screen, with the photos picked for it.
 */
public class CommodityEvaluationProductBean {
    private int id;
    private int order_id;
    private int merchant_id;
    private int product_id;
    private String product_name;
    private String product_image;
    private String product_attr_unique;
    private String product_attr_value;
    /**
     * item_price and pay_price are Strings and num is an int, and no total is computed here. A
     * caller multiplies them after parsing: num 2 with item_price "15.50" gives 31.00.
     */
    private String item_price;
    private String pay_price;
    private int num;
    private int overseas_purchase_type;
    /**
     * selectList has no initializer, so getSelectList returns null until setSelectList runs.
     * realList and files start as empty ArrayLists and can be appended to at once.
     */
    private List<String> selectList;
    /**
     * Nothing ties realList's size or order to files; if index i of one must match index i of the
     * other, the caller has to add to both in the same order.
     */
    private List<String> realList = new ArrayList<>();
    private List<File> files = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_attr_unique() {
        return product_attr_unique;
    }

    public void setProduct_attr_unique(String product_attr_unique) {
        this.product_attr_unique = product_attr_unique;
    }

    public String getProduct_attr_value() {
        return product_attr_value;
    }

    public void setProduct_attr_value(String product_attr_value) {
        this.product_attr_value = product_attr_value;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOverseas_purchase_type() {
        return overseas_purchase_type;
    }

    public void setOverseas_purchase_type(int overseas_purchase_type) {
        this.overseas_purchase_type = overseas_purchase_type;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    public List<String> getRealList() {
        return realList;
    }

    public void setRealList(List<String> realList) {
        this.realList = realList;
    }

    /**
     * Returns the live list, so files added through the returned reference stay in the bean;
     * passing null to setFiles makes later getFiles calls return null.
     */
    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }
}
