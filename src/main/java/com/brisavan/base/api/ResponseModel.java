/*
 * Carries one service call outcome: an error flag, the response as an untyped Object and an error
 * message, in public fields with matching getters; the no-arg constructor leaves them false and
 * null.
 */
package com.brisavan.base.api;

import java.io.Serializable;

public class ResponseModel implements Serializable {

    public boolean isError;
    public Object response;
    public String errorMsg;

    public ResponseModel(){

    }

    public ResponseModel(boolean isError, Object jsonResponse, String errorMsg) {
        this.isError = isError;
        this.response = jsonResponse;
        this.errorMsg = errorMsg;
    }

    public boolean isError() {
        return isError;
    }

    public Object getResponse() {
        return response;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
