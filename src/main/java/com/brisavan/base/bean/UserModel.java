/*
 * Holds the signed-in user's identity, token, contact details, role and address strings, read from
 * one preference as Gson JSON and written back to it. Each getInstance call parses a new object,
 * so changes made through the setters stay local until setUserModel stores that object. RestClient
 * falls back to this token when AuthModel has none.
 */
package com.brisavan.base.bean;

import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.PrefHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * The signed-in user as mapped by Gson. It is kept as JSON in pref "userCredentials":
 * getInstance() reads it from there on every call (null when nobody is signed in) and
 * setUserModel() writes it back.
 */
public class UserModel implements Serializable {

    /**
     * A user record carries its id as "id"; the login response calls it "userId".
     */
    @SerializedName(value = "id", alternate = {"userId"})
    @Expose
    private UUID userId;

    /**
     * RestClient sends this token only when AuthModel has no non-empty token.
     */
    @SerializedName("apitoken")
    @Expose
    private String userApiToken;

    /**
     * roleId is an int, so a missing value reads 0.
     */
    @SerializedName("roleId")
    @Expose
    private int userRoleId;

    /**
     * cityId is a UUID, the same type as the id in CityBean.
     */
    @SerializedName("cityId")
    @Expose
    private UUID userCityId;

    @SerializedName("username")
    @Expose
    private String userName;

    @SerializedName("cellnumber")
    @Expose
    private String userCellNumber;

    @SerializedName("companyname")
    @Expose
    private String userCompanyName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * profilepic is whatever string the server sends; no URL is built from it here.
     */
    @SerializedName("profilepic")
    @Expose
    private String profilepic;

    /**
     * groupId is kept as a String, unlike the UUID ids.
     */
    @SerializedName("groupId")
    @Expose
    private String groupId;

    @SerializedName("usermetaauthId")
    @Expose
    private UUID userMetaAuthId;

    /**
     * Both addresses are strings holding AddressBean JSON.
     */
    @SerializedName("billingaddress")
    @Expose
    private String billingaddress;

    @SerializedName("shippingaddress")
    @Expose
    private String shippingaddress;

    @SerializedName("countryname")
    @Expose
    private String countryname;

    /**
     * Returns null when the pref is absent or empty; otherwise it parses fresh, so two calls give
     * two separate objects.
     */
    public static UserModel getInstance() {
        String userCredentials = PrefHelper.getInstance().getString("userCredentials", "");
        if (userCredentials == null || userCredentials.isEmpty())
            return null;
        return MyApplication.getInstance().getGson().fromJson(userCredentials, UserModel.class);
    }

    /**
     * Replaces the whole stored JSON with this object, so any field left null in it is gone from
     * later getInstance results.
     */
    public static void setUserModel(UserModel userModel) {
        PrefHelper.getInstance().setString("userCredentials", MyApplication.getInstance().getGson().toJson(userModel));
    }

    public UUID getUserId() {
        return userId;
    }

    /**
     * Setters like this one change only this copy; setUserModel must be called to keep the change.
     */
    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public String getUserApiToken() {
        return userApiToken;
    }

    public void setUserApiToken(String userApiToken) {
        this.userApiToken = userApiToken;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    public UUID getUserCityId() {
        return userCityId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCellNumber() {
        return userCellNumber;
    }

    public String getUserCompanyName() {
        return userCompanyName;
    }

    public void setUserCompanyName(String userCompanyName) {
        this.userCompanyName = userCompanyName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public String getGroupId() {
        return groupId;
    }

    public UUID getUserMetaAuthId() {
        return userMetaAuthId;
    }

    public String getBillingaddress() {
        return billingaddress;
    }

    /**
     * Takes the address already as AddressBean JSON text, and nothing here checks its shape.
     */
    public void setBillingaddress(String billingaddress) {
        this.billingaddress = billingaddress;
    }

    public String getShippingaddress() {
        return shippingaddress;
    }

    public void setShippingaddress(String shippingaddress) {
        this.shippingaddress = shippingaddress;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }
}
