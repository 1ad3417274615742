package com.landaria.echatsdk.model;

/**
 * What the app passes to EChatSDK.openEChatActivity. metaData is the string the shop server
 * signs for the chat (see ConnectionErrorManagerUtils for its URL form); myData is the app's own
 * visitor data as JSON text.
 */
public class ChatParamConfig {

    private String metaData;
    private String myData;
    private String echatTag;
    private String lan;
    private VisEvt visEvt;

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getMyData() {
        return myData;
    }

    public void setMyData(String myData) {
        this.myData = myData;
    }

    public String getEchatTag() {
        return echatTag;
    }

    public void setEchatTag(String echatTag) {
        this.echatTag = echatTag;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public VisEvt getVisEvt() {
        return visEvt;
    }

    public void setVisEvt(VisEvt visEvt) {
        this.visEvt = visEvt;
    }
}
