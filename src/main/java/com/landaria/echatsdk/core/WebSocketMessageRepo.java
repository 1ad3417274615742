/*
 * Keeps every chat record of the process in one list guarded by the object's monitor. Reads
 * filter, sort by time and may trim to the newest records. Saves replace by bridgeMsgId or append,
 * then notify EChatCore outside the lock. Returned lists are new, but they hold the stored objects
 * themselves, so callers that change a record and save it again update it in place.
 */
package com.landaria.echatsdk.core;

import com.landaria.echatsdk.model.WebSocketMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * In-memory store of the chat records of this process. Saving tells EChatCore, which tells the
 * open chat screen.
 */
public class WebSocketMessageRepo {

    /**
     * Insertion order; reads sort by time.
     */
    private final List<WebSocketMessage> messages = new ArrayList<>();

    /**
     * Records matching every non-null filter, oldest first; limit keeps the newest ones.
     */
    public synchronized List<WebSocketMessage> getWebSocketMessagesBySync(String visitorId, String talkId, String bridgeMsgId, String groupId, Integer limit) {
        List<WebSocketMessage> result = new ArrayList<>();
        for (WebSocketMessage message : messages) {
            if ((visitorId == null || visitorId.equals(message.getVisitorId()))
                    && (talkId == null || talkId.equals(message.getTalkId()))
                    && (bridgeMsgId == null || bridgeMsgId.equals(message.getBridgeMsgId()))
                    && (groupId == null || groupId.equals(message.getGroupId()))) {
                result.add(message);
            }
        }
        // Collections.sort is stable, so records with equal time keep insertion order.
        Collections.sort(result, new Comparator<WebSocketMessage>() {
            @Override
            public int compare(WebSocketMessage a, WebSocketMessage b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        // Example: 5 matches with limit 2 return indices 3 and 4; limit 0 returns an empty list.
        if (limit != null && result.size() > limit) {
            // Copied, so the caller does not hold a view of the internal result.
            return new ArrayList<>(result.subList(result.size() - limit, result.size()));
        }
        return result;
    }

    /**
     * Replaces the record with the same bridgeMsgId, or adds a new one.
     */
    public void saveBySync(WebSocketMessage message) {
        synchronized (this) {
            int index = -1;
            // A record with null bridgeMsgId never matches and is always appended.
            for (int i = 0; message.getBridgeMsgId() != null && i < messages.size(); i++) {
                if (message.getBridgeMsgId().equals(messages.get(i).getBridgeMsgId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                messages.set(index, message);
            } else {
                messages.add(message);
            }
        }
        // Called after the lock is released, so the listener runs without the store's monitor
        // held.
        EChatCore.getInstance().notifyChanged();
    }
}
