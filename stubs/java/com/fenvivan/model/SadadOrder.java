// Stand-in for the Sadad payment SDK (com.fenvivan), which no registry serves. Written from this
// app's calls; not the real SDK.
package com.fenvivan.model;

import android.os.Bundle;

/**
 * The parameters of one Sadad transaction (MOBILE_NO, TXN_AMOUNT, CUST_ID, ORDER_ID, ACCESS_TOKEN...).
 */
public class SadadOrder {

    private Bundle requestParamMap;

    public void setRequestParamMap(Bundle requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Bundle getRequestParamMap() {
        return requestParamMap;
    }
}
