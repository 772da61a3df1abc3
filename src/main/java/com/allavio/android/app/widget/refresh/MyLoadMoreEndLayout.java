/*
 * A fixed footer shown by a LoadMoreCallback user, built by inflating my_load_more_end_text into
 * itself. onComplete and reset do nothing, and getCanClickFailView returns the inflated view,
 * which is this layout itself.
 */
package com.allavio.android.app.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pay.library.R;

import callback.LoadMoreCallback;

@SuppressLint("ViewConstructor")
public class MyLoadMoreEndLayout extends FrameLayout implements LoadMoreCallback {

    private View inflatedView;

    public MyLoadMoreEndLayout(Context context) {
        this(context, null);
    }

    public MyLoadMoreEndLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflatedView = FrameLayout.inflate(context, R.layout.my_load_more_end_text, this);

    }

    @Override
    public void onComplete() {

    }
    @Override
    public View getCanClickFailView() {
        return inflatedView;
    }

    @Override
    public void reset() {

    }

}
