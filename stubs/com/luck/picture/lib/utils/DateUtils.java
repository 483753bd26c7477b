// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class DateUtils {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private DateUtils() {
    }

    /**
     * A file name (no extension) unique within this process: prefix + yyyyMMdd_HHmmssSSS + a
     * running counter.
     */
    public static String getCreateFileName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return (prefix == null ? "" : prefix) + time + "_" + SEQ.incrementAndGet();
    }

    public static String getCreateFileName() {
        return getCreateFileName("");
    }
}
