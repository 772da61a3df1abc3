/*
 * A footer for SwipeToLoadLayout's load-more area that inflates layout_loadmore and plays its
 * frame animation while loading. The three-argument constructor, which the other two chain into,
 * inflates into this view and caches the animated image. onLoadMore starts the AnimationDrawable
 * unless it is already running, and onReset stops it, so the frames run from a load-more call
 * until the footer is reset. The other callbacks do nothing beyond logging.
 */
package com.allavio.android.app.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.pay.library.R;

/**
 * @info 加载更多的底部视图
 */
public class EpetLoadMoreFooterView extends SwipeLoadMoreFooterLayout {
    private View loadMoreView;
    ImageView loadingImage;


    public EpetLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public EpetLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpetLoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as the root attaches the layout to the footer and returns the footer
        // itself, so loadMoreView is this view.
        loadMoreView = FrameLayout.inflate(context, R.layout.layout_loadmore, this);
        loadingImage = (ImageView) loadMoreView.findViewById(R.id.imgPullrefreshHeadAnim);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onMove(final int scrollY, final boolean isComplete, final boolean isAutomatic) {

    }

    @Override
    public void onPrepare() {
        Log.d(EpetLoadMoreFooterView.class.getSimpleName(), "加载");

    }

    @Override
    public void onLoadMore() {
        // The cast means the layout must give imgPullrefreshHeadAnim an animation-list drawable,
        // otherwise this throws ClassCastException.
        if (!((AnimationDrawable) loadingImage.getDrawable()).isRunning()) {
            ((AnimationDrawable) loadingImage.getDrawable()).start();
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {
        // Pairs with onLoadMore, so the footer's animation halts each time the layout resets it.
        Log.d(EpetLoadMoreFooterView.class.getSimpleName(), "关闭");
        ((AnimationDrawable) loadingImage.getDrawable()).stop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
