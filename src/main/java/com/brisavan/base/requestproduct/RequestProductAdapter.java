/*
 * Shows the local image files chosen for a product request as rows and lets each one be removed.
 * Rows are inflated from item_request_product_image and bound by file path. A tap on a row's
 * delete icon sends that path back through the listener. The adapter never edits the list itself,
 * so removal must happen in the owner's list, followed by refreshListRequestProduct.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.component.GlideImage;

import java.io.File;
import java.util.List;

/**
 * The strip of images picked for a product request. Each row shows a local image file and reports
 * its path through the listener when its delete icon is tapped.
 */
public class RequestProductAdapter extends RecyclerView.Adapter<RequestProductAdapter.RequestProductViewHolder> {

    public Context context;
    public List<String> productImageList;
    public OnRequestProductListener listener;

    public interface OnRequestProductListener {
        void onDeleteImage(String productImage);
    }

    public RequestProductAdapter(Context context, List<String> productImageList, OnRequestProductListener listener) {
        this.context = context;
        this.productImageList = productImageList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RequestProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_request_product_image, parent, false);
        return new RequestProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestProductViewHolder holder, int position) {
        // Each entry is a file system path, wrapped in a File for the image loader.
        final String productImage = productImageList.get(position);
        GlideImage.setUriImageForProduct(new File(productImage), holder.ivProductImage);
        // The click listener is replaced on every bind and captures the path rather than the
        // position, so a recycled row reports the image it currently shows. Two equal paths report
        // the same string.
        holder.ivDeleteImage.setOnClickListener(v -> listener.onDeleteImage(productImage));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction on, because its size is read directly.
        return productImageList.size();
    }

    /**
     * Adopts the caller's list as the backing list and rebinds all rows.
     */
    public void refreshListRequestProduct(List<String> productImageList) {
        // The reference is kept, not copied, so later changes to the caller's list show up at the
        // next rebind.
        this.productImageList = productImageList;
        notifyDataSetChanged();
    }

    public class RequestProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;
        @BindView(R.id.ivDeleteImage)
        public AppCompatImageView ivDeleteImage;

        public RequestProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
