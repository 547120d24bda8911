/*
 * Entry points a screen calls to update an order's cart lines, load an order for editing, or
 * cancel it. The implementation runs each request through the interactor and returns the result to
 * the view.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

public interface EditOrderPresenter {
    void updateOrderDetails(Context mContext, UUID userId, UUID orderid, OrderModel orderDataBean, double discountPrice, String shoppingcharge, int isShoppingcartPage, List<CartUpdateChangesBean> list, int position, boolean isJSONShow);

    void getEditOrderDetails(Context context, UUID orderId, boolean isShowProgress);

    void setCancelOrder(Context context, UUID order_id, boolean isShowProgress);
}
