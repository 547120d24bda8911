/*
 * Gson model for one banner entry. Both lists keep their JSON field names through @SerializedName,
 * and the class and its nested types are all Serializable.
 */
package com.brisavan.base.dashboard.main.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A home-screen banner: its images (media) and where a tap leads (link). Only the first entry of
 * each list is used; a link names a product, a category or an external URL.
 */
public class BannerBean implements Serializable {

    /**
     * Stays null when the JSON has no media key, so callers must check it before reading the first
     * entry.
     */
    @SerializedName("media")
    @Expose
    private ArrayList<Media> media;

    @SerializedName("link")
    @Expose
    private ArrayList<Link> link;

    public ArrayList<Media> getMedia() {
        return media;
    }

    public ArrayList<Link> getLink() {
        return link;
    }

    public static class Media implements Serializable {

        /**
         * File name in the productmedia container.
         */
        @SerializedName("image")
        @Expose
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class Link implements Serializable {

        /**
         * Ids arrive as strings, not UUIDs, and any conversion is left to the caller.
         */
        @SerializedName("productId")
        @Expose
        private String productId;

        @SerializedName("categoryId")
        @Expose
        private String categoryId;

        /**
         * The outer list is also named link; this inner field holds the link text itself.
         */
        @SerializedName("link")
        @Expose
        private String link;

        public String getProductId() {
            return productId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getLink() {
            return link;
        }
    }
}
