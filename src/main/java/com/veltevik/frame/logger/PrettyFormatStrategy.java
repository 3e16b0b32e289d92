/*
 * Formats each log message by prefixing an optional thread line and a short listing of calling
 * methods. The Builder collects the settings, and build fixes them in a strategy whose tag and
 * format AndroidLogAdapter uses.
 */
package com.veltevik.frame.logger;

/**
 * How a log line is written: its tag, whether the thread is named, and how many calling methods
 * (after skipping methodOffset of them) are listed above the message.
 */
public class PrettyFormatStrategy {
    final String tag;
    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;

    private PrettyFormatStrategy(Builder builder) {
        tag = builder.tag;
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String format(String message) {
        StringBuilder text = new StringBuilder();
        if (showThreadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int start = 0;
        for (int i = 0; i < trace.length; i++) {
            // Keeps the last frame whose class name starts with the logger package, so start ends
            // just past the deepest logger frame. With format, AndroidLogAdapter.log, Logger.log
            // and Logger.d as the logger frames, start lands on whatever called Logger.d.
            if (trace[i].getClassName().startsWith(Logger.class.getPackage().getName())) {
                start = i + 1;
            }
        }
        // Lists at most methodCount frames, beginning at start plus methodOffset. With the
        // defaults of 2 and 0, that is the caller of Logger and the caller's caller; a count of 0
        // lists none.
        for (int i = start + methodOffset; i < trace.length && i < start + methodOffset + methodCount; i++) {
            text.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
        }
        return text.append(message).toString();
    }

    public static class Builder {
        private String tag = "PRETTY_LOGGER";
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset;

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
