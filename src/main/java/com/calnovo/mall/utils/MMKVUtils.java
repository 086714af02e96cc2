/*
 * Wraps one private SharedPreferences file, "mmkv", behind static put and get calls that pick the
 * typed method from the value's runtime type. init must run first: until it does, sPreferences is
 * null and every other call throws NullPointerException.
 */
package com.calnovo.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储（本地持久化）
 */
public final class MMKVUtils {

    private static SharedPreferences sPreferences;

    private MMKVUtils() {
    }

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their types; anything else is stored as text, so a
     * Double 1.5 becomes "1.5". A null value stores a null string, which SharedPreferences treats
     * as removing the key. apply writes in the background.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(String key, Object defaultValue) {
        // The default's type picks the reader, so the default must be Boolean, Integer, Long,
        // Float, String or null; any other type fails the String cast. For example, get("n", 0)
        // calls getInt.
        if (defaultValue instanceof Boolean) {
            return sPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sPreferences.getFloat(key, (Float) defaultValue);
        }
        return sPreferences.getString(key, (String) defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sPreferences.getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return sPreferences.getString(key, defaultValue);
    }
}
