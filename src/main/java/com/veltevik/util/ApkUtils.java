package com.veltevik.util;

/**
 * The older code's name for utils.ApkUtils (util.Constants uses it without an import).
 */
public class ApkUtils extends com.veltevik.utils.ApkUtils {
}
