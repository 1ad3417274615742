package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's backend: the /api/v3_5 HTTP API that the app calls on api.shop.example,
 * shop.example, mall.example and the other hosts (all of them land here; the app is pointed at it
 * with -Dzhenmei.server=baseUrl). One in-memory store seeded from stubs/server/data/seed.json.
 * Every answer is HTTP 200 with {"status","msg","data"}; 40001 means not logged in, 400 wrong
 * input. /static/NAME serves generated placeholder images, tiny videos and uploaded files.
 */
public class ShopServer {
    static final String PREFIX = "/api/v3_5";

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A data value together with the msg to send. */
    static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** Refusal: status 400 (wrong input) or 40001 (login needed). */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final OrderApi orders;
    private final Map<String, byte[]> generated = new java.util.concurrent.ConcurrentHashMap<>();
    final Shop shop;

    private ShopServer(int port) throws IOException {
        shop = new Shop(Shop.loadSeed());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.createContext("/", this::exchange);
        AccountApi accounts = new AccountApi(this, shop);
        new CatalogApi(this, shop);
        orders = new OrderApi(this, shop, accounts);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The SMS code last issued for a mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (shop) {
            String[] code = shop.sms.get(mobile);
            return code == null ? null : code[0];
        }
    }

    /** Base URL of the chat server that /echatSign hands out (else system property zhenmei.chat). */
    public void setChatUrl(String chatUrl) {
        synchronized (shop) {
            shop.chatUrl = chatUrl;
        }
    }

    /** Seconds before a paid order ships, an after-sale step is reviewed or a withdrawal is paid out (default 30). */
    public void setShipDelaySeconds(int seconds) {
        synchronized (shop) {
            shop.shipDelayMillis = seconds * 1000L;
        }
    }

    /** Whether registering needs a referrer (register_config.register_has_parent; "0" in the seed). */
    public void setRegisterHasParent(boolean required) {
        synchronized (shop) {
            J.obj(shop.seed, "register_config").addProperty("register_has_parent", required ? "1" : "0");
        }
    }

    /** Sets the level and is_force that /version answers (the app offers an update when level is above its versionCode). */
    public void setVersion(int level, int isForce) {
        synchronized (shop) {
            shop.seed.getAsJsonObject("version").addProperty("level", level);
            shop.seed.getAsJsonObject("version").addProperty("is_force", isForce);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/static/")) {
                serveStatic(ex, path.substring(8));
                return;
            }
            Req req = new Req(ex, shop);
            int status = 200;
            String msg = "success";
            Object data = null;
            Route route = path.startsWith(PREFIX) ? routes.get(ex.getRequestMethod() + " " + path.substring(PREFIX.length())) : null;
            if (route == null) {
                status = 404;
                msg = "no such api: " + ex.getRequestMethod() + " " + path;
            } else {
                try {
                    synchronized (shop) {
                        orders.tick();
                        data = route.handle(req);
                    }
                    if (data instanceof Msg) {
                        msg = ((Msg) data).msg;
                        data = ((Msg) data).data;
                    }
                } catch (Fail f) {
                    status = f.status;
                    msg = f.getMessage();
                    data = null;
                }
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", status);
            envelope.addProperty("msg", msg);
            envelope.add("data", absolute(J.el(data).deepCopy(), req.base));
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject envelope = J.o("status", 500, "msg", String.valueOf(e), "data", null);
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Turns every "/static/..." string (and such links inside HTML) into an absolute URL on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) e).entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        } else if (e instanceof JsonArray) {
            JsonArray array = (JsonArray) e;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), base));
            }
        } else if (e instanceof JsonPrimitive && ((JsonPrimitive) e).isString()) {
            String s = e.getAsString();
            if (s.startsWith("/static/")) {
                return new JsonPrimitive(base + s);
            }
            if (s.contains("\"/static/")) {
                return new JsonPrimitive(s.replace("\"/static/", "\"" + base + "/static/"));
            }
        }
        return e;
    }

    private void serveStatic(HttpExchange ex, String name) throws IOException {
        byte[] uploaded;
        synchronized (shop) {
            uploaded = shop.uploads.get(name);
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                : uploaded != null && lower.matches(".*\\.jpe?g") ? "image/jpeg" : "image/png";
        byte[] body = uploaded != null ? uploaded : generated.computeIfAbsent(name, n -> type.startsWith("image/") ? placeholder(n)
                : type.equals("video/mp4") ? tinyVideo(n) : n.getBytes(StandardCharsets.UTF_8));
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] part = range.substring(6).split("-", -1);
            int from = part[0].isEmpty() ? Math.max(0, body.length - Integer.parseInt(part[1])) : Integer.parseInt(part[0]);
            int to = part[0].isEmpty() || part[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(part[1]));
            if (from >= body.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            byte[] slice = java.util.Arrays.copyOfRange(body, from, to + 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            send(ex, 206, type, slice);
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, 200, type, body);
    }

    /** A solid 64x64 PNG whose colour follows the name. */
    private static byte[] placeholder(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A minimal MP4 header box ("ftyp") followed by the name: enough bytes for range reads. */
    private static byte[] tinyVideo(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        out.write(ftyp, 0, ftyp.length);
        byte[] tail = ("free" + name).getBytes(StandardCharsets.UTF_8);
        int size = tail.length + 4;
        out.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size}, 0, 4);
        out.write(tail, 0, tail.length);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
