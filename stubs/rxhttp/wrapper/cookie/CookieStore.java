/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * An OkHttp CookieJar keeping cookies per host in memory; with a directory, persistent
 * (non-session) cookies are also written there, one file per host, and read back on first use.
 */
public class CookieStore implements CookieJar {

    private final File directory;
    private final Map<String, Map<String, Cookie>> hosts = new ConcurrentHashMap<>();

    public CookieStore() {
        this(null);
    }

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String host = url.host();
        Map<String, Cookie> map = hostCookies(host);
        synchronized (map) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                String key = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
                if (cookie.expiresAt() <= now) map.remove(key);
                else map.put(key, cookie);
            }
            persist(host, map);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Map<String, Cookie> map = hostCookies(url.host());
        List<Cookie> out = new ArrayList<>();
        synchronized (map) {
            long now = System.currentTimeMillis();
            map.values().removeIf(c -> c.expiresAt() <= now);
            for (Cookie c : map.values()) {
                if (c.matches(url)) out.add(c);
            }
        }
        return out;
    }

    /** Forgets every cookie, in memory and on disk. */
    public void removeAll() {
        hosts.clear();
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private Map<String, Cookie> hostCookies(String host) {
        return hosts.computeIfAbsent(host, this::read);
    }

    private Map<String, Cookie> read(String host) {
        Map<String, Cookie> map = new LinkedHashMap<>();
        File file = file(host);
        if (file == null || !file.isFile()) return map;
        HttpUrl url = new HttpUrl.Builder().scheme("https").host(host).build();
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Cookie c = Cookie.parse(url, line);
                if (c != null) map.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
            }
        } catch (IOException ignored) {
            // An unreadable file is treated as no saved cookies.
        }
        return map;
    }

    private void persist(String host, Map<String, Cookie> map) {
        File file = file(host);
        if (file == null) return;
        List<String> lines = new ArrayList<>();
        for (Cookie c : map.values()) if (c.persistent()) lines.add(c.toString());
        try {
            if (lines.isEmpty()) {
                file.delete();
            } else {
                directory.mkdirs();
                Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
            }
        } catch (IOException ignored) {
            // Cookies stay in memory when the disk cannot be written.
        }
    }

    private File file(String host) {
        return directory == null ? null : new File(directory, host.replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}
