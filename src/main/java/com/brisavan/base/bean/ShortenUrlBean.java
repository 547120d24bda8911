/*
 * Gson fills shortUrl from the response key of the same name; it is null when the response lacks
 * that key.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response of shortnewURL: the short link to share.
 */
public class ShortenUrlBean implements Serializable {

    @SerializedName("shortUrl")
    @Expose
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
