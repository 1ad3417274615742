package stub.chat;

import org.cometd.bayeux.Channel;
import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.bayeux.server.ServerMessage;
import org.cometd.bayeux.server.ServerSession;
import org.cometd.server.AbstractService;
import org.cometd.server.CometDServlet;
import org.cometd.server.DefaultSecurityPolicy;
import org.cometd.server.ext.AcknowledgedMessagesExtension;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the chat vendor's CometD server (visitor endpoint <base>/mychat/visitor, long
 * polling, with the ack extension). A handshake must carry data.metaData; its reply data gives
 * companyId, visitorId (the one sent, or a new one) and sessionId. On /service/visitor/event a
 * registration (et 109, 103, ...) opens or continues a talk, et 107 closes it, et 104 is dropped,
 * and a chat message is relayed back as the visitor's receipt (role 2, same bridgeMsgId) plus a
 * staff reply (role 3), all on the visitor's session channel.
 */
public class EChatStubServer {

    public static final String COMPANY_ID = "1000";

    private static Server server;
    private static String baseUrl;

    /**
     * Starts the server on a free local port once; returns its base URL, e.g.
     * http://127.0.0.1:PORT (the chat metadata /echatSign hands out).
     */
    public static synchronized String start() throws Exception {
        if (server != null) {
            return baseUrl;
        }
        Server jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(jetty, "/");
        ServletHolder cometd = new ServletHolder(CometDServlet.class);
        cometd.setInitOrder(1);
        context.addServlet(cometd, "/mychat/visitor/*");
        jetty.start();

        BayeuxServer bayeux = (BayeuxServer) context.getServletContext().getAttribute(BayeuxServer.ATTRIBUTE);
        bayeux.setSecurityPolicy(new VisitorPolicy());
        bayeux.addExtension(new AcknowledgedMessagesExtension());
        bayeux.addExtension(new BayeuxServer.Extension.Adapter() {
            @Override
            public boolean sendMeta(ServerSession to, ServerMessage.Mutable message) {
                if (Channel.META_HANDSHAKE.equals(message.getChannel()) && message.isSuccessful() && to != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("companyId", COMPANY_ID);
                    data.put("visitorId", to.getAttribute("visitorId"));
                    data.put("sessionId", to.getId());
                    message.setData(data);
                }
                return true;
            }
        });
        new VisitorService(bayeux);
        server = jetty;
        baseUrl = "http://127.0.0.1:" + connector.getLocalPort();
        return baseUrl;
    }

    public static synchronized void stop() throws Exception {
        if (server != null) {
            server.stop();
            server = null;
            baseUrl = null;
        }
    }

    private static class VisitorPolicy extends DefaultSecurityPolicy {
        @Override
        public boolean canHandshake(BayeuxServer bayeux, ServerSession session, ServerMessage message) {
            Object data = message.get("data");
            if (!(data instanceof Map) || !(((Map<?, ?>) data).get("metaData") instanceof String)) {
                return session.isLocalSession();
            }
            Object visitorId = ((Map<?, ?>) data).get("visitorId");
            session.setAttribute("visitorId", visitorId instanceof String ? visitorId : "v" + UUID.randomUUID().toString().replace("-", ""));
            return super.canHandshake(bayeux, session, message);
        }
    }

    public static class VisitorService extends AbstractService {

        VisitorService(BayeuxServer bayeux) {
            super(bayeux, "visitor");
            addService("/service/visitor/event", "onEvent");
        }

        public void onEvent(ServerSession visitor, ServerMessage message) {
            Map<String, Object> data = message.getDataAsMap();
            String et = String.valueOf(data.get("et"));
            String channel = "/visitor/session/" + COMPANY_ID + "/" + visitor.getAttribute("visitorId") + "/" + visitor.getId();
            Object talkId = visitor.getAttribute("talkId");
            if ("104".equals(et)) {
                return;
            }
            if ("107".equals(et)) {
                visitor.removeAttribute("talkId");
                visitor.deliver(getServerSession(), channel, reply("107", talkId, "会话已结束"));
            } else if (data.containsKey("msg")) {
                Map<String, Object> receipt = reply(et, talkId, data.get("msg"));
                receipt.put("role", 2);
                receipt.put("bridgeMsgId", data.get("bridgeMsgId"));
                visitor.deliver(getServerSession(), channel, receipt);
                visitor.deliver(getServerSession(), channel, reply("102", talkId, "已收到：" + data.get("msg")));
            } else {
                talkId = data.get("talkId") != null ? data.get("talkId") : talkId != null ? talkId : "t" + System.nanoTime();
                visitor.setAttribute("talkId", talkId);
                Object visEvt = data.get("visEvt");
                String about = visEvt instanceof Map && ((Map<?, ?>) visEvt).get("title") != null ? "，正在咨询：" + ((Map<?, ?>) visEvt).get("title") : "";
                visitor.deliver(getServerSession(), channel, reply(et, talkId, "您好，请问有什么可以帮您" + about));
            }
        }

        private static Map<String, Object> reply(String et, Object talkId, Object msg) {
            Map<String, Object> data = new HashMap<>();
            data.put("et", et);
            data.put("talkId", talkId);
            data.put("role", 3);
            data.put("msg", msg);
            return data;
        }
    }
}
