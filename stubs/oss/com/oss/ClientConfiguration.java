// Stand-in for the OSS client's ClientConfiguration: timeouts, parallel requests and retries of OSSClient.
package com.oss;

public class ClientConfiguration {
    int connectionTimeout = 60000;
    int socketTimeout = 60000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int millis) {
        connectionTimeout = millis;
    }

    public void setSocketTimeout(int millis) {
        socketTimeout = millis;
    }

    public void setMaxConcurrentRequest(int count) {
        maxConcurrentRequest = count;
    }

    public void setMaxErrorRetry(int count) {
        maxErrorRetry = count;
    }
}
