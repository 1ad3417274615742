/*
 * Tests NetGo's envelope handling against a local HTTP server that is started before each test on
 * a free port. Each test fires requests from a Robolectric activity, pumps the main looper until
 * the listener callbacks have recorded something, then checks which callback ran and with what.
 * The requests name other hosts but expect this server's answers, so they rely on the app sending
 * them to the address set in the zhenmei.server property.
 */
package dream.style.zhenmei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.bean.SimpleBean;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base layer: the manifest's application, a screen through BaseActivity, and NetGo's envelope rules. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under this prefix is answered. Paths ending in /ok get a status-200 envelope
        // whose data echoes the raw query string as name; all others get status 400 with msg "bad
        // code". For the query k=v the data is {"name":"k=v"}.
        server.createContext("/api/v3_5/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.endsWith("/ok")
                    ? "{\"status\":200,\"msg\":\"ok\",\"data\":{\"name\":\"" + exchange.getRequestURI().getQuery() + "\"}}"
                    : "{\"status\":400,\"msg\":\"bad code\",\"data\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which is what the response body actually
            // carries.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("zhenmei.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so that a later test does not send requests to this server after it has stopped.
        System.clearProperty("zhenmei.server");
        server.stop(0);
    }

    @Test
    public void netGoHandsBackTheEnvelopeDataOrTheServerMessage() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        AtomicReference<Object> data = new AtomicReference<>();
        AtomicReference<String> msg = new AtomicReference<>();
        NetGo net = new NetGo(activity);
        // The GET carries the param k=v and takes the /ok branch, so the echoed name is "k=v".
        net.get("https://api.shop.example/api/v3_5/ok", SimpleBean.class, NetGo.Param.apply("k", "v"), new NetGo.Listener() {
            @Override
            public void back(Object d) {
                data.set(d);
            }
        });
        net.post("https://mall.example/api/v3_5/fail", SimpleBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object d) {
                data.set("wrong");
            }

            @Override
            protected void handle(String m) {
                // The default handling runs first, and only then is the message recorded for the
                // check.
                super.handle(m);
                msg.set(m);
            }
        });
        // Up to 250 rounds of 20ms looper time plus 20ms of real sleep, about five seconds in all,
        // stopping once both results are in. The real sleep gives the server and the network
        // threads time to answer.
        for (int i = 0; i < 250 && (data.get() == null || msg.get() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        // Back must not fire for the 400 envelope; if it did, data would hold "wrong" and this
        // check would fail.
        assertEquals("{name=k=v}", String.valueOf(data.get()));
        assertEquals("bad code", msg.get());
    }

    @Test
    public void netGoReportsAnErrorForAPageThatIsNotJson() {
        // Added to the running server, so this context exists only for this test; it answers 200
        // with an HTML page instead of JSON.
        server.createContext("/html/", exchange -> {
            byte[] bytes = "<html><body>Service unavailable</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        new NetGo(activity).get("https://api.shop.example/html/page", SimpleBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object d) {
                outcome.set("back");
            }

            @Override
            protected void handle(String m) {
                outcome.set("handle");
            }

            @Override
            public void error() {
                outcome.set("error");
            }
        });
        for (int i = 0; i < 250 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        // A body that cannot be parsed must go to error rather than to back or handle, even though
        // the HTTP status is 200.
        assertEquals("error", outcome.get());
    }
}
