/*
 * Holds a download address, an update log and a version name, all as Strings stored unchanged.
 */
package com.veltevik.bean;

public class VersionRenewalBean {
    private String downurl;
    private String updateLog;
    /**
     * versionName is plain text, so comparing two versions needs parsing outside this class.
     */
    private String versionName;

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
