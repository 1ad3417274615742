package com.landaria.echatsdk.model.msg.receive;

/**
 * The data of a successful /meta/handshake reply.
 */
public class HandshakedMsg {

    public String companyId;
    public String visitorId;
    public String sessionId;
}
