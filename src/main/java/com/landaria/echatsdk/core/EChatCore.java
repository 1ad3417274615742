/*
 * Holds this process's chat state in one eagerly built singleton: the app context, ids from the
 * handshake, the talk to continue, connection status, readiness and the in-memory message store.
 * Fields are volatile because the client's threads write them while the UI thread reads them.
 * setConnectStatus (with notify) and setReady call notifyChanged, which passes the change to the
 * single registered listener, the open chat screen. The other setters change state silently. init
 * must run before getTransportMode can read the app's preferences.
 */
package com.landaria.echatsdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.landaria.echatsdk.model.ChatParamConfig;
import com.landaria.echatsdk.model.ExtraParamConfig;
import com.landaria.echatsdk.model.VisEvt;
import com.landaria.echatsdk.utils.SdkConstants;

import java.util.UUID;

/**
 * State of the chat in this process: ids from the handshake, the talk being continued, the
 * connection status (1 connecting, 2 connected, 3 disconnected) and the local message store.
 */
public class EChatCore {

    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_DISCONNECTED = 3;

    private static final EChatCore INSTANCE = new EChatCore();
    /**
     * Static and set only by init, so it holds for the whole process.
     */
    private static volatile boolean debugLog;

    public interface OnChatChangeListener {
        void onChatChanged();
    }

    /**
     * Null until init; getTransportMode falls back to the default in that case.
     */
    private Context context;
    private final WebSocketMessageRepo webSocketMessageRepo = new WebSocketMessageRepo();
    /**
     * Random per process; each record the screen shows is matched by this group id.
     */
    private final String messageGroupId = UUID.randomUUID().toString();
    private volatile String companyId;
    private volatile String visitorId;
    private volatile String continuedTalkId;
    /**
     * Starts disconnected, so the first render shows the not-connected title.
     */
    private volatile int connectStatus = STATUS_DISCONNECTED;
    /**
     * True after a successful publish reply without a tracked message id; it gates both the send
     * button and send().
     */
    private volatile boolean ready;
    private volatile boolean lastHaveChatStatus;
    private volatile boolean restoreTalk;
    private volatile boolean continueChat;
    private volatile boolean chatActive;
    private volatile ChatParamConfig chatParamConfig;
    private volatile ExtraParamConfig extraParamConfig;
    private volatile VisEvt visEvt;
    private volatile OnChatChangeListener onChatChangeListener;

    public static EChatCore getInstance() {
        return INSTANCE;
    }

    public static boolean isDebugLog() {
        return debugLog;
    }

    /**
     * Keeps the application context; debug logs follow the app's debuggable flag.
     */
    public void init(Context context) {
        // Keeping the application context rather than the activity avoids holding a finished
        // screen; a null context throws here.
        this.context = context.getApplicationContext();
        // Bit test on the app flags: debug logging is on only for a debuggable build.
        debugLog = (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 1, 2, 4 or 8 as CometdChatClient reads it; stored under SP_TRANSPORT_MODE, Jetty long
     * polling by default.
     */
    public int getTransportMode() {
        // Before init there are no preferences to read, so Jetty long polling is returned.
        if (context == null) {
            return SdkConstants.TRANSPORT_JETTY_LONG_POLLING;
        }
        return context.getSharedPreferences(SdkConstants.SP_NAME, Context.MODE_PRIVATE).getInt(SdkConstants.SP_TRANSPORT_MODE, SdkConstants.TRANSPORT_JETTY_LONG_POLLING);
    }

    public WebSocketMessageRepo getWebSocketMessageRepo() {
        return webSocketMessageRepo;
    }

    public String getMessageGroupId() {
        return messageGroupId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * The talkId of the talk a reconnect continues.
     */
    public String getContinuedTalkId() {
        return continuedTalkId;
    }

    public void setContinuedTalkId(String continuedTalkId) {
        this.continuedTalkId = continuedTalkId;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    /**
     * notify false lets a caller change status without a redraw, as the screen does during
     * teardown after removing its listener.
     */
    public void setConnectStatus(int connectStatus, boolean notify) {
        this.connectStatus = connectStatus;
        if (notify) {
            notifyChanged();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Notifies even when the value is unchanged, so each registration or close reply causes a
     * redraw.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        notifyChanged();
    }

    public boolean isLastHaveChatStatus() {
        return lastHaveChatStatus;
    }

    public void setLastHaveChatStatus(boolean lastHaveChatStatus) {
        this.lastHaveChatStatus = lastHaveChatStatus;
    }

    public boolean isRestoreTalk() {
        return restoreTalk;
    }

    public void setRestoreTalk(boolean restoreTalk) {
        this.restoreTalk = restoreTalk;
    }

    public boolean isContinueChat() {
        return continueChat;
    }

    public void setContinueChat(boolean continueChat) {
        this.continueChat = continueChat;
    }

    public boolean isChatActive() {
        return chatActive;
    }

    public void setChatActive(boolean chatActive) {
        this.chatActive = chatActive;
    }

    public ChatParamConfig getChatParamConfig() {
        return chatParamConfig;
    }

    public void setChatParamConfig(ChatParamConfig chatParamConfig) {
        this.chatParamConfig = chatParamConfig;
    }

    public ExtraParamConfig getExtraParamConfig() {
        return extraParamConfig;
    }

    public VisEvt getVisEvt() {
        return visEvt;
    }

    public void setVisEvt(VisEvt visEvt) {
        this.visEvt = visEvt;
    }

    public void setOnChatChangeListener(OnChatChangeListener onChatChangeListener) {
        this.onChatChangeListener = onChatChangeListener;
    }

    public void notifyChanged() {
        // Read once into a local, so a concurrent setOnChatChangeListener(null) between the check
        // and the call cannot cause a null call; the listener runs on the caller's thread.
        OnChatChangeListener listener = onChatChangeListener;
        if (listener != null) {
            listener.onChatChanged();
        }
    }
}
