/*
 * The sort order is held as text. date is null until set, which is neither of the two known
 * values.
 */
package com.brisavan.base.bean;

import java.io.Serializable;

/**
 * Sort of the request-product list, kept in pref "isDate": "0" ascending, "1" descending.
 */
public class FilterRequestProductBean implements Serializable {

    public String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
