/*
 * Collects the parameters for creating an order: purchase and enterprise flags, coupon and cart id
 * strings, address and region ids, a key, a member currency amount, source, message, gift ids and
 * a product id. It holds state only, and nothing checks combinations or ranges. Until set, every
 * int is 0, every String is null and the currency amount is 0.0.
 */
package dream.style.zhenmei.bean;

public class CreateOrderBean {

    /**
     * A String, while is_enterprise_reward and is_enterprise_upgrade are ints, so callers supply
     * these flags as different types.
     */
    private String is_purchase;
    private String member_coupon_ids;
    private String cart_ids;
    private int address_id;
    private String key;
    /**
     * Stored as a double, so an amount such as 12.5 keeps its fraction. Some decimals, 0.1 for
     * example, are held only approximately in binary floating point.
     */
    private double use_member_currency;
    private String from;
    private String message;
    private int gift_id;
    private int is_enterprise_reward;
    private int person_id;
    private int is_enterprise_upgrade;
    private int city_id;
    private int district_id;
    private int product_id;
    private int province_id;
    private int agent_gift_id;

    /**
     * The province, city and district ids are stored separately, and nothing keeps them consistent
     * with each other or with address_id.
     */
    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }


    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }


    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getAgent_gift_id() {
        return agent_gift_id;
    }

    public void setAgent_gift_id(int agent_gift_id) {
        this.agent_gift_id = agent_gift_id;
    }

    public String getIs_purchase() {
        return is_purchase;
    }

    public void setIs_purchase(String is_purchase) {
        this.is_purchase = is_purchase;
    }

    public String getMember_coupon_ids() {
        return member_coupon_ids;
    }

    public void setMember_coupon_ids(String member_coupon_ids) {
        this.member_coupon_ids = member_coupon_ids;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    /**
     * The field and setter are int but the getter returns long. The int widens without change, so
     * callers read back exactly what was set.
     */
    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getUse_member_currency() {
        return use_member_currency;
    }

    public void setUse_member_currency(double use_member_currency) {
        this.use_member_currency = use_member_currency;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Same int-to-long widening as getAddress_id.
     */
    public long getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    /**
     * Same int-to-long widening as getAddress_id.
     */
    public long getIs_enterprise_reward() {
        return is_enterprise_reward;
    }

    public void setIs_enterprise_reward(int is_enterprise_reward) {
        this.is_enterprise_reward = is_enterprise_reward;
    }

    /**
     * Same int-to-long widening as getAddress_id.
     */
    public long getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    /**
     * Same int-to-long widening as getAddress_id.
     */
    public long getIs_enterprise_upgrade() {
        return is_enterprise_upgrade;
    }

    public void setIs_enterprise_upgrade(int is_enterprise_upgrade) {
        this.is_enterprise_upgrade = is_enterprise_upgrade;
    }
}
