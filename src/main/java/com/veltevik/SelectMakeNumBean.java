/*
 * Holds one mutable int, makeNum, which starts at zero.
 */
package com.veltevik;

public class SelectMakeNumBean {
    private int makeNum = 0;

    public int getMakeNum() {
        return makeNum;
    }

    public void setMakeNum(int makeNum) {
        this.makeNum = makeNum;
    }
}
