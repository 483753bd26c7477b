// Stands in for MMKV (com.tencent.mmkv), which the package registries here do not serve.
// Written for this project: only the members the app's SpUtil wrapper needs.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Key-value store over {@link SharedPreferences} (file "mmkv", private mode). Values are kept
 * with their type; decodeXxx of a key holding another type returns the default.
 */
public class MMKV {
    public static final String PREFS_NAME = "mmkv";
    private static volatile Context appContext;
    private static volatile MMKV defaultInstance;

    /**
     * Data lives in the SharedPreferences file named by PREFS_NAME, not in MMKV's memory-mapped
     * files under the directory that initialize returns; nothing is written to that directory
     * here.
     */
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run before {@link #defaultMMKV()}; returns the storage directory. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        defaultInstance = null;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        MMKV m = defaultInstance;
        if (m == null) {
            synchronized (MMKV.class) {
                if (defaultInstance == null) {
                    if (appContext == null) {
                        throw new IllegalStateException("You should Call MMKV.initialize() first.");
                    }
                    defaultInstance = new MMKV(
                            appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
                }
                m = defaultInstance;
            }
        }
        return m;
    }

    public boolean encode(String key, boolean value) {
        // Each encode here does a blocking SharedPreferences commit to disk and returns its
        // result, where MMKV writes into memory-mapped storage without a file write per call.
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    /** Stored as the raw long bits (SharedPreferences has no double). */
    public boolean encode(String key, double value) {
        return prefs.edit().putString(key, "d:" + Double.doubleToRawLongBits(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) return prefs.edit().remove(key).commit();
        return prefs.edit().putString(key, "s:" + value).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        if (value == null) return prefs.edit().remove(key).commit();
        return prefs.edit().putStringSet(key, new HashSet<>(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, byte[] value) {
        if (value == null) return prefs.edit().remove(key).commit();
        return prefs.edit().putString(key,
                "b:" + android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)).commit();
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        // Each decode copies the whole preference map through getAll() to check the stored type,
        // so a read costs time in proportion to the number of keys, unlike MMKV's lookup of the
        // single key.
        Object v = prefs.getAll().get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = prefs.getAll().get(key);
        if (v instanceof Long) return (Long) v;
        if (v instanceof Integer) return (Integer) v;
        return defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        String s = tagged(key, "d:");
        if (s == null) return defaultValue;
        try {
            return Double.longBitsToDouble(Long.parseLong(s));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String s = tagged(key, "s:");
        return s != null ? s : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String s = tagged(key, "b:");
        return s != null ? android.util.Base64.decode(s, android.util.Base64.NO_WRAP) : defaultValue;
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String k : keys) editor.remove(k);
        editor.commit();
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }

    public long count() {
        return prefs.getAll().size();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    /** The payload of a String entry stored with the given type tag, else null. */
    private String tagged(String key, String tag) {
        Object v = prefs.getAll().get(key);
        if (v instanceof String && ((String) v).startsWith(tag)) {
            return ((String) v).substring(tag.length());
        }
        return null;
    }
}
