package com.veltevik.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON to and from beans (fastjson, as the rest of the app reads its JSON).
 */
public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public <T> T jsonToClass(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public <T> List<T> jsonToList(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }

    public String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
