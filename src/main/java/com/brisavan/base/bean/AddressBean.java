/*
 * Holds one postal and contact address as public string fields plus a text cityId and int
 * countryId and stateId, with getters that turn missing text into empty strings so callers can
 * display or join values without null checks. The text getters other than getCityId only
 * substitute "" in their return value and leave a null field as it is, while the four number-part
 * getters also write "" back into the field. Fields are public, so values come from direct
 * assignment or reflection-based deserialization.
 */
package com.brisavan.base.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String email;
    public String name;
    /**
     * These four start as "" but can still become null through direct assignment or
     * deserialization, which is why their getters repair them.
     */
    public String zonenumber = "";
    public String streetnumber = "";
    public String buildingnumber = "";
    public String unitnumber = "";
    public String landmark;
    public String mobile;
    public String gstin;
    public String companyname;
    public String address;
    public String address1;
    public String address2;
    public String cityname;
    public String statename;
    public String countryname;
    public String zipcode;

    /**
     * countryId and stateId are ints that read as 0 when never set, while cityId is text and can
     * be null.
     */
    public String cityId;
    public int countryId;
    public int stateId;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Unlike the text getters, returns the field unchanged, so the result can be null.
     */
    public String getCityId() {
        return cityId;
    }

    public String getCityname() {
        return cityname == null ? "" : cityname;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryname() {
        return countryname == null ? "" : countryname;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStatename() {
        return statename == null ? "" : statename;
    }

    public String getZipcode() {
        return zipcode == null ? "" : zipcode;
    }

    public String getGstin() {
        return gstin == null ? "" : gstin;
    }

    public String getCompanyname() {
        return companyname == null ? "" : companyname;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getAddress1() {
        return address1 == null ? "" : address1;
    }

    public String getAddress2() {
        return address2 == null ? "" : address2;
    }

    public String getLandmark() {
        return landmark == null ? "" : landmark;
    }

    /**
     * Normalizes in place: after one call on a null field, later direct reads of zonenumber also
     * see "" instead of null.
     */
    public String getZonenumber() {
        if (this.zonenumber == null)
            this.zonenumber = "";
        return zonenumber;
    }

    public String getStreetnumber() {
        if (this.streetnumber == null)
            this.streetnumber = "";
        return streetnumber;
    }

    public String getBuildingnumber() {
        if (this.buildingnumber == null)
            this.buildingnumber = "";
        return buildingnumber;
    }

    public String getUnitnumber() {
        if (this.unitnumber == null)
            this.unitnumber = "";
        return unitnumber;
    }
}
