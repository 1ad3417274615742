package com.landaria.echatsdk.model;

/**
 * Optional routing to a given staff member or staff type.
 */
public class ExtraParamConfig {

    private String acdStaffId;
    private String acdType;

    public String getAcdStaffId() {
        return acdStaffId;
    }

    public String getAcdType() {
        return acdType;
    }
}
