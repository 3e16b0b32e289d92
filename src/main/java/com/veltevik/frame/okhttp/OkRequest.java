package com.veltevik.frame.okhttp;

import android.os.Handler;

import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.utils.Constants;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A new-style request: its id, URL and params in the order added (keys may repeat); the subclass
 * reads "data" of the reply into InfoResult.getT().
 */
public abstract class OkRequest extends JsonParser {
    private final int id;
    private final String url;
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private boolean header;
    private boolean file;

    OkRequest(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public void addParams(String key, Object value) {
        params.add(new AbstractMap.SimpleEntry<>(key, value));
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * true sends multipart/form-data, File params as file parts.
     */
    public void setFile(boolean file) {
        this.file = file;
    }

    /**
     * Posts the request; the result reaches target.handleMessage on the main thread.
     */
    public void execute(Handler.Callback target) {
        new OkHttpAsyncRequest(id, url, this, target, Constants.NO_NET_NUMBER).send(params, file, header);
    }
}
