/*
 * One method runs for each answered call; a lost connection or a timeout defers both until the
 * retry screen resends the call.
 */
package com.brisavan.base.api;

/**
 * Callback of one RestClient call. result is the parsed JSONObject or JSONArray; message is the
 * server's error message (or the network error text) and code its HTTP status, 0 when there was
 * no response.
 */
public interface DataObserver {

    void onSuccess(Object result);

    void onFailure(String message, int code);
}
