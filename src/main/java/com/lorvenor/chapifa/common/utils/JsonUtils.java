/*
 * Turns JSON text into objects with one shared Gson instance. The two overloads differ only in
 * taking a Class or a reflective Type. Both return null for null or empty text, and return null
 * after a debug log line when Gson throws a parse error.
 */
package com.lorvenor.chapifa.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON text to objects through Gson; null for empty or malformed text.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            // Syntax errors are caught here too, since their exception extends JsonParseException.
            LogUtils.log("JsonUtils", "bad json: " + e.getMessage());
            return null;
        }
    }

    /** For generic types, e.g. new TypeToken&lt;ArrayList&lt;String&gt;&gt;() {}.getType(). */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtils.log("JsonUtils", "bad json: " + e.getMessage());
            return null;
        }
    }
}
