/*
 * Maps "data" of a successful reply onto one object of the given class in getT(); refusals and
 * failures leave getT() null.
 */
package com.veltevik.frame.okhttp;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;

/**
 * Reads "data" as one T (null when absent).
 */
public class OkEntityRequest<T> extends OkRequest {
    private final Class<T> type;

    public OkEntityRequest(int id, String url, Class<T> type) {
        super(id, url);
        this.type = type;
    }

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setT(json.getObject("data", type));
        }
    }
}
