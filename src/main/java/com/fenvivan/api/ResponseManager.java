/*
 * Hands a raw response body back unchanged when its request code is one of the five listed cases;
 * any other code leaves the result null.
 */
package com.fenvivan.api;

public class ResponseManager {
    public static <T> Object parseResponse(String body, RequestCode requestCode) {
        Object baseResponse = null;
        try {
            // A null request code throws here, so the catch prints the trace and null is returned.
            switch (requestCode) {
                case CREATE_TRANSACTION:
                case CREATE_CHECK_SUM:
                case PATCH_TRANSACTION:
                case CHECK_TRANSACTION:
                case CHECK_COUNTRY:
                    baseResponse= body;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return baseResponse;
    }
}
