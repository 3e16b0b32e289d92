/*
 * Adds parameter names to the inherited stringParams, intParams and boolParams collections at
 * construction, grouping each key by its value type.
 */
package com.veltevik.recog.params;

import java.util.Collections;

public class AllRecogParams extends CommonRecogParams {
    private static final String TAG = "NluRecogParams";

    public AllRecogParams() {
        Collections.addAll(stringParams, "nlu", "_language", "_model");
        Collections.addAll(intParams, "decoder", "prop");
        Collections.addAll(boolParams, "disable-punctuation", "_nlu_online");
    }
}
