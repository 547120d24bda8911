/*
 * Holds one collection record read from the REST API by Gson, with each field tied to its JSON key
 * through @SerializedName and marked for Gson with @Expose. Only the id, name, image and product
 * count have accessors, and the list screen and adapter read these.
 */
package com.brisavan.base.collections.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so that a whole instance can be put into a Bundle, as the list screen does when it
 * opens the product list for a tapped collection.
 */
public class CollectionBean implements Serializable {

    @SerializedName("collection_condition_config")
    @Expose
    private String collectionConditionConfig;
    @SerializedName("collection_condition_type")
    @Expose
    private Integer collectionConditionType;
    @SerializedName("collection_description")
    @Expose
    private String collectionDescription;
    @SerializedName("collection_image")
    @Expose
    private String collectionImage;
    @SerializedName("collection_name")
    @Expose
    private String collectionName;
    /**
     * Boxed Integer, so it stays null when the response has no collection_noofproducts key;
     * readers compare it with zero after unboxing.
     */
    @SerializedName("collection_noofproducts")
    @Expose
    private Integer collectionNoofproducts;
    @SerializedName("collection_type")
    @Expose
    private Integer collectionType;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    @SerializedName("deletedAt")
    @Expose
    private String deletedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("masterdetailId")
    @Expose
    private String masterdetailId;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("modifiedby")
    @Expose
    private String modifiedby;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("visibility")
    @Expose
    private String visibility;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    /**
     * Holds an image name rather than a full address; the adapter builds the full URL from it
     * through ApiList.getProductImage.
     */
    public String getCollectionImage() {
        return collectionImage;
    }

    public Integer getCollectionNoofproducts() {
        return collectionNoofproducts;
    }
}
