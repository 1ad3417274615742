package stub.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: query, form, JSON and multipart parameters read alike (the app's Content-Type header
 * does not always match its body, so the body is sniffed), uploaded files, the caller's member.
 */
final class Req {
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<byte[]> files = new ArrayList<>();
    final List<String> fileNames = new ArrayList<>();
    JsonObject json;
    final String base;
    private final String token;
    private final Shop shop;

    Req(HttpExchange ex, Shop shop) throws IOException {
        this.shop = shop;
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("--")) {
            multipart(body, text.substring(2, text.indexOf('\r')));
            return;
        }
        if (text.startsWith("{")) {
            json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    add(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            form(text);
        }
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            add(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private void add(String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void multipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, mark, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.add(content);
                fileNames.add(fileName);
            } else if (name != null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The value, or "" when missing; "null" (a Java null sent as text) counts as missing. */
    String s(String key) {
        List<String> values = params.get(key);
        String v = values == null || values.isEmpty() ? "" : values.get(values.size() - 1);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    /** Values of a repeated key ("imgs[]"), or of a JSON array. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        if (json != null && json.has(key) && json.get(key).isJsonArray()) {
            json.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        } else if (params.containsKey(key)) {
            out.addAll(params.get(key));
        }
        return out;
    }

    int i(String key) {
        return (int) d(key);
    }

    double d(String key) {
        try {
            return Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A required value; 400 when missing. */
    String need(String key, String msg) {
        String v = s(key);
        if (v.isEmpty()) {
            throw new ShopServer.Fail(400, msg);
        }
        return v;
    }

    /** Comma-joined ids (a trailing comma allowed). */
    List<Integer> ids(String key) {
        List<Integer> out = new ArrayList<>();
        for (String part : s(key).split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    out.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return out;
    }

    /** The logged-in member, or null. */
    JsonObject member() {
        Integer id = token == null ? null : shop.access.get(token);
        return id == null ? null : shop.member(id);
    }

    /** The logged-in member; 40001 when the token is missing or unknown. */
    JsonObject me() {
        JsonObject m = member();
        if (m == null) {
            throw new ShopServer.Fail(40001, "请先登录");
        }
        return m;
    }

    int page() {
        return Math.max(1, i("page"));
    }

    int size(int def) {
        int size = params.containsKey("size") ? i("size") : i("limit");
        return size > 0 ? size : def;
    }
}
