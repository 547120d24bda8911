/*
 * Holds one set of product-list filter choices as public fields with matching accessors, so
 * callers may read or write either way. Nothing is annotated for Gson. Until set, a UUID field is
 * null, an int field is 0, isPrice is null and isCategory is false.
 */
package com.brisavan.base.bean;

import java.io.Serializable;
import java.util.UUID;

/**
 * The product-list filter kept in PrefHelper: price sort, category / subcategory / collection,
 * search text, sort type and price range.
 */
public class FilterProductBean implements Serializable {

    /**
     * The price sort is held as text, not as a number or boolean, so its values are whatever
     * strings callers store.
     */
    public String isPrice;
    public UUID categoryId;
    public UUID subCategoryId;
    public String strSearch;
    public int sortType;
    public UUID collectionId;
    /**
     * minPrice and maxPrice are whole numbers; both read 0 until set, so an unset range is 0 to 0.
     */
    public int minPrice;
    public int maxPrice;
    public boolean isCategory;

    public String getIsPrice() {
        return isPrice;
    }

    public void setIsPrice(String isPrice) {
        this.isPrice = isPrice;
    }

    public UUID getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(UUID categoryId) {
        this.categoryId = categoryId;
    }

    public UUID getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(UUID subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getStrSearch() {
        return strSearch;
    }

    public void setStrSearch(String strSearch) {
        this.strSearch = strSearch;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public UUID getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(UUID collectionId) {
        this.collectionId = collectionId;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * isCategory has only a setter, so it is read through the public field.
     */
    public void setIsCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }
}
