// Stand-in for the OSS client's GetObjectACLRequest.
package com.oss.model;

public class GetObjectACLRequest {
    public final String bucketName;
    public final String objectKey;

    public GetObjectACLRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }
}
