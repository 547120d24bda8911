/*
 * Passes collection list and detail requests from the screens straight to a CollectionsRepo it
 * creates, returning the repository's LiveData unchanged; it holds no results of its own, so each
 * call goes to the repository again.
 */
package com.brisavan.base.collections.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.brisavan.base.api.ResponseModel;
import com.brisavan.base.collections.repository.CollectionsRepo;

/**
 * Hands the screens the LiveData that CollectionsRepo returns for each call.
 */
public class CollectionsViewModel extends ViewModel {

    public CollectionsRepo repo = new CollectionsRepo();

    public LiveData<ResponseModel> getCollections(Context context, String search, int skip, int limit) {
        return repo.getCollections(context, search, skip, limit);
    }

    public LiveData<ResponseModel> getCollectionDetails(Context context, String collectionId) {
        return repo.getCollectionDetail(context, collectionId);
    }
}
