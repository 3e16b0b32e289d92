package com.veltevik.frame.okhttp;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;

/**
 * For writes read for their state and desc: "data" is kept as parsed in getT().
 */
public class OkSimpleRequest<T> extends OkRequest {

    public OkSimpleRequest(int id, String url) {
        super(id, url);
    }

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        result.setT(json.get("data"));
    }
}
