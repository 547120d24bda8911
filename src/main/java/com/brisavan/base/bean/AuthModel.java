/*
 * Persists the login credentials as one JSON string and rebuilds them from it on demand.
 * getInstance returns a new copy on each call, so a changed copy takes effect only after
 * setAuthModel stores it.
 */
package com.brisavan.base.bean;

import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.PrefHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * The id and api token handed out by login, sign-up and OTP verification, kept as JSON in pref
 * "accesstoken". RestClient sends the token with calls that ask for it.
 */
public class AuthModel implements Serializable {

    @SerializedName("userId")
    @Expose
    private UUID userId;

    @SerializedName("apitoken")
    @Expose
    private String userApiToken;

    public static AuthModel getInstance() {
        // An absent or empty pref means nobody has logged in, and null is returned rather than an
        // empty model.
        String accessToken = PrefHelper.getInstance().getString("accesstoken", "");
        if (accessToken == null || accessToken.isEmpty())
            return null;
        return MyApplication.getInstance().getGson().fromJson(accessToken, AuthModel.class);
    }

    public static void setAuthModel(AuthModel authModel) {
        // Replaces the stored JSON entirely, so later reads see every field of the given model,
        // not just the one that was changed.
        PrefHelper.getInstance().setString("accesstoken", MyApplication.getInstance().getGson().toJson(authModel));
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public String getUserApiToken() {
        return userApiToken;
    }

    public void setUserApiToken(String userApiToken) {
        this.userApiToken = userApiToken;
    }
}
