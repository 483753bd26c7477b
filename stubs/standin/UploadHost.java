// Stand-in for the app's upload server (which can't be had here), written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The upload host (Url.uploadUrl), a second small server on its own free port of 127.0.0.1:
 * POST {@code /upload/uploadFile} (multipart/form-data, the file in part "file", a live sessionId
 * in the query) stores the bytes and answers {code 1, data: the file's URL}; GET
 * {@code /files/<name>} serves them back. Its threads are daemons, so it ends with the process.
 */
public class UploadHost {

    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final StandInServer server;
    private HttpServer http;

    UploadHost(StandInServer server) {
        this.server = server;
    }

    /** E.g. "http://127.0.0.1:PORT/" (with the trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void start() {
        // Created on a daemon thread, so the server's dispatcher thread is a daemon too.
        Thread starter = new Thread(() -> {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new RuntimeException("upload host could not bind", e);
            }
            http.setExecutor(Executors.newFixedThreadPool(2, run -> {
                Thread t = new Thread(run, "stand-in-upload");
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/", this::serve);
            http.start();
        }, "stand-in-upload-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (http == null) throw new IllegalStateException("upload host did not start");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                byte[] body = files.get(path.substring("/files/".length()));
                if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), body);
                return;
            }
            if (!"POST".equals(method) || !"/upload/uploadFile".equals(path)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply;
            if (!server.store.sessions.containsKey(queryParam(ex.getRequestURI().getRawQuery(), "sessionId"))) {
                reply = StandInServer.reply(2, "请先登录", null);
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                int[] part = filePart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (part == null || part[1] <= part[0]) {
                    reply = StandInServer.fail("请选择文件");
                } else {
                    String name = UUID.randomUUID().toString().replace("-", "") + extensionOf(body, part);
                    files.put(name, Arrays.copyOfRange(body, part[0], part[1]));
                    reply = StandInServer.ok(baseUrl() + "files/" + name, "上传成功");
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The bytes of the multipart part named "file": {start, end, filename start, filename end}
     * in [body], or null when there is no such part.
     */
    private static int[] filePart(String contentType, byte[] body) {
        if (contentType == null) return null;
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return null;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, blank, headersStart);
            if (headersEnd < 0) return null;
            int next = indexOf(body, delimiter, headersEnd);
            if (next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                int f = headers.indexOf("filename=\"");
                int fs = f < 0 ? 0 : headersStart + f + "filename=\"".length();
                int fe = f < 0 ? 0 : headersStart + headers.indexOf('"', f + "filename=\"".length());
                // The part's bytes end before the CRLF that precedes the next delimiter.
                return new int[]{headersEnd + blank.length, next - 2, fs, fe};
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String extensionOf(byte[] body, int[] part) {
        String filename = new String(body, part[2], part[3] - part[2], StandardCharsets.UTF_8);
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot).toLowerCase();
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return "";
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
