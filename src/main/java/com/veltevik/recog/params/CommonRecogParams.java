package com.veltevik.recog.params;

import android.content.SharedPreferences;

import com.veltevik.utils.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The speech settings a screen reads from its preferences: each subclass names the string, int and
 * boolean keys it takes, and fetch returns those that are set.
 */
public abstract class CommonRecogParams {
    protected final List<String> stringParams = new ArrayList<>();
    protected final List<String> intParams = new ArrayList<>();
    protected final List<String> boolParams = new ArrayList<>();

    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = new HashMap<>();
        for (String key : stringParams) {
            if (sp.contains(key)) map.put(key, sp.getString(key, ""));
        }
        // Int settings are kept as text, as a preference screen stores them.
        for (String key : intParams) {
            if (sp.contains(key)) map.put(key, Integer.parseInt(sp.getString(key, "0")));
        }
        for (String key : boolParams) {
            if (sp.contains(key)) map.put(key, sp.getBoolean(key, false));
        }
        return map;
    }

    /** The folder that recordings are written to; made if missing. */
    public String getSamplePath() {
        File dir = new File(FileUtils.getInstance().getRootDirectory(), "recog");
        dir.mkdirs();
        return dir.getPath();
    }
}
