package com.veltevik;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Holds the full permission name; anything checking it compares this exact string.
         */
        public static final String JPUSH_MESSAGE="com.veltevik.permission.JPUSH_MESSAGE";
    }
}
