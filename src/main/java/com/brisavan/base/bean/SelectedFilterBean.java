/*
 * Pairs a filter's display name with its int id; fields are public and also reachable through
 * plain getters and setters with no checks.
 */
package com.brisavan.base.bean;

import java.io.Serializable;

public class SelectedFilterBean implements Serializable {
    public String filterName;
    public int filterid;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getFilterid() {
        return filterid;
    }

    public void setFilterid(int filterid) {
        this.filterid = filterid;
    }
}
