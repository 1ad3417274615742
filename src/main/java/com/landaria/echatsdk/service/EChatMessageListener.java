/*
 * Handles every reply and subscribed message of one CometdChatClient, choosing the path by
 * channel. A handshake reply stores the ids, then subscribes and registers the chat. /meta/connect
 * replies move the status between connected and connecting. Publish replies either update one chat
 * message's send status through a Bayeux-id-to-bridgeMsgId map that putBridgeMsgId fills, or count
 * as the registration or close ack that sets readiness. Channel data updates the shared talk,
 * continue-chat and department state in SDKGlobeData and EChatCore, marks receipts of sent
 * messages or stores received text.
 */
package com.landaria.echatsdk.service;

import android.text.TextUtils;

import com.landaria.echatsdk.EChatSdkManager;
import com.landaria.echatsdk.core.CometdChatClient;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.model.SDKGlobeData;
import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.model.msg.receive.HandshakedMsg;
import com.landaria.echatsdk.utils.JsonUtil;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.SdkConstants.MsgSendStateConstants;
import com.landaria.echatsdk.utils.privacy.ConnectionErrorManagerUtils;
import com.landaria.echatsdk.utils.privacy.LocalMsgConverter;

import org.cometd.bayeux.Channel;
import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One listener for every reply and subscription of a CometdChatClient: the handshake reply
 * (subscribe, then register the chat), /meta/connect, publish replies (send status of a message,
 * ack of a registration or close) and the data of the visitor channels.
 */
public class EChatMessageListener implements ClientSessionChannel.MessageListener {

    private static final String LOG_TAG = "EChat_ChatGetmsg";
    /**
     * Role codes as carried in channel data; when role is empty, a message counts as staff.
     */
    private static final int ROLE_VISITOR = 2;
    private static final int ROLE_STAFF = 3;

    /**
     * Set when the server acknowledges a published event (registration or close).
     */
    public volatile boolean ackReceived;
    /**
     * Volatile and replaceable through setChatClient, so a newer client can take over this
     * listener.
     */
    private volatile CometdChatClient chatClient;
    /**
     * Bayeux message id to bridgeMsgId; each entry is removed by its publish reply.
     */
    private final Map<String, String> bridgeMsgIds = new ConcurrentHashMap<>();

    public EChatMessageListener(CometdChatClient chatClient) {
        this.chatClient = chatClient;
    }

    public void setChatClient(CometdChatClient chatClient) {
        this.chatClient = chatClient;
    }

    /**
     * Remembers which chat message a Bayeux message id carries, so its publish reply can update
     * that message's send status.
     */
    public void putBridgeMsgId(String messageId, String bridgeMsgId) {
        // Pairs with a null side are not kept, so their reply is taken as an ack.
        if (messageId != null && bridgeMsgId != null) {
            bridgeMsgIds.put(messageId, bridgeMsgId);
        }
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        String name = message.getChannel();
        if (Channel.META_HANDSHAKE.equals(name)) {
            onHandshake(message);
        } else if (Channel.META_CONNECT.equals(name)) {
            // Status changes only when success disagrees with it. For example, connected plus a
            // successful reply does nothing, while connected plus a failed reply becomes
            // connecting with a notify. A failed connect never sets disconnected here.
            if (message.isSuccessful() != (EChatCore.getInstance().getConnectStatus() == EChatCore.STATUS_CONNECTED)) {
                EChatCore.getInstance().setConnectStatus(message.isSuccessful() ? EChatCore.STATUS_CONNECTED : EChatCore.STATUS_CONNECTING, true);
            }
        } else if (Channel.META_SUBSCRIBE.equals(name)) {
            LogUtils.iTag(LOG_TAG, "subscribe " + message.get(Message.SUBSCRIPTION_FIELD) + ": " + message.isSuccessful());
        } else if (message.isPublishReply()) {
            onPublishReply(message);
        } else if (message.getData() instanceof Map) {
            onData(message.getDataAsMap());
        }
    }

    private void onHandshake(Message message) {
        LogUtils.iTag(LOG_TAG, " Step 2.2. handshake reply: " + JsonUtil.toJSON(message));
        CometdChatClient client = chatClient;
        // A successful reply without map data also ends here; retrying is then false, so the
        // status becomes disconnected and the screen schedules a rehandshake.
        if (!message.isSuccessful() || !(message.getData() instanceof Map)) {
            // The client retries by itself unless the server said not to; then the owner of the
            // client starts a new one.
            Map<String, Object> advice = message.getAdvice();
            // Retrying unless the reply succeeded or the advice says reconnect none.
            boolean retrying = !message.isSuccessful() && (advice == null || !Message.RECONNECT_NONE_VALUE.equals(advice.get(Message.RECONNECT_FIELD)));
            EChatCore.getInstance().setConnectStatus(retrying ? EChatCore.STATUS_CONNECTING : EChatCore.STATUS_DISCONNECTED, true);
            return;
        }
        // The data map is turned into JSON text and back into the bean.
        HandshakedMsg handshakedMsg = JsonUtil.fromJson(JsonUtil.toJSON(message.getDataAsMap()), HandshakedMsg.class);
        // The ids are stored before the subscribe and register calls that follow, in that order.
        client.setHandshakedMsg(handshakedMsg);
        EChatCore.getInstance().setCompanyId(handshakedMsg.companyId);
        EChatCore.getInstance().setVisitorId(handshakedMsg.visitorId);
        EChatCore.getInstance().setConnectStatus(EChatCore.STATUS_CONNECTED, true);
        ConnectionErrorManagerUtils.getInstance().onHandshaken();
        client.subscribeChatChannels();
        client.subscribeDepartmentChannel();
        client.registerChatDefault();
    }

    private void onPublishReply(Message message) {
        // Removing the entry matches each Bayeux id once; an untracked id means this reply was not
        // for a chat message.
        String bridgeMsgId = message.getId() == null ? null : bridgeMsgIds.remove(message.getId());
        if (bridgeMsgId == null) {
            // A failed untracked reply also sets readiness to false, which disables sending.
            ackReceived = message.isSuccessful();
            EChatCore.getInstance().setReady(message.isSuccessful());
            return;
        }
        // The records returned are the stored objects, so the status is changed on them before
        // they are saved back.
        for (WebSocketMessage record : EChatCore.getInstance().getWebSocketMessageRepo().getWebSocketMessagesBySync(null, null, bridgeMsgId, null, null)) {
            // A receipt may already have marked it sent.
            if (record.getSendStatus() == MsgSendStateConstants.SENDING || !message.isSuccessful()) {
                record.setSendStatus(message.isSuccessful() ? MsgSendStateConstants.SENT : MsgSendStateConstants.FAILED);
                EChatCore.getInstance().getWebSocketMessageRepo().saveBySync(record);
            }
        }
    }

    /**
     * Data of the visitor channels: a talkId starts or continues a talk, et 107 ends it, a
     * visitor message with a known bridgeMsgId is the receipt of a sent message, anything else
     * with text is stored as received.
     */
    private void onData(Map<String, Object> data) {
        String json = JsonUtil.toJSON(data);
        LogUtils.iTag(LOG_TAG, "receive: " + json);
        // Flat string view of the data, read field by field below.
        Map<String, String> fields = JsonUtil.toMap(data);
        String talkId = fields.get("talkId");
        SDKGlobeData globeData = EChatSdkManager.getGlobeData();
        // et 107 clears the talk even when a talkId is present; otherwise any non-empty talkId
        // becomes the talk to continue.
        if ("107".equals(fields.get("et"))) {
            globeData.talkId = null;
            EChatCore.getInstance().setLastHaveChatStatus(false);
            EChatCore.getInstance().setContinuedTalkId(null);
        } else if (!TextUtils.isEmpty(talkId)) {
            globeData.talkId = talkId;
            EChatCore.getInstance().setLastHaveChatStatus(true);
            EChatCore.getInstance().setContinuedTalkId(talkId);
        }
        // The key only has to be present; a null nonce clears the stored pair.
        if (fields.containsKey("nonce")) {
            globeData.nonce = fields.get("nonce");
            globeData.reChatTag = fields.get("reChatTag");
        }
        // Only a non-empty departmentId that differs from the stored one counts, so the channel is
        // subscribed once per change.
        boolean newDepartment = !TextUtils.isEmpty(fields.get("departmentId")) && !fields.get("departmentId").equals(globeData.departmentId);
        if (newDepartment) {
            globeData.departmentId = fields.get("departmentId");
        }
        EChatSdkManager.setGlobeData(globeData);
        if (newDepartment) {
            // Runs after the state is written back, so the new department id is already stored.
            chatClient.subscribeDepartmentChannel();
        }

        String bridgeMsgId = fields.get("bridgeMsgId");
        // Parsed as a double because numbers can arrive as text like "2.0", which gives 2.
        int role = TextUtils.isEmpty(fields.get("role")) ? ROLE_STAFF : (int) Double.parseDouble(fields.get("role"));
        // A visitor echo whose bridgeMsgId is stored is the receipt of a sent message. The first
        // match becomes sent, takes the talkId and is not stored twice. Without a match it falls
        // through and is stored as received with role 2.
        if (role == ROLE_VISITOR && bridgeMsgId != null) {
            List<WebSocketMessage> sent = EChatCore.getInstance().getWebSocketMessageRepo().getWebSocketMessagesBySync(null, null, bridgeMsgId, null, null);
            if (!sent.isEmpty()) {
                WebSocketMessage record = sent.get(0);
                record.setSendStatus(MsgSendStateConstants.SENT);
                record.setTalkId(talkId);
                EChatCore.getInstance().getWebSocketMessageRepo().saveBySync(record);
                return;
            }
        }
        // Only data with non-empty msg text is stored as a received message.
        if (!TextUtils.isEmpty(fields.get("msg"))) {
            LocalMsgConverter.saveReceiveMessage(json, talkId, EChatCore.getInstance().getMessageGroupId(), bridgeMsgId, role);
        }
    }
}
