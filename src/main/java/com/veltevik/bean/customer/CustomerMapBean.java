/*
 * Holds a customer's address, header, name, phone and position, every field a String.
 */
package com.veltevik.bean.customer;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime computes one from the class shape, so adding or
 * renaming fields changes it.
 */
public class CustomerMapBean implements Serializable {
    private String address;
    private String customerHeader;
    /**
     * latitude and longitude stay text, so a map or distance calculation must parse them and
     * handle null or malformed values.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String phone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
