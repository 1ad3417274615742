/*
 * Is a plain mutable record held by WebSocketMessageRepo and updated in place by the message
 * listener. bridgeMsgId is the key a save replaces by, groupId is what the chat screen filters on,
 * and time orders records.
 */
package com.landaria.echatsdk.model;

/**
 * One locally stored record: a chat message (type 0) or a protocol event (type 2 registration,
 * 3 handshake). role 2 is the visitor, 3 the staff; sendStatus 0 sending, 1 sent, 2 failed.
 */
public class WebSocketMessage {

    /**
     * Key for replace-on-save; null never matches an existing record, so it always adds.
     */
    private String bridgeMsgId;
    private String visitorId;
    private String groupId;
    private String talkId;
    private String content;
    /**
     * Text the screen shows; a record with null msg is not drawn.
     */
    private String msg;
    private int type;
    private int role;
    private int sendStatus;
    /**
     * Sort key of the store; an unset time of 0 sorts first.
     */
    private long time;

    public String getBridgeMsgId() {
        return bridgeMsgId;
    }

    public void setBridgeMsgId(String bridgeMsgId) {
        this.bridgeMsgId = bridgeMsgId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
