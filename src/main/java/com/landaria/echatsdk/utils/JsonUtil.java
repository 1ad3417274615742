package com.landaria.echatsdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson helpers of the SDK. Parsing without a class goes through GsonObjectDeserializer, so whole
 * numbers come back as Long and print without a ".0".
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Falls back to String.valueOf when Gson cannot walk the object, because callers use the result
     * for logs and local records.
     */
    public static String toJSON(Object object) {
        try {
            return GSON.toJson(object);
        } catch (RuntimeException e) {
            return String.valueOf(object);
        }
    }

    public static Object fromJson(String json) {
        return new GsonObjectDeserializer().toJavaObject(JsonParser.parseString(json));
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Flattens a parsed JSON object to string values: nested objects and arrays stay JSON text.
     * Anything that is not a map gives an empty map.
     */
    public static Map<String, String> toMap(Object object) {
        Map<String, String> result = new LinkedHashMap<>();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                Object value = entry.getValue();
                if (value == null || value instanceof String) {
                    result.put(String.valueOf(entry.getKey()), (String) value);
                } else if (value instanceof Number || value instanceof Boolean) {
                    result.put(String.valueOf(entry.getKey()), String.valueOf(value));
                } else {
                    result.put(String.valueOf(entry.getKey()), toJSON(value));
                }
            }
        }
        return result;
    }
}
