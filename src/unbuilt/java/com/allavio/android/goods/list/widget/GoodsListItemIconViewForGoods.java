/*
 * Shows a horizontal row of small image tags that all share one fixed height. Each image's width
 * comes from its "WxH" size string, which is passed to AutoSizeImageView as a ratio. setImages
 * clears the row and rebuilds the shared layout parameters before adding the new images. The
 * height and spacing setters therefore apply only from the next setImages call.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.widget.AutoSizeImageView;

import java.util.List;

/**
 * 商品 列表使用的标签控件
 */
public class GoodsListItemIconViewForGoods extends LinearLayout {
    private AutoSizeImageView[] imageViews;
    /**
     * Height in dp, 15 by default; initViews converts it to pixels with dip2px.
     */
    private int finalHeight=15;
    private int finalSpaceWidth=5;
    private LinearLayout.LayoutParams layoutParams;

    public GoodsListItemIconViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListItemIconViewForGoods(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListItemIconViewForGoods(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * layoutParams is built in initViews, so a new height shows only after setImages runs again.
     */
    public void setIconHeight(int finalHeight){
        this.finalHeight=finalHeight;
    }

    public void setIconSpacce(int finalSpaceWidth){
        this.finalSpaceWidth=finalSpaceWidth;
    }

    /**
     * Null before the first non-empty setImages; a null or empty list leaves the array from the
     * previous call.
     */
    public AutoSizeImageView[] getViews(){
        return imageViews;
    }

    private void initViews(Context context){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        int height=ImageSizeUtils.dip2px(context,finalHeight);
        int spacwidth=ImageSizeUtils.dip2px(context,finalSpaceWidth);
        // One LayoutParams is shared by every image: wrap-content width, the fixed height, and the
        // spacing as a right margin.
        layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,height);
        layoutParams.setMargins(0,0,spacwidth,0);
    }

    public void setImages(List<EntityImage> images){
        removeAllViews();
        // Rebuilds layoutParams so height or spacing changes made since the last call take effect.
        initViews(getContext());
        if(images ==null || images.isEmpty()){
            return;
        }
        imageViews=new AutoSizeImageView[images.size()];
        for(int i=0;i<images.size();i++){
            imageViews[i]= addImage(images.get(i));
        }
    }

    private AutoSizeImageView addImage(EntityImage imageinfo){
        AutoSizeImageView autoSizeImageView=new AutoSizeImageView(getContext());
        //按照视图固定高度来计算需要的宽度
        int[] self_size=getImagePercentWidth(imageinfo.getImg_size());
        autoSizeImageView.setPercent(self_size[0],self_size[1]);
        ImageLoader.getInstance().displayImage(autoSizeImageView, imageinfo.getImage());
        addView(autoSizeImageView, layoutParams);
        return autoSizeImageView;
    }

    /**
     * 通过这样的比例，将自己变成正确的宽度大小
     * @param img_size
     * @return
     */
    private int[] getImagePercentWidth(String img_size){
        // An empty string falls back to "1x1", a square. Otherwise " 3X1" becomes "3x1". addImage
        // reads two entries, so the string must have the form WxH. A part that is not an integer
        // makes Integer.parseInt throw NumberFormatException.
        if(TextUtils.isEmpty(img_size)){
            img_size="1x1";
        }else{
            img_size=img_size.toLowerCase().trim();
        }

        String[] size_t=img_size.split("x");
        int[] result=new int[size_t.length];
        for(int i=0;i<size_t.length;i++){
            result[i]= Integer.parseInt(size_t[i]);
        }
        return result;
    }
}
