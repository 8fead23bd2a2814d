package com.store.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonUtils {

    /**
     * Parses json into the (generic) type the token names.
     */
    public static <T> T jsonToObject(String json, TypeToken<T> typeToken) {
        return new Gson().fromJson(json, typeToken.getType());
    }
}
