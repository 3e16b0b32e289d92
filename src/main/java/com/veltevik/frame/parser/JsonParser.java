/*
 * Parses a reply body into an InfoResult: state and desc come from the envelope, then the subclass
 * hook fills the payload field it owns. The byte overload decodes UTF-8 and follows the same path.
 */
package com.veltevik.frame.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.interfaces.IresponseParserListener;
import com.veltevik.frame.model.InfoResult;

import java.nio.charset.StandardCharsets;

/**
 * Reads the reply envelope {"state": int, "desc": text, "data": payload} into an InfoResult;
 * subclasses read "data" in parseResponse.
 */
public abstract class JsonParser implements IresponseParserListener {

    @Override
    public InfoResult doParse(String resultString) {
        // A body that is not a JSON object throws here; OkHttpAsyncRequest.onResponse turns that
        // into state -1.
        JSONObject json = JSON.parseObject(resultString);
        InfoResult result = new InfoResult();
        // getIntValue gives 0 for a missing "state", so such a reply counts as success.
        result.setState(json.getIntValue("state"));
        result.setDesc(json.getString("desc"));
        parseResponse(result, json);
        return result;
    }

    @Override
    public InfoResult doParse(byte[] resultByte) {
        return doParse(new String(resultByte, StandardCharsets.UTF_8));
    }

    protected abstract void parseResponse(InfoResult result, JSONObject json);
}
