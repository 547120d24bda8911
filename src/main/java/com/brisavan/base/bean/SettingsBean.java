/*
 * Each row is read by its registerallow name; status defaults to false and text to null when the
 * JSON omits them.
 */
package com.brisavan.base.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One settings row as mapped by Gson: the row name in registerallow, an on/off status and a free
 * text. text is a plain string for most rows but a real JSON array or object for some (e.g.
 * Payment_Details), so it is held as a JsonElement and getText() returns its string form.
 */
public class SettingsBean implements Serializable {

    @SerializedName("registerallow")
    @Expose
    private String registerallow;

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("text")
    @Expose
    private JsonElement text;

    public String getRegisterallow() {
        return registerallow;
    }

    public boolean getStatus() {
        return status;
    }

    /**
     * A missing or null text reads as null; a JSON string as its value; an array or object as its
     * JSON text.
     */
    public String getText() {
        // Example: "abc" gives abc, 5 gives 5, [1,2] gives [1,2] and {"a":1} gives {"a":1}.
        if (text == null || text.isJsonNull())
            return null;
        if (text.isJsonPrimitive())
            return text.getAsString();
        return text.toString();
    }

    /**
     * Always stores a JSON string, so getText returns it unchanged; a null argument makes the
     * JsonPrimitive constructor throw.
     */
    public void setText(String text) {
        this.text = new JsonPrimitive(text);
    }
}
