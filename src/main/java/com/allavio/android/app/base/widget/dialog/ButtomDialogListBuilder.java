/*
 * Builds a bottom sheet whose content is a height-capped list. The setters store an adapter,
 * divider color, item-click listener and dismiss flag. onCreateContentView reads the adapter and
 * color while building the list, so set those first. It registers the builder as the list's click
 * handler. Each click is forwarded to the caller's listener, then either closes the sheet or
 * refreshes the adapter, and is then reported to Sensors Data tracking.
 */
package com.allavio.android.app.base.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUBottomSheetBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.MaxHeightListView;

public class ButtomDialogListBuilder extends CUBottomSheetBuilder<ButtomDialogListBuilder> implements AdapterView.OnItemClickListener {

    private BaseAdapter baseAdapter;
    /**
     * Default 0 is fully transparent ARGB, so dividers are invisible unless a color is set.
     */
    private int dividerColor = 0;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * When false, a click keeps the sheet open and refreshes the adapter instead.
     */
    private boolean dismissOnClickItem = false;

    public ButtomDialogListBuilder(Context context) {
        super(context);
    }

    public ButtomDialogListBuilder setBaseAdapter(BaseAdapter baseAdapter) {
        this.baseAdapter = baseAdapter;
        return this;
    }

    public ButtomDialogListBuilder setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ButtomDialogListBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public ButtomDialogListBuilder setDismissOnClickItem(boolean dismissOnClickItem) {
        this.dismissOnClickItem = dismissOnClickItem;
        return this;
    }

    @Override
    protected void onCreateContentView(CUBottomSheet bottomSheet, ViewGroup parent, Context context) {
        MaxHeightListView maxHeightListView = new MaxHeightListView(context);
        maxHeightListView.setBackgroundColor(Color.WHITE);
        // Caps the list at the content-area height that the base builder reports.
        maxHeightListView.setMaxHeight(getContentAreaMaxHeight());
        // Divider height is in pixels, so it is 1 pixel at any density.
        maxHeightListView.setDividerHeight(1);
        maxHeightListView.setDivider(new ColorDrawable(dividerColor));
        // With no adapter the list stays empty, but the sheet is still built.
        if (baseAdapter != null) {
            maxHeightListView.setAdapter(baseAdapter);
        }
        // The builder handles clicks itself so it can close or refresh and track around the
        // caller's listener.
        maxHeightListView.setOnItemClickListener(this);
        maxHeightListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(maxHeightListView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parent, view, position, id);
        }
        if (dismissOnClickItem) {
            // mBottomSheet is inherited, so it is checked for null before dismissing.
            if (mBottomSheet != null) {
                mBottomSheet.dismiss();
            }
        } else {
            if (baseAdapter != null) {
                // Redraws rows so data the listener changed shows in the still-open sheet.
                baseAdapter.notifyDataSetChanged();
            }
        }
        // Runs after the caller's handling, whether or not the sheet was closed.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
