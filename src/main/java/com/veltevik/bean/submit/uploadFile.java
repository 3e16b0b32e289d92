/*
 * Holds one voucher path string, stored and returned unchanged by its accessor pair.
 */
package com.veltevik.bean.submit;

public class uploadFile {

    private String voucherPath;

    public String getVoucherPath() {
        return voucherPath;
    }

    public void setVoucherPath(String voucherPath) {
        this.voucherPath = voucherPath;
    }

}
