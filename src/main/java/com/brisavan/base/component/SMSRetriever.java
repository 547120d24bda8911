/*
 * Listens for the SMS Retriever broadcast, pulls a standalone four-digit code from a successful
 * message and passes it to the listener given at construction. A time-out is passed on too, and
 * other statuses are ignored.
 */
package com.brisavan.base.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the 4-digit code found in the message to the
 * listener, or reports a time-out.
 */
public class SMSRetriever extends BroadcastReceiver {

    /**
     * The look-behind and look-ahead reject digits next to the match: "Code 4821." gives "4821",
     * while "123456" gives no match.
     */
    public static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)(\\d{4})(?!\\d)");

    public OTPReceiveListener otpReceiveListener;

    public SMSRetriever(OTPReceiveListener otpReceiveListener) {
        this.otpReceiveListener = otpReceiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts reaching this receiver are dropped before the extras are read.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                Debug.trace("SMSRetriever", "" + message);
                // A null message is matched as empty text, so it ends in the empty-code case
                // rather than an exception.
                Matcher matcher = OTP_PATTERN.matcher(message == null ? "" : message);
                // Without a 4-digit code the listener gets "", which OTPActivity rejects.
                otpReceiveListener.onOTPReceived(matcher.find() ? matcher.group(1) : "");
                break;
            case CommonStatusCodes.TIMEOUT:
                otpReceiveListener.onOTPTimeOut();
                break;
        }
    }

    public interface OTPReceiveListener {
        void onOTPTimeOut();

        void onOTPReceived(String otp);
    }
}
