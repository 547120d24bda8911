/*
 * Crops bitmaps into circles for Glide and tells Glide's memory and disk caches that every
 * instance produces the same result.
 */
package com.brisavan.base.component;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops an image into a circle (used for profile pictures).
 */
public class CircleTransform extends BitmapTransformation {

    public static final String ID = "com.brisavan.base.component.CircleTransform";
    public static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * All instances count as equal and share one hash code, so Glide reuses a cached circle crop
     * whichever instance asked for it.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
