/*
 * Holds two int indexes, fartherIndex and leafIndex, both 0 until set.
 */
package com.veltevik.bean;

public class LookPicBean {
    /**
     * No bounds are checked, so an index can fall outside any list it is used with.
     */
    private int fartherIndex;
    private int leafIndex;

    public int getFartherIndex() {
        return fartherIndex;
    }

    public void setFartherIndex(int fartherIndex) {
        this.fartherIndex = fartherIndex;
    }

    public int getLeafIndex() {
        return leafIndex;
    }

    public void setLeafIndex(int leafIndex) {
        this.leafIndex = leafIndex;
    }
}
