// Stand-in for the app's HTTP server (the real one can't be had here), written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small in-memory server that answers the app's API calls.
 * Every reply is {"code":1,"message":"...","data":...}; code 1 is success, 0 a rejected value,
 * 2 "请先登录" (no valid sessionId). To add an endpoint, add one line in {@link #routes()}.
 */
public class StandInServer {

    /** One request: merged query and form parameters, plus the logged-in userId when there is one. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        /** Set for endpoints that need a login; null otherwise. */
        public Long userId;

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        /** The parameter's value, or "" when absent. */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    /** An endpoint: takes the request, returns the whole reply (use ok(...) / fail(...)). */
    public interface Handler {
        JSONObject handle(Req req);
    }

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        open("/edcmanageapi/Login_login", this::login);
        open("/edcmanageapi/ImageCaptca_findImageCaptcha", this::findImageCaptcha);
        open("/edcmanageapi/Login_findPassCaptcha", this::findPassCaptcha);
        open("/edcmanageapi/Login_findPassWord", this::findPassWord);
        open("/api/Complex_appUpgrade", this::appUpgrade);

        needsLogin("/edcmanageapi/Shop_getShopInfo", r -> ok(store.shop));
        needsLogin("/api/Shop_shopInfo", r -> ok(store.shop));
        needsLogin("/edcmanageapi/UserFunc_findUserFuncInfo", this::findUserFuncInfo);
        needsLogin("/edcmanageapi/Shop_loginOut", this::loginOut);
        needsLogin("/api/ShopMemberCard_getCardColors", r -> ok(store.cardColors));
        PagesRoutes.register(this);
        OrderRoutes.register(this);
        MemberRoutes.register(this);
        ShopRoutes.register(this);
        CouponRoutes.register(this);
        GoodsRoutes.register(this);
        WifiRoutes.register(this);
    }

    /** Registers an endpoint anyone may call. */
    public void open(String path, Handler h) {
        handlers.put(path, h);
    }

    /** Registers an endpoint that answers code 2 "请先登录" unless sessionId is a live session. */
    public void needsLogin(String path, Handler h) {
        handlers.put(path, r -> {
            Long uid = store.sessions.get(r.p("sessionId"));
            if (uid == null) return reply(2, "请先登录", null);
            r.userId = uid;
            return h.handle(r);
        });
    }

    private JSONObject login(Req r) {
        JSONObject acc = store.accounts.get(r.p("userName"));
        if (acc == null) return fail("账号不存在");
        if (!acc.getString("passWord").equalsIgnoreCase(r.p("passWord"))) return fail("密码错误");
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(sessionId, acc.getLong("userId"));
        JSONObject data = new JSONObject(true);
        data.put("id", acc.getLong("userId"));
        data.put("sessionId", sessionId);
        data.put("userName", acc.getString("userName"));
        data.put("shopId", acc.getLong("shopId"));
        return ok(data, "登录成功");
    }

    private JSONObject findImageCaptcha(Req r) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(letters.charAt(random.nextInt(letters.length())));
        String token = UUID.randomUUID().toString().replace("-", "");
        store.captchas.put(token, code.toString());
        JSONObject data = new JSONObject(true);
        data.put("imageCaptchaToken", token);
        data.put("imageCaptchaUrl", baseUrl() + "captcha/" + token + ".png");
        return ok(data);
    }

    private JSONObject findPassCaptcha(Req r) {
        String phone = r.p("userName");
        if (!store.accounts.containsKey(phone)) return fail("账号不存在");
        String expected = store.captchas.get(r.p("imageCaptchaToken"));
        if (expected == null || !expected.equalsIgnoreCase(r.p("imageCaptchaCode"))) return fail("图片验证码错误");
        store.captchas.remove(r.p("imageCaptchaToken"));
        String sms = String.format("%06d", random.nextInt(1_000_000));
        store.smsCodes.put(phone, sms);
        System.out.println("[stand-in server] SMS code for " + phone + ": " + sms);
        return ok("验证码已发送", "验证码已发送");
    }

    private JSONObject findPassWord(Req r) {
        String phone = r.p("userName");
        String sms = store.smsCodes.get(phone);
        if (sms == null || !sms.equals(r.p("captcha"))) return fail("短信验证码错误");
        JSONObject acc = store.accounts.get(phone);
        if (acc == null) return fail("账号不存在");
        if (r.p("passWord").isEmpty()) return fail("请输入新密码");
        acc.put("passWord", r.p("passWord").toUpperCase());
        store.smsCodes.remove(phone);
        return ok("修改成功", "修改成功");
    }

    private JSONObject appUpgrade(Req r) {
        String full = r.p("fullVersion");
        JSONObject data = new JSONObject(true);
        data.put("currentVersion", leadingVersion(full));
        data.put("device", r.params.getOrDefault("device", "Android"));
        data.put("fullVersion", full);
        data.put("isMustUpgrade", 0);
        data.put("upgradeContent", "当前已是最新版本");
        data.put("upgradeType", 0);
        data.put("upgradeUrl", "");
        return ok(data);
    }

    private JSONObject findUserFuncInfo(Req r) {
        int type;
        try {
            type = Integer.parseInt(r.p("userFuncType").trim());
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        JSONObject rec = store.userFuncs.computeIfAbsent(type, t -> {
            JSONObject o = new JSONObject(true);
            o.put("userFuncExpireTime", "2099-12-31 23:59:59");
            o.put("userFuncOpenTime", "2024-01-01 00:00:00");
            o.put("userFuncStatus", 1);
            o.put("userFuncType", t);
            o.put("userId", store.shop.getLongValue("shoperUserId"));
            return o;
        });
        return ok(rec);
    }

    private JSONObject loginOut(Req r) {
        store.sessions.remove(r.p("sessionId"));
        return ok("退出成功", "退出成功");
    }

    // ---------------------------------------------------------------- replies

    public static JSONObject reply(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    public static JSONObject ok(Object data) {
        return reply(1, "成功", data);
    }

    public static JSONObject ok(Object data, String message) {
        return reply(1, message, data);
    }

    public static JSONObject fail(String message) {
        return reply(0, message, null);
    }

    // ---------------------------------------------------------------- public API

    /** Loads the seed from the class path ("/standin/seed.json") and starts on 127.0.0.1, a free port. */
    public static StandInServer start() {
        StandInServer s = new StandInServer();
        s.loadSeed();
        s.routes();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException("stand-in server could not bind", e);
        }
        s.executor = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    /** E.g. "http://127.0.0.1:PORT/" (with the trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /** The code drawn in this image captcha, or null (unknown or already used). */
    public String captchaCode(String token) {
        return store.captchas.get(token);
    }

    /** Runs the server until the process is killed; prints the base URL. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start();
        System.out.println("[stand-in server] listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing

    private void loadSeed() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed.json not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
            for (Object a : seed.getJSONArray("accounts")) {
                JSONObject acc = (JSONObject) a;
                store.accounts.put(acc.getString("userName"), acc);
            }
            store.shop = seed.getJSONObject("shop");
            JSONArray colors = seed.getJSONArray("cardColors");
            store.cardColors = colors == null ? new JSONArray() : colors;
        } catch (IOException e) {
            throw new RuntimeException("could not read seed", e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/captcha/") && path.endsWith(".png")) {
                String token = path.substring("/captcha/".length(), path.length() - ".png".length());
                String code = store.captchas.get(token);
                if (code == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", captchaPng(code));
                }
                return;
            }
            Handler h = handlers.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("x-www-form-urlencoded")) parseForm(body, params);
            JSONObject reply;
            try {
                reply = h.handle(new Req(path, params));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = reply(500, "服务器错误: " + e, null);
            }
            byte[] out = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue)
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=UTF-8", out);
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] captchaPng(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xF0F0F0));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x3355AA));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** "1.2.3" -> 1.2f; null when it doesn't start with a number. */
    private static Float leadingVersion(String full) {
        Matcher m = Pattern.compile("^\\d+(\\.\\d+)?").matcher(full.trim());
        return m.find() ? Float.valueOf(m.group()) : null;
    }
}
