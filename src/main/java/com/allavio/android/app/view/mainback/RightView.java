/*
 * Right-hand header area with two alternative groups: a single-button slot (local image, HTML text
 * or network image) and a pair of image buttons. setMode picks which group is visible, and the
 * content setters call it before filling their views, so only one group shows after each call.
 * initViews inflates the layout, wires every button to onClick and starts in mode 0 with both
 * groups hidden. Clicks on btn1 go to RightListener1, and those on all other buttons go to
 * RightListener of the listener set through setOnHeadClickListener.
 */
package com.allavio.android.app.view.mainback;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import app.util.ViewUtils2;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

public class RightView extends BaseLinearLayout implements View.OnClickListener {
    private View rightViewBtn;//只有一个右侧按钮时的控件
    private View rightViewImgs;//有两个右侧按钮时的控件
    /**
     * Secondary image of the two-button group; its clicks reach RightListener1.
     */
    private MyImageView btn1;
    /**
     * Main image of the two-button group; its clicks reach RightListener.
     */
    private MyImageView btn_main;
    private MyImageView single_btn3;
    private MyTextView single_btn4;
    /**
     * Network image slot shown in mode 1, which holds the EntityImage as its tag after
     * setRightBtnHttp.
     */
    private MyImageView rightview_btn5;
    protected OnHeadListener onHeadListener;

    public void setOnHeadClickListener(OnHeadListener l) {
        onHeadListener = l;
    }

    public RightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public RightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RightView(Context context) {
        super(context);
        initViews(context);
    }

    /****
     * 设置右侧按钮内容
     */
    public void setRight(String title) {

        // Null or empty text hides the whole area through mode 0 instead of showing a blank
        // button.
        if (!TextUtils.isEmpty(title)) {
            setMode(1);
            // The local image slot is hidden so that it does not show beside the text.
            single_btn3.setVisibility(View.GONE);
            single_btn4.setVisibility(View.VISIBLE);
            single_btn4.setText(Html.fromHtml(title));
        } else {
            setMode(0);
        }
    }

    /****
     * 设置图片右侧按钮
     */
    public void setRightRes(int left) {
        setMode(1);
        single_btn3.setVisibility(View.VISIBLE);
        single_btn4.setVisibility(View.GONE);
        single_btn3.setImageResource(left);
    }

    /***
     * 设置网络图片作为右侧按钮
     */
    public void setRightBtnHttp(EntityImage imageEntity) {
        // A null entity is ignored, leaving the current mode and views as they were.
        if (imageEntity != null) {
            setMode(1);
            single_btn3.setVisibility(View.GONE);
            single_btn4.setVisibility(View.GONE);
            rightview_btn5.setVisibility(View.VISIBLE);
            // The entity is stored as the view's tag, so the clicked view passed to RightListener
            // carries it.
            rightview_btn5.setTag(imageEntity);
            EpetBitmap.getInstance().DisPlay(rightview_btn5, imageEntity.getImage());
            ViewUtils2.setSizeByRatio(rightview_btn5, imageEntity.getImg_size(), true);
        }
    }

    /***
     * 设置双排按钮模式
     */
    public void setRight(int left, int right) {
        // left fills btn1 and right fills the main button; btn1's visibility is controlled
        // separately by setBtn1Visibility.
        setMode(2);
        btn1.setImageResource(left);
        btn_main.setImageResource(right);
    }

    public void setBtn1Visibility(boolean visibility) {
        // Hiding uses GONE, so the layout reflows instead of keeping btn1's space.
        btn1.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /***
     * 重置样式
     */
    public void setMode(int mode) {
        // Mode 0 hides both groups, 1 shows only the single-button group and 2 shows only the
        // two-image group; any other value leaves visibility unchanged.
        switch (mode) {
            case 0:
                rightViewImgs.setVisibility(View.GONE);
                rightViewBtn.setVisibility(View.GONE);
                break;
            case 1:
                rightViewImgs.setVisibility(View.GONE);
                rightViewBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                rightViewImgs.setVisibility(View.VISIBLE);
                rightViewBtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Inflates into this view with attachToRoot true, so the lookups below find the children
        // directly.
        inflater.inflate(R.layout.linear_rightview_layout, this, true);

        rightViewImgs = this.findViewById(R.id.fr_rightview_imgs);
        rightViewBtn = this.findViewById(R.id.fr_rightview_single);

        btn1 = (MyImageView) this.findViewById(R.id.rightview_imgs_1);
        btn_main = (MyImageView) this.findViewById(R.id.rightview_imgs_main);

        single_btn3 = (MyImageView) this.findViewById(R.id.rightview_btn3);
        rightview_btn5 = (MyImageView) this.findViewById(R.id.rightview_btn5);

        single_btn4 = (MyTextView) this.findViewById(R.id.rightview_btn4);

        // Every button shares this class's onClick, which dispatches by view id.
        btn1.setOnClickListener(this);
        btn_main.setOnClickListener(this);
        single_btn3.setOnClickListener(this);
        single_btn4.setOnClickListener(this);
        rightview_btn5.setOnClickListener(this);

        // Starts hidden until a setter chooses a mode; MyUIback also calls setMode(0) right after
        // finding this view.
        setMode(0);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped silently while no listener is set.
        switch (v.getId()) {
            case R.id.rightview_imgs_1:
                if (onHeadListener != null) {
                    onHeadListener.RightListener1(v);
                }
                break;
            // The network image, local image, text and main image all report through
            // RightListener, so a listener that needs to tell them apart must check the view it
            // receives.
            case R.id.rightview_btn5:
            case R.id.rightview_btn3:
            case R.id.rightview_imgs_main:
            case R.id.rightview_btn4:
                if (onHeadListener != null) {
                    onHeadListener.RightListener(v);
                }
                break;
        }
    }
}
