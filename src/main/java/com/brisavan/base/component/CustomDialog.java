/*
 * Builds and shows the app's dialogs and bottom sheets: a blocking loading spinner, exit and
 * generic alerts, price lists, sort, variation and product detail sheets, a category picker, a
 * barcode scanner, a full-screen image viewer, offline, server-message and version screens, an
 * intro web page, and payment and share pickers. Most entry points are static and build a fresh
 * dialog on each call. The offline, message and version screens are instance methods on the lazily
 * created shared instance, whose fields hold one dialog each, so a repeat show call is ignored
 * until the matching dismiss method clears the field. Results go back through the small listener
 * interfaces declared here, and static fields carry state between show and hide calls.
 */
package com.brisavan.base.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.TodayPriceBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.adapter.CategoryAdapter;
import com.brisavan.base.dashboard.adapter.TodayGoldPriceAdapter;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.product_detail.adapter.ProductBreakDownDetailsAdapter;
import com.brisavan.base.dashboard.product_detail.adapter.ProductSizeListAdapter;
import com.brisavan.base.dashboard.product_detail.adapter.ProductVariationListAdapter;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.model.ProductSizeBean;
import com.brisavan.base.databinding.LayoutProductVariationDialogBinding;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class CustomDialog {

    /**
     * Quantity shown by the product detail dialog's stepper. Because it is static,
     * showProductDetail resets it to the product's minimum order quantity, or 1, each time it
     * opens. That dialog's plus and minus buttons then change it, and two detail dialogs open at
     * once would share the same value.
     */
    public static int counter = 1;
    /**
     * Each of these holds the dialog owned by its show method. A non-null value makes the offline,
     * message and version show calls return without building anything. The dismiss methods set the
     * field back to null only when the dialog was still showing.
     */
    public Dialog noInternetDialog = null;
    public Dialog messageDialog = null;
    public Dialog checkApiVersionDialog = null;
    public Dialog introDialog = null;
    /**
     * Created on first use by getInstance; the instance methods below keep their dialogs in the
     * fields above, so callers must go through this one instance for the one-dialog guard to hold.
     */
    public static CustomDialog customDialog;

    /**
     * The single tracked loading spinner. showLoadDialog replaces it and hideLoadDialog dismisses
     * it, so a spinner shown from one screen can be hidden from any other code path.
     */
    public static Dialog loadDialog;
    /**
     * content_frame and scanDialog are set by showScannProduct and read by hideScanDialog, which
     * checks content_frame for null before it touches scanDialog.
     */
    public static ViewGroup content_frame;
    public static Dialog scanDialog;

    /**
     * Returns the same instance on every call after the first, which is what lets the show and
     * dismiss pairs below find each other's dialog fields.
     */
    public static CustomDialog getInstance() {
        if (customDialog == null) {
            customDialog = new CustomDialog();
        }
        return customDialog;
    }

    /**
     * Any spinner still showing is dismissed first. Otherwise the field would be overwritten and
     * the earlier spinner would stay on screen with nothing left referring to it.
     */
    public static void showLoadDialog(Context context) {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = new Dialog(context, R.style.TransparentDialogTheme);
        loadDialog.setContentView(R.layout.spinner);
        ProgressBar pbSpinKit = loadDialog.findViewById(R.id.pbSpinKit);
        // The spin-kit Circle drawable replaces the progress bar's default indeterminate
        // animation.
        Circle doubleBounce = new Circle();
        pbSpinKit.setIndeterminateDrawable(doubleBounce);
        pbSpinKit.setVisibility(View.VISIBLE);
        // Returning true for the back key consumes it, so back cannot close the spinner. Together
        // with the outside-touch setting below, only hideLoadDialog or a later showLoadDialog
        // removes it.
        loadDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        loadDialog.show();
    }

    /**
     * Does nothing when no spinner was ever created or it is already gone, so it can be called on
     * every success and failure path without a prior check.
     */
    public static void hideLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    /**
     * Asks for confirmation and, on yes, sends the task to the background, starts an entry
     * activity and then the home screen, and finally ends the process. The context must be an
     * Activity because the yes handler casts it. The alert is not cancelable, so only its two
     * buttons close it, and no only closes it.
     */
    public static void showAppCloseAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.str_exit_from_app)
                .setMessage(R.string.str_are_you_sure_you_want_leave_application)
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.str_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        ((Activity) context).moveTaskToBack(true);

                        Intent intent = null;
                        // When the exit was chosen from the dashboard, the dashboard is started
                        // again; from any other screen the splash activity is started instead.
                        if (context instanceof MainDashboardActivity) {
                            intent = new Intent(context, MainDashboardActivity.class);
                        } else {
                            intent = new Intent(context, SplashActivity.class);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(intent);
                        // A MAIN intent with the home category brings the launcher to the front
                        // after the activity start above.
                        Intent mIntent = new Intent(Intent.ACTION_MAIN);
                        mIntent.addCategory(Intent.CATEGORY_HOME);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mIntent);

                        System.gc();
                        // killProcess ends the app's own process, so the System.exit call after it
                        // runs only if the process is somehow still alive at that point.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(10);
                    }

                })
                .setNegativeButton(context.getResources().getString(R.string.str_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // close dialog
                    }
                })
                .show();
    }

    /**
     * Shows a message with a positive button and an optional cancel button. A null positiveClick
     * gets a handler that only dismisses. The cancel label comes from the application's resources
     * rather than the passed context. The dialog is made non-cancelable, so back and outside
     * touches do not close it; only its buttons do.
     */
    public static void showAlertDialog(Context context, String message, String positiveButtonText,
                                       boolean isNegativeButtonVisible, DialogInterface.OnClickListener positiveClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder((context));
        // Set the message of the dialog
        builder.setMessage(message);
        if (positiveClick != null) {
            builder.setPositiveButton(positiveButtonText, positiveClick);
        } else {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }


        String nButtonText = MyApplication.getInstance().getResources().getString(R.string.str_cancel);

        if (isNegativeButtonVisible) {
            builder.setNegativeButton(nButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }


        // Create the dialog box and show it
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Works like the overload above, but a non-null negativeClick replaces the default
     * dismiss-only cancel handler. negativeClick is ignored entirely when isNegativeButtonVisible
     * is false.
     */
    public static void showAlertDialog(Context context, String message, String positiveButtonText,
                                       boolean isNegativeButtonVisible, DialogInterface.OnClickListener positiveClick,
                                       DialogInterface.OnClickListener negativeClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder((context));
        // Set the message of the dialog
        builder.setMessage(message);
        if (positiveClick != null) {
            builder.setPositiveButton(positiveButtonText, positiveClick);
        } else {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }


        String nButtonText = MyApplication.getInstance().getResources().getString(R.string.str_cancel);

        if (isNegativeButtonVisible) {

            if (negativeClick != null) {
                builder.setNegativeButton(nButtonText, negativeClick);
            } else {
                builder.setNegativeButton(nButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        }

        // Create the dialog box and show it
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows the supplied key/value rows in a vertical list inside a bottom sheet that closes
     * through the close icon, back, or an outside touch. The rows go to the adapter exactly as
     * given; nothing here sorts or filters them.
     */
    public static void showPriceBreakdown(final Context context, final ProductBean productBean, ArrayList<ProductDetailKeyValueBean> arrProductDetailKeyValueBean) {

        final BottomSheetDialog dialogPriceBreakdown = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialogPriceBreakdown.setContentView(R.layout.layout_product_price_breakdown_detail);
        dialogPriceBreakdown.setCanceledOnTouchOutside(true);
        dialogPriceBreakdown.setCancelable(true);

        final ImageView ivClose = dialogPriceBreakdown.findViewById(R.id.ivClose);
        RecyclerView rvProductDetails = dialogPriceBreakdown.findViewById(R.id.rvProductDetails);
        TextView tvlblBreakdownPrice = dialogPriceBreakdown.findViewById(R.id.tvlblBreakdownPrice);
        ArrayList<ProductDetailKeyValueBean> arrProductDetailKeyValueBeans = new ArrayList<ProductDetailKeyValueBean>();
        tvlblBreakdownPrice.setText(context.getString(R.string.breakdown_price));
        tvlblBreakdownPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        ProductBreakDownDetailsAdapter productBreakdownDetailAdapter = new ProductBreakDownDetailsAdapter(context, arrProductDetailKeyValueBean);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productBreakdownDetailAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPriceBreakdown.dismiss();
            }
        });

        dialogPriceBreakdown.show();
    }

    /**
     * Same bottom-sheet pattern as the price breakdown, this time listing the passed rate rows
     * through TodayGoldPriceAdapter under a localized title.
     */
    public static void showTodayGoldPriceDialog(final Context context, ArrayList<TodayPriceBean> arrTodayPriceInfo) {
        final BottomSheetDialog dialogPriceDetail = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialogPriceDetail.setContentView(R.layout.layout_today_gold_price_detail);
        dialogPriceDetail.setCanceledOnTouchOutside(true);
        dialogPriceDetail.setCancelable(true);

        final ImageView ivClose = dialogPriceDetail.findViewById(R.id.ivClose);
        RecyclerView rvPriceDetails = dialogPriceDetail.findViewById(R.id.rvPriceDetails);
        TextView tvlblTodayPrice = dialogPriceDetail.findViewById(R.id.tvlblTodayPrice);
        ArrayList<TodayPriceBean> arrTodayPriceInfos = new ArrayList<TodayPriceBean>();
        tvlblTodayPrice.setText(context.getString(R.string.todays_rate));
        tvlblTodayPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        TodayGoldPriceAdapter todayGoldPriceAdapter = new TodayGoldPriceAdapter(context, arrTodayPriceInfo);
        rvPriceDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPriceDetails.setAdapter(todayGoldPriceAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPriceDetail.dismiss();
            }
        });

        dialogPriceDetail.show();
    }

    /**
     * Four checkboxes act as one exclusive choice between two sort orders and two price orders.
     * The sheet opens with the saved filter preselected. OK reports a sort code (0 none, 1 latest,
     * 2 best selling) and a price code (0 none, 1 low to high, 2 high to low), and Clear reports
     * (0, 0). Back and outside touches cannot close it, and the close icon dismisses without
     * reporting anything.
     */
    public static void showSortByDialog(Context context, SortBySelectedListener sortBySelectedListener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        bottomSheetDialog.setContentView(R.layout.layout_product_sort_by);

        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);

        final ImageView ivClose = bottomSheetDialog.findViewById(R.id.ivClose);
        final Button btnClear = bottomSheetDialog.findViewById(R.id.btnClear);
        TextView tvlblFilterTitle = bottomSheetDialog.findViewById(R.id.tvlblFilterTitle);
        LinearLayout llSortMode = bottomSheetDialog.findViewById(R.id.llSortMode);
        final AppCompatCheckBox cbLatestProducts = bottomSheetDialog.findViewById(R.id.cbLatestProducts);
        final AppCompatCheckBox cbBestSelling = bottomSheetDialog.findViewById(R.id.cbBestSelling);
        final AppCompatCheckBox cbLowToHigh = bottomSheetDialog.findViewById(R.id.cbLowToHigh);
        final AppCompatCheckBox cbHighToLow = bottomSheetDialog.findViewById(R.id.cbHighToLow);
        final AppCompatButton btnOk = bottomSheetDialog.findViewById(R.id.btnOk);

        ivClose.setOnClickListener(view -> bottomSheetDialog.dismiss());

        btnClear.setText(StringUtils.getAppKeyValue(context, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(context, R.string.sort_by));
        cbLatestProducts.setText(StringUtils.getAppKeyValue(context, R.string.latest_products));
        cbBestSelling.setText(StringUtils.getAppKeyValue(context, R.string.best_selling));
        cbLowToHigh.setText(StringUtils.getAppKeyValue(context, R.string.str_low_to_high));
        cbHighToLow.setText(StringUtils.getAppKeyValue(context, R.string.str_high_to_low));
        btnOk.setText(StringUtils.getAppKeyValue(context, R.string.str_ok));

        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getSecondaryColor());
        btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        ColorComponents.setBackgroundTint(btnClear, ColorConfig.getInstance().getSecondaryColor());
        btnClear.setTextColor(ColorConfig.getInstance().getButtonTextColor());


        // The saved filter is read under the empty key. Its price field is a string mapped here to
        // the same codes the OK handler uses: "isLowToHigh" gives 1, "isHighToLow" gives 2, and
        // any other value gives 0.
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        int sort = filterProductBean.getSortType();
        int price = 0;

        if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
            price = 1;
        } else if (filterProductBean.getIsPrice().equals("isHighToLow")) {
            price = 2;
        }

        // Preselection runs before any listener is attached, so these setChecked calls do not
        // trigger the mutual unchecking. A saved filter with both a sort and a price therefore
        // shows two ticked boxes until the user taps one.
        if (sort == 1) {
            cbLatestProducts.setChecked(true);
        } else if (sort == 2) {
            cbBestSelling.setChecked(true);
        }
        if (price == 1) {
            cbLowToHigh.setChecked(true);
        } else if (price == 2) {
            cbHighToLow.setChecked(true);
        }

        // Checking any box unchecks the other three, so after user input at most one box stays
        // ticked. Each forced uncheck fires that box's own listener with isChecked false, which
        // only reruns the enable check. OK is disabled and dimmed whenever all four boxes are
        // clear. The three listeners below repeat this logic for their own boxes.
        cbLatestProducts.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbBestSelling.setChecked(false);
                cbLowToHigh.setChecked(false);
                cbHighToLow.setChecked(false);
            }
            if (!cbBestSelling.isChecked() && !cbLatestProducts.isChecked() && !cbLowToHigh.isChecked() && !cbHighToLow.isChecked()) {
                btnOk.setEnabled(false);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
            } else {
                btnOk.setEnabled(true);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
        });

        cbBestSelling.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbLatestProducts.setChecked(false);
                cbLowToHigh.setChecked(false);
                cbHighToLow.setChecked(false);
            }
            if (!cbBestSelling.isChecked() && !cbLatestProducts.isChecked() && !cbLowToHigh.isChecked() && !cbHighToLow.isChecked()) {
                btnOk.setEnabled(false);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
            } else {
                btnOk.setEnabled(true);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
        });

        cbLowToHigh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbHighToLow.setChecked(false);
                cbLatestProducts.setChecked(false);
                cbBestSelling.setChecked(false);
            }
            if (!cbBestSelling.isChecked() && !cbLatestProducts.isChecked() && !cbLowToHigh.isChecked() && !cbHighToLow.isChecked()) {
                btnOk.setEnabled(false);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
            } else {
                btnOk.setEnabled(true);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
        });

        cbHighToLow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbLowToHigh.setChecked(false);
                cbLatestProducts.setChecked(false);
                cbBestSelling.setChecked(false);
            }
            if (!cbBestSelling.isChecked() && !cbLatestProducts.isChecked() && !cbLowToHigh.isChecked() && !cbHighToLow.isChecked()) {
                btnOk.setEnabled(false);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
            } else {
                btnOk.setEnabled(true);
                btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortBySelectedListener != null) {
                    sortBySelectedListener.onSelected(0, 0);
                }
                bottomSheetDialog.dismiss();
            }
        });

        // Reads the boxes at click time. Example: with only low to high ticked, sort stays 0 and
        // price becomes 1, so onSelected(0, 1) is called. With a null listener the sheet still
        // closes.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortBySelectedListener != null) {
                    int sort = 0;
                    int price = 0;
                    if (cbLatestProducts.isChecked()) {
                        sort = 1;
                    } else if (cbBestSelling.isChecked()) {
                        sort = 2;
                    }

                    if (cbLowToHigh.isChecked()) {
                        price = 1;
                    } else if (cbHighToLow.isChecked()) {
                        price = 2;
                    }
                    sortBySelectedListener.onSelected(sort, price);
                }
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Receives the codes described for showSortByDialog; (0, 0) comes from Clear.
     */
    public interface SortBySelectedListener {
        public void onSelected(int sort, int price);
    }

    /**
     * Lets the user choose a variation and a quantity before adding to cart. Variation data is
     * first loaded into productBean, and then Config picks one of two modes: a horizontal strip of
     * sizes built from the variations, or a vertical variation list that replaces the quantity
     * row. Selection state is written back into productBean, and that same object is what the
     * listener receives.
     */
    public static void showProductVariationDialog(Context context, ProductBean productBean, ProductVariationListener productVariationListener) {
        final BottomSheetDialog dialogProductVariation = new BottomSheetDialog(context);
        LayoutProductVariationDialogBinding binding = LayoutProductVariationDialogBinding.inflate(LayoutInflater.from(context));
        dialogProductVariation.setContentView(binding.getRoot());


        binding.btnOk.setText(StringUtils.getAppKeyValue(R.string.str_add_to_cart));
        binding.tvlblSelectQty.setText(StringUtils.getAppKeyValue(R.string.select_quantity));
        binding.tvlblSelectSize.setText(StringUtils.getAppKeyValue(R.string.select_size));

        ColorComponents.setBackgroundTint(binding.btnOk, ColorConfig.getInstance().getSecondaryColor());
        binding.btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        // The variation list is refreshed from BaseActivity before either mode reads it, so both
        // modes and the OK check work from the same data.
        productBean.setProductVariationList(BaseActivity.getProductVariationData(productBean));

        if (Config.getInstance().showVariationAsSize()) {

            ArrayList<ProductSizeBean> arrProductSize = new ArrayList<>();

            if (productBean.getProductVariationList() != null) {


                // key numbers the kept sizes from 1 upward and skips variations without
                // attributes. Example: three variations where the second has an empty attribute
                // list give sizes with ids 1 and 2. Each size label is the first attribute's
                // value. The price string goes through Double.parseDouble, so a non-numeric price
                // throws NumberFormatException.
                int key = 0;
                for (int i = 0; i < productBean.getProductVariationList().size(); i++) {

                    if (productBean.getProductVariationList().get(i).getVariation() != null && productBean.getProductVariationList().get(i).getVariation().size() > 0) {

                        String size = productBean.getProductVariationList().get(i).getVariation().get(0).getValue();

                        arrProductSize.add(new ProductSizeBean(++key, size, Double.valueOf(Double.parseDouble(productBean.getProductVariationList().get(i).getPrice())), productBean.getProductVariationList().get(i).getStrVariationJson()));
                    }
                }

            }

            productBean.setProductSizeList(arrProductSize);

            // The first size is preselected and stored as the selected size, so a user who never
            // taps the strip adds the first size.
            if (productBean.getProductSizeList() != null && productBean.getProductSizeList().size() > 0) {
                binding.llSize.setVisibility(View.VISIBLE);
                productBean.getProductSizeList().get(0).setSelected(true);
                productBean.setSelectedSizeBean(productBean.getProductSizeList().get(0));


                ArrayList<ProductSizeBean> finalProductSizeList = productBean.getProductSizeList();

                // On a tap, each size whose id differs is cleared and the tapped id is marked
                // selected, and then the adapter is refreshed with the same list. The ids are
                // unique because of the counter above, so only one entry ends up selected.
                productBean.setProductSizeListAdapter(new ProductSizeListAdapter(context, productBean.getProductSizeList(), new ProductSizeListAdapter.OnSelectionListener() {
                    @Override
                    public void onSelectionSize(int position, ProductSizeBean productSizeBean) {
                        if (productSizeBean != null) {
                            if (finalProductSizeList != null && finalProductSizeList.size() > 0) {

                                for (int i = 0; i < finalProductSizeList.size(); i++) {
                                    if (finalProductSizeList.get(i).getId() != productSizeBean.getId()) {
                                        finalProductSizeList.get(i).setSelected(false);
                                        productBean.setSelectedSizeBean(productSizeBean);
                                    } else {
                                        finalProductSizeList.get(i).setSelected(true);
                                    }
                                }

                            }
                            productBean.getProductSizeListAdapter().refreshList(finalProductSizeList);
                        }

                    }
                }));
                binding.rvProductSize.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                binding.rvProductSize.setAdapter(productBean.getProductSizeListAdapter());
            } else {
                binding.llSize.setVisibility(View.GONE);
            }

        } else if (Config.getInstance().showVariationAsList()) {

            if (productBean.getProductVariationList() != null && !productBean.getProductVariationList().isEmpty()) {

                binding.llVariation.setVisibility(View.VISIBLE);
                // In list mode each variation row carries its own quantity, which the OK handler
                // inspects later. The adapter also receives the product's category name and its
                // bundle-purchase flag.
                ProductVariationListAdapter productVariationListAdapter = new ProductVariationListAdapter(context, productBean.getProductVariationList(), productBean.getCategory().getName(), productBean.isBundlePurchase(), (position, variationBean) -> {

                    if (productBean.getProductVariationList() != null && productBean.getProductVariationList().size() > 0) {
                        double subTotal = 0;
                        for (int i = 0; i < productBean.getProductVariationList().size(); i++) {
                            if (productBean.getProductVariationList().get(i).getQty() != 0) {
                                double amount = Double.parseDouble(productBean.getProductVariationList().get(i).getPrice()) * productBean.getProductVariationList().get(i).getQty();
                                if (subTotal == 0) {
                                    subTotal = amount;
                                } else {
                                    subTotal = subTotal + amount;
                                }
                            }
                        }
                    }

                });

                binding.rvProductVariation.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                binding.rvProductVariation.setAdapter(productVariationListAdapter);

                // The single quantity row is hidden in list mode; the OK check instead looks at
                // the per-row quantities.
                binding.llQty.setVisibility(View.GONE);

            } else {
                binding.llVariation.setVisibility(View.GONE);
            }

        }


        // Asks the parent not to intercept this touch stream, so the nested list can scroll inside
        // the bottom sheet. The event is then passed to the list itself and reported as consumed.
        binding.rvProductVariation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                v.onTouchEvent(event);
                return true;
            }
        });


        binding.etQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors the typed text into tvTotalCounts. Text that starts with 0 instead sets the
            // display to 0 and clicks the plus button, which parses the field and rewrites it.
            // Example: typing "0" gives qty 0; when the available quantity is above 0 the field
            // becomes "1", this watcher runs again, and the display shows 1.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    if (s.toString().startsWith("0")) {
                        binding.tvTotalCounts.setText("0");
                        binding.ivAddCounter.performClick();
                    } else {
                        binding.tvTotalCounts.setText("" + s);
                    }
                } else if (s.length() == 0) {
                    binding.tvTotalCounts.setText("" + s);
                }
            }
        });

        // The text field is the source of truth here. An empty field counts as 0, and the value
        // rises only while it is below the product's available quantity. Example: with 5
        // available, "4" becomes 5 and "5" is left as it is. The new value is stored on
        // productBean and written back to the field, which updates the display through the
        // watcher.
        binding.ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int qty = 0;
                if (!binding.etQty.getText().toString().trim().isEmpty()) {
                    qty = Integer.parseInt(binding.etQty.getText().toString().trim());
                }

                if (qty < productBean.getAvailablequantity()) {
                    productBean.setCounter(++qty);
                    binding.etQty.setText(String.valueOf(productBean.getCounter()));
                }
            }
        });

        binding.ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowers the field value by one but never below the minimum order quantity, which
                // defaults to 1 when unset. Example: with a minimum of 3, a field showing "3"
                // stays unchanged.
                int qty = 0;
                if (!binding.etQty.getText().toString().trim().isEmpty()) {
                    qty = Integer.parseInt(binding.etQty.getText().toString().trim());
                }
                int temp = productBean.getMininumOrderQuantity() != null ? productBean.getMininumOrderQuantity() : 1;
                if (qty > temp) {
                    productBean.setCounter(--qty);
                    binding.etQty.setText(String.valueOf(productBean.getCounter()));
                }

            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The lower bound checked here is the min_length_cart_counter resource, not the
                // product's minimum order quantity that the minus button uses.
                int minimumCartCounter = context.getResources().getInteger(R.integer.min_length_cart_counter);

                if (!binding.etQty.getText().toString().trim().isEmpty()) {
                    int qty = Integer.parseInt(binding.etQty.getText().toString().trim());
                    if (qty >= minimumCartCounter) {
                        // In list mode a valid quantity is not enough: at least one variation row
                        // must have a non-zero quantity. Otherwise the same at-least snackbar is
                        // shown and the sheet stays open.
                        if (Config.getInstance().showVariationAsList() && (productBean.getProductVariationList() != null && productBean.getProductVariationList().size() > 0)) {
                            boolean isPizza = false;
                            for (int i = 0; i < productBean.getProductVariationList().size(); i++) {
                                if (productBean.getProductVariationList().get(i).getQty() != 0) {
                                    isPizza = true;
                                    break;
                                }
                            }

                            if (isPizza) {
                                // The sheet closes only when a listener is present, and it is
                                // dismissed before the callback runs.
                                if (productVariationListener != null) {
                                    dialogProductVariation.dismiss();
                                    productVariationListener.onSelected(productBean, qty);
                                }
                            } else {
                                String content = context.getString(R.string.str_add_at_least_qty, minimumCartCounter);
                                Utils.showSnackBar(context, binding.llBottomSheet, content, StringUtils.getAppKeyValue(R.string.str_ok), false, false, null);
                            }
                        } else {

                            if (productVariationListener != null) {
                                dialogProductVariation.dismiss();
                                productVariationListener.onSelected(productBean, qty);
                            }
                        }


                    } else {
                        String content = context.getString(R.string.str_add_at_least_qty, minimumCartCounter);
                        Utils.showSnackBar(context, binding.llBottomSheet, content, StringUtils.getAppKeyValue(R.string.str_ok), false, false, null);
                    }

                } else {
                    // An empty field shows its own message, and nothing is parsed in that case.
                    String content = StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty);
                    Utils.showSnackBar(context, binding.llBottomSheet, content, StringUtils.getAppKeyValue(R.string.str_ok), false, false, null);
                }


            }
        });

        dialogProductVariation.show();

    }

    /**
     * Receives the same productBean the dialog updated, including its selected size, together with
     * the quantity parsed from the field.
     */
    public interface ProductVariationListener {
        public void onSelected(ProductBean productBean, int qty);
    }

    /**
     * Callbacks from showProductDetail: a tap on the product image, and an add-to-cart request
     * that has already been checked against the minimum and available quantities.
     */
    public interface OnAddToCartListener {
        public void onProductImageClick();

        public void onAddToCartClick(ProductBean productBean, int qty);
    }


    /**
     * Centred dialog that shows one product's image, name, price and category, with a quantity
     * stepper, an add-to-cart or inquiry button, and an optional share button. The context must be
     * an Activity because of the layout inflater cast. The static counter drives the stepper,
     * while the add button validates the text field.
     */
    public static void showProductDetail(final Context context, final ProductBean productBean, OnAddToCartListener listener) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_product_detail);

        // The inflated view v replaces the content set just above, and every view lookup below
        // goes through v. The same set-then-replace pattern is used by the other centred and
        // full-screen dialogs in this class. The window is sized to wrap its content and centred
        // just before show.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_product_detail, null);
        dialog.getWindow().setContentView(v);
        final Button btnAddToCart = v.findViewById(R.id.btnAddToCart);
        ImageView ivProductImage = v.findViewById(R.id.ivProductImage);
        ImageView ivClose = v.findViewById(R.id.ivClose);
        ImageView ivShare = v.findViewById(R.id.ivShare);
        final TextView tvProductName = v.findViewById(R.id.tvProductName);
        final TextView tvProductPrice = v.findViewById(R.id.tvProductPrice);
        TextView tvCategoryName = v.findViewById(R.id.tvCategoryName);
        final AppCompatTextView tvTotalCounter = v.findViewById(R.id.tvTotalCounts);
        final ImageView ivAddCounter = v.findViewById(R.id.ivAddCounter);
        final ImageView ivDecreaseCounter = v.findViewById(R.id.ivDecreaseCounter);
        final LinearLayout llQty = v.findViewById(R.id.llQty);
        final LinearLayout llPrice = v.findViewById(R.id.llPrice);
        final TextInputEditText etQty = v.findViewById(R.id.etQty);
        final TextViewRalewaySemibold tvlblProductName = v.findViewById(R.id.tvlblProductName);
        final TextViewRalewaySemibold tvlblPrice = v.findViewById(R.id.tvlblPrice);
        final TextViewRalewaySemibold tvlblQty = v.findViewById(R.id.tvlblQty);
        final TextViewRalewaySemibold tvlblCategory = v.findViewById(R.id.tvlblCategory);

        tvlblProductName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblQty.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblCategory.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvProductName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvCategoryName.setTextColor(ColorConfig.getInstance().getBlackColor());

        // Colours are swapped compared with the sheets above: the button is tinted with the
        // button-text colour, and its label uses the secondary colour.
        ColorComponents.setBackgroundTint(btnAddToCart, ColorConfig.getInstance().getButtonTextColor());
        btnAddToCart.setTextColor(ColorConfig.getInstance().getSecondaryColor());

        tvlblProductName.setText(R.string.str_name);
        tvlblQty.setText(R.string.str_quantity);
        tvTotalCounter.setText(R.string.str_1);
        tvlblPrice.setText(R.string.str_price);
        tvlblCategory.setText(R.string.str_category);
        btnAddToCart.setText(R.string.str_add_to_cart);

        // When price mode is off, the price row keeps its space in the layout but is invisible,
        // and add-to-cart is disabled. The inquiry check further down may still relabel the
        // button.
        if (productBean.getPriceMode()) {
            llPrice.setVisibility(View.VISIBLE);
            btnAddToCart.setEnabled(true);
        } else {
            btnAddToCart.setEnabled(false);
            llPrice.setVisibility(View.INVISIBLE);
        }

        ShareComposer shareCompose = new ShareComposer(context);

        LinearLayout llProductDetail = v.findViewById(R.id.llProductDetail);

        // Falls back to the bundled default image when there is no media list, the list is empty,
        // or its first entry is null. Otherwise the image URL is built from the first entry's
        // product name.
        if (productBean.getProductmedia() == null || productBean.getProductmedia().size() == 0 || productBean.getProductmedia().get(0) == null) {
            GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), ivProductImage);
        } else {
            String imageURL = ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname()));
            GlideImage.setProductImage(context, imageURL, ivProductImage);
        }
        // Reset on every open, so a count left by a previous detail dialog does not carry over.
        counter = (productBean.getMininumOrderQuantity() != null) ? productBean.getMininumOrderQuantity() : 1;

        tvProductName.setText(productBean.getName());
        tvCategoryName.setText((productBean.getCategory() != null && productBean.getCategory().getName() != null) ? productBean.getCategory().getName() : "");
        String itemPrice = Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice()));
        tvProductPrice.setText(itemPrice);
        llProductDetail.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
        // tvTotalCounter and etQty start with the same value. The plus and minus buttons change
        // counter, tvTotalCounter and etQty. Add-to-cart reads etQty, so the submitted quantity is
        // whatever that field holds.
        tvTotalCounter.setText(String.valueOf(counter));
        etQty.setText(String.valueOf(counter));
        etQty.requestFocus();


        // Share is shown only when a user model exists, its role id is not 2, and the
        // is_share_enabled preference is true. In every other case the share button is hidden.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivShare.setVisibility(View.GONE);
            }
        } else {
            ivShare.setVisibility(View.GONE);
        }


        // Inquiry products hide the quantity row and relabel the button, but the click handler
        // stays the same, so it still validates etQty, which holds the initial counter value.
        if (productBean.getInInquiry()) {
            btnAddToCart.setText(context.getString(R.string.str_quick_inquiry));
            llQty.setVisibility(View.GONE);
        } else {
            btnAddToCart.setText(context.getString(R.string.str_add_to_cart));
            llQty.setVisibility(View.VISIBLE);
        }

        // product image click
        ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onProductImageClick();

            }
        });

        // add product quantity
        ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step starts from counter, not from what is typed in etQty, and it stops at
                // the available quantity. Example: with 3 available and counter at 3, plus leaves
                // both views unchanged.
                if (counter < productBean.getAvailablequantity()) {
                    counter++;
                    tvTotalCounter.setText(String.valueOf(counter));
                    etQty.setText(String.valueOf(counter));
                }
            }
        });

        // decrease product quantity
        ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int temp = productBean.getMininumOrderQuantity() != null ? productBean.getMininumOrderQuantity() : 1;
                if (counter > temp) {
                    counter--;
                    tvTotalCounter.setText(String.valueOf(counter));
                    etQty.setText(String.valueOf(counter));
                }
            }
        });

        // add to cart product
        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts qty only from the minimum order quantity (1 when unset) up to the
                // available quantity, inclusive. Example: with a minimum of 2 and 10 available, 1
                // and 11 each raise an alert, while 5 closes the dialog and the listener gets 5.
                // Alerts open on top of this dialog, which stays up.
                if (!etQty.getText().toString().trim().isEmpty()) {
                    int qty = Integer.parseInt(etQty.getText().toString().trim());
                    int minQty = productBean.getMininumOrderQuantity() != null ? productBean.getMininumOrderQuantity() : 1;
                    if (qty >= minQty && qty <= productBean.getAvailablequantity()) {
                        // add to cart
                        dialog.dismiss();
                        listener.onAddToCartClick(productBean, qty);
                    } else if (qty < minQty) {
                        showAlertDialog(context, context.getString(R.string.str_add_at_least_qty, minQty),
                                context.getString(R.string.str_ok), false, null);
                    } else if (qty > productBean.getAvailablequantity()) {
                        showAlertDialog(context, context.getString(R.string.str_add_maximum_qty, productBean.getAvailablequantity()),
                                context.getString(R.string.str_ok), false, null);
                    }
                } else {
                    showAlertDialog(context, context.getString(R.string.str_qty_not_be_empty),
                            context.getString(R.string.str_ok), false, null);
                }
            }
        });

        // close product detail dialog
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden from etQty before dismissing, because that field took
                // focus when the dialog opened.
                hideKeyboard(context, etQty);
                dialog.dismiss();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(context, view);
                // Builds the product link from its id and passes it to the shortener call below,
                // which opens the share sheet itself once the short link arrives.
                getShortenUrlAPICall(context, "https://store.example/p/" + productBean.getId());

            }
        });

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Posts the long URL to the shortener endpoint while a blocking spinner shows. On success the
     * reply is parsed with the app's Gson into ShortenUrlBean, and a text share chooser opens with
     * the short URL. On failure only the spinner is hidden, so nothing is shared and no message is
     * shown. The context is cast to Activity for the spinner.
     */
    public static void getShortenUrlAPICall(Context context, String longUrl) {
        String url = ApiList.setShortenUrl();
        final JSONObject parameters = WebserviceConstant.setShortenUrl(longUrl);
        BaseActivity.showSpinner((Activity) context);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, parameters, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                BaseActivity.hideSpinner();
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(response.toString(),
                        new TypeToken<ShortenUrlBean>() {
                        }.getType());
                ShareComposer shareCompose = new ShareComposer(context);
                shareCompose.shareText(StringUtils.getAppKeyValue(context, R.string.share_via), shortenUrlBean.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String message, int responceCode) {
                BaseActivity.hideSpinner();
            }
        });
    }

    /**
     * Centred picker over the passed categories, with live search. The caller's list is changed in
     * place: all selection flags are cleared, the entry whose id matches the saved filter's
     * category is flagged, and the first entry may be removed as shown below. Done reports the
     * last tapped category, or the default from Constant when none was tapped; the close icon
     * reports nothing.
     */
    public static void showCategory(Context context, List<CategoryBean> categoryBeanList, CategoryAdapter.OnCategortySelectListener listener) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_category_listing);

        // A one-element array, so the adapter's anonymous listener can replace the value, which a
        // plain captured local could not do.
        final CategoryBean[] categoryBean = {Constant.getDefaultCategory()};

        for (int i = 0; i < categoryBeanList.size(); i++) {
            categoryBeanList.get(i).setSelect(false);
        }

        if (PrefHelper.getProductFilter("") != null) {
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
            if (filterProductBean.getCategoryId() != null) {
                UUID categoryId = filterProductBean.getCategoryId();
                int pos = 0;
                for (CategoryBean bean : categoryBeanList) {
                    if (bean.getId().equals(categoryId)) {
                        bean.setSelect(true);
                        categoryBeanList.set(pos, bean);
                        break;
                    }
                    ++pos;
                }

            }
        }
        // Removes the first entry when the list has more than one entry and that entry's id is
        // non-null; a single-entry list is left whole.
        if (categoryBeanList.size() > 1 && categoryBeanList.get(0).getId() != null) {
            categoryBeanList.remove(0);
        }

        CategoryAdapter categoryAdapter = new CategoryAdapter(context, categoryBeanList, new CategoryAdapter.OnCategortySelectListener() {
            @Override
            public void getSelectedCategory(CategoryBean selectedCategory) {
                categoryBean[0] = selectedCategory;
            }
        });


        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_category_listing, null);
        dialog.getWindow().setContentView(v);

        RecyclerView rvCategoryListing = v.findViewById(R.id.rvCategoryListing);
        ImageView ivClose = v.findViewById(R.id.ivClose);
        AppCompatEditText etSearch = v.findViewById(R.id.etSearch);
        TextView tvDone = v.findViewById(R.id.tvDone);

        rvCategoryListing.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
        rvCategoryListing.setAdapter(categoryAdapter);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.getSelectedCategory(categoryBean[0]);
                dialog.dismiss();
            }
        });

        // Keyboard Search
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // An empty or blank keyword restores the whole list. Any other text is passed to the
            // adapter's search, which always runs against the full list rather than the previous
            // results.
            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = etSearch.getText().toString().trim();
                if (keyword.isEmpty()) {
                    categoryAdapter.refreshList(categoryBeanList);
                } else {
                    categoryAdapter.refreshSearchList(categoryBeanList, keyword);
                }
            }
        });

        // close category dialog
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Full-screen dialog that hosts the caller's scanner view. The scanner view is registered with
     * the result handler, styled, added to content_frame, and its camera is started before the
     * dialog shows. Because scanDialog and content_frame are static, hideScanDialog can only close
     * the most recently opened scanner dialog.
     */
    public static void showScannProduct(Context context, CustomZXingScannerView mScannerView,
                                        CustomZXingScannerView.ResultHandler resultHandler) {
        scanDialog = new Dialog(context, R.style.Theme_Dialog_Full);
        scanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        scanDialog.setContentView(R.layout.layout_product_scanner);

        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_product_scanner, null);
        scanDialog.getWindow().setContentView(v);
        AppCompatImageView ivClose = v.findViewById(R.id.ivClose);
        content_frame = (ViewGroup) v.findViewById(R.id.content_frame);
        mScannerView.setResultHandler(resultHandler); // Register the handler for scan results.
        mScannerView.setAspectTolerance(0.2f);
        mScannerView.setBorderColor(context.getResources().getColor(R.color.colorBlue));
        mScannerView.setLaserColor(context.getResources().getColor(R.color.colorBlue));
        content_frame.addView(mScannerView);
        mScannerView.startCamera();

        // The close icon appears one second after opening. The no-argument Handler binds to the
        // calling thread's looper, so this method must run on a thread that has one, such as the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivClose.setVisibility(View.VISIBLE);
            }
        }, 1000);


        // close scanner dialog
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner view is detached before dismissing, so it has no parent when a later
                // call adds it to a new frame; addView throws when the view still has a parent.
                content_frame.removeView(mScannerView);
                scanDialog.dismiss();
            }
        });

        Window window = scanDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        scanDialog.show();
    }

    // image detail
    public static void showFullscreenImageDialog(final Context ctx, String url, Bitmap bMap) {
        // Shows an image full screen with pinch zoom of up to 6x. A bitmap passed in is shown at
        // once; otherwise url is loaded with Glide while an indeterminate progress bar spins. In
        // both cases the parent's background becomes a blurred 50 by 50 copy of the image.
        Dialog dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_photo_full);

        View v = ((Activity) ctx).getLayoutInflater().inflate(R.layout.popup_photo_full, null);
        dialog.getWindow().setContentView(v);
        ImageButton close = (ImageButton) v.findViewById(R.id.ib_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final PhotoView iv_photo = (PhotoView) v.findViewById(R.id.image);

        final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.loading);
        iv_photo.setMaximumScale(6);

        final ViewGroup parent = (ViewGroup) iv_photo.getParent();
        if (bMap != null) {
            progressBar.setVisibility(View.GONE);
            // The bitmap is scaled down to 50 by 50 first, so Utils.fastblur works on a small
            // bitmap rather than the full image.
            Bitmap smallBitmap = Bitmap.createScaledBitmap(bMap, 50, 50, true);
            parent.setBackground(new BitmapDrawable(ctx.getResources(), Utils.fastblur(smallBitmap)));
            iv_photo.setImageBitmap(bMap);

        } else {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(ctx)
                    .asBitmap()
                    .error(R.drawable.ic_default_product)
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        // Returning false lets Glide continue its normal failure handling, so the
                        // error drawable is still shown. Here the bar only stops spinning and
                        // turns light grey, and it stays visible.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            progressBar.setIndeterminate(false);
                            progressBar.setBackgroundColor(Color.LTGRAY);
                            return false;
                        }

                        // The bitmap is set here directly, and returning false also lets Glide set
                        // the same resource through into(); the blurred background is built the
                        // same way as in the bitmap branch.
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Bitmap smallBitmap = Bitmap.createScaledBitmap(resource, 50, 50, true);
                            parent.setBackground(new BitmapDrawable(ctx.getResources(), Utils.fastblur(smallBitmap)));
                            iv_photo.setImageBitmap(resource);
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_photo);
        }

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Closes the scanner from outside the dialog, for example after a scan result arrives. It does
     * nothing for a null scanner view or before any scanner dialog has set content_frame.
     */
    public static void hideScanDialog(CustomZXingScannerView mScannerView) {
        if (mScannerView != null && content_frame != null) {
            content_frame.removeView(mScannerView);
            scanDialog.dismiss();
        }
    }


    /**
     * A null view is ignored. The view's window token tells the input method which window to hide
     * the keyboard from.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Full-screen, non-cancelable offline screen. It is built only while noInternetDialog is null,
     * so repeat calls do nothing while it exists. Retry only calls the listener; closing the
     * screen is left to dismissNoInternetDialog.
     */
    public void showNoInternetDialog(Context context, OnNoInternetClickListener onNoInternetClickListener) {

        if (noInternetDialog == null && context != null) {
            noInternetDialog = new Dialog(context, android.R.style.Theme_Light);
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noInternetDialog.setContentView(R.layout.layout_no_internet);
            noInternetDialog.setCancelable(false);
            noInternetDialog.show();

            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_no_internet, null);
            noInternetDialog.getWindow().setContentView(v);

            Button btnRetry = v.findViewById(R.id.btnRetry);
            TextView tvlblWhoops = v.findViewById(R.id.tvlblWhoops);
            TextView tvMessage = v.findViewById(R.id.tvMessage);

            tvlblWhoops.setText(R.string.str_whoops);
            tvMessage.setText(R.string.str_no_internet_desc);
            btnRetry.setText(R.string.str_retry);

            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNoInternetClickListener.onTryAgainClick();
                }
            });

        }
    }

    /**
     * The field is cleared only when the dialog was still showing. If it was closed some other
     * way, the field stays set and showNoInternetDialog keeps returning early. An exception from
     * dismiss is printed, and the field is cleared anyway.
     */
    public void dismissNoInternetDialog() {
        try {
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
                noInternetDialog = null;
            }
        } catch (Exception e) {
            noInternetDialog = null;
            e.printStackTrace();
        }

    }


    /**
     * Called for each tap on the offline screen's retry button; the screen stays open until
     * dismissNoInternetDialog runs.
     */
    public interface OnNoInternetClickListener {
        void onTryAgainClick();
    }

    /**
     * Reuses the offline layout with a caller-supplied message and a server icon. It also skips
     * creation while the activity is finishing. Like the offline screen it stays up until
     * dismissMessageDialog runs; the button only calls the listener, and its label is not set
     * here.
     */
    public void showMessageDialog(Context context, String message, OnShowMessageListener onShowMessageListener) {

        if (messageDialog == null && context != null && !((Activity) context).isFinishing()) {
            messageDialog = new Dialog(context, android.R.style.Theme_Light);
            messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            messageDialog.setContentView(R.layout.layout_no_internet);
            messageDialog.setCancelable(false);
            messageDialog.show();

            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_no_internet, null);
            messageDialog.getWindow().setContentView(v);

            AppCompatImageView ivAlert = v.findViewById(R.id.ivAlert);
            Button btnRetry = v.findViewById(R.id.btnRetry);
            AppCompatTextView tvMessage = v.findViewById(R.id.tvMessage);
            TextViewRalewaySemibold tvlblWhoops = v.findViewById(R.id.tvlblWhoops);

            tvMessage.setText(message);
            tvlblWhoops.setText(R.string.str_whoops);
            ivAlert.setImageResource(R.drawable.ic_server_not_found);
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onShowMessageListener.onTryAgainClick();
                }
            });

        }
    }

    /**
     * Same clearing rule as dismissNoInternetDialog, applied to messageDialog.
     */
    public void dismissMessageDialog() {
        try {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
        } catch (Exception e) {
            messageDialog = null;
            e.printStackTrace();
        }

    }

    public interface OnShowMessageListener {
        void onTryAgainClick();
    }


    /**
     * Shows the server's message with update and skip buttons in a non-cancelable, full-width
     * dialog, built only while checkApiVersionDialog is null and the activity is not finishing.
     * Neither button closes the dialog; the caller decides through the listener and then calls
     * dismissApiVersionDialog.
     */
    public void showApiVersionDialog(Context context, int responseStatus, String message, OnCheckApiVersionClickListener apiVersionClickListener) {

        if (checkApiVersionDialog == null && context != null && !((Activity) context).isFinishing()) {
            checkApiVersionDialog = new Dialog(context, R.style.TransparentDialogTheme);
            checkApiVersionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            checkApiVersionDialog.setContentView(R.layout.layout_check_api_version);
            checkApiVersionDialog.setCancelable(false);

            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_check_api_version, null);
            checkApiVersionDialog.getWindow().setContentView(v);

            LinearLayout llSkip = v.findViewById(R.id.llSkip);
            LinearLayout llUpdate = v.findViewById(R.id.llUpdate);
            Button btnUpdate = v.findViewById(R.id.btnUpdate);
            Button btnSkip = v.findViewById(R.id.btnSkip);
            AppCompatTextView tvMessage = v.findViewById(R.id.tvMessage);

            tvMessage.setText(message);
            btnUpdate.setText(R.string.str_update);
            btnSkip.setText(R.string.str_skip);

            // these statuses hide the skip option
            if (responseStatus == 505 || responseStatus == 525) {
                // With skip removed, the content of llUpdate is centred in the space that remains.
                llSkip.setVisibility(View.GONE);
                llUpdate.setGravity(Gravity.CENTER);
            }

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiVersionClickListener.onUpdateClick();
                }
            });

            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiVersionClickListener.onSkipClick();
                }
            });

            Window window = checkApiVersionDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            checkApiVersionDialog.show();

        }
    }

    /**
     * Same clearing rule as the other dismiss methods: the field is reset only when the dialog was
     * showing or when dismiss threw.
     */
    public void dismissApiVersionDialog() {
        try {
            if (checkApiVersionDialog != null && checkApiVersionDialog.isShowing()) {
                checkApiVersionDialog.dismiss();
                checkApiVersionDialog = null;
            }
        } catch (Exception e) {
            checkApiVersionDialog = null;
            e.printStackTrace();
        }
    }


    public interface OnCheckApiVersionClickListener {
        void onSkipClick();

        void onUpdateClick();
    }

    /**
     * Unlike the three status dialogs above, there is no null check on introDialog, so each call
     * builds a new dialog and the field keeps only the latest one. JavaScript is enabled for the
     * loaded page, and the progress bar is hidden once the page finishes.
     */
    public void showIntroDialog(Context context, OnIntroClickListener onIntroClickListener) {

        if (context != null && !((Activity) context).isFinishing()) {
            introDialog = new Dialog(context, R.style.TransparentDialogTheme);
            introDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            introDialog.setContentView(R.layout.layout_intro_popup);
            introDialog.setCancelable(false);

            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_intro_popup, null);
            introDialog.getWindow().setContentView(v);

            ImageView ivClose = v.findViewById(R.id.ivClose);
            ProgressBar progressBar = v.findViewById(R.id.progressBar);
            WebView webview = v.findViewById(R.id.webview);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl("https://manage.example/aboutuswebview/00000000-0000-0000-0000-000000000000");
            // The URL-override and page-start methods only defer to WebViewClient, and having a
            // client set keeps link navigation inside this WebView; onPageFinished hides the
            // spinner.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses before notifying, so the listener runs with the dialog already
                    // closed.
                    introDialog.dismiss();
                    onIntroClickListener.onCloseClick();
                }
            });

            Window window = introDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            introDialog.show();
        }
    }

    public interface OnIntroClickListener {
        void onCloseClick();
    }

    /**
     * Receives the payment code chosen in showPaymentViaDialog; the OK handler never passes 0.
     */
    public interface PayViaSelectedListener {
        public void onSelected(int payviaId);
    }

    // payment methods: 1 = COD, 2 = Razorpay, 3 = Sadadpay
    public void showPaymentViaDialog(Context context, boolean isCODEnabled, boolean isRazorpayEnabled, boolean isSadadpayEnabled, PayViaSelectedListener payViaSelectedListener) {
        // AtomicInteger serves as a holder that the click lambdas can write. payVia starts at 0,
        // meaning nothing is chosen. With both gateways enabled nothing is preselected, so OK only
        // dismisses until a card is tapped. With either gateway disabled and COD enabled, code 1
        // is preselected and its tick shown.
        AtomicInteger payVia = new AtomicInteger();
        // Back and outside touches are disabled, so the sheet closes only through the close icon,
        // which reports nothing, or through OK.
        BottomSheetDialog bottomSheetPayVia = new BottomSheetDialog(context, R.style.Theme_Dialog);
        bottomSheetPayVia.setContentView(R.layout.layout_payment_via);

        bottomSheetPayVia.setCanceledOnTouchOutside(false);
        bottomSheetPayVia.setCancelable(false);

        final ImageView ivClose = bottomSheetPayVia.findViewById(R.id.ivClose);
        TextView tvlblTitle = bottomSheetPayVia.findViewById(R.id.tvlblTitle);
        final AppCompatCheckBox cbCOD = bottomSheetPayVia.findViewById(R.id.cbCOD);
        final AppCompatCheckBox cbPaymentOptions = bottomSheetPayVia.findViewById(R.id.cbPaymentOptions);
        CardView cvRazorPay = bottomSheetPayVia.findViewById(R.id.cvRazorPay);
        CardView cvCOD = bottomSheetPayVia.findViewById(R.id.cvCOD);
        CardView cvSadadPay = bottomSheetPayVia.findViewById(R.id.cvSadadPay);

        final AppCompatImageView ivCheckRazorpay = bottomSheetPayVia.findViewById(R.id.ivCheckRazorpay);
        final AppCompatImageView ivCheckSadadpay = bottomSheetPayVia.findViewById(R.id.ivCheckSadadpay);
        final AppCompatImageView ivCheckCOD = bottomSheetPayVia.findViewById(R.id.ivCheckCOD);
        final AppCompatButton btnOk = bottomSheetPayVia.findViewById(R.id.btnOk);

        TextView tvlblRazorPay = bottomSheetPayVia.findViewById(R.id.tvlblTitle);
        tvlblRazorPay.setTextColor(ColorConfig.getInstance().getBlackColor());

        TextView tvPayViaRazorPay = bottomSheetPayVia.findViewById(R.id.tvPayViaRazorPay);
        tvPayViaRazorPay.setTextColor(ColorConfig.getInstance().getBlackColor());

        TextView tvPayViaSaddadPay = bottomSheetPayVia.findViewById(R.id.tvPayViaSadadPay);
        tvPayViaSaddadPay.setTextColor(ColorConfig.getInstance().getBlackColor());
        TextView tvlblCOD = bottomSheetPayVia.findViewById(R.id.tvlblCOD);
        tvlblCOD.setTextColor(ColorConfig.getInstance().getBlackColor());

        ivClose.setOnClickListener(view -> bottomSheetPayVia.dismiss());

        if (tvlblTitle != null) {
            tvlblTitle.setText(R.string.pay_via);
        }
        btnOk.setText(R.string.submit);

        if (!isCODEnabled) {
            cvCOD.setVisibility(View.GONE);
        } else {
            cvCOD.setVisibility(View.VISIBLE);
        }

        // Worked cases through the steps below: with all three methods enabled, payVia stays 0 and
        // no tick is shown. With COD and only one gateway enabled, the code becomes 1 and the COD
        // tick shows. With COD disabled, the code always ends at 0 with the COD tick hidden,
        // whatever the gateway checks set.
        if (!isRazorpayEnabled) {
            cvRazorPay.setVisibility(View.GONE);
            payVia.set(1);
            ivCheckRazorpay.setVisibility(View.GONE);
            ivCheckCOD.setVisibility(View.VISIBLE);
            ivCheckSadadpay.setVisibility(View.GONE);
            btnOk.setEnabled(true);
            btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        } else {
            cvRazorPay.setVisibility(View.VISIBLE);
        }

        if (!isSadadpayEnabled) {
            cvSadadPay.setVisibility(View.GONE);
            payVia.set(1);
            ivCheckRazorpay.setVisibility(View.GONE);
            ivCheckCOD.setVisibility(View.VISIBLE);
            ivCheckSadadpay.setVisibility(View.GONE);
            btnOk.setEnabled(true);
            btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        } else {
            cvSadadPay.setVisibility(View.VISIBLE);
        }

        if (!isRazorpayEnabled && !isSadadpayEnabled) {
            cvRazorPay.setVisibility(View.GONE);
            cvSadadPay.setVisibility(View.GONE);
            payVia.set(1);
            btnOk.setEnabled(true);
            btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        }

        // Runs last, so it overrides any code 1 set above. With COD off nothing is preselected,
        // even when both gateways are off, and OK then dismisses without a callback.
        if (!isCODEnabled) {
            payVia.set(0);
            ivCheckCOD.setVisibility(View.GONE);
        }

        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getSecondaryColor());
        btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        // Each card click stores its code, shows only its own tick and enables OK, so the last
        // card tapped wins.
        cvRazorPay.setOnClickListener(view -> {
            payVia.set(2);
            ivCheckRazorpay.setVisibility(View.VISIBLE);
            ivCheckCOD.setVisibility(View.GONE);
            ivCheckSadadpay.setVisibility(View.GONE);
            btnOk.setEnabled(true);
            btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
        });

        cvCOD.setOnClickListener(view -> {
            payVia.set(1);
            ivCheckRazorpay.setVisibility(View.GONE);
            ivCheckCOD.setVisibility(View.VISIBLE);
            ivCheckSadadpay.setVisibility(View.GONE);
            btnOk.setEnabled(true);
            btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
        });

        cvSadadPay.setOnClickListener(view -> {
            payVia.set(3);
            ivCheckSadadpay.setVisibility(View.VISIBLE);
            ivCheckRazorpay.setVisibility(View.GONE);
            ivCheckCOD.setVisibility(View.GONE);
            btnOk.setEnabled(true);
            btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
        });

        // Always dismisses the sheet, but calls the listener only when a non-zero code was chosen.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payViaSelectedListener != null && payVia.get() != 0) {
                    payViaSelectedListener.onSelected(payVia.get());
                }
                bottomSheetPayVia.dismiss();
            }
        });

        bottomSheetPayVia.show();
    }


    /**
     * The int carries the share choice from showShareDialog: 1 for product information and 2 for
     * the brochure.
     */
    public interface ShareViaSelectedListener {
        public void onSelected(int sort);
    }

    /**
     * Bottom sheet with two exclusive share choices held in shareBy, which starts at 0 with
     * neither tick shown. Back and outside taps do not close it. OK dismisses in every case and
     * calls the listener only after a card has been tapped; the close icon reports nothing.
     */
    public void showShareDialog(Context context, ShareViaSelectedListener shareViaSelectedListener) {
        AtomicInteger shareBy = new AtomicInteger();
        BottomSheetDialog bottomSheetShareVia = new BottomSheetDialog(context, R.style.Theme_Dialog);
        bottomSheetShareVia.setContentView(R.layout.layout_share_via);

        bottomSheetShareVia.setCanceledOnTouchOutside(false);
        bottomSheetShareVia.setCancelable(false);

        final ImageView ivClose = bottomSheetShareVia.findViewById(R.id.ivClose);
        TextView tvlblTitle = bottomSheetShareVia.findViewById(R.id.tvlblTitle);
        TextView tvShareProduct = bottomSheetShareVia.findViewById(R.id.tvShareProduct);
        TextView tvBrochure = bottomSheetShareVia.findViewById(R.id.tvBrochure);
        CardView cvShareProduct = bottomSheetShareVia.findViewById(R.id.cvShareProduct);
        CardView cvShareBrochure = bottomSheetShareVia.findViewById(R.id.cvShareBrochure);
        final AppCompatImageView ivCheckProduct = bottomSheetShareVia.findViewById(R.id.ivCheckProduct);
        final AppCompatImageView ivCheckBrochure = bottomSheetShareVia.findViewById(R.id.ivCheckBrochure);

        final AppCompatButton btnOk = bottomSheetShareVia.findViewById(R.id.btnOk);

        ivClose.setOnClickListener(view -> bottomSheetShareVia.dismiss());

        tvlblTitle.setText(R.string.share_options);
        btnOk.setText(R.string.share);
        tvShareProduct.setText(R.string.share_product_information);
        tvBrochure.setText(R.string.share_brochure);

        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getButtonTextColor());
        btnOk.setTextColor(ColorConfig.getInstance().getSecondaryColor());

        // Each card stores its code, shows only its own tick and re-enables OK with the secondary
        // text colour; tapping the other card switches the choice.
        cvShareProduct.setOnClickListener(view -> {
            shareBy.set(1);
            ivCheckProduct.setVisibility(View.VISIBLE);
            ivCheckBrochure.setVisibility(View.GONE);
            btnOk.setEnabled(true);
            btnOk.setTextColor(ColorConfig.getInstance().getSecondaryColor());
        });

        cvShareBrochure.setOnClickListener(view -> {
            shareBy.set(2);
            ivCheckProduct.setVisibility(View.GONE);
            ivCheckBrochure.setVisibility(View.VISIBLE);
            btnOk.setEnabled(true);
            btnOk.setTextColor(ColorConfig.getInstance().getSecondaryColor());
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareViaSelectedListener != null && shareBy.get() != 0) {
                    shareViaSelectedListener.onSelected(shareBy.get());
                }
                bottomSheetShareVia.dismiss();
            }
        });

        bottomSheetShareVia.show();
    }

}
