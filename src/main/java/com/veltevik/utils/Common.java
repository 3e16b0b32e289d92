package com.veltevik.utils;

/**
 * MsgBean flags.
 */
public class Common {
    /** The text typed in InPutActivity. */
    public static final int flag_1 = 2001;
}
