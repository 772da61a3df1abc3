/*
 * A vertically rotating strip of short reports, each with an optional left image and a line of
 * content. makeView supplies the slot views. setInfo fills the next slot and calls showNext to
 * flip to it. setInfos replaces the report list only when it differs from the current one, shows
 * the first report and starts the auto scroll. The showNextItem override advances the shared index
 * and wraps it around reports.
 */
package com.allavio.android.app.widget.new_index;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityTemplete9Report;
import com.allavio.android.app.manager.PublicJxtor;
import com.widget.library.AutoVerticalScrollView;
import com.widget.library.CommonUtils;

import app.config.AppConfig;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.LogUtils2;

public class AutoVerticalScrollTextView extends AutoVerticalScrollView {
    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the list's own copy of the reports being shown; setInfos copies into it, so later
     * changes to the caller's list do not change the rotation.
     */
    private final ArrayList<EntityTemplete9Report> reports = new ArrayList<>();


    @Override
    public View makeView() {
        // Each slot is full width and 40dp tall after dpToPx; it is inflated without a parent, so
        // its layout params are set here.
        int height = CommonUtils.dpToPx(getContext(), 40.0F);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_vertical_scroll_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        rootView.setLayoutParams(layoutParams);
        return rootView;
    }


    /**
     * Sizing and loading are skipped when image is null or img_size is empty. The width is the
     * percent width divided by 750, times the screen width, and the height keeps the aspect ratio.
     * For example, a 375 by 100 image on a 1080px screen gives 0.5 times 1080, which is 540, and a
     * ratio of 540/375 = 1.44, so the height is 144.
     */
    private void loadLeftImage(EntityImage image, ImageView imgView) {
        if (image == null || TextUtils.isEmpty(image.getImg_size())) {
            return;
        }
        float widthPercent = Float.valueOf("" + image.getImagePercentWidth()) / 750;
        ViewGroup.LayoutParams params = imgView.getLayoutParams();

        float imgWidth = AppConfig.getScreenWidth() * widthPercent;
        float radio = imgWidth / Float.valueOf("" + image.getImagePercentWidth());
        float imgHeight = image.getImagePercentHeight() * radio;
        params.width = (int) imgWidth;
        params.height = (int) imgHeight;
        imgView.setLayoutParams(params);

        if (!TextUtils.isEmpty(image.getImage())) {
            GlideImageLoader2.getInstance().display(imgView, image.getImage());
        }
    }

    private int index = 0;

    @Override
    public void showNextItem() {
        // The index is incremented before it is used, so after setInfos shows item 0 the first
        // rotation shows item 1; the modulo wraps it, so with 3 reports an index of 3 shows item
        // 0.
        index++;
        int j = index % reports.size();
        EntityTemplete9Report item = reports.get(j);
        setInfo(item);
    }

    /**
     * This fills getNextView(), the slot that is not on screen, and showNext then swaps it in.
     * getLeft_img() must not be null, and the image is hidden when its url is empty.
     */
    public final void setInfo(EntityTemplete9Report item) {
        ImageView iv = getNextView().findViewById(R.id.iv_main);
        if (TextUtils.isEmpty(item.getLeft_img().getImage())) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            loadLeftImage(item.getLeft_img(), iv);
        }
        TextView tv_content = getNextView().findViewById(R.id.tv_content);
        tv_content.setText(item.getContent());
        showNext();
    }

    public final void setInfos(ArrayList<EntityTemplete9Report> items) {
        // When PublicJxtor.equals reports the lists equal, nothing happens, so binding the same
        // data again does not restart the rotation; index keeps its old count either way.
        if (!PublicJxtor.equals(items, reports)) {
            reports.clear();
            reports.addAll(items);
            setInfo(reports.get(0));
            for (EntityTemplete9Report report : reports) {
                LogUtils2.logInfo("repot:" + report.getContent() + "," + "图片地址：" + report.getLeft_img().getImage());
            }
            startAutoScroll();
        }
    }
}
