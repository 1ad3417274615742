// Stand-in for an OkHttp long-polling CometD transport (in no served CometD version): the served Jetty
// LongPollingTransport does the work over its own Jetty HttpClient, started in init() and stopped in terminate().
package org.cometd.client.transport;

import java.util.Map;

import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.util.ssl.SslContextFactory;

public class OkHttpLongPollingTransport extends LongPollingTransport {

    private final HttpClient httpClient;

    public OkHttpLongPollingTransport(Map<String, Object> options) {
        this(options, new HttpClient(new SslContextFactory()));
    }

    private OkHttpLongPollingTransport(Map<String, Object> options, HttpClient httpClient) {
        super(options, httpClient);
        this.httpClient = httpClient;
    }

    @Override
    public void init() {
        try {
            if (!httpClient.isStarted()) {
                httpClient.start();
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
            httpClient.stop();
        } catch (Exception e) {
            logger.debug("", e);
        }
    }
}
