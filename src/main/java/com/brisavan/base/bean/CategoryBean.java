/*
 * Maps a category record from JSON through Gson annotations, nesting a list of CategoryMedia
 * entries, and adds a local isSelect flag. Each annotated field takes the JSON key named in its
 * @SerializedName, which can differ from the Java name, as totalsubcategories does from
 * totalSubcategories. Only some of the mapped fields have getters.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class CategoryBean implements Serializable {

    /**
     * Fixed so Java serialization stays compatible when fields of this class change.
     */
    private final static long serialVersionUID = -1267206417716831186L;
    @SerializedName("categorystatus")
    @Expose
    private Integer categorystatus;
    @SerializedName("parentId")
    @Expose
    private String parentId;
    @SerializedName("categorymedia")
    @Expose
    private ArrayList<CategoryMedia> categorymedia = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private UUID id;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a String for
     * text or a map for a nested object.
     */
    @SerializedName("modifiedby")
    @Expose
    private Object modifiedby;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @SerializedName("totalproducts")
    @Expose
    private int totalproducts;
    @SerializedName("totalsubcategories")
    @Expose
    private int totalSubcategories;
    public boolean isSelect = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTotalSubcategories() {
        return totalSubcategories;
    }

    public String getParentId() {
        return parentId;
    }

    public int getTotalproducts() {
        return totalproducts;
    }

    public ArrayList<CategoryMedia> getCategorymedia() {
        return categorymedia;
    }

    public class CategoryMedia implements Serializable {

        @SerializedName("modifiedby")
        @Expose
        private Object modifiedby;
        @SerializedName("categoryname")
        @Expose
        private String categoryname;
        @SerializedName("id")
        @Expose
        private UUID id;

        public String getCategoryname() {
            return categoryname;
        }
    }
}
