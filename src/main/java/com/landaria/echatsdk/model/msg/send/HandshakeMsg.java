package com.landaria.echatsdk.model.msg.send;

import com.landaria.echatsdk.model.BaseMessage;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.landaria.echatsdk.utils.SdkConstants;

/**
 * The "data" field of the /meta/handshake request. visitorId is the one of the last handshake,
 * so a reconnect keeps the same visitor.
 */
public class HandshakeMsg extends BaseMessage {

    public String media = "app";
    public String metaData;
    public String myData;
    public String echatTag;
    public String lan;
    public String visitorId;
    public String sdkVersion = SdkConstants.SDK_VERSION;

    public HandshakeMsg(ChatParamConfig config, String visitorId) {
        metaData = config.getMetaData();
        myData = config.getMyData();
        echatTag = config.getEchatTag();
        lan = config.getLan();
        this.visitorId = visitorId;
    }
}
