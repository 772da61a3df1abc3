/*
 * Spaces RecyclerView items by giving each one a bottom offset of the activity_normal_space
 * dimension and no other offset.
 */
package com.allavio.android.app.view.cart.pay;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;

public class PayDecoration extends RecyclerView.ItemDecoration {
    int margin = 0;

    public PayDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.activity_normal_space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set() overwrites the super call's result, and the last item also gets the bottom gap.
        outRect.set(0, 0, 0, margin);
    }
}
