package com.landaria.echatsdk.model;

/**
 * Chat state kept across chat screens: the current talk, the continue-chat pair (nonce,
 * reChatTag), the department and the blocking state.
 */
public class SDKGlobeData {

    public String talkId;
    public String nonce;
    public String reChatTag;
    public String departmentId;
    public Object nativeStatus;
}
