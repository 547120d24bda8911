/*
 * Shows a contact screen. onCreate inflates the layout, binds the annotated view fields, colours
 * them from ColorConfig and sets the header, then asks a ContactUsPresenterImpl to fetch the
 * details. The presenter reports back through the ContactUsView callbacks, which toggle a spinner,
 * fill the name, company, address, phone and email views, or show a snackbar on failure. The back
 * icon and the phone, email and address rows all route through the single onClick, which reads the
 * mobileNumber and emailId fields filled by the success callback. onResume reloads the logo each
 * time the screen returns to the foreground.
 */
package com.brisavan.base.contactus;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener, ContactUsView {

    @BindView(R.id.ivAppLogo)
    public AppCompatImageView ivAppLogo;
    @BindView(R.id.inBGContactUs)
    public AppCompatImageView inBGContactUs;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.llHeader)
    public LinearLayoutCompat llHeader;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;

    @BindView(R.id.tvName)
    public AppCompatTextView tvName;
    @BindView(R.id.tvCompanyName)
    public AppCompatTextView tvCompanyName;
    @BindView(R.id.tvCellNo)
    public AppCompatTextView tvCellNo;
    @BindView(R.id.tvEmailId)
    public AppCompatTextView tvEmailId;
    @BindView(R.id.tvAddress)
    public AppCompatTextView tvAddress;


    @BindView(R.id.rlCellNumber)
    public RelativeLayout rlCellNumber;
    @BindView(R.id.rlEmailId)
    public RelativeLayout rlEmailId;
    @BindView(R.id.rlAddress)
    public RelativeLayout rlAddress;

    @BindView(R.id.inBGContactUsDetails)
    public AppCompatImageView inBGContactUsDetails;

    @BindView(R.id.ivProfileNameImage)
    public AppCompatImageView ivProfileNameImage;
    @BindView(R.id.tvNameLable)
    public AppCompatTextView tvNameLable;

    @BindView(R.id.ivProfileCompanyImage)
    public AppCompatImageView ivProfileCompanyImage;
    @BindView(R.id.tvCompanyLable)
    public AppCompatTextView tvCompanyLable;

    @BindView(R.id.ivProfileCellNoImage)
    public AppCompatImageView ivProfileCellNoImage;
    @BindView(R.id.tvCellNoLable)
    public AppCompatTextView tvCellNoLable;

    @BindView(R.id.ivProfileEmailId)
    public AppCompatImageView ivProfileEmailId;
    @BindView(R.id.tvEmailIdTitle)
    public AppCompatTextView tvEmailIdTitle;

    @BindView(R.id.ivProfileAddressImage)
    public AppCompatImageView ivProfileAddressImage;
    @BindView(R.id.tvAddressLable)
    public AppCompatTextView tvAddressLable;

    @BindView(R.id.llCVContactDetails)
    public LinearLayout llCVContactDetails;

    @BindView(R.id.ivBankDetails)
    public AppCompatImageView ivBankDetails;
    @BindView(R.id.tvBankDetails)
    public AppCompatTextView tvBankDetails;
    @BindView(R.id.rlBankDetails)
    public RelativeLayout rlBankDetails;
    @BindView(R.id.tvlblAcHolderName)
    public AppCompatTextView tvlblAcHolderName;
    @BindView(R.id.tvAcHolderName)
    public AppCompatTextView tvAcHolderName;
    @BindView(R.id.tvlblAcNo)
    public AppCompatTextView tvlblAcNo;
    @BindView(R.id.tvAcNo)
    public AppCompatTextView tvAcNo;
    @BindView(R.id.tvlblAcIFSC)
    public AppCompatTextView tvlblAcIFSC;
    @BindView(R.id.tvIFSC)
    public AppCompatTextView tvIFSC;
    @BindView(R.id.tvlblPANNumber)
    public AppCompatTextView tvlblPANNumber;
    @BindView(R.id.tvPANNumber)
    public AppCompatTextView tvPANNumber;


    /**
     * Set only from a successful response, and kept without the trailing space that is added to
     * the shown text. Both stay null until then, and onClick passes them on as they are.
     */
    public String mobileNumber, emailId;

    /**
     * Created in setBodyView. The presenter holds this activity as its view and delivers results
     * back through the callbacks below.
     */
    public ContactUsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);

        // Binding must follow setContentView so the ids resolve, and must come before the set-up
        // calls below, which dereference the bound fields.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderView();
        setBodyView();
    }

    /**
     * Applies ColorConfig colours to the header, the gradient backdrop and the value and bank text
     * views, tints only the name icon, and fills the bank-detail labels from app-specific strings.
     * It styles views but reads no fetched data, so it can run before the fetch.
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        inBGContactUs.setBackgroundDrawable(Utils.getGradient(ColorConfig.getInstance().getPrimaryColor(), ColorConfig.getInstance().getBlackColor()));
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvCompanyName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvCellNo.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvEmailId.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvAddress.setTextColor(ColorConfig.getInstance().getBlackColor());

        tvlblAcHolderName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvAcHolderName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblAcNo.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvAcNo.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblAcIFSC.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvIFSC.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblPANNumber.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvPANNumber.setTextColor(ColorConfig.getInstance().getBlackColor());

        ivProfileNameImage.setImageTintList(ColorStateList.valueOf(ColorConfig.getInstance().getBlackColor()));

        tvlblAcHolderName.setText(StringUtils.getAppKeyValue(this, R.string.account_holder_name));
        tvlblAcNo.setText(StringUtils.getAppKeyValue(this, R.string.account_number));
        tvlblAcIFSC.setText(StringUtils.getAppKeyValue(this, R.string.account_ifsc));
        tvlblPANNumber.setText(StringUtils.getAppKeyValue(this, R.string.pan_number));
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored appLogo value, which is also the default passed here, means no custom
        // logo, so the bundled drawable is shown. Otherwise the image comes from
        // ApiList.getCompanyLogo().
        if (!PrefHelper.getInstance().getString("appLogo", "").isEmpty()) {
            // Disk caching is off, so each load bypasses any disk copy and a replaced logo is
            // picked up. The bundled drawable is shown while loading and on error.
            Glide.with(this).
                    load(ApiList.getCompanyLogo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_contact_us_logo).error(R.drawable.ic_contact_us_logo)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivAppLogo);
        } else {
            ivAppLogo.setImageResource(R.drawable.ic_contact_us_logo);
        }
    }

    /**
     * Titles the header and shows a tinted back icon; its clicks go to onClick, which leaves the
     * screen with an animation.
     */
    public final void setHeaderView() {
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_contact_us));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
    }

    /**
     * Starts the fetch and then registers the rows as listeners. The rows act on real data only
     * once a response has filled mobileNumber, emailId and the address text.
     */
    public final void setBodyView() {
        Utils.setTextViewFieldGravity(tvAddress, true);

        presenter = new ContactUsPresenterImpl(this);
        presenter.getContactUsDetails(this, true);

        rlCellNumber.setOnClickListener(this);
        rlEmailId.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Only the back icon and the three rows are registered with this
     * listener, and any other id falls to the empty default.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;

            case R.id.rlCellNumber:
                callIntent(mobileNumber);
                break;

            case R.id.rlEmailId:
                callEmailIntent(emailId);
                break;

            case R.id.rlAddress:
                callMapIntent();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the number to Utils.openCallerDialogBox. The parameter shadows the field of the same
     * name, so the value used is whatever onClick passed.
     */
    public void callIntent(String mobileNumber) {
        Utils.openCallerDialogBox(this, mobileNumber);
    }

    public void callEmailIntent(String emailAddress) {
        Utils.openGmailDialogBox(this, emailAddress);
    }

    /**
     * Builds a driving-directions maps URL with the shown address as its destination and opens it
     * with ACTION_VIEW, so the system chooses which app handles it.
     */
    public void callMapIntent() {
        // A blank address opens nothing. This includes the single space left when address1 is
        // empty, because the appended space trims to empty.
        if (tvAddress != null && !tvAddress.getText().toString().trim().isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            // The empty path segment makes the path end in a slash, as maps/dir/. The destination
            // keeps the trailing space added when it was set, and the builder encodes that space
            // as %20.
            builder.scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("zoom", "14")
                    .appendQueryParameter("views", "traffic")
                    .appendQueryParameter("destination", tvAddress.getText().toString() + "");
            String url = builder.build().toString();

            // Open driving directions to the shown address
            Log.d("Directions", url);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * The presenter relays progress events around the fetch. The spinner is shown with this
     * activity as its context and hidden through a static call.
     */
    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    /**
     * Fills only the fields present in the response; a null field leaves its view showing what it
     * showed before. The name needs both parts, so firstname A with a null lastname shows no name
     * at all.
     */
    @Override
    public void onSuccessOfContactUsDetail(ContactUsBean response) {

        if (response.getFirstname() != null && response.getLastname() != null) {
            tvName.setText(response.getFirstname() + " " + response.getLastname());
        }

        if (response.getCompanyname() != null) {
            // Each value gets a trailing space before display. For example, a cell number 98765 is
            // shown as '98765 ', while mobileNumber keeps '98765'.
            tvCompanyName.setText(response.getCompanyname() + " ");
        }

        if (response.getAddress1() != null) {
            tvAddress.setText(response.getAddress1() + " ");
        }

        if (response.getCellnumber() != null) {
            mobileNumber = response.getCellnumber();
            tvCellNo.setText(response.getCellnumber() + " ");
        }

        if (response.getEmail() != null) {
            emailId = response.getEmail();
            tvEmailId.setText(response.getEmail() + " ");
        }

        response.getBankdetails();

        // The bank-details row is hidden after each successful response whatever the bean holds,
        // so the labels filled in setDesignViewsAndColor stay hidden afterwards.
        rlBankDetails.setVisibility(View.GONE);
    }

    /**
     * Errors appear as a snackbar anchored to the header, with its action label taken from the
     * app's strings.
     */
    @Override
    public void onFailure(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok),
                false, false, null);
    }
}
