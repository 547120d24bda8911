/*
 * Holds typed references to the views of the OTP screen layout, so callers reach them without
 * repeated lookups. The inflate methods build the view tree from R.layout.activity_otp and pass
 * its root to bind. bind finds each required child by id, casts it to its widget class, and stops
 * at the first one that is absent, throwing a NullPointerException that names it. The root view is
 * cast to RelativeLayout and kept both as rootView and as rlHeader, so through bind those two
 * fields refer to one object. getRoot returns the view to set as content or add to a parent.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

/**
 * Instances are immutable, because every field is final and set once in the constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class ActivityOtpBinding {
    public final ButtonRalewayRegular btnLogin;
    public final EditTextRalewayRegular etFour;
    public final EditTextRalewayRegular etOne;
    public final EditTextRalewayRegular etThree;
    public final EditTextRalewayRegular etTwo;
    public final TextViewRalewayRegular lblResendOTP;
    /**
     * When built through bind, this holds the same object as rootView, because the root view is
     * passed in for both parameters.
     */
    public final RelativeLayout rlHeader;
    public final RelativeLayout rootView;
    public final TextViewRalewayRegular tvChangeMobileNumber;
    public final TextViewRalewayRegular tvOTPDesc;
    public final TextViewRalewayRegular tvResendCode;
    public final TextViewRalewayRegular tvTimer;
    public final TextViewRalewaySemibold tvlblOTPMessage;

    /**
     * Stores the given references as they are, with no checks, so a caller other than bind must
     * supply views that already belong to one tree.
     */
    public ActivityOtpBinding(RelativeLayout rootView, ButtonRalewayRegular btnLogin, EditTextRalewayRegular etFour, EditTextRalewayRegular etOne, EditTextRalewayRegular etThree, EditTextRalewayRegular etTwo, TextViewRalewayRegular lblResendOTP, LinearLayout llSignUp, RelativeLayout rlHeader, TextViewRalewayRegular tvChangeMobileNumber, TextViewRalewayMedium tvOTP, TextViewRalewayRegular tvOTPDesc, TextViewRalewayRegular tvResendCode, TextViewRalewayRegular tvTimer, TextViewRalewaySemibold tvlblOTPMessage) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etFour = etFour;
        this.etOne = etOne;
        this.etThree = etThree;
        this.etTwo = etTwo;
        this.lblResendOTP = lblResendOTP;
        this.rlHeader = rlHeader;
        this.tvChangeMobileNumber = tvChangeMobileNumber;
        this.tvOTPDesc = tvOTPDesc;
        this.tvResendCode = tvResendCode;
        this.tvTimer = tvTimer;
        this.tvlblOTPMessage = tvlblOTPMessage;
    }

    /**
     * Returns the outermost view of the layout, which is what an activity passes to
     * setContentView.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    public static ActivityOtpBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The boolean decides whether the new root is added to viewGroup; when it is true, viewGroup
     * must be non-null or addView throws a NullPointerException.
     */
    public static ActivityOtpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params,
        // while attaching stays under the explicit addView below.
        View view = layoutInflater.inflate(R.layout.activity_otp, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // Inflation and attachment always end in bind, so a layout missing a required id fails
        // here instead of later at first use.
        return bind(view);
    }

    /**
     * Each lookup is nested inside the previous null check, so lookups run in a fixed order and
     * the first absent view ends the search; a view of the wrong class fails at its cast with a
     * ClassCastException instead.
     */
    public static ActivityOtpBinding bind(View view) {
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.btnLogin;
        ButtonRalewayRegular btnLogin = (ButtonRalewayRegular) ViewBindings.findChildViewById(view, R.id.btnLogin);
        if (btnLogin != null) {
            // Each reassignment comes before its lookup, so if btnLogin and etFour are found but
            // etOne is not, missingId still holds R.id.etOne when the throw runs.
            missingId = R.id.etFour;
            EditTextRalewayRegular etFour = (EditTextRalewayRegular) ViewBindings.findChildViewById(view, R.id.etFour);
            if (etFour != null) {
                missingId = R.id.etOne;
                EditTextRalewayRegular etOne = (EditTextRalewayRegular) ViewBindings.findChildViewById(view, R.id.etOne);
                if (etOne != null) {
                    missingId = R.id.etThree;
                    EditTextRalewayRegular etThree = (EditTextRalewayRegular) ViewBindings.findChildViewById(view, R.id.etThree);
                    if (etThree != null) {
                        missingId = R.id.etTwo;
                        EditTextRalewayRegular etTwo = (EditTextRalewayRegular) ViewBindings.findChildViewById(view, R.id.etTwo);
                        if (etTwo != null) {
                            missingId = R.id.lblResendOTP;
                            TextViewRalewayRegular lblResendOTP = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.lblResendOTP);
                            if (lblResendOTP != null) {
                                missingId = R.id.llSignUp;
                                // llSignUp must exist for binding to succeed even though this
                                // class keeps no field for it.
                                LinearLayout llSignUp = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSignUp);
                                if (llSignUp != null) {
                                    // The root view is also the rlHeader view.
                                    RelativeLayout rlHeader = (RelativeLayout) view;
                                    // The root is taken from the parameter rather than looked up,
                                    // because the lookup searches only the root's descendants.
                                    missingId = R.id.tvChangeMobileNumber;
                                    TextViewRalewayRegular tvChangeMobileNumber = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvChangeMobileNumber);
                                    if (tvChangeMobileNumber != null) {
                                        missingId = R.id.tvOTP;
                                        TextViewRalewayMedium tvOTP = (TextViewRalewayMedium) ViewBindings.findChildViewById(view, R.id.tvOTP);
                                        if (tvOTP != null) {
                                            missingId = R.id.tvOTPDesc;
                                            TextViewRalewayRegular tvOTPDesc = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvOTPDesc);
                                            if (tvOTPDesc != null) {
                                                missingId = R.id.tvResendCode;
                                                TextViewRalewayRegular tvResendCode = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvResendCode);
                                                if (tvResendCode != null) {
                                                    missingId = R.id.tvTimer;
                                                    TextViewRalewayRegular tvTimer = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvTimer);
                                                    if (tvTimer != null) {
                                                        missingId = R.id.tvlblOTPMessage;
                                                        TextViewRalewaySemibold tvlblOTPMessage = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id.tvlblOTPMessage);
                                                        if (tvlblOTPMessage != null) {
                                                            // rlHeader is passed twice, first as the root and
                                                            // again as the header view, and the constructor also
                                                            // receives llSignUp and tvOTP.
                                                            return new ActivityOtpBinding(rlHeader, btnLogin, etFour, etOne, etThree, etTwo, lblResendOTP, llSignUp, rlHeader, tvChangeMobileNumber, tvOTP, tvOTPDesc, tvResendCode, tvTimer, tvlblOTPMessage);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check above failed; getResourceName turns missingId into the id's
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
