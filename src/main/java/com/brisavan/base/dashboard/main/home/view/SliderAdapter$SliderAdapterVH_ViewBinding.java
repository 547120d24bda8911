/*
 * Copies the slider page's PhotoView and CardView into a SliderAdapter.SliderAdapterVH's fields,
 * throwing if either id is missing or has another type. unbind clears both fields once, and a
 * second call throws.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.brisavan.base.R;

public class SliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
    public SliderAdapter.SliderAdapterVH target;

    public SliderAdapter$SliderAdapterVH_ViewBinding(SliderAdapter.SliderAdapterVH target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    }

    @Override
    public void unbind() {
        SliderAdapter.SliderAdapterVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeat unbind call fail at the check above.
        this.target = null;

        target.imageView = null;
        target.cardview = null;
    }
}
