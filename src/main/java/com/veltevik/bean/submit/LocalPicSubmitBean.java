/*
 * Holds one file path string through a plain getter and setter.
 */
package com.veltevik.bean.submit;

public class LocalPicSubmitBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
