package com.landaria.echatsdk.model.msg.send;

import com.landaria.echatsdk.model.BaseMessage;
import com.landaria.echatsdk.model.VisEvt;

/**
 * The chat registration published to /service/visitor/event after the subscriptions: et 109 for a
 * normal (re)connect, 103 or another reason code otherwise.
 */
public class RegistChatMsg extends BaseMessage {

    private String et = "109";
    public String companyId;
    public String media;
    public String osName;
    public String osVersion;
    public String browserName;
    public String echatTag;
    public String acdStaffId;
    public String acdType;
    public String talkId;
    public String nonce;
    public String reChatTag;
    public String routeId;
    public String routeEntranceTheme;
    public String robotToHumanKey;
    public String eventId;
    public Integer changeRoute;
    public VisEvt visEvt;

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }
}
