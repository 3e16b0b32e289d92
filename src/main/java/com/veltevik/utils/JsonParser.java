package com.veltevik.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class JsonParser {

    /**
     * The text of one dictation result: the best candidate ("cw"[0]."w") of every word in "ws".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        JSONArray words = JSON.parseObject(json).getJSONArray("ws");
        for (int i = 0; i < words.size(); i++) {
            text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
        }
        return text.toString();
    }
}
