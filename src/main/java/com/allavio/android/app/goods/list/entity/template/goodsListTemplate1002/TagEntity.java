/*
 * Describes one tag in a goods card and exposes it through BackgroundStyleProvider. A tag is
 * either text with a style string and a background drawable, or an image from an ImagesEntity.
 * getImageView builds a fresh view on each call, loading the image and sizing it from the entity's
 * size value.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.TagType;
import com.allavio.android.app.base.view.BackgroundStyleProvider;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class TagEntity extends BasicEntity implements BackgroundStyleProvider {

    private String content;
    private String style;
    /**
     * Drawable resource id for text tags; image tags leave it at 0.
     */
    private int bgImage = 0;
    private TagType bgType;
    private ImagesEntity imagesEntity;

    public TagEntity(String content, String style, int bgImage, TagType bgType) {
        this.content = content;
        this.style = style;
        this.bgImage = bgImage;
        this.bgType = bgType;
    }

    /**
     * Image-tag form: content and style stay null and bgImage stays 0.
     */
    public TagEntity(ImagesEntity imagesEntity, TagType bgType) {
        this.imagesEntity = imagesEntity;
        this.bgType = bgType;

    }

    @Override
    public int getBgImage() {
        return bgImage;
    }

    @Override
    public TagType getBgType() {
        return bgType;
    }

    @Override
    public int getContextType() {
        // Always 0 for both kinds of tag.
        return 0;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getContext() {
        return content;
    }

    @Override
    public ImageView getImageView(Context context) {
        // A new ImageView is created on every call. For text tags it comes back empty, with no
        // layout, scale or image set.
        ImageView imageStatusView = new ImageView(context);
        if (null != getImagesEntity()) {
            imageStatusView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
            imageStatusView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideImageLoader2.getInstance().display(imageStatusView, imagesEntity.getImg_url());
            // Resizes the view from the entity's img_size value after the image load has been
            // started.
            ViewUtils2.setSizeByRatio(imageStatusView,imagesEntity.getImg_size(),true);
        }
        return imageStatusView;
    }

    public ImagesEntity getImagesEntity() {
        return imagesEntity;
    }

    /**
     * Returns the image's img_size, or 1x1 for text tags.
     */
    public String getParams() {
        if (null != getImagesEntity()) {

            return getImagesEntity().getImg_size();
        } else {
            return "1x1";
        }
    }

    public String getStyle() {
        return style;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setImagesEntity(ImagesEntity imagesEntity) {
        this.imagesEntity = imagesEntity;
    }

    public void setStyle(String style) {
        this.style = style;
    }

}
