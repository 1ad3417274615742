/*
 * Builds the visitor-side Bayeux channel names by joining ids with "/". Example: companyId "c1"
 * and visitorId "v1" give "/visitor/chat/c1/v1". A null id appears as the text "null" through
 * string concatenation.
 */
package com.landaria.echatsdk.model;

/**
 * Channel names of the visitor endpoint.
 */
public class VisitorChannel {

    public static String getVisitorChatChannel(String companyId, String visitorId) {
        return "/visitor/chat/" + companyId + "/" + visitorId;
    }

    public static String getVisitorSessionChannel(String companyId, String visitorId, String sessionId) {
        return "/visitor/session/" + companyId + "/" + visitorId + "/" + sessionId;
    }

    public static String getVisitorChatCompanyChannel(String companyId) {
        return "/visitor/company/" + companyId;
    }

    public static String getDepartmentChannel(String companyId, String departmentId) {
        return "/visitor/department/" + companyId + "/" + departmentId;
    }
}
