// Stand-in for the OSS client's ClientException: the request did not get an answer (network, file, cancel).
package com.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
