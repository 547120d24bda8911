/*
 * Shows one stored request image as a full page. newInstance puts the image name into the
 * fragment's arguments. onCreateView then builds an image view in code and hands the URL that
 * ApiList derives from that name to GlideImage.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.brisavan.base.api.ApiList;
import com.brisavan.base.component.GlideImage;

/**
 * One page of the request image pager: the stored image, loaded from the requestproduct
 * container.
 */
public class MyFragment extends Fragment {

    public static final String IMAGE_NAME = "imageName";

    public static MyFragment newInstance(String imageName) {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        // Arguments survive the system re-creating the fragment, unlike a constructor parameter,
        // so a restored pager page still knows its image.
        bundle.putString(IMAGE_NAME, imageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated; the view fills the page, and FIT_CENTER keeps the whole image
        // visible at its own aspect ratio.
        AppCompatImageView imageView = new AppCompatImageView(requireContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // requireArguments throws IllegalStateException when the fragment was not created through
        // newInstance.
        GlideImage.setProductImage(requireContext(), ApiList.getRequestProductImage(requireArguments().getString(IMAGE_NAME)), imageView);
        return imageView;
    }
}
