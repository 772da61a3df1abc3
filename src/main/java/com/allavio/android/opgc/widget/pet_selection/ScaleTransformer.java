/*
 * GalleryLayoutManager calls transformItem for each item with its offset fraction, and the item is
 * scaled uniformly about its centre.
 */
package com.allavio.android.opgc.widget.pet_selection;

import android.view.View;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/**
 * Shrinks gallery items the further they are from the selected position.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final String TAG = "CurveTransformer";
    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float
            fraction) {
        item.setPivotX(item.getWidth() / 2.f);
        item.setPivotY(item.getHeight() / 2.f);

        // Example: fraction 0 gives 1.0, and fraction 1 or -1 gives 1 - 0.433 = 0.567; abs makes
        // both sides shrink equally.
        float scale = 1f - Math.abs(fraction) * 0.433f;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
