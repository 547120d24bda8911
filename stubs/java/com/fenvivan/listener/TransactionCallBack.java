// Stand-in for the Sadad payment SDK (com.fenvivan), which no registry serves. Written from this
// app's calls; not the real SDK.
package com.fenvivan.listener;

/**
 * Outcome of a Sadad transaction. Responses and messages are the SDK's JSON texts.
 */
public interface TransactionCallBack {
    void onTransactionResponse(String merchantResponse);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inResponse);

    void onTransactionFailed(String inErrorMessage);
}
