/*
 * Subclasses the ZXing scanner view with only the context constructor, so it is built in code
 * rather than inflated from layout XML.
 */
package com.brisavan.base.component;

import android.content.Context;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The ZXing barcode/QR scanner view used by the scan dialog. Results arrive through the inherited
 * ResultHandler.
 */
public class CustomZXingScannerView extends ZXingScannerView {

    public CustomZXingScannerView(Context context) {
        super(context);
    }
}
