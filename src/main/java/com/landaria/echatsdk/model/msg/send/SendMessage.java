package com.landaria.echatsdk.model.msg.send;

import com.landaria.echatsdk.model.BaseMessage;

import java.util.UUID;

/**
 * A visitor text message (et 102). bridgeMsgId ties the local record to the server's receipt;
 * isResend is 1 when the same message is sent again.
 */
public class SendMessage extends BaseMessage {

    public String et = "102";
    public String bridgeMsgId = UUID.randomUUID().toString();
    public String msg;
    public int isResend;

    public SendMessage(String msg) {
        this.msg = msg;
    }
}
