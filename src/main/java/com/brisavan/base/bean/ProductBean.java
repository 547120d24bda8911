/*
 * Carries one product as parsed by Gson, with price, stock, media, brand, category, and
 * nextProductId and previousProductId, and also holds state set by callers: a quantity counter, a
 * bundle flag, a chosen size, variation, breakdown and size lists, and a size-list adapter. Parsed
 * fields are read through getters, while the local fields are public and mostly have setters too.
 * Three nested types model media, category and brand; Productmedium is static, while Category and
 * Productbrand are inner classes. Two getters alter what was parsed: getInInquiry maps null to
 * false and getPriceMode ignores the stored value.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brisavan.base.dashboard.product_detail.adapter.ProductSizeListAdapter;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.model.ProductSizeBean;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProductBean implements Serializable {
    /**
     * Fixed id that keeps Java serialization compatible across changes to the class.
     */
    private final static long serialVersionUID = -7048726822616434188L;
    @SerializedName("other")
    @Expose
    private String other;
    @SerializedName("videourllink")
    @Expose
    private String videourllink;
    @SerializedName("productdetails")
    @Expose
    private String productdetails;
    /**
     * Variation and details arrive as single strings; the typed lists further down are separate
     * and nothing here fills them from these keys.
     */
    @SerializedName("productvariation")
    @Expose
    private String productvariation;
    @SerializedName("productno")
    @Expose
    private Integer productno;
    @SerializedName("productstatus")
    @Expose
    private Integer productstatus;
    /**
     * Defaults to true, but getPriceMode never reads it.
     */
    @SerializedName("pricemode")
    @Expose
    private Boolean priceMode = true;
    /**
     * Starts at 1 when the key is absent; an explicit JSON null makes it null, and
     * getMininumOrderQuantity passes that through, so unboxing the result into an int would throw
     * a NullPointerException.
     */
    @SerializedName("minimumorderquantity")
    @Expose
    private Integer mininumOrderQuantity = 1;
    @SerializedName("availablequantity")
    @Expose
    private Integer availablequantity;
    /**
     * Null unless the JSON supplies productmedia, so getProductmedia can return null.
     */
    @SerializedName("productmedia")
    @Expose
    private List<Productmedium> productmedia = null;
    @SerializedName("nextProductId")
    @Expose
    private String nextProductId;
    @SerializedName("previousProductId")
    @Expose
    private String previousProductId;
    @SerializedName("expecteddays")
    @Expose
    private String expecteddays;
    @SerializedName("productbrandId")
    @Expose
    private Integer productbrandId;
    @SerializedName("productbrochure")
    @Expose
    private String productbrochure;
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * A UUID here, so the categoryId value must be in UUID form for parsing to succeed.
     */
    @SerializedName("categoryId")
    @Expose
    private UUID categoryId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private UUID id;
    @SerializedName("userId")
    @Expose
    private UUID userId;
    @SerializedName("createdby")
    @Expose
    private String createdby;
    @SerializedName("modifiedby")
    @Expose
    private String modifiedby;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("deletedAt")
    @Expose
    private Object deletedAt;
    @Expose
    @SerializedName("productbrand")
    private Productbrand productbrand;
    @Expose
    @SerializedName("totalCartCounter")
    private int totalCartCounter;
    /**
     * Defaults to false; a JSON null still sets it to null, which getInInquiry turns back into
     * false.
     */
    @SerializedName("inInquiry")
    @Expose
    private Boolean inInquiry = false;
    /**
     * From here on the fields carry no Gson annotations and hold state set by callers; counter
     * starts at 1 and isBundlePurchase at false.
     */
    public int counter = 1;
    public boolean isBundlePurchase = false;
    public ProductSizeBean selectedSizeBean;
    /**
     * These lists start empty, not null, until replaced through a setter or direct assignment.
     */
    public ArrayList<ProductVariationBean> productVariationList = new ArrayList<>();
    public ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();
    public ArrayList<ProductSizeBean> productSizeList = new ArrayList<>();
    /**
     * Because the bean implements Serializable, Java serialization of it also tries to write this
     * adapter and the size beans, which then have to be serializable when non-null.
     */
    public ProductSizeListAdapter productSizeListAdapter = null;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public Integer getAvailablequantity() {
        return availablequantity;
    }

    public Boolean getInInquiry() {
        // Returns false for a null field so callers can unbox the result without a null check.
        return inInquiry != null ? inInquiry : false;
    }

    public UUID getId() {
        return id;
    }

    public List<Productmedium> getProductmedia() {
        return productmedia;
    }

    /**
     * Returns true whatever the pricemode key held.
     */
    public Boolean getPriceMode() {
        return true;
    }

    public Integer getMininumOrderQuantity() {
        return mininumOrderQuantity;
    }

    public Category getCategory() {
        return category;
    }

    public String getOther() {
        return other;
    }

    public String getProductdetails() {
        return productdetails;
    }

    public String getDescription() {
        return description;
    }

    public String getVideourllink() {
        return videourllink;
    }

    public String getProductvariation() {
        return productvariation;
    }

    public String getProductbrochure() {
        return productbrochure;
    }

    public int getTotalCartCounter() {
        return totalCartCounter;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public boolean isBundlePurchase() {
        return isBundlePurchase;
    }

    public void setBundlePurchase(boolean bundlePurchase) {
        isBundlePurchase = bundlePurchase;
    }

    public ProductSizeBean getSelectedSizeBean() {
        return selectedSizeBean;
    }

    public void setSelectedSizeBean(ProductSizeBean selectedSizeBean) {
        this.selectedSizeBean = selectedSizeBean;
    }

    public ArrayList<ProductVariationBean> getProductVariationList() {
        return productVariationList;
    }

    public void setProductVariationList(ArrayList<ProductVariationBean> productVariationList) {
        this.productVariationList = productVariationList;
    }

    public ArrayList<ProductDetailKeyValueBean> getProductBreakdownList() {
        return productBreakdownList;
    }

    public ArrayList<ProductSizeBean> getProductSizeList() {
        return productSizeList;
    }

    public void setProductSizeList(ArrayList<ProductSizeBean> productSizeList) {
        this.productSizeList = productSizeList;
    }

    public ProductSizeListAdapter getProductSizeListAdapter() {
        return productSizeListAdapter;
    }

    public void setProductSizeListAdapter(ProductSizeListAdapter productSizeListAdapter) {
        this.productSizeListAdapter = productSizeListAdapter;
    }

    /**
     * Static nested class, so Gson or callers can create it without an enclosing ProductBean; its
     * id is a String, not a UUID.
     */
    public static class Productmedium implements Serializable {

        private final static long serialVersionUID = 6691354275279326098L;
        @SerializedName("productname")
        @Expose
        private String productname;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modifiedby")
        @Expose
        private String modifiedby;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("modified")
        @Expose
        private String modified;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;
        /**
         * Local flag, false by default, set by callers through setVideoUrl to mark an entry as a
         * video URL.
         */
        public boolean isVideoUrl = false;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public boolean isVideoUrl() {
            return isVideoUrl;
        }

        public void setVideoUrl(boolean videoUrl) {
            isVideoUrl = videoUrl;
        }
    }

    /**
     * Inner class for the embedded category; only its name has a getter, and its id is a String.
     */
    public class Category implements Serializable {

        private final static long serialVersionUID = 2603673443823100742L;
        @SerializedName("categorystatus")
        @Expose
        private Integer categorystatus;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modifiedby")
        @Expose
        private String modifiedby;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("modified")
        @Expose
        private String modified;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;

        public String getName() {
            return name;
        }
    }

    /**
     * Inner class for the embedded brand; it has no getters, so its values are reached only
     * through reflection or serialization.
     */
    public class Productbrand implements Serializable {
        private final static long serialVersionUID = -4162636256338578893L;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("id")
        @Expose
        private UUID id;
        @SerializedName("createdby")
        @Expose
        private String createdby;
        @SerializedName("modifiedby")
        @Expose
        private String modifiedby;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("modified")
        @Expose
        private String modified;
        @SerializedName("deletedAt")
        @Expose
        private Object deletedAt;
    }
}
