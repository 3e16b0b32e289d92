// Stand-in for the OSS client's DeleteObjectRequest.
package com.oss.model;

public class DeleteObjectRequest {
    public final String bucketName;
    public final String objectKey;

    public DeleteObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }
}
