/*
 * Binds each image or video entry of an already-posted review into a cell, marking videos with an
 * overlay icon and handing the entry to ImageLoadUtils for display.
 */
package com.allavio.android.app.adapter.myepet.myevaluate;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.pay.library.R;
import com.widget.library.widget.MyImageView;

import java.util.List;
import java.util.regex.Pattern;

import app.util.ImageLoadUtils;

/**
 * 已评价-图片适配器
 */
public class AdapaterMyAlreadyEvaluateGoods extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    public AdapaterMyAlreadyEvaluateGoods(List data) {
        super(data);
        // Only item type 1 is registered, so every entry must report type 1 to get this cell
        // layout; each is then cast to ImagesEntity in convert.
        addItemType(1, R.layout.layout_my_already_evaluate_goods_images_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        ImagesEntity images = (ImagesEntity) item;
        MyImageView imageView = helper.getView(R.id.item_imageview_id);
        ImageView video_icon = helper.getView(R.id.video_icon);
        //判断是否为视频
        Pattern pattern = Pattern.compile("\\.(mp4|flv|avi|rm|rmvb|wmv)([?#].*)?$");
        // The extension may be followed by a query or fragment, so "clip.mp4?t=3" shows the video
        // icon while "clip.mp4.jpg" hides it.
        if (pattern.matcher(images.getImg_url()).find()) {
            video_icon.setVisibility(View.VISIBLE);
        } else {
            video_icon.setVisibility(View.GONE);
        }
        //加载图片
        ImageLoadUtils.loadImageNoClick(getContext(), imageView, images, 10, false);
    }
}
