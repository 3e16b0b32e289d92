// Stand-in for XUpdate's UpdateError: why an update was not offered or not downloaded.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    public UpdateError(String message, Throwable cause) {
        super(message, cause);
    }
}
