/*
 * Maps one order from JSON through Gson: totals, status, dates, owner, line details, product
 * media, category and nested payment status, with two inner classes for payment data. Callers read
 * through getters, and the only setters that change state are setOrderStatus and setDescription.
 * Some money values arrive as doubles and others, such as tax, shipping price and discount, as
 * strings; only tax and shipping price are mapped from null to "". Placing fields between methods
 * has no effect on the JSON key mapping.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrderModel implements Serializable {
    @Expose
    @SerializedName("expecteddelivery")
    private int orderExpectedDelivery;

    @SerializedName("deletedAt")
    @Expose
    private String orderDeletedAt;

    @SerializedName("modified")
    @Expose
    private String orderModified;

    @SerializedName("created")
    @Expose
    private String orderCreated;

    @SerializedName("inshoppingcart")
    @Expose
    private int orderInShoppingCart;

    @SerializedName("orderno")
    @Expose
    private String orderNo;

    @SerializedName("totalquantity")
    @Expose
    private int totalquantity;

    @SerializedName("deliverydate")
    @Expose
    private String orderDeliveryDate;

    /**
     * Raw ArrayList default; it stays empty when the JSON has no productmedia key, since Gson
     * builds the object through the implicit no-arg constructor, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("productmedia")
    @Expose
    private List<ProductMediaModel> productMediaModelList = new ArrayList();

    @SerializedName("totalamount")
    @Expose
    private double orderTotalAmount;

    /**
     * Starts at 0 and can be overwritten later through setOrderStatus without touching the rest of
     * the order.
     */
    @SerializedName("orderstatus")
    @Expose
    private int orderStatus = 0;

    @SerializedName("userId")
    @Expose
    private UUID orderUserId;

    /**
     * No default, so it is null whenever the JSON omits orderdetail.
     */
    @SerializedName("orderdetail")
    @Expose
    private List<OrderDetailModel> orderDetailModelList;

    /**
     * Parsed as a UUID, so an id value not in UUID form makes deserialization fail.
     */
    @SerializedName("id")
    @Expose
    private UUID orderId;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("category")
    @Expose
    private CategoryBean categoryBean;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("orderuser")
    @Expose
    private OrderUserModel orderuser;

    /**
     * Payment detail arrives here as a plain string, not as the PaymentDetails type below.
     */
    @SerializedName("paymentDetail")
    @Expose
    private String paymentDetail;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("baseprice")
    @Expose
    private double baseprice;

    @SerializedName("tax")
    @Expose
    private String tax;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDate() {
        return date;
    }

    @SerializedName("shippingprice")
    @Expose
    private String shippingprice;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setPosition(int position) {
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public int getOrderInShoppingCart() {
        return orderInShoppingCart;
    }

    public UUID getOrderId() {
        return orderId;
    }

    public UUID getOrderUserId() {
        return orderUserId;
    }

    public String getOrderCreated() {
        return orderCreated;
    }

    public List<OrderDetailModel> getOrderDetailModelList() {
        return orderDetailModelList;
    }

    public OrderUserModel getOrderuser() {
        return orderuser;
    }

    public int getTotalquantity() {
        return totalquantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductMediaModel> getProductMediaModelList() {
        return productMediaModelList;
    }

    public CategoryBean getCategoryBean() {
        return categoryBean;
    }

    public String getAddress() {
        return address;
    }

    @SerializedName("discount")
    @Expose
    private String discount;

    public String getPaymentDetail() {
        return paymentDetail;
    }

    public double getBaseprice() {
        return baseprice;
    }

    /**
     * Returns "" for a missing tax so display code can use it directly; getDiscount has no such
     * mapping and can return null.
     */
    public String getTax() {
        return tax == null ? "" : tax;
    }

    public String getShippingprice() {
        return shippingprice == null ? "" : shippingprice;
    }

    public String getDiscount() {
        return discount;
    }

    @SerializedName("paymentstatusDetails")
    @Expose
    private PaymentStatusDetails paymentstatusDetails;

    @SerializedName("gst")
    @Expose
    private String gst;

    public PaymentStatusDetails getPaymentStatusDetails() {
        return paymentstatusDetails;
    }

    /**
     * Inner class for transaction data keyed by snake_case JSON names; only transaction_no and
     * pay_via have getters.
     */
    public class PaymentDetails implements Serializable {

        @SerializedName("other_transaction_details")
        @Expose
        private String other_transaction_details;

        @SerializedName("order_id")
        @Expose
        private String order_id;

        @SerializedName("transaction_no")
        @Expose
        private String transaction_no;

        @SerializedName("pay_via")
        @Expose
        private String pay_via;

        public String getTransaction_no() {
            return transaction_no;
        }

        public String getPay_via() {
            return pay_via;
        }
    }

    /**
     * Status text with a numeric id, read from paymentstatusDetails; only the text has a getter.
     */
    public class PaymentStatusDetails implements Serializable {

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("id")
        @Expose
        private int id;

        public String getStatus() {
            return status;
        }
    }
}
