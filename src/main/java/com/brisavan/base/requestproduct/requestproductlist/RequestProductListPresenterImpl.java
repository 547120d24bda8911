/*
 * Sits between the list screen and the data layer. Each request is forwarded to a
 * RequestProductListInteractorImpl created in the constructor, with this object passed as the
 * callback. Each callback from the interactor is relayed unchanged to the view.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;

import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

public class RequestProductListPresenterImpl implements RequestProductListPresenter, RequestProductFinishListener {
    public RequestProductListView view;
    public RequestProductListInteractor interactor;

    public RequestProductListPresenterImpl(RequestProductListView view) {
        this.view = view;
        // The interactor is built here rather than passed in, so each presenter owns its own
        // instance.
        this.interactor = new RequestProductListInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfGetRequestProductListing(List<OrderModel> orderModelList, boolean hasMore) {
        view.onSuccessOfGetRequestProductListing(orderModelList,hasMore);
    }

    /**
     * Relays the message and HTTP code as given; the presenter keeps no state of its own.
     */
    @Override
    public void onFailure(String Message,int httpErrorCode) {
        view.onFailure(Message,httpErrorCode);
    }

    @Override
    public void onSuccessOfDeleteRequestProduct(String Message) {
        view.onSuccessOfDeleteRequestProduct(Message);
    }



    @Override
    public void getRequestProductListing(Context context,boolean isFilter, boolean isSetAdapter, UUID categoryId,int pageCount, FilterRequestProductBean filterRequestProductBean,int filterType, int requestType) {
        // Arguments pass through untouched. this is passed as the listener, so results the
        // interactor reports reach the view through the callbacks above.
        interactor.getRequestProductListing(context,isFilter,isSetAdapter,categoryId,pageCount, filterRequestProductBean,filterType,requestType, this);
    }

    @Override
    public void deleteRequestProduct(Context context,boolean isRequestRepeat,UUID id) {
        interactor.deleteRequestProduct( context, isRequestRepeat, id,this);
    }


}
