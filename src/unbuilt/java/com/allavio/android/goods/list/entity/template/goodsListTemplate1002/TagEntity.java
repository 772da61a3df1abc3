/*
 * Wraps one tag for ZLTagIconView as either a text tag or an image tag. The first constructor sets
 * the text, a style string, a drawable resource and the tag type; the second sets only an image
 * and the type. The interface methods report the text, background resource, size text and type.
 * getImageView builds an ImageView that loads the image when one is set.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1002;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.goods.widget.ZLTagIconView;

public class TagEntity extends BasicEntity implements ZLTagIconView.ZLTagEntity {
    private String content;
    private String style;
    private ImagesEntity imagesEntity;
    /**
     * Stays 0 for tags built from an image.
     */
    private int bgImage = 0;
    private ZLTagIconView.TagType bgType;

    public TagEntity(String context, String style, int bgImage, ZLTagIconView.TagType bgType){
        this.content = context;
        this.style = style;
        this.bgImage = bgImage;
        this.bgType = bgType;
    }

    public TagEntity(ImagesEntity imagesEntity, ZLTagIconView.TagType bgType){
        this.imagesEntity = imagesEntity;
        this.bgType = bgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public ImagesEntity getImagesEntity() {
        return imagesEntity;
    }

    public void setImagesEntity(ImagesEntity imagesEntity) {
        this.imagesEntity = imagesEntity;
    }

    @Override
    public int getBgImage() {
        return bgImage;
    }

    @Override
    public String getParams() {
        // Text tags have no image, so they report 1x1; image tags report their stored size text.
        if(getImagesEntity() != null){
            return getImagesEntity().getImg_size();
        }
        return "1x1";
    }

    @Override
    public String getContext() {
        return content;
    }

    @Override
    public ZLTagIconView.TagType getBgType() {
        return bgType;
    }

    @Override
    public int getContextType() {
        // Returns 0 for every tag built here.
        return 0;
    }

    @Override
    public ImageView getImageView(Context context) {
        ImageView iv = new ImageView(context);
        // Without an image the ImageView is returned empty, with no layout params or picture.
        // Otherwise it wraps its content, stretches the picture with FIT_XY and is then sized from
        // the size text.
        if(getImagesEntity() != null){
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().loadImage(iv, imagesEntity.getImg_url());
            ImageSizeUtils.setImageSize(iv, imagesEntity.getImg_size(), true);
        }
        return iv;
    }
}
