/*
 * Holds the contact details returned for the screen as public string fields with getters.
 * ContactUsActivity reads each one and shows only those that are non-null.
 */
package com.brisavan.base.contactus;

import java.io.Serializable;

public class ContactUsBean implements Serializable {

    public String firstname;
    public String lastname;
    public String companyname;
    public String address1;
    public String cellnumber;
    public String email;
    public Bankdetails bankdetails;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCellnumber() {
        return cellnumber;
    }

    public String getEmail() {
        return email;
    }

    public Bankdetails getBankdetails() {
        return bankdetails;
    }

    /**
     * Declares no members; as a non-static inner class, each of its instances is tied to an
     * enclosing bean.
     */
    public class Bankdetails implements Serializable {
    }
}
