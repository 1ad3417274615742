/*
 * Builds a WebSocketMessage from raw JSON and the ids the caller passes, stamps it with the
 * current visitor id and a time, and writes it through the repository's saveBySync before
 * returning. The three public entries differ only in type, role and send state. Events are stored
 * as the visitor's and as sent. Received messages are stored as sent with the caller's role. Sent
 * messages keep the caller's role and state.
 */
package com.landaria.echatsdk.utils.privacy;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.utils.JsonUtil;
import com.landaria.echatsdk.utils.SdkConstants.MsgRoleConstants;
import com.landaria.echatsdk.utils.SdkConstants.MsgSendStateConstants;
import com.landaria.echatsdk.utils.TimeUtils;

import java.util.Map;

/**
 * Turns the JSON of sent and received chat data into local records of the message store.
 */
public class LocalMsgConverter {

    /**
     * Type of ordinary chat text; only records of this type get msg and a fallback talkId from the
     * JSON.
     */
    private static final int TYPE_CHAT = 0;

    /**
     * A protocol event (eventType 2 registration, 3 handshake); it carries no text to show.
     */
    public static void saveEventMessage(String json, String talkId, String groupId, String bridgeMsgId, int eventType) {
        // Event records keep the JSON as content but leave msg unset, because save parses only
        // chat records.
        save(json, talkId, groupId, bridgeMsgId, eventType, MsgRoleConstants.VISITOR, MsgSendStateConstants.SENT, null);
    }

    /**
     * A message the visitor sends; time null means now.
     */
    public static void saveSendMessage(String json, String talkId, String groupId, String bridgeMsgId, int sendStatus, Long time, int role) {
        save(json, talkId, groupId, bridgeMsgId, TYPE_CHAT, role, sendStatus, time);
    }

    public static void saveReceiveMessage(String json, String talkId, String groupId, String bridgeMsgId, int role) {
        // No time is passed, so the record gets the time of saving rather than any time carried in
        // the JSON.
        save(json, talkId, groupId, bridgeMsgId, TYPE_CHAT, role, MsgSendStateConstants.SENT, null);
    }

    private static void save(String json, String talkId, String groupId, String bridgeMsgId, int type, int role, int sendStatus, Long time) {
        WebSocketMessage message = new WebSocketMessage();
        message.setContent(json);
        message.setTalkId(talkId);
        message.setGroupId(groupId);
        message.setBridgeMsgId(bridgeMsgId);
        message.setVisitorId(EChatCore.getInstance().getVisitorId());
        message.setType(type);
        message.setRole(role);
        message.setSendStatus(sendStatus);
        message.setTime(time == null ? TimeUtils.getNowMills() : time);
        if (type == TYPE_CHAT) {
            // Flattens only the top level of the JSON. A body that is not an object gives an empty
            // map and so a null msg, and a nested msg object is kept as JSON text. Malformed JSON
            // throws from the Gson parser before anything is saved.
            Map<String, String> data = JsonUtil.toMap(JsonUtil.fromJson(json));
            message.setMsg(data.get("msg"));
            if (talkId == null) {
                // A talkId from the caller wins; the JSON value is only a fallback and stays null
                // when the key is absent.
                message.setTalkId(data.get("talkId"));
            }
        }
        EChatCore.getInstance().getWebSocketMessageRepo().saveBySync(message);
    }
}
