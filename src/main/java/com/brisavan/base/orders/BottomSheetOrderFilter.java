/*
 * Shows a bottom-sheet dialog where the user picks a date order, a price order, an order status
 * and a city, then hands those picks to the hosting activity as one JSON object. onAttach requires
 * the host to implement the nested listener interface. onCreateView inflates and binds the layout,
 * styles and labels the views, and wires the listeners. When the arguments carry a status list, it
 * also restores earlier picks from a saved JSON string. Every checkbox, spinner and grid listener
 * writes into the shared filterValues object, and onClick passes that object, or a clear or cancel
 * signal, back to the listener.
 */
package com.brisavan.base.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.login.signup.CustomCityBeanAdapter;
import com.brisavan.base.orders.orderdetail.CustomOrderStatusBeanAdapter;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The date and price choices each come as a pair of checkboxes that uncheck each other, so at most
 * one box of a pair stays checked and the pair's key holds a boolean.
 */
public class BottomSheetOrderFilter extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls every
     * bound view field.
     */
    public Unbinder unbinder;
    public View rootView;
    /**
     * Host activity, cast and stored in onAttach; every button outcome in onClick goes through it.
     */
    public BottomSheetOrderFilter.OnBottomSheetFilterOrdersListener listener;

    @BindView(R.id.btnFilterOrders)
    public AppCompatButton btnFilterOrders;

    @BindView(R.id.ivCancelFilter)
    public AppCompatImageView ivCancelFilter;

    @BindView(R.id.rbDateAscending)
    public AppCompatCheckBox rbDateAscending;

    @BindView(R.id.rbDescending)
    public AppCompatCheckBox rbDescending;

    @BindView(R.id.rbPriceLowToHigh)
    public AppCompatCheckBox rbPriceLowToHigh;

    @BindView(R.id.rbPriceHighToLow)
    public AppCompatCheckBox rbPriceHighToLow;

    @BindView(R.id.spOrderStatus)
    public AppCompatSpinner spOrderStatus;

    @BindView(R.id.spCity)
    public AppCompatSpinner spCity;
    @BindView(R.id.btnClear)
    public AppCompatButton btnClear;

    @BindView(R.id.llCity)
    public LinearLayout llCity;

    @BindView(R.id.tvlblFilterTitle)
    public TextViewRalewaySemibold tvlblFilterTitle;

    @BindView(R.id.tvlblDate)
    public TextViewRalewaySemibold tvlblDate;

    @BindView(R.id.tvlblPrice)
    public TextViewRalewaySemibold tvlblPrice;

    @BindView(R.id.rvOrderStatus)
    public RecyclerView rvOrderStatus;

    /**
     * Set by the status grid listener when an entry is picked, and reset to null when that entry
     * is deselected.
     */
    public OrderStatusModel selectedStatusBean;
    /**
     * Last status spinner position; 0 means no status filter, and the "orderStatus" key is
     * removed.
     */
    public int selectStatus;
    /**
     * Last city spinner position, written by the city spinner listener.
     */
    public int selectCity;
    public CustomOrderStatusBeanAdapter statusBeanAdapter;
    public CustomCityBeanAdapter cityArrayAdapter;
    public OrderStatusListAdapter orderStatusListAdapter;

    /**
     * The system uses this constructor when it recreates the fragment, so cityBeanList then stays
     * the empty list created with the field.
     */
    public BottomSheetOrderFilter() {
    }

    /**
     * JSON text of the earlier picks, read from the "oldSelectedFilterForOrder" argument and
     * parsed in onCreateView.
     */
    public String oldFilterValues;
    public List<CityBean> cityBeanList = new ArrayList<>();

    @SuppressLint("ValidFragment")
    public BottomSheetOrderFilter(List<CityBean> cityBeanList) {
        // The caller's list reference is stored as is, and the city spinner adapter is later built
        // over this same list.
        this.cityBeanList = cityBeanList;
    }

    /**
     * Holds the current picks: "isDateAscending" and "isPriceLowToHigh" as booleans, "orderStatus"
     * as a status id and "OrderCity" as a city id. An empty object makes the OK button report
     * onClearFilter instead.
     */
    public JSONObject filterValues = new JSONObject();
    /**
     * Shared by the status spinner adapter and the status grid adapter; the selected flags that
     * the grid draws live on these items.
     */
    public List<OrderStatusModel> orderStatusModelList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so that it is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RemarkQuickInvoiceAppThemeDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent so that only the
        // inflated sheet layout shows.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        rootView = inflater.inflate(R.layout.fragment_filter_orders, container,
                false);
        unbinder = ButterKnife.bind(this, rootView);
        this.getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Both of these touch bound views, so they must run after ButterKnife.bind.
        setDesignViewsAndColor();
        // Must run before the restore below: it creates statusBeanAdapter, which refreshList
        // needs. It also wires the listeners that turn the restored setChecked and setSelection
        // calls into filterValues entries.
        initializeViewControls();
        // Restoring happens only when the arguments hold the "orderStatus" list; the saved JSON
        // string is read under the same condition.
        if (getArguments().containsKey("orderStatus")) {
            orderStatusModelList.addAll((List<OrderStatusModel>) getArguments().getSerializable("orderStatus"));
            oldFilterValues = getArguments().getString("oldSelectedFilterForOrder");
            statusBeanAdapter.refreshList(orderStatusModelList);
            try {
                // Text that isn't valid JSON fails here, before any view is touched, so the catch
                // leaves every control at its default.
                JSONObject object = new JSONObject(oldFilterValues);
                // Checking a box here fires the listeners from initializeViewControls, so
                // filterValues is rebuilt as well. For example, a saved {"isDateAscending":false}
                // checks rbDescending, whose listener puts isDateAscending=false back.
                if (object.has("isDateAscending")) {
                    if (object.optBoolean("isDateAscending")){
                        rbDateAscending.setChecked(true);
                    }else {
                        rbDescending.setChecked(true);
                    }
                }
                if (object.has("isPriceLowToHigh")) {
                    if (object.optBoolean("isPriceLowToHigh")){
                        rbPriceLowToHigh.setChecked(true);
                    }else {
                        rbPriceHighToLow.setChecked(true);
                    }
                }
                if (object.has("orderStatus")) {
                    int selectedStatusId = object.optInt("orderStatus");
                    if (orderStatusModelList != null && orderStatusModelList.size() > 0) {
                        // Marks the grid entry whose id matches the saved status and clears the
                        // rest; with unique ids exactly one stays selected. The spinner goes to the
                        // same entry's position.
                        for (int i = 0; i < orderStatusModelList.size(); i++) {
                            if (orderStatusModelList.get(i).getOrderStatusId() == selectedStatusId) {
                                spOrderStatus.setSelection(i);
                                orderStatusModelList.get(i).setSelected(true);
                                OrderStatusModel orderStatusModel = orderStatusModelList.get(i);
                            }else {
                                orderStatusModelList.get(i).setSelected(false);
                            }
                        }
                    }
                }else {
                    // With no saved status, the spinner goes to its first entry, which its
                    // listener treats as no status filter.
                    spOrderStatus.setSelection(0);
                }
                // The saved value and each city id are compared as strings, so a saved 12 matches
                // a city whose id prints as "12". Only the first match is selected.
                if (object.has("OrderCity")){
                    for (int i = 0; i < cityBeanList.size(); i++) {
                        if (cityBeanList.get(i).getCityId()!=null&&cityBeanList.get(i).getCityId().toString().equals(object.optString("OrderCity"))){
                            spCity.setSelection(i);
                            break;
                        }
                    }
                }else {
                    // With no saved city, the spinner goes back to its first entry.
                    spCity.setSelection(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Applies colors from the ColorConfig singleton and labels looked up through StringUtils on
     * the application instance.
     */
    public final void setDesignViewsAndColor() {
        ColorComponents.setBackgroundTint(btnClear, ColorConfig.getInstance().getSecondaryColor());
        ColorComponents.setBackgroundTint(btnFilterOrders, ColorConfig.getInstance().getSecondaryColor());
        btnFilterOrders.setTextColor(ColorConfig.getInstance().getWhiteColor());
        rbDateAscending.setTextColor(ColorConfig.getInstance().getBlackColor());
        rbDescending.setTextColor(ColorConfig.getInstance().getBlackColor());
        rbPriceHighToLow.setTextColor(ColorConfig.getInstance().getBlackColor());
        rbPriceLowToHigh.setTextColor(ColorConfig.getInstance().getBlackColor());

        btnClear.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_clear));
        tvlblDate.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_date));
        tvlblPrice.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_price));
        rbDateAscending.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_ascending));
        rbDescending.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_descending));
        rbPriceHighToLow.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_high_to_low));
        rbPriceLowToHigh.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_low_to_high));
        btnFilterOrders.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_ok));
    }


    public final void initializeViewControls() {
        btnFilterOrders.setOnClickListener(this);
        ivCancelFilter.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        // The city row is shown only when a user instance exists and its role id isn't 2; with no
        // user, the row is hidden.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId()!= 2){
            llCity.setVisibility(View.VISIBLE);
        }else {
            llCity.setVisibility(View.GONE);
        }
        rbDateAscending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The partner box is unchecked before the put on purpose. If it was checked,
                    // its listener fires and removes the shared key, and the put below then
                    // restores it. In the other order, the key would end up missing.
                    rbDescending.setChecked(false);
                    try {
                        filterValues.put("isDateAscending", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    filterValues.remove("isDateAscending");
                }
                isEnableButton();
            }
        });

        // Mirror of the ascending listener: a checked box stores false under the same key, and an
        // unchecked box removes it.
        rbDescending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbDateAscending.setChecked(false);
                    try {
                        filterValues.put("isDateAscending", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    filterValues.remove("isDateAscending");
                }
                isEnableButton();
            }
        });

        // The price pair shares "isPriceLowToHigh" the same way: this box writes false, and
        // rbPriceLowToHigh writes true.
        rbPriceHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbPriceLowToHigh.setChecked(false);
                    try {
                        filterValues.put("isPriceLowToHigh", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    filterValues.remove("isPriceLowToHigh");
                }
                isEnableButton();
            }
        });

        rbPriceLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbPriceHighToLow.setChecked(false);
                    try {
                        filterValues.put("isPriceLowToHigh", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    filterValues.remove("isPriceLowToHigh");
                }
                isEnableButton();
            }
        });


        // Both spinner adapters wrap the fragment's list fields. orderStatusModelList is still
        // empty here, and onCreateView fills it later, then calls refreshList.
        statusBeanAdapter = new CustomOrderStatusBeanAdapter(getContext(), R.layout.layout_spinner_brand_items, orderStatusModelList);
        spOrderStatus.setAdapter(statusBeanAdapter);
        cityArrayAdapter = new CustomCityBeanAdapter(getContext(), R.layout.layout_spinner_items, cityBeanList);
        spCity.setAdapter(cityArrayAdapter);
        spOrderStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectStatus = position;
                // Position 0 clears the status filter. Any other position stores the id of the
                // selected model; for example, position 3 stores the id of the fourth entry.
                if (selectStatus == 0) {
                    filterValues.remove("orderStatus");
                } else {
                    try {
                        filterValues.put("orderStatus", ((OrderStatusModel) spOrderStatus.getSelectedItem()).getOrderStatusId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                isEnableButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Picking a grid entry deselects every entry with another id and stores the picked id.
        // With ids 1, 2 and 3, tapping 2 leaves only 2 selected and sets orderStatus=2.
        // Deselecting an entry clears its flag and removes the key. The adapter is refreshed
        // afterwards so that the flags are redrawn.
        orderStatusListAdapter = new OrderStatusListAdapter(getContext(), orderStatusModelList, new OrderStatusListAdapter.OnSelectionListener() {
            @Override
            public void onSelectionStatus(int position, OrderStatusModel statusBean, boolean isSelected) {
                if (statusBean != null) {
                    if (isSelected) {
                        if (orderStatusModelList != null && orderStatusModelList.size() > 0){
                            for (int i = 0; i < orderStatusModelList.size(); i++) {
                                if (orderStatusModelList.get(i).getOrderStatusId() != statusBean.getOrderStatusId()) {
                                    orderStatusModelList.get(i).setSelected(false);
                                    selectedStatusBean = statusBean;
                                } else {
                                    orderStatusModelList.get(i).setSelected(true);
                                    try {
                                        filterValues.put("orderStatus", orderStatusModelList.get(i).getOrderStatusId());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                    }else {
                        if (orderStatusModelList != null && orderStatusModelList.size() > 0){
                            for (int i = 0; i < orderStatusModelList.size(); i++) {
                                if (orderStatusModelList.get(i).getOrderStatusId() == statusBean.getOrderStatusId() ) {
                                    orderStatusModelList.get(i).setSelected(false);
                                    selectedStatusBean = null;
                                    filterValues.remove("orderStatus");
                                }
                            }
                        }
                    }
                    isEnableButton();
                    orderStatusListAdapter.refreshList(orderStatusModelList);

                }
            }
        });
        // Status entries are laid out in a grid of three columns.
        rvOrderStatus.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvOrderStatus.setAdapter(orderStatusListAdapter);


        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The city id goes under "OrderCity", the same key that onCreateView restores
                // from.
                selectCity = position;
                if (selectCity == 0) {
                    filterValues.remove("OrderCity");
                }

                try {
                    filterValues.put("OrderCity", ((CityBean) spCity.getSelectedItem()).getCityId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    public final void isEnableButton() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BottomSheetOrderFilter.OnBottomSheetFilterOrdersListener) {
            listener = (BottomSheetOrderFilter.OnBottomSheetFilterOrdersListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSelectAccountFragInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        // OK sends filterValues, or onClearFilter when the object is empty; for example, with only
        // ascending date checked, it sends {"isDateAscending":true}. Clear unsets every status
        // flag and then reports onClearFilter. The close icon only reports onCancelFilter.
        switch (view.getId()) {
            case R.id.btnFilterOrders:
                if (filterValues.length()==0){
                    listener.onClearFilter();
                }else {
                    listener.onClickFilter(filterValues);
                }

                break;
            case R.id.ivCancelFilter:
                listener.onCancelFilter();
                break;
            case R.id.btnClear:
                if (orderStatusModelList != null && orderStatusModelList.size() > 0){
                    for (int i = 0; i < orderStatusModelList.size(); i++) {
                        orderStatusModelList.get(i).setSelected(false);
                    }
                }
                listener.onClearFilter();

                break;
            default:
                break;
        }

    }

    /**
     * Contract the host activity must implement: apply the given filter, cancel, or clear.
     */
    public interface OnBottomSheetFilterOrdersListener {
        void onClickFilter(JSONObject object);

        void onCancelFilter();

        void onClearFilter();


    }
}
