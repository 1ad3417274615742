/*
 * Describes one coupon in a Serializable object built in one step: the only constructor takes all
 * thirteen fields, and setters change them one at a time afterwards. Prices and times are Strings,
 * so nothing here compares or computes them.
 */
package dream.style.zhenmei.bean;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape; changing fields
 * changes that value.
 */
public class MyProductCouponBean implements java.io.Serializable {
    private int id;
    private String max_price;
    private String desc_price;
    private String start_time;
    private String end_time;
    private String name;
    /**
     * is_have and is_choose are booleans, while is_add is an int; their getters follow the isX
     * form for booleans, giving isIs_have and isIs_choose.
     */
    private boolean is_have;
    private boolean is_choose;
    private int use_status;
    private int use_type;
    private String time_str;
    /**
     * An int, unlike the two boolean is_ flags, so code must test a number here, not true or
     * false.
     */
    private int is_add;
    private String label;

    /**
     * Arguments bind by position, and five Strings run in a row from max_price to name, so
     * swapping two of them still compiles but stores the values in the wrong fields.
     */
    public MyProductCouponBean(int id, String max_price, String desc_price, String start_time, String end_time, String name,
                               boolean is_have, boolean is_choose, int use_status, int use_type, String time_str, int is_add, String label) {
        this.id = id;
        this.max_price = max_price;
        this.desc_price = desc_price;
        this.start_time = start_time;
        this.end_time = end_time;
        this.name = name;
        this.is_have = is_have;
        this.is_choose = is_choose;
        this.use_status = use_status;
        this.use_type = use_type;
        this.time_str = time_str;
        this.is_add = is_add;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getDesc_price() {
        return desc_price;
    }

    public void setDesc_price(String desc_price) {
        this.desc_price = desc_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boolean getters use the is prefix on the field name, giving isIs_have rather than
     * getIs_have.
     */
    public boolean isIs_have() {
        return is_have;
    }

    public void setIs_have(boolean is_have) {
        this.is_have = is_have;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public int getUse_status() {
        return use_status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
