/*
 * Gson fills the two timestamps as raw strings and the message through the nested Notification
 * object. Parsing the dates is left to whatever code shows the age.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A notification received by the user. currentDateTime is the server's "now", against which the
 * age of created is shown.
 */
public class NotificationBean implements Serializable {

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("currentDateTime")
    @Expose
    private String currentDateTime;

    /**
     * This is null when the JSON has no notification object, and
     * getNotification().getTextmessage() then throws.
     */
    @SerializedName("notification")
    @Expose
    private Notification notification;

    public String getCreated() {
        return created;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * A non-static inner class, so each instance belongs to an outer NotificationBean; it carries
     * only the message text.
     */
    public class Notification implements Serializable {

        @SerializedName("textmessage")
        @Expose
        private String textmessage;

        public String getTextmessage() {
            return textmessage;
        }
    }
}
