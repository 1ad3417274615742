/*
 * Carries the address list response: NullBean data is a list of DataBean, one saved address each.
 * Every address has a consignee, phone, and an id-name pair for each region level from country
 * down to town, plus the street address. Each address also has a default flag, a label and a
 * checkbox flag.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.io.Serializable;
import java.util.List;

/**
 * The data type for NullBean is a List of DataBean.
 */
public class AddressListBean extends NullBean<List<AddressListBean.DataBean>> {
    public AddressListBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    /**
     * Serializable works because every field is a primitive or a String.
     */
    public static class DataBean implements Serializable {
        /**
         * Address id; 0 when never set.
         */
        private int id;
        private String consignee;
        /**
         * Dialling code kept apart from the mobile number.
         */
        private String area_code;
        private String mobile;
        /**
         * Region levels each keep a numeric id and a display name: country, province, city,
         * district, then town.
         */
        private int country_id;
        private String country_name;
        private int province_id;
        private String province_name;
        private int city_id;
        private String city_name;
        private int district_id;
        private String district_name;
        /**
         * Town is the finest region level before the street address.
         */
        private int town_id;
        private String town_name;
        /**
         * Street part of the address, after the region names.
         */
        private String address;
        /**
         * Default flag held as an int, not a boolean, so callers compare it against a number.
         */
        private int is_default;
        /**
         * Label id and name are both Strings, unlike the int region ids.
         */
        private String label_id;
        private String label_name;
        /**
         * Plain boolean, false until set.
         */
        private boolean checkboxflag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public int getTown_id() {
            return town_id;
        }

        public void setTown_id(int town_id) {
            this.town_id = town_id;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIs_default() {
            return is_default;
        }

        /**
         * Stores the number as given; no range is checked.
         */
        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        /**
         * Boolean getter uses the is prefix, unlike the get names of the other fields.
         */
        public boolean isCheckboxflag() {
            return checkboxflag;
        }

        public void setCheckboxflag(boolean checkboxflag) {
            this.checkboxflag = checkboxflag;
        }
    }
}
