// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.config;

import android.text.TextUtils;

import java.util.Locale;

/** Path / mime helpers. */
public final class PictureMimeType {
    private static final String[] IMAGE_SUFFIXES =
            {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".heic", ".heif"};

    private PictureMimeType() {
    }

    /** True for {@code content://} uris. */
    public static boolean isContent(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("content://");
    }

    /** True for http:// or https:// urls. */
    public static boolean isHasHttp(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** True when the path (query and fragment ignored) ends with an image file extension. */
    public static boolean isUrlHasImage(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String lower = url.toLowerCase(Locale.ROOT);
        int cut = lower.indexOf('?');
        if (cut >= 0) lower = lower.substring(0, cut);
        cut = lower.indexOf('#');
        if (cut >= 0) lower = lower.substring(0, cut);
        for (String s : IMAGE_SUFFIXES) {
            if (lower.endsWith(s)) return true;
        }
        return false;
    }

    /** Mime type from a file extension; image/jpeg when unknown. */
    public static String getImageMimeType(String path) {
        if (path != null) {
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".png")) return "image/png";
            if (lower.endsWith(".gif")) return "image/gif";
            if (lower.endsWith(".webp")) return "image/webp";
            if (lower.endsWith(".bmp")) return "image/bmp";
            if (lower.endsWith(".heic") || lower.endsWith(".heif")) return "image/heic";
        }
        return "image/jpeg";
    }
}
