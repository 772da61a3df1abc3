/*
 * Binds the item_logistics_info_viewflipper_layout layout, a LinearLayout with one image and three
 * text views, to typed references. inflate creates the tree, and bind resolves the four children
 * by ID. It then wraps them with the root in one holder whose fields are final. A missing child ID
 * ends binding with a NullPointerException naming it. A root that is not a LinearLayout fails the
 * cast in bind.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

/**
 * 物流信息的项
 */
public final class ItemLogisticsInfoViewflipperLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageGoods;

    @NonNull
    public final TextView txtLatestDate;

    @NonNull
    public final TextView txtNoticeContent;

    @NonNull
    public final TextView txtNoticeTitle;

    /**
     * Called only from bind, after all four lookups have returned non-null views from the same
     * tree.
     */
    private ItemLogisticsInfoViewflipperLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageGoods, @NonNull TextView txtLatestDate,
            @NonNull TextView txtNoticeContent, @NonNull TextView txtNoticeTitle) {
        this.rootView = rootView;
        this.imageGoods = imageGoods;
        this.txtLatestDate = txtLatestDate;
        this.txtNoticeContent = txtNoticeContent;
        this.txtNoticeTitle = txtNoticeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and stays detached.
     */
    @NonNull
    public static ItemLogisticsInfoViewflipperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogisticsInfoViewflipperLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_logistics_info_viewflipper_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsInfoViewflipperLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups stop at the first miss, and id keeps that ID. For example, if txt_notice_content
        // is absent, image_goods and txt_latest_date are found, and the exception names
        // txt_notice_content.
        missingId: {
            id = R.id.image_goods;
            ImageView imageGoods = ViewBindings.findChildViewById(rootView, id);
            if (imageGoods == null) {
                break missingId;
            }

            id = R.id.txt_latest_date;
            TextView txtLatestDate = ViewBindings.findChildViewById(rootView, id);
            if (txtLatestDate == null) {
                break missingId;
            }

            id = R.id.txt_notice_content;
            TextView txtNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (txtNoticeContent == null) {
                break missingId;
            }

            id = R.id.txt_notice_title;
            TextView txtNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtNoticeTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only its
            // descendants.
            return new ItemLogisticsInfoViewflipperLayoutBinding((LinearLayout) rootView, imageGoods,
                    txtLatestDate, txtNoticeContent, txtNoticeTitle);
        }
        // Reached only through a break; getResourceName converts the numeric ID in id into its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
