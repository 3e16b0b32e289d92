/*
 * Registers a smaller key set than AllRecogParams in the inherited typed collections: language,
 * model, prop and disable-punctuation only.
 */
package com.veltevik.recog.params;

import java.util.Collections;

public class OnlineRecogParams extends CommonRecogParams {
    private static final String TAG = "OnlineRecogParams";

    public OnlineRecogParams() {
        Collections.addAll(stringParams, "_language", "_model");
        Collections.addAll(intParams, "prop");
        Collections.addAll(boolParams, "disable-punctuation");
    }
}
