/*
 * Bottom-sheet builder that places one caller-supplied view into the sheet content and attaches an
 * optional dismiss listener. Both values are read only inside onCreateContentView, so the setters
 * must be called before the base builder creates the content.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUBottomSheetBuilder;

public class BottomCustomViewBuilder extends CUBottomSheetBuilder<BottomCustomViewBuilder> {
    private CUBottomSheet mDialog;
    private Context mContext;
    private DialogInterface.OnDismissListener mOnBottomDialogDismissListener;
    private View mCustomView;

    public BottomCustomViewBuilder(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreateContentView(CUBottomSheet mDialog, ViewGroup mContentView, Context context) {
        // With no custom view the content area is left empty; the listener is attached only when
        // one was given.
        if (mCustomView != null) {
            mContentView.addView(mCustomView);
        }
        if (mOnBottomDialogDismissListener != null) {
            mDialog.setOnDismissListener(mOnBottomDialogDismissListener);
        }
    }

    public BottomCustomViewBuilder setCustomView(View customView) {
        mCustomView = customView;
        return this;
    }

    public BottomCustomViewBuilder setOnBottomDialogDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnBottomDialogDismissListener = listener;
        return this;
    }

}
