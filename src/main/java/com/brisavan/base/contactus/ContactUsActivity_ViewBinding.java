/*
 * Connects each annotated view field of ContactUsActivity to its view under a given root, and
 * later clears them. The constructor stores the activity and assigns every field by looking up its
 * id. unbind reverses this by setting each field back to null, and it may run only once per
 * binding. The class name follows the Target_ViewBinding pattern that ButterKnife.bind locates,
 * which is how the activity's bind call reaches this constructor.
 */
package com.brisavan.base.contactus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings are already cleared.
     */
    public ContactUsActivity target;

    /**
     * source is the root view searched for each id. The layout holding these ids must already be
     * attached to it, which is why the activity binds only after setContentView.
     */
    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore stops binding here instead of leaving a null field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", AppCompatTextView.class);
        target.tvCellNo = Utils.findRequiredViewAsType(source, R.id.tvCellNo, "field 'tvCellNo'", AppCompatTextView.class);
        target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tvEmailId, "field 'tvEmailId'", AppCompatTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
        target.rlCellNumber = Utils.findRequiredViewAsType(source, R.id.rlCellNumber, "field 'rlCellNumber'", RelativeLayout.class);
        target.rlEmailId = Utils.findRequiredViewAsType(source, R.id.rlEmailId, "field 'rlEmailId'", RelativeLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayoutCompat.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
        target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", AppCompatImageView.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.inBGContactUs = Utils.findRequiredViewAsType(source, R.id.inBGContactUs, "field 'inBGContactUs'", AppCompatImageView.class);
        target.inBGContactUsDetails = Utils.findRequiredViewAsType(source, R.id.inBGContactUsDetails, "field 'inBGContactUsDetails'", AppCompatImageView.class);
        target.ivProfileNameImage = Utils.findRequiredViewAsType(source, R.id.ivProfileNameImage, "field 'ivProfileNameImage'", AppCompatImageView.class);
        target.tvNameLable = Utils.findRequiredViewAsType(source, R.id.tvNameLable, "field 'tvNameLable'", AppCompatTextView.class);
        target.ivProfileCompanyImage = Utils.findRequiredViewAsType(source, R.id.ivProfileCompanyImage, "field 'ivProfileCompanyImage'", AppCompatImageView.class);
        target.tvCompanyLable = Utils.findRequiredViewAsType(source, R.id.tvCompanyLable, "field 'tvCompanyLable'", AppCompatTextView.class);
        target.ivProfileCellNoImage = Utils.findRequiredViewAsType(source, R.id.ivProfileCellNoImage, "field 'ivProfileCellNoImage'", AppCompatImageView.class);
        target.tvCellNoLable = Utils.findRequiredViewAsType(source, R.id.tvCellNoLable, "field 'tvCellNoLable'", AppCompatTextView.class);
        target.ivProfileEmailId = Utils.findRequiredViewAsType(source, R.id.ivProfileEmailId, "field 'ivProfileEmailId'", AppCompatImageView.class);
        target.tvEmailIdTitle = Utils.findRequiredViewAsType(source, R.id.tvEmailIdTitle, "field 'tvEmailIdTitle'", AppCompatTextView.class);
        target.ivProfileAddressImage = Utils.findRequiredViewAsType(source, R.id.ivProfileAddressImage, "field 'ivProfileAddressImage'", AppCompatImageView.class);
        target.tvAddressLable = Utils.findRequiredViewAsType(source, R.id.tvAddressLable, "field 'tvAddressLable'", AppCompatTextView.class);
        target.llCVContactDetails = Utils.findRequiredViewAsType(source, R.id.llCVContactDetails, "field 'llCVContactDetails'", LinearLayout.class);
        target.ivBankDetails = Utils.findRequiredViewAsType(source, R.id.ivBankDetails, "field 'ivBankDetails'", AppCompatImageView.class);
        target.tvBankDetails = Utils.findRequiredViewAsType(source, R.id.tvBankDetails, "field 'tvBankDetails'", AppCompatTextView.class);
        target.rlBankDetails = Utils.findRequiredViewAsType(source, R.id.rlBankDetails, "field 'rlBankDetails'", RelativeLayout.class);
        target.tvlblAcHolderName = Utils.findRequiredViewAsType(source, R.id.tvlblAcHolderName, "field 'tvlblAcHolderName'", AppCompatTextView.class);
        target.tvAcHolderName = Utils.findRequiredViewAsType(source, R.id.tvAcHolderName, "field 'tvAcHolderName'", AppCompatTextView.class);
        target.tvlblAcNo = Utils.findRequiredViewAsType(source, R.id.tvlblAcNo, "field 'tvlblAcNo'", AppCompatTextView.class);
        target.tvAcNo = Utils.findRequiredViewAsType(source, R.id.tvAcNo, "field 'tvAcNo'", AppCompatTextView.class);
        target.tvlblAcIFSC = Utils.findRequiredViewAsType(source, R.id.tvlblAcIFSC, "field 'tvlblAcIFSC'", AppCompatTextView.class);
        target.tvIFSC = Utils.findRequiredViewAsType(source, R.id.tvIFSC, "field 'tvIFSC'", AppCompatTextView.class);
        target.tvlblPANNumber = Utils.findRequiredViewAsType(source, R.id.tvlblPANNumber, "field 'tvlblPANNumber'", AppCompatTextView.class);
        target.tvPANNumber = Utils.findRequiredViewAsType(source, R.id.tvPANNumber, "field 'tvPANNumber'", AppCompatTextView.class);
    }

    /**
     * Releases every view reference the constructor assigned; after it returns, any use of the
     * activity's bound fields meets null.
     */
    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // A second call throws, because the first call cleared target, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this binding object no longer keeps the activity
        // reachable once unbind returns.
        this.target = null;

        // Each field set in the constructor is nulled here, so later code in the activity that
        // touches these fields, such as a presenter callback arriving late, must allow for null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvCompanyName = null;
        target.tvCellNo = null;
        target.tvEmailId = null;
        target.tvAddress = null;
        target.rlCellNumber = null;
        target.rlEmailId = null;
        target.llHeader = null;
        target.rlAddress = null;
        target.ivAppLogo = null;
        target.llHeaderMain = null;
        target.inBGContactUs = null;
        target.inBGContactUsDetails = null;
        target.ivProfileNameImage = null;
        target.tvNameLable = null;
        target.ivProfileCompanyImage = null;
        target.tvCompanyLable = null;
        target.ivProfileCellNoImage = null;
        target.tvCellNoLable = null;
        target.ivProfileEmailId = null;
        target.tvEmailIdTitle = null;
        target.ivProfileAddressImage = null;
        target.tvAddressLable = null;
        target.llCVContactDetails = null;
        target.ivBankDetails = null;
        target.tvBankDetails = null;
        target.rlBankDetails = null;
        target.tvlblAcHolderName = null;
        target.tvAcHolderName = null;
        target.tvlblAcNo = null;
        target.tvAcNo = null;
        target.tvlblAcIFSC = null;
        target.tvIFSC = null;
        target.tvlblPANNumber = null;
        target.tvPANNumber = null;
    }
}
