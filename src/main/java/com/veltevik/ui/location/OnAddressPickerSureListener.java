/*
 * Callback receiving a picked address: four place names, three codes.
 */
package com.veltevik.ui.location;

public interface OnAddressPickerSureListener {
    void onSureClick(String province, String city, String country, String town,
                     String provinceCode, String cityCode, String countyCode);
}
