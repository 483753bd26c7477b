/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.AbstractMap.SimpleEntry;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request being assembled: method, url, parameters, files and tag. GET puts the parameters in
 * the query, POST sends them as an application/x-www-form-urlencoded body, or as a
 * multipart/form-data body once a file has been added.
 */
public class Param {

    private final Method method;
    private String url;
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private final List<Map.Entry<String, File>> files = new ArrayList<>();
    private Object tag;

    public Param(Method method, String url) {
        this.method = method;
        this.url = url;
    }

    public static Param get(String url) {
        return new Param(Method.GET, url);
    }

    public static Param postForm(String url) {
        return new Param(Method.POST, url);
    }

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Param setUrl(String url) {
        this.url = url;
        return this;
    }

    /** Adds one parameter; a null value is left out of the request. */
    public Param add(String key, Object value) {
        if (value != null) params.add(new SimpleEntry<>(key, value));
        return this;
    }

    public Param addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) add(e.getKey(), e.getValue());
        return this;
    }

    /** Adds a file part (POST only); the body becomes multipart/form-data. */
    public Param addFile(String key, File file) {
        if (file != null) files.add(new SimpleEntry<>(key, file));
        return this;
    }

    public List<Map.Entry<String, File>> getFiles() {
        return Collections.unmodifiableList(files);
    }

    public List<Map.Entry<String, Object>> getParams() {
        return Collections.unmodifiableList(params);
    }

    public Object getTag() {
        return tag;
    }

    public Param tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Builds the OkHttp request; the url must be absolute by now. */
    public Request buildRequest() {
        return buildRequest(url);
    }

    /** Builds the OkHttp request to {@code absoluteUrl}, leaving this Param unchanged. */
    public Request buildRequest(String absoluteUrl) {
        HttpUrl httpUrl = HttpUrl.get(absoluteUrl);
        Request.Builder builder = new Request.Builder();
        if (method == Method.GET) {
            HttpUrl.Builder ub = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params) ub.addQueryParameter(e.getKey(), e.getValue().toString());
            builder.url(ub.build()).get();
        } else if (!files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params) mb.addFormDataPart(e.getKey(), e.getValue().toString());
            for (Map.Entry<String, File> e : files) {
                File file = e.getValue();
                mb.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
            builder.url(httpUrl).post(mb.build());
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params) fb.add(e.getKey(), e.getValue().toString());
            builder.url(httpUrl).post(fb.build());
        }
        if (tag != null) builder.tag(tag);
        return builder.build();
    }
}
