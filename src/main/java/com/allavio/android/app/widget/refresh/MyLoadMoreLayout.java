/*
 * A load-more footer for the LoadMoreCallback interface that inflates layout_loadmore and starts
 * its frame animation in the constructor. onComplete and reset leave the animation untouched, so
 * it keeps running for the view's life. getCanClickFailView returns the inflated view, which is
 * this layout because inflate attached it to this root.
 */
package com.allavio.android.app.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pay.library.R;

import callback.LoadMoreCallback;

@SuppressLint("ViewConstructor")
public class MyLoadMoreLayout extends FrameLayout implements LoadMoreCallback {

    private View inflatedView;
    ImageView loadingImage;
    public MyLoadMoreLayout(Context context) {
        this(context, null);
    }

    public MyLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflatedView = FrameLayout.inflate(context,R.layout.layout_loadmore, this);
        // The drawable is cast to AnimationDrawable and started at once; a layout with any other
        // drawable there makes the constructor throw.
        loadingImage = (ImageView) inflatedView.findViewById(R.id.imgPullrefreshHeadAnim);
        ((AnimationDrawable) loadingImage.getDrawable()).start();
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
