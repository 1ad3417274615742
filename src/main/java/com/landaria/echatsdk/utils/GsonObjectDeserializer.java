/*
 * Turns a Gson JSON tree into plain Java values by recursing through toJavaObject, which
 * deserialize simply calls: arrays become ArrayList, objects become LinkedTreeMap, and primitives
 * become Boolean, String, Long or Double. JSON null, and anything else unmatched, yields null.
 */
package com.landaria.echatsdk.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GsonObjectDeserializer implements JsonDeserializer<Object> {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return toJavaObject(json);
    }

    public Object toJavaObject(JsonElement json) {
        if (json.isJsonArray()) {
            List list = new ArrayList();
            JsonArray array = json.getAsJsonArray();
            for (JsonElement element : array) {
                list.add(toJavaObject(element));
            }
            return list;
        } else if (json.isJsonObject()) {
            // LinkedTreeMap keeps insertion order, so keys come out in the order the JSON object
            // lists them.
            Map map = new LinkedTreeMap();
            JsonObject obj = json.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entrySet = obj.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                map.put(entry.getKey(), toJavaObject(entry.getValue()));
            }
            return map;
        } else if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isString()) {
                return primitive.getAsString();
            } else if (primitive.isNumber()) {
                Number num = primitive.getAsNumber();
                // Whole numbers become Long, everything else Double
                if (num.doubleValue() == num.longValue()) {
                    return num.longValue();
                } else {
                    return num.doubleValue();
                }
            }
        }
        // Reached for JsonNull, which is neither array, object nor primitive.
        return null;
    }

}
