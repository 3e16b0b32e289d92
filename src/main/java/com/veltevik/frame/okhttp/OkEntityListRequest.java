/*
 * Turns the "data" array of a successful reply into a typed List in getT(); after a refusal or
 * failure, getT() stays null.
 */
package com.veltevik.frame.okhttp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;

import java.util.ArrayList;

/**
 * Reads "data", a JSON array, as a List of T (empty when absent).
 */
public class OkEntityListRequest<T> extends OkRequest {
    private final Class<T> type;

    public OkEntityListRequest(int id, String url, Class<T> type) {
        super(id, url);
        this.type = type;
    }

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        // Only a success is read, so a caller must check isSuccess before casting getT() to a
        // List.
        if (result.isSuccess()) {
            JSONArray data = json.getJSONArray("data");
            result.setT(data == null ? new ArrayList<T>() : data.toJavaList(type));
        }
    }
}
