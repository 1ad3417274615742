/*
 * Runs the chat screen: it builds its views in code, starts a CometdChatClient with a handshake
 * built from EChatCore's configuration and visitor id, and redraws whenever EChatCore reports a
 * change. Network calls (start, send, unsubscribe and disconnect) go through one single-thread
 * executor, so they run off the UI thread in the order they were queued. render reads status,
 * readiness, the visitor event and the message store from EChatCore. It also asks the client for a
 * rehandshake when the status falls to disconnected.
 */
package com.landaria.echatsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.landaria.echatsdk.core.CometdChatClient;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.model.VisEvt;
import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.model.msg.send.HandshakeMsg;
import com.landaria.echatsdk.model.msg.send.SendMessage;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.MessageTagLocalizer;
import com.landaria.echatsdk.utils.SdkConstants.MsgRoleConstants;
import com.landaria.echatsdk.utils.SdkConstants.MsgSendStateConstants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat screen: connects a CometdChatClient with the configuration EChatSDK was given, lists
 * the chat messages of the local store and sends the visitor's text once the chat is registered.
 */
public class EChatActivity extends Activity implements EChatCore.OnChatChangeListener {

    private static final String LOG_TAG = "EChat_UI";

    /**
     * One worker thread keeps client calls ordered; for example, the disconnect queued in
     * onDestroy runs only after any send queued before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final CometdChatClient chatClient = new CometdChatClient();
    private TextView statusView;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private EditText input;
    private Button sendButton;
    /**
     * Status seen by the previous render, so a drop to disconnected is acted on once, not on every
     * redraw.
     */
    private int lastStatus = EChatCore.STATUS_DISCONNECTED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EChatCore core = EChatCore.getInstance();
        // Without a configuration no handshake can be built, so the screen closes; messageList
        // stays null, which makes any later render return early.
        if (core.getChatParamConfig() == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        statusView.setPadding(24, 24, 24, 24);
        root.addView(statusView);
        scrollView = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        // Height 0 with weight 1 gives the message list all the space the status line and input
        // bar leave.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        bar.addView(sendButton);
        root.addView(bar);
        setContentView(root);

        // The listener is set before the client starts, so no status change from the handshake is
        // missed.
        core.setOnChatChangeListener(this);
        chatClient.setHandshakeMsg(new HandshakeMsg(core.getChatParamConfig(), core.getVisitorId()));
        executor.execute(() -> {
            try {
                chatClient.start(true);
            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
                // A start that throws is retried through a rehandshake 5000 ms later rather than
                // left dead.
                chatClient.scheduleRehandshake(5000L);
            }
        });
        render();
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Blank input or a chat not yet registered is dropped and the text stays in the box; the
        // box is cleared only for a message that is really queued.
        if (text.isEmpty() || !EChatCore.getInstance().isReady()) {
            return;
        }
        input.setText("");
        SendMessage message = new SendMessage(text);
        executor.execute(() -> chatClient.sendMessage(message, null));
    }

    @Override
    public void onChatChanged() {
        // Changes can be reported from the client's threads, so the redraw is posted to the UI
        // thread.
        runOnUiThread(this::render);
    }

    private void render() {
        if (isFinishing() || messageList == null) {
            return;
        }
        EChatCore core = EChatCore.getInstance();
        int status = core.getConnectStatus();
        // A client that gave up (handshake denied or aborted) is replaced once per drop.
        if (status == EChatCore.STATUS_DISCONNECTED && lastStatus != EChatCore.STATUS_DISCONNECTED) {
            chatClient.scheduleRehandshake(3000L);
        }
        lastStatus = status;
        String title = status == EChatCore.STATUS_CONNECTED ? (core.isReady() ? "在线客服" : "正在接入客服…")
                : status == EChatCore.STATUS_CONNECTING ? "连接中…" : "未连接";
        VisEvt visEvt = core.getVisEvt();
        statusView.setText(visEvt == null || visEvt.getTitle() == null ? title : title + "\n咨询：" + visEvt.getTitle());
        sendButton.setEnabled(core.isReady());
        messageList.removeAllViews();
        // Filtering by this process's message group gives every record stored since the process
        // started, oldest first; records without msg text (such as protocol events) are skipped
        // below.
        for (WebSocketMessage message : core.getWebSocketMessageRepo().getWebSocketMessagesBySync(null, null, null, core.getMessageGroupId(), null)) {
            if (message.getMsg() == null) {
                continue;
            }
            boolean mine = message.getRole() == MsgRoleConstants.VISITOR;
            TextView item = new TextView(this);
            item.setPadding(24, 12, 24, 12);
            item.setGravity(mine ? Gravity.END : Gravity.START);
            // The send-state suffix is shown only on the visitor's own messages.
            String state = !mine ? "" : message.getSendStatus() == MsgSendStateConstants.SENDING ? "（发送中）" : message.getSendStatus() == MsgSendStateConstants.FAILED ? "（发送失败）" : "";
            item.setText((mine ? "" : "客服：") + MessageTagLocalizer.localizeMessageTags(message.getMsg()) + state);
            messageList.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Posted, so the scroll happens after the new rows are laid out.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared first so no render runs on a destroyed screen; that is also why
        // the status below is set without notify.
        EChatCore.getInstance().setOnChatChangeListener(null);
        chatClient.stopRehandshake();
        // Teardown is queued behind any pending sends; shutdown then lets the queue finish but
        // accepts nothing more.
        executor.execute(() -> {
            chatClient.unsubscribeAll();
            chatClient.disconnect();
            EChatCore.getInstance().setConnectStatus(EChatCore.STATUS_DISCONNECTED, false);
        });
        executor.shutdown();
    }
}
