/*
 * Runs the visitor side of a CometD (Bayeux) chat connection: it picks a transport, starts a
 * handshake, subscribes the visitor's channels and publishes visitor events such as register-chat
 * (et 109), sent messages and close (et 107). Every outgoing event passes through a client
 * extension that writes a local copy before it goes out. setHandshakeMsg must be called before
 * start. start must run before any publish or subscribe, and the subscribe methods also need
 * setHandshakedMsg for the company, visitor and session ids. The client, the shared listener and
 * the channel references are rebuilt or reused on every start. Delayed rehandshakes run
 * start(false) on a private HandlerThread, and a volatile flag can block them.
 */
package com.landaria.echatsdk.core;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.landaria.echatsdk.EChatSdkManager;
import com.landaria.echatsdk.callback.OnMessageSendCallback;
import com.landaria.echatsdk.model.BaseMessage;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.landaria.echatsdk.model.ExtraParamConfig;
import com.landaria.echatsdk.model.SDKGlobeData;
import com.landaria.echatsdk.model.VisEvt;
import com.landaria.echatsdk.model.VisitorChannel;
import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.model.msg.receive.HandshakedMsg;
import com.landaria.echatsdk.model.msg.send.HandshakeMsg;
import com.landaria.echatsdk.model.msg.send.RegistChatMsg;
import com.landaria.echatsdk.model.msg.send.SendMessage;
import com.landaria.echatsdk.service.EChatMessageListener;
import com.landaria.echatsdk.utils.BeanToMapUtil;
import com.landaria.echatsdk.utils.JsonUtil;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.SdkConstants;
import com.landaria.echatsdk.utils.SdkConstants.MsgRoleConstants;
import com.landaria.echatsdk.utils.SdkConstants.MsgSendStateConstants;
import com.landaria.echatsdk.utils.TimeUtils;
import com.landaria.echatsdk.utils.privacy.ConnectionErrorManagerUtils;
import com.landaria.echatsdk.utils.privacy.LocalMsgConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;

import okhttp3.OkHttpClient;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSession;
import org.cometd.bayeux.client.ClientSessionChannel;
import org.cometd.client.BayeuxClient;
import org.cometd.client.ext.AckExtension;
import org.cometd.client.transport.ClientTransport;
import org.cometd.client.transport.LongPollingTransport;
import org.cometd.client.transport.OkHttpLongPollingTransport;
import org.cometd.client.websocket.okhttp.OkHttpWebSocketTransport;
import org.cometd.common.GsonJSONContextClient;
import org.cometd.websocket.client.JettyWebSocketTransport;
import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.client.WebSocketClient;

/**
 * 聊天功能
 */

public class CometdChatClient {

    /**
     * Tag used for every log line written by this class.
     */
    private static final String LOG_TAG = "EChat_ChatSendmsg";
    /**
     * 访客连接地址后缀
     */
    private static final String VISITOR_PATH = "/mychat/visitor";
    /**
     * Replaced by a new instance on every start. It is null until the first start, and only
     * disconnect and isConnected check it for null.
     */
    private BayeuxClient bayeuxClient;
    private String serverUrl;
    /**
     * Jetty clients are kept in fields so the next transport build can stop the old one before it
     * creates a new one.
     */
    private WebSocketClient webSocketClient = null;
    private HttpClient httpClient = null;

    /**
     * Each instance owns a background HandlerThread. Queued rehandshakes run start(false) on its
     * looper.
     */
    public CometdChatClient() {
        // Rehandshake messages run one after another on this background thread, never on the
        // caller's thread.
        HandlerThread mHandlerThread = new HandlerThread("EChat Cometd", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        messageHandler = new ClientMessageHandler(mHandlerThread.getLooper());
    }

    private static final int MSG_CLIENT_CHECK = 100;
    /**
     * Static fields start in textual order, so the seed is 101 when MSG_REHANDSHAKE takes it.
     * MSG_REHANDSHAKE is 101 and the seed then becomes 102.
     */
    private static int nextMsgSeed = MSG_CLIENT_CHECK + 1;

    private static final int MSG_REHANDSHAKE = nextMsgSeed++;

    private ClientMessageHandler messageHandler;

    public String getServerUrl() {

        // The URL is read again from ConnectionErrorManagerUtils on every call and cached in
        // serverUrl, so each start can target a different server. The log in initClient prints
        // this cached value.
        serverUrl = ConnectionErrorManagerUtils.getInstance().getServerUrl();
        return serverUrl;
    }

    private class ClientMessageHandler extends Handler {

        public ClientMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            if (what == MSG_CLIENT_CHECK) {
                BayeuxClient client = bayeuxClient;
            }

            // start(false) leaves rehandshakeDisabled unchanged. Failures are only logged so the
            // handler thread keeps processing later messages.
            if (what == MSG_REHANDSHAKE) {
                try {
                    start(false);
                } catch (Exception e) {
                    LogUtils.eTag(LOG_TAG, e);
                }
            }
        }
    }

    /**
     * 启动重新握手
     */
    public void scheduleRehandshake(long delayMs) {
        // Passes force=false, so a rehandshake is dropped once stopRehandshake has run.
        scheduleRehandshakeWithForce(delayMs, false);
    }

    /**
     * 启动重新握手，支持强制触发
     * @param delayMs 延迟时间
     * @param force 是否强制触发（忽略 rehandshakeDisabled 标志）
     */
    public void scheduleRehandshakeWithForce(long delayMs, boolean force) {
        if (messageHandler != null) {
            LogUtils.iTag(LOG_TAG, "reHandshake: " + delayMs + "ms");
            // 检查是否已停止重连（除非是强制模式）
            if (rehandshakeDisabled && !force) {
                LogUtils.iTag(LOG_TAG, "stop rehandshake");
                return;
            }
            // Duplicates are not filtered: two calls queue two rehandshakes, and each one runs a
            // full start.
            messageHandler.sendEmptyMessageDelayed(MSG_REHANDSHAKE, delayMs);
        }
    }

    /**
     * 停止重新握手
     */
    public void stopRehandshake() {
        // The flag is set before queued messages are removed, so a schedule call racing with this
        // one sees it. Only start(true) clears it again.
        rehandshakeDisabled = true;
        if (messageHandler != null) {
            messageHandler.removeMessages(MSG_REHANDSHAKE);
        }
    }

    /**
     * 订阅步骤
     */
    private int subscribeStep = 0;

    public int getSubscribeStep() {
        return subscribeStep;
    }

    /**
     * initClient does not read this value. It picks the transport from EChatCore.getTransportMode
     * instead.
     */
    public int transportType = 0;

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    /**
     * hanshakeMsgSend
     */
    private HandshakeMsg handshakeMsg;

    /**
     * handshakedMsg
     */
    private HandshakedMsg handshakedMsg;
    /**
     * Holds the visEvt sent by the last register. The next register that carries a robotToHumanKey
     * attaches it and then clears it.
     */
    private VisEvt pendingVisEvt;
    private ClientSessionChannel chatChannel;
    private ClientSessionChannel sessionChannel;
    private ClientSessionChannel selfChannel;
    private ClientSessionChannel companyChannel;
    /**
     * Created once, on the first start, and reused after that. Each later start rebinds it to this
     * client and resets its ackReceived flag.
     */
    private EChatMessageListener messageListener;
    /**
     * 标记是否已停止重新握手
     */
    private volatile boolean rehandshakeDisabled = false;

    public HandshakedMsg getHandshakedMsg() {
        return handshakedMsg;
    }

    public void setHandshakedMsg(HandshakedMsg handshakedMsg) {
        this.handshakedMsg = handshakedMsg;
    }

    public void setHandshakeMsg(HandshakeMsg handshakeMsg) {
        this.handshakeMsg = handshakeMsg;
    }

    private void initClient() throws Exception {

        // createTransport may disconnect and drop the previous client and stop its Jetty client,
        // so it must run before the new BayeuxClient replaces the field.
        bayeuxClient = new BayeuxClient(getServerUrl() + VISITOR_PATH, createTransport(EChatCore.getInstance().getTransportMode()));

        // Caps the reconnect backoff at 5000 ms.
        bayeuxClient.setOption("maxBackoff", 5000L);
        bayeuxClient.addExtension(new AckExtension());
        // msg send listen
        bayeuxClient.addExtension(new ClientSession.Extension.Adapter() {
            @Override
            public boolean send(ClientSession session, Message.Mutable message) {
                LogUtils.iTag(LOG_TAG, " will send Message: " + JsonUtil.toJSON(message));
                if ("/service/visitor/event".equals(message.getChannel())) {
                    Object dataBody = message.getData();
                    Map<String, Object> dataBodyMap = null;
                    // A register message is saved as an event record of type 2. dataBodyMap stays
                    // null, so the bridge, resend and et handling below is skipped for it.
                    if (dataBody instanceof RegistChatMsg) {
                        LogUtils.iTag(LOG_TAG, " will send message, 109 handle");
                        LocalMsgConverter.saveEventMessage(JsonUtil.toJSON(dataBody)
                                , null
                                , EChatCore.getInstance().getMessageGroupId()
                                , null
                                , 2);

                    } else if (dataBody instanceof Map) {
                        // Other bean payloads are converted by reflection. If that conversion
                        // fails, the map stays null and the message is still sent, but nothing is
                        // saved.
                        dataBodyMap = message.getDataAsMap(true);
                    } else {
                        try {
                            dataBodyMap = BeanToMapUtil.convertBean(dataBody);
                        } catch (Exception e) {
                            LogUtils.eTag(LOG_TAG, e);
                        }
                    }

                    if (dataBodyMap != null) {
                        int isResend = 0;
                        String bridgeMsgId = null;
                        if (dataBodyMap.containsKey("bridgeMsgId")) {
                            bridgeMsgId = String.valueOf(dataBodyMap.get("bridgeMsgId"));
                            // messageListener is created in start before the handshake, so it
                            // exists for anything sent through a client built there.
                            messageListener.putBridgeMsgId(message.getId(), bridgeMsgId);
                        }

                        if (dataBodyMap.containsKey("isResend")) {
                            // Values go through String.valueOf, so both the number 1 and the
                            // string "1" parse. A non-numeric value throws NumberFormatException
                            // out of send.
                            isResend = Integer.valueOf(String.valueOf(dataBodyMap.get("isResend")));
                        }
                        int et = 0;
                        if (dataBodyMap.containsKey("et")) {
                            et = Integer.valueOf(String.valueOf(dataBodyMap.get("et")));
                        }

                        // Example: {"et":"101","bridgeMsgId":"b1"} has no isResend, so it counts
                        // as new and is saved in the SENDING state with role VISITOR under bridge
                        // id b1. A payload with et 104 is not saved, and an isResend value other
                        // than 0 or 1 saves nothing.
                        if (isResend == 0) { // 新发送的消息
                            if (et != 104) {
                                LocalMsgConverter.saveSendMessage(JsonUtil.toJSON(dataBodyMap)
                                        , null
                                        , EChatCore.getInstance().getMessageGroupId()
                                        , bridgeMsgId
                                        , MsgSendStateConstants.SENDING
                                        , null
                                        , MsgRoleConstants.VISITOR);
                            }
                        } else if (isResend == 1) { // 重新发送的消息
                            LogUtils.iTag(LOG_TAG, "will send message, resend msg： " + JsonUtil.toJSON(dataBodyMap));
                            // A resend adds no second record. It finds the stored record by
                            // visitor id and bridgeMsgId on the sending thread and refreshes its
                            // time, so it moves to the current position.
                            List<WebSocketMessage> oldDatas = EChatCore.getInstance().getWebSocketMessageRepo().getWebSocketMessagesBySync(
                                    EChatCore.getInstance().getVisitorId()
                                    , null
                                    , bridgeMsgId
                                    , null
                                    , null
                            );
                            if (!oldDatas.isEmpty()) {
                                WebSocketMessage data = oldDatas.get(0);
                                data.setTime(TimeUtils.getNowMills());
                                EChatCore.getInstance().getWebSocketMessageRepo().saveBySync(data);
                            }
                        }
                    }
                }
                String channel = message.getChannelId().toString();
                if (channel.equals("/meta/handshake")) {
                }
                return true;
            }
        });
        LogUtils.iTag(LOG_TAG, " Step 1. init Client");
        LogUtils.iTag(LOG_TAG, " Setp 1. server url: " + serverUrl + VISITOR_PATH);
    }

    /**
     * Create the Hash Map Context
     *
     * @return
     */
    private Map<String, Object> createClientContext() {
        // The Gson JSON context serializes bean payloads such as RegistChatMsg and SendMessage.
        // Only the WebSocket transports receive these options.
        Map<String, Object> options = new HashMap<>();
        // Add JSON Context
        options.put("jsonContext", new GsonJSONContextClient());
        return options;
    }

    /**
     * 传输方式：1 Jetty WebSocket，2 OkHttp WebSocket，4 Jetty 长轮询，8 OkHttp 长轮询
     */
    private ClientTransport createTransport(int transportMode) throws Exception {

        // Modes are matched by exact value. An unknown mode leaves transport null, and that null
        // is passed to BayeuxClient.
        ClientTransport transport = null;
        if (transportMode == SdkConstants.TRANSPORT_JETTY_WEBSOCKET
                || transportMode == SdkConstants.TRANSPORT_OKHTTP_WEBSOCKET) {
            transport = createWebSocketTransport(transportMode);
        }

        if (transportMode == SdkConstants.TRANSPORT_JETTY_LONG_POLLING) {
            transport = createHttpTransport(transportMode);
        }

        if (transportMode == SdkConstants.TRANSPORT_OKHTTP_LONG_POLLING) {
            transport = createOkHttpPollingTransport(transportMode);
        }

        if (EChatCore.isDebugLog()) {
            if (transport instanceof JettyWebSocketTransport) {
                LogUtils.dTag(LOG_TAG, "Transport: Jetty Websocket");
            }

            if (transport instanceof LongPollingTransport) {
                LogUtils.dTag(LOG_TAG, "Transport: Jetty Long polling");
            }

            if (transport instanceof OkHttpLongPollingTransport) {
                LogUtils.dTag(LOG_TAG, "Transport: OKHttp Long polling");
            }

            if (transport instanceof OkHttpWebSocketTransport) {
                LogUtils.dTag(LOG_TAG, "Transport: OKHttp Websocket");
            }
        }

        return transport;
    }

    private ClientTransport createHttpTransport(int type) throws Exception {
        // Before a new HttpClient is created, the current Bayeux client is disconnected, the ready
        // flag is cleared and the old HttpClient is stopped. This keeps two Jetty clients from
        // existing at once.
        if ((type & SdkConstants.TRANSPORT_JETTY_LONG_POLLING) > 0) {
            if (bayeuxClient != null) {
                bayeuxClient.disconnect();
                EChatCore.getInstance().setReady(false);
                if (httpClient != null) {
                    httpClient.stop();
                    httpClient = null;
                }
                bayeuxClient = null;
            }
            httpClient = new HttpClient(new SslContextFactory(false) {
                @Override
                public void customize(SSLEngine sslEngine) {
                    SSLParameters sslParams = sslEngine.getSSLParameters();
                    // On API 24 and later, the engine is told to check the host name against the
                    // certificate (HTTPS endpoint identification). On earlier versions this is not
                    // set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sslParams.setEndpointIdentificationAlgorithm("HTTPS");
                    }
                    sslEngine.setSSLParameters(sslParams);
                    if (getWantClientAuth()) {
                        sslEngine.setWantClientAuth(getWantClientAuth());
                    }
                    if (getNeedClientAuth()) {
                        sslEngine.setNeedClientAuth(getNeedClientAuth());
                    }
                    sslEngine.setEnabledCipherSuites(selectCipherSuites(sslEngine.getEnabledCipherSuites(), sslEngine.getSupportedCipherSuites()));
                    sslEngine.setEnabledProtocols(selectProtocols(sslEngine.getEnabledProtocols(), sslEngine.getSupportedProtocols()));
                }
            });
            // The HttpClient must be started before LongPollingTransport can use it.
            httpClient.start();
            return new LongPollingTransport(null, httpClient);
        }
        return null;
    }

    private ClientTransport createOkHttpPollingTransport(int type) {
        if ((type & SdkConstants.TRANSPORT_OKHTTP_LONG_POLLING) > 0) {
            // No options are passed, so this transport has neither the Gson context nor the 7000
            // ms network delay.
            return new OkHttpLongPollingTransport(null);
        }
        return null;
    }

    private ClientTransport createWebSocketTransport(int type) throws Exception {
        Map<String, Object> options = createClientContext();
        // maxNetworkDelay is set to 7000 ms for both WebSocket variants.
        options.put("maxNetworkDelay", 7000L);

        if ((type & SdkConstants.TRANSPORT_JETTY_WEBSOCKET) > 0) {
            // Tears down the same way as the long-polling path, except that the ready flag is not
            // changed here.
            if (bayeuxClient != null) {
                bayeuxClient.disconnect();
                if (webSocketClient != null) {
                    webSocketClient.stop();
                    webSocketClient = null;
                }

                bayeuxClient = null;
            }
            webSocketClient = new WebSocketClient(new SslContextFactory(false) {
                @Override
                public void customize(SSLEngine sslEngine) {
                    SSLParameters sslParams = sslEngine.getSSLParameters();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sslParams.setEndpointIdentificationAlgorithm("HTTPS");
                    }

                    sslEngine.setSSLParameters(sslParams);
                    if (getWantClientAuth()) {
                        sslEngine.setWantClientAuth(getWantClientAuth());
                    }
                    if (getNeedClientAuth()) {
                        sslEngine.setNeedClientAuth(getNeedClientAuth());
                    }
                    sslEngine.setEnabledCipherSuites(selectCipherSuites(sslEngine.getEnabledCipherSuites(), sslEngine.getSupportedCipherSuites()));
                    sslEngine.setEnabledProtocols(selectProtocols(sslEngine.getEnabledProtocols(), sslEngine.getSupportedProtocols()));
                }
            });
            webSocketClient.start();
            return new JettyWebSocketTransport(options, null, webSocketClient);
        }
        if ((type & SdkConstants.TRANSPORT_OKHTTP_WEBSOCKET) > 0) {
            // Each start builds a new OkHttpClient for this transport.
            OkHttpClient okHttpClient = new OkHttpClient();
            return new OkHttpWebSocketTransport(options, okHttpClient);
        }
        return null;
    }

    public void disconnect() {
        LogUtils.iTag(LOG_TAG, "End. disconnect");
        try {
            // The client stays in the field after disconnect. Errors are logged and not thrown, so
            // start can go on to build a new client.
            if (bayeuxClient != null) {
                bayeuxClient.disconnect();
                EChatCore.getInstance().setReady(false);
                LogUtils.iTag(LOG_TAG, " disconnect success");
            }
        } catch (Exception ex) {
            LogUtils.eTag(LOG_TAG, ex, "disconnect fail");
        }
    }

    public void disconnectWithTimeout(final long timeout) {
        LogUtils.iTag(LOG_TAG, "End. disconnect" + ", timeout:" + timeout);
        try {
            if (bayeuxClient != null) {
                // The timeout is in milliseconds and bounds how long disconnect waits for the
                // disconnection to finish.
                bayeuxClient.disconnect(timeout);
                EChatCore.getInstance().setReady(false);
                LogUtils.iTag(LOG_TAG, " disconnect success");
            }
        } catch (Exception ex) {
            LogUtils.eTag(LOG_TAG, ex, "disconnect fail");
        }
    }

    /**
     * 初始化连接
     */
    public synchronized void start(boolean resetRehandshake) throws Exception {
        // resetRehandshake 为 true 时，重置停止标志
        if (resetRehandshake) {
            rehandshakeDisabled = false;
        }

        disconnect();
        initClient();
        // A client just built by initClient is neither connected nor handshook, so this branch
        // normally runs.
        if (!bayeuxClient.isConnected() && !bayeuxClient.isHandshook()) {
            if (handshakeMsg == null) {
                throw new RuntimeException("handshakeMsg must be inited befor start chat ");
            }

            EChatCore.getInstance().setConnectStatus(EChatCore.STATUS_CONNECTING, false);

            if (messageListener == null) {
                messageListener = new EChatMessageListener(this);
            } else {
                messageListener.setChatClient(this);
                // Cleared so that acknowledgements seen on the old connection are not counted for
                // this one.
                messageListener.ackReceived = false;
            }
            Map<String, Object> handshake = null;
            LogUtils.iTag(LOG_TAG, " Step 2.1. start handshake: " + handshakeMsg.toJson());
            handshake = new HashMap<>();
            handshake.put("data", handshakeMsg);

            // 握手
            ConnectionErrorManagerUtils.getInstance().startWatch(3000L, 8000L, new ConnectionErrorManagerUtils.ConnectionErrorCallback() {
                @Override
                public void onNoNetwork() {
                    LogUtils.iTag(LOG_TAG, "no network, to abort client");
                    bayeuxClient.abort();
                }

                @Override
                public void onHandshakeTimeout() {
                    LogUtils.iTag(LOG_TAG, "handshake timeout");
                }

                @Override
                public void onHandshakeEndTimeout() {
                    LogUtils.iTag(LOG_TAG, "handshake end timeout");
                    bayeuxClient.abort();
                }

                @Override
                public void onBackupServiceEnabled() {
                    LogUtils.iTag(LOG_TAG, "backup service enable, start new service now");
                    bayeuxClient.abort();
                }
            });
            // The handshake fields go out under the "data" key, and messageListener receives the
            // handshake reply.
            bayeuxClient.handshake(handshake, messageListener);
            // The handshake JSON is recorded locally as an event of type 3, right after the
            // handshake is issued.
            LocalMsgConverter.saveEventMessage(handshakeMsg.toJson()
                    , null
                    , EChatCore.getInstance().getMessageGroupId()
                    , null
                    , 3);
        } else {
            LogUtils.iTag(LOG_TAG, " handshaked, don't resend");
        }
    }

    /**
     * 第二步握手返回成功后
     * 订阅以下频道
     */
    public void subscribeChatChannels() {
        LogUtils.iTag(LOG_TAG, " Step 3.1. subscribe about channel: ");
        subscribeStep = 0;
        bayeuxClient.startBatch();

//      a channel of current chat
        ++subscribeStep;
        String channel = VisitorChannel.getVisitorChatChannel(handshakedMsg.companyId, handshakedMsg.visitorId);
        chatChannel = bayeuxClient.getChannel(channel);
        chatChannel.subscribe(messageListener, messageListener);

//      a channel of current session
        ++subscribeStep;
        channel = VisitorChannel.getVisitorSessionChannel(handshakedMsg.companyId, handshakedMsg.visitorId, handshakedMsg.sessionId);
        sessionChannel = bayeuxClient.getChannel(channel);
        sessionChannel.subscribe(messageListener, messageListener);

        ++subscribeStep;
        // This channel name is fixed and does not depend on the company or visitor ids.
        selfChannel = bayeuxClient.getChannel("/visitor/selfmsg");
        selfChannel.subscribe(messageListener, messageListener);

        ++subscribeStep;
        companyChannel = bayeuxClient.getChannel(VisitorChannel.getVisitorChatCompanyChannel(handshakedMsg.companyId));
        companyChannel.subscribe(messageListener, messageListener);

        LogUtils.iTag(LOG_TAG, subscribeStep);
        bayeuxClient.endBatch();
    }

    /**
     * registChatAction 109 重连
     * 正常链接
     */
    public void registerChatDefault() {
        // isActive comes from the chat-active flag, which is then cleared, so only the first
        // register after it is set carries changeRoute=1.
        registerChat("109",
                null, null, null, null, null, null, EChatCore.getInstance().isChatActive());

        EChatCore.getInstance().setChatActive(false);
    }

    /**
     * registChatAction 重连
     * 原因类型
     *
     * @param reason
     */
    public void registerChatWithType(String reason) {
        // Always sent with isActive=false, so no changeRoute is set.
        registerChat(reason,
                null, null, null, null, null, null, false);
    }

    /**
     * 发送注册聊天事件
     */
    public void registerChat(String reason, String routeId, String routeEntranceTheme, String robotToHumanKey, String eventId, String echatTag, ChatParamConfig chatParamConfig, boolean isActive) {
        // The fields are filled in a fixed order: later steps (visEvt, et) may overwrite values
        // set earlier.
        RegistChatMsg registChatMsg = new RegistChatMsg();
        registChatMsg.companyId = EChatCore.getInstance().getCompanyId();
        registChatMsg.media = handshakeMsg.media;
        registChatMsg.osName = "android";
        registChatMsg.osVersion = android.os.Build.VERSION.RELEASE;
        registChatMsg.setEt(registChatMsg.getEt());
        registChatMsg.browserName = "Webview";
        ChatParamConfig tmpParamConfig = chatParamConfig;
        // With no config passed, the global ChatParamConfig is used, and any visEvt found there is
        // consumed below.
        if (tmpParamConfig == null) {
            tmpParamConfig = EChatCore.getInstance().getChatParamConfig();
        }

        // echatTag precedence is the argument, then the chosen config, then the global config.
        // Example: a null argument and an empty tag in the passed config take the tag from the
        // global config.
        if (!TextUtils.isEmpty(echatTag)) {
            registChatMsg.echatTag = echatTag;
        } else {
            if (TextUtils.isEmpty(tmpParamConfig.getEchatTag())) {
                registChatMsg.echatTag = EChatCore.getInstance().getChatParamConfig().getEchatTag();
            } else {
                registChatMsg.echatTag = tmpParamConfig.getEchatTag();
            }
        }

        if (EChatCore.getInstance().getExtraParamConfig() != null) {
            ExtraParamConfig tmpExtraParamConfig = EChatCore.getInstance().getExtraParamConfig();
            if (!TextUtils.isEmpty(tmpExtraParamConfig.getAcdStaffId())) {
                registChatMsg.acdStaffId = tmpExtraParamConfig.getAcdStaffId();
            }

            if (!TextUtils.isEmpty(tmpExtraParamConfig.getAcdType())) {
                registChatMsg.acdType = tmpExtraParamConfig.getAcdType();
            }
        }

        SDKGlobeData sdkGlobeData = EChatSdkManager.getGlobeData();

        if (EChatCore.getInstance().isLastHaveChatStatus() || EChatCore.getInstance().isRestoreTalk()) {
            LogUtils.iTag(LOG_TAG, String.format(" Step.4 registChatAction: add last talkId: %s", sdkGlobeData.talkId));
            // The previous talkId is attached only when there is a continued talk id and the chat
            // is not being actively re-routed.
            if (!TextUtils.isEmpty(EChatCore.getInstance().getContinuedTalkId()) && !isActive) {
                registChatMsg.talkId = EChatCore.getInstance().getContinuedTalkId();
            }
        }

        // One-shot: nonce and reChatTag are attached, then the continue flag is cleared so later
        // registers don't repeat them.
        if (EChatCore.getInstance().isContinueChat()) {
            LogUtils.iTag(LOG_TAG, String.format("Step.4 registChatAction: continue chat, add nonce: %s reChatTag: %s", sdkGlobeData.nonce, sdkGlobeData.reChatTag));
            registChatMsg.nonce = sdkGlobeData.nonce;
            registChatMsg.reChatTag = sdkGlobeData.reChatTag;
            EChatCore.getInstance().setContinueChat(false);
        }

        // routeId 路由ID
        if (!TextUtils.isEmpty(routeId) && !TextUtils.isEmpty(routeEntranceTheme)) {
            registChatMsg.routeId = routeId;
            registChatMsg.routeEntranceTheme = routeEntranceTheme;
        }

        if (!TextUtils.isEmpty(robotToHumanKey)) {
            registChatMsg.robotToHumanKey = robotToHumanKey;
            // Hands the previous visEvt to this robot-to-human request. A new visEvt in the
            // config, applied just below, replaces it.
            registChatMsg.visEvt = pendingVisEvt;
            pendingVisEvt = null;
        }

        if (!TextUtils.isEmpty(eventId)) {
            registChatMsg.eventId = eventId;
        }

        // visevt
        if (tmpParamConfig.getVisEvt() != null) {
            registChatMsg.visEvt = tmpParamConfig.getVisEvt();
            registChatMsg.visEvt.setCustomizeMsgType(2);
            registChatMsg.visEvt.setDedup(1);
            pendingVisEvt = registChatMsg.visEvt;
            EChatCore.getInstance().setVisEvt(registChatMsg.visEvt);
            tmpParamConfig.setVisEvt(null);
            EChatCore.getInstance().setChatParamConfig(tmpParamConfig);
        }

        if (isActive) {
            registChatMsg.changeRoute = 1;
        }

        // Each branch sets et to the same string as reason, so et always equals reason, including
        // null.
        boolean is109type = false;
        if ("109".equals(reason)) {
            is109type = true;
        }

        boolean is103type = false;
        if ("103".equals(reason)) {
            is103type = true;
        }

        if (is103type) {
            registChatMsg.setEt("103");
        } else if (is109type) {
            registChatMsg.setEt("109");
        } else {
            // 传值
            registChatMsg.setEt(reason);

        }

        // Reset before publishing so the listener waits for the acknowledgement of this register.
        messageListener.ackReceived = false;

        LogUtils.iTag(LOG_TAG, " Step 4.1. (109) publish: " + registChatMsg.toJson());
        // Publishing passes through the send extension, which records the RegistChatMsg as an
        // event of type 2.
        bayeuxClient.getChannel("/service/visitor/event").publish(registChatMsg, messageListener);

        // messageListener 如果已监听则忽略
        List<ClientSessionChannel.ClientSessionChannelListener> listeners = bayeuxClient.getChannel("/meta/connect").getListeners();
        if (listeners == null || listeners.size() == 0) {
            bayeuxClient.getChannel("/meta/connect").addListener(messageListener);
        }
    }

    /**
     * 订阅部门频道
     */
    public void subscribeDepartmentChannel() {
        // Does nothing when departmentId is empty. The channel is not kept in a field, so
        // unsubscribeAll does not remove this subscription.
        LogUtils.iTag(LOG_TAG, "  649 subscribe depatment channel: ");

        SDKGlobeData sdkGlobeData = EChatSdkManager.getGlobeData();
        if (TextUtils.isEmpty(sdkGlobeData.departmentId)) {
            return;
        }
        bayeuxClient.startBatch();
        subscribeStep = 1;
        String channel = VisitorChannel.getDepartmentChannel(handshakedMsg.companyId, sdkGlobeData.departmentId);
        ClientSessionChannel departmentChannel = bayeuxClient.getChannel(channel);
        departmentChannel.subscribe(messageListener, messageListener);
        bayeuxClient.endBatch();
    }

    /**
     * 退订所有主题
     */
    public void unsubscribeAll() {
        // Only channels that have been subscribed are unsubscribed. Exceptions, including a
        // missing client, are logged. The channel fields keep their references afterwards.
        LogUtils.iTag(LOG_TAG, "unsubcribe channel");
        try {
            bayeuxClient.startBatch();
            if (chatChannel != null) {
                chatChannel.unsubscribe(messageListener, messageListener);
            }
            if (sessionChannel != null) {
                sessionChannel.unsubscribe(messageListener, messageListener);
            }
            if (selfChannel != null) {
                selfChannel.unsubscribe(messageListener, messageListener);
            }
            if (companyChannel != null) {
                companyChannel.unsubscribe(messageListener, messageListener);
            }
            bayeuxClient.endBatch();
        } catch (Exception ex) {
            LogUtils.eTag(LOG_TAG, ex);
        }
    }

    /**
     * 退订访客聊天频道与会话频道
     */
    public void unsubscribeVisitorChannels() {

        // Unlike unsubscribeAll, there is no batch and no exception handling. Call this before
        // subscribing the chat and session channels for a new visitor id.
        if (chatChannel != null) {
            chatChannel.unsubscribe(messageListener, messageListener);
        }
        if (sessionChannel != null) {
            sessionChannel.unsubscribe(messageListener, messageListener);
        }
    }

    /**
     * 根据访客ID订阅聊天频道
     */
    public void subscribeVisitorChatChannel(String visitorId) {
        // Replaces the stored channel reference without unsubscribing the previous one.
        String channel = VisitorChannel.getVisitorChatChannel(handshakedMsg.companyId, visitorId);
        chatChannel = bayeuxClient.getChannel(channel);
        chatChannel.subscribe(messageListener, messageListener);
    }

    /**
     * 根据访客ID订阅会话频道
     *
     * @param visitorId
     */
    public void subscribeVisitorSessionChannel(String visitorId) {
        // The visitor id is replaced, but the session id still comes from handshakedMsg.
        String channel = VisitorChannel.getVisitorSessionChannel(handshakedMsg.companyId, visitorId,
                handshakedMsg.sessionId);
        sessionChannel = bayeuxClient.getChannel(channel);
        sessionChannel.subscribe(messageListener, messageListener);
    }

    public synchronized void sendJsonMessage(String message
            , OnMessageSendCallback onMessageSendCallback) {
        // The JSON text is parsed into a map and published on the visitor event channel. The
        // callback gets an empty BaseMessage as soon as publish returns, whatever the server
        // answers.
        Map<String, String> jsonData = JsonUtil.toMap(JsonUtil.fromJson(message));
        bayeuxClient.getChannel("/service/visitor/event").publish(jsonData, messageListener);
        if (onMessageSendCallback != null) {
            onMessageSendCallback.onSuccess(new BaseMessage() {
            });
        }
    }

    /**
     * sendJsonData
     * @param jsonData
     */
    protected synchronized void sendMap(Map<String, String> jsonData) {
        // Used by sendCloseEvent. The payload passes through the send extension like any other
        // visitor event.
        bayeuxClient.getChannel("/service/visitor/event").publish(jsonData, messageListener);
    }

    /**
     * sendMessage
     * @param message
     * @param onMessageSendCallback
     */
    public synchronized void sendMessage(SendMessage message
            , OnMessageSendCallback onMessageSendCallback) {
        // The callback fires right after publish, in the same way as in sendJsonMessage.
        bayeuxClient.getChannel("/service/visitor/event").publish(message, messageListener);
        if (onMessageSendCallback != null) {
            onMessageSendCallback.onSuccess(new BaseMessage() {
            });
        }
    }

    /**
     * Synchronised with start, so it never sees a client while that client is being replaced.
     * Returns false when there is no client.
     */
    public synchronized boolean isConnected() {
        if (bayeuxClient != null) {
            return bayeuxClient.isConnected();
        }
        return false;
    }

    /**
     * 发送关闭事件
     * @param closeCurrent 关闭类型
     * @return
     */
    public boolean sendCloseEvent(boolean closeCurrent) {
        boolean result = false;
        // Example: when connected, closeCurrent=true publishes {"et":"107","closeTag":"1"} and
        // returns true. When not connected, nothing is cleared or sent and it returns false.
        if (isConnected()) {
            // connect success
            SDKGlobeData sdkGlobeData = EChatSdkManager.getGlobeData();
            //全局清除 阻塞信息
            sdkGlobeData.nativeStatus = null;
            // 清除续聊状态
            sdkGlobeData.reChatTag = null;
            sdkGlobeData.nonce = null;
            EChatSdkManager.setGlobeData(sdkGlobeData);
            HashMap<String, String> closePublish = new HashMap<>();
            closePublish.put("et", "107");
            if (closeCurrent) {
                closePublish.put("closeTag", "1");
            }

            LogUtils.iTag(LOG_TAG, "send 107: " + JsonUtil.toJSON(closePublish));
            sendMap(closePublish);
            result = true;
        }
        return result;
    }

}
