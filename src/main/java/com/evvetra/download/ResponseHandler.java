/*
 * Turns a JSON string into an object of the given class with one shared Gson instance, returning
 * null when the JSON is malformed.
 */
package com.evvetra.download;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 用于处理请求返回的数据
 */

public class ResponseHandler {

    private static final Gson GSON = new Gson();

    public static <T> T jsonParser(String json, Class<T> response) {
        T responseObj = null;
        try {
            responseObj = GSON.fromJson(json, response);
        } catch (JsonSyntaxException e) {
            return null;
        }
        return responseObj;
    }
}
