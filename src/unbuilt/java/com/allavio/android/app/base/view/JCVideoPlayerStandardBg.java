/*
 * Customises JCVideoPlayerStandard to use its own layout and to loop playback. It also swaps in a
 * texture view whose onMeasure scales the picture up so it fills the container, letting the
 * overflow be cropped.
 */
package com.allavio.android.app.base.view;

import com.allavio.android.app.base.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;


import fm.jiecao.jcvideoplayer_lib.JCResizeTextureView;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class JCVideoPlayerStandardBg extends JCVideoPlayerStandard {
    public JCVideoPlayerStandardBg(Context context) {
        super(context);
    }

    public JCVideoPlayerStandardBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.videobg_layout;
    }

    /**
     * 用铺满裁剪的TextureView替换容器中原有的视图
     */
    @Override
    protected void i() {
        // Existing children are removed first, so exactly one texture view ends up in j.
        if (j.getChildCount() > 0) {
            j.removeAllViews();
        }
        m = null;
        m = new JCResizeTextureMyView(getContext());
        // The player itself receives the surface texture callbacks of the new view.
        m.setSurfaceTextureListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centering a view that may measure larger than its parent splits the cropped overflow
        // evenly on both sides.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        j.addView(m, layoutParams);
    }

    @Override
    protected void o(Context context) {
        // Runs the parent's o first, then turns on looping and registers this as the click
        // listener on Q.
        super.o(context);
        setLoop(true);
        Q.setOnClickListener(this);
    }

    public static class JCResizeTextureMyView extends JCResizeTextureView {

        public JCResizeTextureMyView(Context context) {
            super(context);
        }

        public JCResizeTextureMyView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            int videoWidth = fm.jiecao.jcvideoplayer_lib.c_2.a().b;
            int videoHeight = fm.jiecao.jcvideoplayer_lib.c_2.a().c;

            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);
            // If either video dimension is not yet positive, the default sizes from getDefaultSize
            // are kept.
            if (videoWidth > 0 && videoHeight > 0) {

                width = MeasureSpec.getSize(widthMeasureSpec);
                height = MeasureSpec.getSize(heightMeasureSpec);

                // 按视频比例放大较短的一边，使画面铺满（超出部分被裁剪）
                int widthDy = width * videoHeight;

                int heightDy = height * videoWidth;


                // Compares cross products instead of ratios to avoid division. With a 1080x1920
                // view and 1920x1080 video, heightDy is 3,686,400 and widthDy is 1,166,400, so the
                // width grows to 3,686,400 / 1080 = 3413 and the height stays 1920. Equal products
                // keep the view size.
                if(heightDy < widthDy){
                    height = widthDy / videoWidth;

                }else if(heightDy > widthDy){
                    width = heightDy / videoHeight;
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
