/*
 * Runs the screen where a user builds a product request from photos, an optional scanned product
 * code, a description and a top-level category. Photos come from the embedded live camera (saved
 * to a timestamped file) or from the crop-image picker, and their paths go into productImageList,
 * which drives RequestProductAdapter, the image strip's visibility and the upload check. Upload
 * first passes the storage permission check, then asks the presenter to upload the images; the
 * names it returns come back through onSuccessOfUploadProduct and are sent on by
 * sendRequestProduct, whose success opens the request detail screen. Each permission path
 * registers its success callback with PermissionClass before it checks or requests the permission,
 * and onRequestPermissionsResult hands the grant back to PermissionClass. The presenter also loads
 * categories at start and adds suggested products to the cart.
 */
package com.brisavan.base.requestproduct;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.Result;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.dashboard.adapter.ProductCateogryAdapter;
import com.brisavan.base.component.CustomZXingScannerView;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.requestproduct.requestproductdetail.RequestProductDetailActivity;
import com.brisavan.base.requestproduct.requestproductlist.RequestProductListListActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks, receives scan results as the scanner's ResultHandler, and receives the
 * presenter's RequestProductView callbacks for progress, upload, request, cart and category
 * results.
 */
public class RequestProductActivity extends BaseActivity implements View.OnClickListener, CustomZXingScannerView.ResultHandler,
        RequestProductView {

    @BindView(R.id.ivCamera)
    public AppCompatImageView ivCamera;
    @BindView(R.id.ivQrCode)
    public AppCompatImageView ivQrCode;
    @BindView(R.id.ivPreview)
    public AppCompatImageView ivPreview;
    @BindView(R.id.ivCapture)
    public AppCompatImageView ivCapture;
    @BindView(R.id.ivDeleteImage)
    public AppCompatImageView ivDeleteImage;
    /**
     * Bound to the ivFirst view; onClick matches the click on R.id.ivFirst and opens the request
     * list.
     */
    @BindView(R.id.ivFirst)
    public AppCompatImageView ivList;
    @BindView(R.id.ivChoose)
    public AppCompatImageView ivChoose;
    @BindView(R.id.llImageList)
    public LinearLayout llImageList;
    @BindView(R.id.tvlblCategory)
    public TextView tvlblCategory;
    @BindView(R.id.etDescription)
    public AppCompatEditText etDescription;
    @BindView(R.id.tilDescription)
    public TextInputLayout tilDescription;
    @BindView(R.id.btnUpload)
    public AppCompatButton btnUpload;
    @BindView(R.id.rlCameraView)
    public RelativeLayout rlCameraView;
    @BindView(R.id.rlPreview)
    public RelativeLayout rlPreview;
    /**
     * Scanner view that is handed to the scan dialog in openQR; onResume registers this activity
     * as its result handler each time the screen resumes.
     */
    public CustomZXingScannerView mScannerView;
    public RequestProductPresenter requestProductPresenter;
    /**
     * File paths of captured or cropped images, in the order they were added. The adapter receives
     * this same list object, so every add, remove or clear must be followed by
     * refreshListRequestProduct for the strip to match.
     */
    public List<String> productImageList;

    /**
     * Image names returned by the presenter after a successful upload; these, not the local paths,
     * are what the request is sent with.
     */
    public List<String> imageNameList;
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    /**
     * Built in code rather than bound, so it exists only after initializeBody has run.
     */
    public CameraView cameraView;
    /**
     * A 4:3 ratio used with zero tolerance to choose the picture size of cameraView.
     */
    public static final AspectRatio RATIO_3_4 = AspectRatio.of(4, 3);
    @BindView(R.id.framLayout)
    public FrameLayout framLayout;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.rvRequestProduct)
    public RecyclerView rvRequestProduct;
    @BindView(R.id.rvSuggestionList)
    public RecyclerView rvSuggestionList;
    @BindView(R.id.llCategorySpinner)
    public LinearLayout llCategorySpinner;
    @BindView(R.id.spProductCategory)
    public Spinner spProductCategory;
    @BindView(R.id.tvlblDescription)
    public TextView tvlblDescription;
    public RequestProductAdapter requestProductAdapter;
    public SuggestProductAdapter suggestProductAdapter;
    public ProductCateogryAdapter productCategoryAdapter;
    /**
     * Holds every category from the last non-empty listing, child categories included; the spinner
     * shows only the parentless ones.
     */
    public List<CategoryBean> allCategoryBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_product);

        // Binding has to come before the three setup calls, because each of them dereferences the
        // bound view fields, which stay null until bind runs.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        initializeHeader();
        initializeBody();

    }

    /**
     * Applies the ColorConfig theme colours and the app's key-based label text to the header, the
     * labels and the upload button.
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvlblCategory.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        btnUpload.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        btnUpload.setBackgroundColor(ColorConfig.getInstance().getSecondaryColor());

        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_select_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnUpload.setText(StringUtils.getAppKeyValue(this,R.string.str_upload));

    }

    /**
     * Sets up the back and list icons with the theme tint and routes their clicks, and the upload
     * button's, to onClick. The button starts enabled while no image exists, so the isValide check
     * in the btnUpload case is what stops an empty upload.
     */
    public final void initializeHeader() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        ivList.setVisibility(View.VISIBLE);
        ivList.setImageResource(R.drawable.ic_request_product_list);
        ColorComponents.setIconTint(ivList, ColorConfig.getInstance().getIconsColor());

        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        ivList.setOnClickListener(this);
        btnUpload.setEnabled(true);
    }

    /**
     * Builds the body: the live camera, the image strip, the suggestion grid, the category spinner
     * and the presenter, then starts the category request and opens the camera.
     */
    public final void initializeBody() {
        cameraView = new CameraView(this);
        cameraView.setUseDeviceOrientation(true);

        // Index 0 makes the camera the first child of framLayout, so it is drawn beneath any other
        // children of that layout.
        framLayout.addView(cameraView, 0);
        Utils.setEditTextFieldGravity(etDescription);

        rlCameraView.setVisibility(View.VISIBLE);
        rlPreview.setVisibility(View.GONE);

        ivQrCode.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivCapture.setOnClickListener(this);
        ivDeleteImage.setOnClickListener(this);
        ivChoose.setOnClickListener(this);
        etDescription.requestFocus(etDescription.getText().toString().length());

        // The spinner starts with an empty list; setCategorySpinner fills it once the category
        // listing arrives.
        productCategoryAdapter=new ProductCateogryAdapter(this,R.layout.layout_spinner_brand_items, new ArrayList<>());
        spProductCategory.setAdapter(productCategoryAdapter);

        requestProductPresenter = new RequestProductPresenterImpl(this);
        mScannerView = new CustomZXingScannerView(this);

        productImageList = new ArrayList<>();
        // Removing an image from the strip goes through refreshList, so the strip's visibility,
        // the adapter and the upload button's enabled state all follow the shrunk list.
        requestProductAdapter = new RequestProductAdapter(this, productImageList, productImage -> {
            productImageList.remove(productImage);
            refreshList();
        });
        rvRequestProduct.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRequestProduct.setAdapter(requestProductAdapter);

        // Tapping a suggested product opens its detail dialog; only the dialog's add-to-cart
        // action is acted on here.
        suggestProductAdapter=new SuggestProductAdapter(this, new ArrayList<>(), new SuggestProductAdapter.OnSuggestProductListener()  {
            @Override
            public void onSelectProduct(ProductBean productBean) {
                CustomDialog.showProductDetail(RequestProductActivity.this, productBean, new CustomDialog.OnAddToCartListener() {
                    @Override
                    public void onProductImageClick() {

                    }
                    @Override
                    public void onAddToCartClick(ProductBean productBean, int quantity) {
                        // Non-inquiry products are added at price times quantity, for example 25.0
                        // × 3 gives a total of 75.0. Inquiry products ignore the chosen quantity
                        // and are added as one unit at their unit price (25.0, quantity 1). A null
                        // product adds nothing.
                        if (productBean != null && !productBean.getInInquiry()) {

                            double total = productBean.getPrice() * quantity;
                            requestProductPresenter.addToCart(RequestProductActivity.this, UserModel.getInstance().getUserId(), total, quantity, productBean, true);

                        } else if (productBean != null && productBean.getInInquiry()) {
                            double total = productBean.getPrice() *  1.0;
                            requestProductPresenter.addToCart(RequestProductActivity.this, UserModel.getInstance().getUserId(), total, 1, productBean, true);

                        }
                    }
                });
            }
        });
        rvSuggestionList.setLayoutManager(new GridLayoutManager(this, 2));
        rvSuggestionList.setAdapter(suggestProductAdapter);

        // Every edit to the description clears its error and runs validateForm again. While the
        // image list is empty, that disables the upload button and shows the picture-required
        // snackbar on each keystroke.
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String description=etDescription.getText().toString().trim();
                tilDescription.setErrorEnabled(false);
                validateForm();

            }
        });
        requestProductPresenter.getCategoryListing(this,true);
        // Binds the camera to this activity's lifecycle.
        cameraView.setLifecycleOwner(this);

        // The handler for snapshots taken from the capture button. It reserves a timestamped file,
        // writes the picture to it, then appends that file's path to the image list.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                File myFile = getOutputMediaFile();
                // A null file means the media directory could not be created, and the picture is
                // dropped.
                if (myFile == null) {
                    return;
                }
                try {
                    myFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The picture is written asynchronously; the callback gets a null file when the
                // write fails, and then nothing is added.
                result.toFile(myFile, file -> {
                    if (file != null) {
                        try {
                            // If resolving the path throws, the exception is swallowed and the
                            // picture is not added. Unlike refreshList, this path does not re-run
                            // validateForm.
                            productImageList.add(FileUtils.getPath(RequestProductActivity.this, Uri.fromFile(file)));
                            showSelectedImagesView();

                            requestProductAdapter.refreshListRequestProduct(productImageList);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });


        // The outer and-wrappers each hold a single selector, so the result is only the
        // aspect-ratio selector with zero tolerance: just sizes that are exactly 4:3 qualify.
        SizeSelector result = SizeSelectors.and(SizeSelectors.and(SizeSelectors.aspectRatio(RATIO_3_4, 0)));
        cameraView.setPictureSize(result);
        cameraView.setAudio(Audio.OFF);

        // Opens the camera straight away during creation; onResume may call open again through
        // isCheckPermissionForCamera.
        cameraView.open();
    }

    /**
     * Null-guarded so that a permission callback arriving before initializeBody has built the
     * camera does nothing.
     */
    public void startCamera() {
        if (cameraView != null)
            cameraView.open();
    }

    /**
     * IsValid fields valid or not ?
     */
    public final void validateForm() {

        boolean isValid = isValide();
        if (isValid) {
            btnUpload.setEnabled(true);
        } else {
            btnUpload.setEnabled(false);
        }
    }

    /**
     * Statement of validation check of a form
     **/
    public final boolean isValide() {

        if (productImageList == null) {
            productImageList = new ArrayList<>();
        }

        if (productImageList.size() <= 0) {
            Utils.showSnackBar(RequestProductActivity.this, llayout,StringUtils.getAppKeyValue(this, R.string.str_picture_upload_required),StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            return false;
        }

        return true;
    }

    /**
     * The order keeps the view in step: the strip's visibility first, then the adapter's data,
     * then the button state from the new size.
     */
    public final void refreshList() {

        showSelectedImagesView();
        requestProductAdapter.refreshListRequestProduct(productImageList);
        validateForm();
    }



    /**
     * Builds the spinner list with a placeholder first, whose id is null, followed by the
     * parentless categories in their original order. For example, A (root), B (child of A) and C
     * (root) give [placeholder, A, C]. Choosing the placeholder makes sendRequestProduct send a
     * null category id.
     */
    public void setCategorySpinner(){

        if (allCategoryBeanList != null) {

            List<CategoryBean> tempCategoryList=new ArrayList<>();

            CategoryBean categoryBean=new CategoryBean();
            categoryBean.setId(null);
            categoryBean.setName(StringUtils.getAppKeyValue(R.string.select_dash));

            tempCategoryList.add(categoryBean);
            for(int i=0;i<allCategoryBeanList.size();i++){
                if (allCategoryBeanList.get(i).getParentId()==null){
                    tempCategoryList.add(allCategoryBeanList.get(i));
                }
            }

            productCategoryAdapter.refreshList(tempCategoryList);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // This empties the shared image list, updates the adapter and revalidates. The live
            // camera pane is shown again and reopened after the permission check.
            case R.id.ivDeleteImage:
                rlCameraView.setVisibility(View.VISIBLE);
                rlPreview.setVisibility(View.GONE);
                productImageList.clear();
                refreshList();

                List<String> imgs = new ArrayList<>();
                try {
                    isCheckPermissionForCamera();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return;

            // The camera icon and the choose icon (below) both open the crop-image picker, not the
            // embedded camera; the permission check runs first.
            case R.id.ivCamera:
                isCheckPermissionForCameraOrQR(false);

                return;

            case R.id.ivQrCode:
                isCheckPermissionForCameraOrQR(true);
                return;

            case R.id.ivBack:
                exitActivityWithAnimation();
                return;

            case R.id.ivCapture:
                // Capture is allowed only while the count is strictly below the max_image_upload
                // resource. With a limit of N and N images already present, the snackbar is shown
                // instead.
                if (productImageList.size() < getResources().getInteger(R.integer.max_image_upload)) {
                    cameraView.setMode(Mode.PICTURE);
                    // The snapshot result arrives in the CameraListener's onPictureTaken set up in
                    // initializeBody.
                    cameraView.takePictureSnapshot();
                } else {
                    Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this, R.string.msg_max_eight_image_post), "", false, null);
                }
                return;

            case R.id.ivChoose:
                isCheckPermissionForCameraOrQR(false);

                return;

            case R.id.btnUpload:
                // Only proceeds when there is at least one image; otherwise isValide has already
                // shown the picture-required snackbar.
                if (isValide()) {
                    uploadImageWithPermission();
                }
                return;

            case R.id.ivFirst:
                openRequestProductList();
                return;
        }
    }

    public final void openRequestProductList() {

        Intent intent=new Intent(this, RequestProductListListActivity.class);
        startActivitywithAnimation(intent,false);

    }

    /**
     * Needs read/write storage permission before uploading. With permission already held it
     * uploads at once; otherwise the registered callback uploads after the grant, and a denial
     * does nothing.
     */
    public final void uploadImageWithPermission() {

        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {

            @Override
            public void onSuccess() {
                uploadImage();
            }

            @Override
            public void onFailure() {

            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }

    }
    /**
     * The result comes back through onSuccessOfUploadProduct or onFailureOfRequestProduct.
     */
    public final void uploadImage() {
        if (productImageList.size() > 0) {
            requestProductPresenter.uploadProductImage(this, productImageList, true);
        }
    }

    /**
     * Opens the scanner when isQr is true and the crop picker when it is false, after the camera
     * permission is held or granted. A denial does nothing.
     */
    public final void isCheckPermissionForCameraOrQR(boolean isQr){
        //Permission
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                openQROrCamera(isQr);
            }

            @Override
            public void onFailure() {

            }
        });
        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            openQROrCamera(isQr);
        }
    }

    /**
     * Reopens the embedded camera once camera permission is held; used after deleting images and
     * on resume.
     */
    public final void isCheckPermissionForCamera() {
        //Permission
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                startCamera();
            }

            @Override
            public void onFailure() {

            }
        });
        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            startCamera();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that PermissionClass can run the success or failure callback
        // registered by whichever check asked for the permission.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the cropper's result. A successful crop appends the cropped image's path,
        // much as a snapshot does, and a failed crop shows the error's message in a toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                try {
                    // If resolving the path throws, the exception is swallowed and the image is
                    // skipped, but the trace line below still runs.
                    productImageList.add(FileUtils.getPath(this, resultUri));
                    showSelectedImagesView();
                    requestProductAdapter.refreshListRequestProduct(productImageList);
                } catch (Exception e) {

                }

                Debug.trace("onActivityResult", resultUri.getPath());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The strip is shown only while at least one image exists.
     */
    public void showSelectedImagesView() {
        if (productImageList.size() > 0) {
            llImageList.setVisibility(View.VISIBLE);
        } else {
            llImageList.setVisibility(View.GONE);
        }

    }

    /**
     * Disables both the camera and QR icons for 2000 ms so repeated taps cannot open several
     * pickers or scan dialogs. The delayed re-enable runs even if the picker is refused for having
     * too many images.
     */
    public final void openQROrCamera(boolean isQr){
        ivCamera.setEnabled(false);
        ivQrCode.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivCamera.setEnabled(true);
                ivQrCode.setEnabled(true);
            }
        }, 2000);

        if (isQr) {
            openQR();
        } else if(!isQr){
            // The same strict below-the-limit check as the capture button, so neither source can
            // add images past max_image_upload.
            if (productImageList.size() < getResources().getInteger(R.integer.max_image_upload)) {
                openCamera();
            } else {
                Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this,R.string.msg_max_eight_image_post), "", false, null);
            }
        }
    }
    /**
     * Shows the scan dialog around mScannerView with this activity as the handler; results arrive
     * in handleResult.
     */
    public void openQR() {
        CustomDialog.showScannProduct(this,mScannerView,this);
    }

    /**
     * Starts the cropper without a source image, letting the user pick one; the crop is fixed to a
     * 1:1 ratio with guidelines shown. The result arrives in onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void openCamera() {

        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON).start(this);

    }

    @Override
    public void onResume() {
        // Re-registers the scan handler and tolerance on every resume. The embedded camera is
        // reopened only while its pane is showing, and only after the camera permission check
        // passes.
        super.onResume();
        // Register ourselves as a handler for scan results.

        if (mScannerView != null) {
            mScannerView.setResultHandler(this);
            mScannerView.setAspectTolerance(0.2f);
        }


        // Start camera on resume
        if (rlCameraView != null && rlCameraView.getVisibility() == View.VISIBLE) {
            try {
                isCheckPermissionForCamera();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {
        // Releases both cameras: the scanner always, the embedded camera only if its pane is
        // visible.
        super.onPause();
        if (mScannerView != null) {
            mScannerView.stopCamera();
        }

        if (rlCameraView != null && rlCameraView.getVisibility() == View.VISIBLE) {
            if (cameraView != null) {
                cameraView.close();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleResult(final Result rawResult) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String prodId = "";
                if (rawResult != null) {

                    if (rawResult.getText() == null) {
                        Toast.makeText(RequestProductActivity.this, "Result Not Found", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            JSONObject json = new JSONObject(rawResult.getText());
                            if (json.has("id")) {
                                if (json.has("id")) {
                                    prodId = json.getString("id");
                                }
                                Toast.makeText(RequestProductActivity.this,StringUtils.getAppKeyValue(RequestProductActivity.this,R.string.msg_product_code_is_added), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(RequestProductActivity.this,R.string.msg_scan_proper_qr_code_or_barcode), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            prodId = rawResult.getText();
                            Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(RequestProductActivity.this,R.string.msg_product_code_is_added), Toast.LENGTH_LONG).show();
                            e.getMessage();
                        } catch (Exception e) {
                            Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(RequestProductActivity.this,R.string.msg_scan_proper_qr_code_or_barcode), Toast.LENGTH_LONG).show();
                        } finally {
                            String existingText = etDescription.getText().toString();
                            if (!existingText.isEmpty()) {
                                existingText += "\n";
                            }
                            existingText += prodId;
                            etDescription.setText(existingText);
                            CustomDialog.hideScanDialog(mScannerView);
                        }
                    }
                }
                // The scanner preview is resumed in every case, including after the dialog was
                // closed.
                mScannerView.resumeCameraPreview(RequestProductActivity.this);
            }
        }, 2000);

    }

    @Override
    public void onBackPressed() {
        exitActivityWithAnimation();
    }

    @Override
    public void onShowProgress() {
        CustomDialog.showLoadDialog(this);
    }

    @Override
    public void onHideProgress() {
        CustomDialog.hideLoadDialog();
    }

    @Override
    public void onSuccessOfUploadProduct(List<String> productImageList, List<ProductBean> productBeenList) {

        this.imageNameList = productImageList;
        if (productBeenList.size()==0){
            Toast.makeText(this, StringUtils.getAppKeyValue(this,R.string.alert_no_relevant_item_found), Toast.LENGTH_LONG).show();
        }
        sendRequestProduct(productImageList);

    }

    /**
     * The parameter is the uploaded image names and hides the field of the same name. An empty or
     * null list stops with the picture-required snackbar. The category id is null when nothing or
     * the placeholder is selected.
     */
    public void sendRequestProduct(List<String> productImageList) {
        if (productImageList == null) {
            productImageList = new ArrayList<>();
        }

        if (productImageList.size() <= 0) {
            Utils.showSnackBar(RequestProductActivity.this, llayout,StringUtils.getAppKeyValue(this, R.string.str_picture_upload_required),StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            return;
        }

        UUID categoryId=null;
        if (spProductCategory.getSelectedItem()!=null){
            categoryId=((CategoryBean)spProductCategory.getSelectedItem()).getId();
        }

        // The request carries the trimmed description, which may be empty.
        if (UserModel.getInstance() != null) {
            requestProductPresenter.setRequestProduct(this, UserModel.getInstance().getUserId(), etDescription.getText().toString().trim(), categoryId, productImageList, true);
        }
    }

    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {

        Intent intent=new Intent(this, RequestProductDetailActivity.class);
        intent.putExtra("ORDER_ID",String.valueOf(orderId) );
        intent.putExtra("isRequestProduct",true);

        startActivitywithAnimation(intent,true);
    }

    @Override
    public void onSuccessOfAddToCart(int counter,boolean isFromInquiry) {

        // The counter from the presenter is stored, but for inquiry additions it is reset to 0
        // straight away, so only cart additions change the stored cart count.
        Constant.CART_COUNTER =counter;

        if (isFromInquiry){
            Constant.CART_COUNTER =0;
            Utils.showSnackBar(RequestProductActivity.this, llayout,StringUtils.getAppKeyValue(this,R.string.str_add_to_inquiry_successfully),StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);

        }else {
            Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this,R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    @Override
    public void onFailureOfRequestProduct(String message, int status) {
        Utils.showSnackBar(RequestProductActivity.this, llayout, message, StringUtils.getAppKeyValue(this,R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {


        // A null or empty listing leaves the earlier categories and the spinner as they were.
        if (categoryBeanList!=null && !categoryBeanList.isEmpty()){
            allCategoryBeanList=new ArrayList<>();
            allCategoryBeanList.addAll(categoryBeanList);
            setCategorySpinner();
        }
    }

    @Override
    public void onFailureOfCategoryListing(String message, int status) {
        Utils.showSnackBar(RequestProductActivity.this, llayout, message,StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }


    /**
     * Create a File for saving an image
     **/
    public static File getOutputMediaFile() {
        File mediaStorageDir = new File(getExternalStorage(), FileUtils.DIRECTORY_NAME);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }


    /**
     * On Android 10 (Q) and later this is the app's private files directory; earlier versions use
     * the root of shared external storage.
     */
    public static File getExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return MyApplication.getInstance().getFilesDir();
        } else {
            return Environment.getExternalStorageDirectory();
        }

    }
}
