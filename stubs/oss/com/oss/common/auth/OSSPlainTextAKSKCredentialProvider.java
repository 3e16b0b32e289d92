// Stand-in for the OSS client's plain-text key provider; the stand-in object store takes unsigned requests,
// so the keys are not used.
package com.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider {
    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
