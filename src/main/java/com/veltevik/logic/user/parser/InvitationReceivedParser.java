package com.veltevik.logic.user.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.user.model.InvitationReceivedBean;

/**
 * Reads the "data" object of a successful reply into a InvitationReceivedBean.
 */
public class InvitationReceivedParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", InvitationReceivedBean.class));
        }
    }
}
