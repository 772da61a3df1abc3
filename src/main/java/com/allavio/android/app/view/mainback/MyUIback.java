/*
 * Page frame that inflates a shared header (back button, title text or title image, right-side
 * button area) above a content container and an optional no-content notice. Every constructor runs
 * initViews, which looks up the child views and routes back and title clicks through onClick to
 * the OnHeadListener. setOnHeadClickListener also hands the same listener to the embedded
 * RightView, so right-button clicks reach it from there. Each title setter hides the other title
 * slot, and the setRight methods switch RightView's display mode before filling it.
 * setContentViews swaps the content container's children for a new layout.
 */
package com.allavio.android.app.view.mainback;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import app.util.ViewUtils2;
import com.widget.library.widget.MyImageView;

public class MyUIback extends BaseLinearLayout implements View.OnClickListener {

    protected LinearLayout main_back_head;
    protected FrameLayout flMainHead;//头部控件的容器
    protected LinearLayout current_main_ui;
    protected MyImageView btn_back;
    protected MyImageView main_center_image;
    protected TextView txt_title;
    /**
     * Set by setOnHeadClickListener; while it is null, header clicks are ignored.
     */
    protected OnHeadListener onHeadListener;
    /**
     * Embedded right-side button area, left in mode 0 (both button groups hidden) after initViews.
     */
    private RightView rightView;
    private View bgNocontent;// 无内容提示的背景,line距离顶部的背景
    private TextView txtNocontentTitle;// 无内容提示的子标题

    public View getHead() {
        return main_back_head;
    }

    public View getMainHead() {
        return flMainHead;
    }

    @Override
    public void onClick(View v) {
        // Only back and title clicks are handled here; the content container also sends its clicks
        // to this method, but its id falls to the default branch and nothing happens.
        switch (v.getId()) {
            case R.id.uiHead_back:
                if (onHeadListener != null) {
                    onHeadListener.BackListener(v);
                }
                break;
            case R.id.main_back_title:
                if (onHeadListener != null) {
                    onHeadListener.TitleListener(v);
                }
                break;
            default:
                break;
        }
    }

    public void setContentViews(int main) {
        // Guarded in case the container was not found. Removing the old children first means
        // repeated calls replace the content instead of stacking layouts, and inflating with the
        // container as root attaches the new views to it.
        if (current_main_ui != null) {
            current_main_ui.removeAllViews();
            inflater.inflate(main, current_main_ui);
        }
    }

    public MyUIback(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public MyUIback(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyUIback(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Attaches basic_mainbg_layout directly into this view; every findViewById lookup below
        // depends on that layout's ids.
        inflater.inflate(R.layout.basic_mainbg_layout, this, true);
        main_back_head = (LinearLayout) this.findViewById(R.id.main_back_head);
        flMainHead = (FrameLayout) this.findViewById(R.id.main_back_head_rela);
        current_main_ui = (LinearLayout) this.findViewById(R.id.my_mainui_back);
        // Registering a listener also makes the content container clickable, even though onClick
        // takes no action for its id.
        current_main_ui.setOnClickListener(this);
        btn_back = (MyImageView) this.findViewById(R.id.uiHead_back);
        main_center_image = (MyImageView) this.findViewById(R.id.main_center_image);
        btn_back.setOnClickListener(this);
        txt_title = (TextView) this.findViewById(R.id.main_back_title);
        txt_title.setOnClickListener(this);


        rightView = (RightView) this.findViewById(R.id.uiHead_rightview);
        // Mode 0 hides both right-side groups until a setRight call picks one.
        rightView.setMode(0);

        bgNocontent = this.findViewById(R.id.main_back_nocontent_bg);
        txtNocontentTitle = (TextView) this.findViewById(R.id.main_back_nocontent_title);
        // The no-content notice starts hidden; setNocontent shows it only for a non-empty title.
        setVisiNocontent(false);

    }

    public final void setTitle(String title) {
        main_center_image.setVisibility(View.GONE);
        txt_title.setVisibility(View.VISIBLE);
        // The title is parsed as HTML, so markup renders styled text; null or empty clears the
        // text while still showing the text slot.
        if (!TextUtils.isEmpty(title)) {
            txt_title.setText(Html.fromHtml(title));
        } else {
            txt_title.setText("");
        }
    }

    public final void setTitleImage(int resId) {
        txt_title.setVisibility(View.GONE);
        main_center_image.setVisibility(View.VISIBLE);
        // A zero resource id still switches to the image slot but leaves whatever drawable it
        // already had.
        if (resId != 0)
            main_center_image.setImageDrawable(getResources().getDrawable(resId));
    }

    public final void setTitleHttpImage(EntityImage imageEntity) {
        txt_title.setVisibility(View.GONE);
        main_center_image.setVisibility(View.VISIBLE);
        // A null entity still switches to the image slot without loading anything; otherwise the
        // image is loaded from the entity and sized through setSizeByRatio using the entity's
        // image size.
        if (imageEntity != null) {
            EpetBitmap.getInstance().DisPlay(main_center_image, imageEntity.getImage());
            ViewUtils2.setSizeByRatio(main_center_image, imageEntity.getImg_size(), true);
        }
    }

    public final void setRight(String right) {
        // Mode 1 shows the single-button group; RightView.setRight then falls back to mode 0
        // itself if the text is empty.
        rightView.setMode(1);
        rightView.setRight(right);
    }

    public void setRightRes(int right) {
        rightView.setMode(1);
        rightView.setRightRes(right);
    }

    public void setRight(int resMain, int res1) {
        rightView.setMode(2);
        // resMain goes to RightView's main button and res1 to btn1, matching the (left, right)
        // order of RightView.setRight.
        rightView.setRight(res1, resMain);
    }

    public void setRightHttpImage(EntityImage imageUrl) {
        // No mode is set here, because RightView.setRightBtnHttp sets mode 1 itself; a null entity
        // changes nothing.
        rightView.setRightBtnHttp(imageUrl);
    }

    /****
     * 返回RightView
     */
    public RightView getRightView() {
        return rightView;
    }

    /***
     * 隐藏和显示标题
     *
     * @param visibility true:隐藏  false:显示
     */
    public void setVisiableHeaderLayout(boolean visibility) {
        if (visibility) {
            main_back_head.setVisibility(View.GONE);
        } else {
            main_back_head.setVisibility(View.VISIBLE);
        }
    }

    public void setVisiNocontent(boolean visib) {
        // Guarded because the notice background may be absent from the layout. Only the
        // background's visibility changes.
        if (bgNocontent != null) {
            if (visib) {
                bgNocontent.setVisibility(View.VISIBLE);
            } else {
                bgNocontent.setVisibility(View.GONE);
            }
        }
    }

    public void setNocontent(String title) {
        if (!TextUtils.isEmpty(title)) {
            setVisiNocontent(true);
            // Only the background's visibility is toggled; the subtitle text is set but its own
            // visibility is left as the layout defines it.
            txtNocontentTitle.setText(Html.fromHtml(title));
        } else {
            // A null or empty title hides the notice and leaves the previous subtitle text in
            // place.
            setVisiNocontent(false);
        }
    }

    public void setOnHeadClickListener(OnHeadListener l) {
        onHeadListener = l;
        if (rightView != null) {
            // Passing the listener on means RightListener and RightListener1 are called from
            // RightView's own onClick, not from this class.
            rightView.setOnHeadClickListener(onHeadListener);
        }
    }

    public TextView getTxt_title() {
        return this.txt_title;
    }

    /**
     * 用于实时获取当前页面的标题
     */
    public String getViewPageTitle() {
        // Returns the displayed text, so HTML tags given to setTitle are not included; it reads
        // the text view even while the image title is showing.
        return txt_title.getText().toString();
    }

}
