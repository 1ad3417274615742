// Stand-in for CometD's OkHttp WebSocket transport (CometD 5+, not served): the served JettyWebSocketTransport does
// the work over its own Jetty WebSocketClient, started in init() and stopped in terminate(). The OkHttpClient is unused.
package org.cometd.client.websocket.okhttp;

import java.util.Map;

import okhttp3.OkHttpClient;

import org.cometd.websocket.client.JettyWebSocketTransport;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.client.WebSocketClient;

public class OkHttpWebSocketTransport extends JettyWebSocketTransport {

    private final WebSocketClient webSocketClient;

    public OkHttpWebSocketTransport(Map<String, Object> options, OkHttpClient okHttpClient) {
        this(options, new WebSocketClient(new SslContextFactory()));
    }

    private OkHttpWebSocketTransport(Map<String, Object> options, WebSocketClient webSocketClient) {
        super(options, null, webSocketClient);
        this.webSocketClient = webSocketClient;
    }

    @Override
    public void init() {
        try {
            if (!webSocketClient.isStarted()) {
                webSocketClient.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.init();
    }

    @Override
    public void terminate() {
        super.terminate();
        try {
            webSocketClient.stop();
        } catch (Exception e) {
            logger.debug("", e);
        }
    }
}
