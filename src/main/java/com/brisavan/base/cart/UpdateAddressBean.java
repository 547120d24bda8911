/*
 * Holds one address as plain public fields with accessors, for Gson to write as request JSON.
 * Being Serializable, it can travel as an Intent or Bundle extra. Unset strings stay null, and
 * unset countryId and stateId stay 0.
 */
package com.brisavan.base.cart;

import java.io.Serializable;

/**
 * An address as sent to the server (users PATCH, placeOrder). Gson writes the field names as the
 * JSON keys, which match AddressBean's, so a saved address reads back into either class.
 */
public class UpdateAddressBean implements Serializable {
    /**
     * All fields are public, so callers and Gson can set them directly without going through the
     * setters.
     */
    public String name;
    public String gstin;
    public String companyname;
    public String email;
    public String mobile;
    public String address1;
    public String address2;
    public String landmark;
    public String zipcode;
    /**
     * countryname, stateId and cityId have setters but no getters; Gson still writes them, because
     * it reads the fields and not the getters.
     */
    public String countryname;
    /**
     * countryId and stateId are numbers, while cityId is kept as text.
     */
    public int countryId;
    public int stateId;
    public String cityId;
    /**
     * These four number fields are held as text, so leading zeros and non-digit characters are
     * kept as given.
     */
    public String zonenumber;
    public String streetnumber;
    public String buildingnumber;
    public String unitnumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * There is no matching getter; read the public field instead.
     */
    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getZonenumber() {
        return zonenumber;
    }

    public void setZonenumber(String zonenumber) {
        this.zonenumber = zonenumber;
    }

    public String getStreetnumber() {
        return streetnumber;
    }

    public void setStreetnumber(String streetnumber) {
        this.streetnumber = streetnumber;
    }

    public String getBuildingnumber() {
        return buildingnumber;
    }

    public void setBuildingnumber(String buildingnumber) {
        this.buildingnumber = buildingnumber;
    }

    public String getUnitnumber() {
        return unitnumber;
    }

    public void setUnitnumber(String unitnumber) {
        this.unitnumber = unitnumber;
    }
}
