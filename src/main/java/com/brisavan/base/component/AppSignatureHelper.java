/*
 * Reads the app's signing certificates from the package manager and turns each one, together with
 * the package name, into the short hash that an OTP SMS must end with so the SMS Retriever hands
 * it to the app. getAppSignatures loops over the certificates and calls the static hash for each,
 * and hash can also be called on its own.
 */
package com.brisavan.base.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the 11-character app hash that the SMS Retriever API expects at the end of an OTP
 * message: SHA-256 of "packageName signature", first 9 bytes, Base64 without padding, cut to 11.
 */
public class AppSignatureHelper extends ContextWrapper {

    public static final String HASH_TYPE = "SHA-256";
    public static final int NUM_HASHED_BYTES = 9;
    public static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate, or null when the package signatures cannot be read.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            // Asking with GET_SIGNATURES is what fills packageInfo.signatures; a
            // NameNotFoundException leaves the list empty.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo.signatures != null) {
                for (Signature signature : packageInfo.signatures) {
                    String hash = hash(packageName, signature.toCharsString());
                    if (hash != null) {
                        appCodes.add(hash);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty list is turned into null, so callers must check for null rather than for an
        // empty list.
        return appCodes.isEmpty() ? null : appCodes;
    }

    public static String hash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // Nine bytes are 72 bits, which Base64 without padding writes as exactly 12
            // characters; the substring then keeps the first 11.
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
