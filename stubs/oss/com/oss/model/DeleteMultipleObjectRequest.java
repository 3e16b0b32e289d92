// Stand-in for the OSS client's DeleteMultipleObjectRequest: the keys are deleted one by one, so quiet mode
// (which only shortens the store's reply) has nothing to change.
package com.oss.model;

import java.util.List;

public class DeleteMultipleObjectRequest {
    public final String bucketName;
    public final List<String> objectKeys;

    public DeleteMultipleObjectRequest(String bucketName, List<String> objectKeys, boolean quiet) {
        this.bucketName = bucketName;
        this.objectKeys = objectKeys;
    }
}
