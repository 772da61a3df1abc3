/*
 * Drives the video detail screen's RecyclerView with three kinds of cell, keyed by item type: 0
 * binds an EntityVideoGoods product row, 1 an EntityVideo recommendation card and 2 an
 * ImagesEntity picture. convert dispatches on the holder's view type and casts the item to the
 * matching class, so each item's type must agree with its class. Product rows wire an add-to-cart
 * button and a tap that opens product detail. Recommendation cards size themselves to half the
 * usable screen width and open their JSON target when tapped.
 */
package com.allavio.android.app.adapter.index.wetgradevideo;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.video.EntityVideo;
import com.allavio.android.app.entity.video.EntityVideoGoods;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.image.round.RoundImage;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.view.CartHelper;
import com.allavio.android.app.util.good.GoodTagsUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 视频详情页面的适配器
 */
public class VideoDetailAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    /**
     * 构造一个VideoDetailAdapter
     */
    public VideoDetailAdapter(List data) {
        super(data);
        // Each type code is paired with its layout here. The same codes are tested in convert, so
        // a new type must be added in both places.
        addItemType(0, R.layout.cell_video_detail_goods);
        addItemType(1, R.layout.cell_video_detail_recommend);
        addItemType(2, R.layout.cell_video_detail_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        // The three checks are separate ifs, but a holder has one view type, so at most one branch
        // runs.
        if (helper.getItemViewType() == 0) {
            loadGoodsData(helper, item);
        }

        if (helper.getItemViewType() == 1) {
            loadRecommendData(helper, item);
        }
        if (helper.getItemViewType() == 2) {
            ImagesEntity imagesEntity = (ImagesEntity) item;
            // A type 2 item carries only an image URL and a size, so the cell is just the picture
            // scaled to that ratio.
            GlideImageLoader2.getInstance().display(helper.getView(R.id.imageView), imagesEntity.getImg_url());
            ViewUtils2.setSizeByRatio(helper.getView(R.id.imageView), imagesEntity.getImg_size(), false);
        }
    }

    private void loadRecommendData(BaseViewHolder helper, BasicEntity item) {
        final EntityVideo video = (EntityVideo) item;
        ImageView videoThum = helper.getView(R.id.video_thum);
        // Width of one of two columns: the screen width minus 15dp, halved by integer division.
        // For example, 1080px at 3x density gives (1080 - 45) / 2 = 517px. The title below is held
        // to the same width.
        int screenWidth = AppConfig.getScreenWidth() - ViewUtils2.dp2px(getContext(), 15);
        int WIDTH = screenWidth / 2;

        //封面处理
        EntityImage cover = video.getCover();

        // With no cover object, the thumbnail's load and sizing are skipped, so a recycled cell
        // keeps its earlier image and size.
        if (cover != null) {
            //设置圆角 角度为10dp
            int radius = ViewUtils2.dp2px(getContext(), 10);
            GlideImageLoader2.getInstance().displayWithTransform(videoThum, StringUtils.nullToEmpty(cover.getImage()), ImageView.ScaleType.CENTER_CROP, radius);
            ViewGroup.LayoutParams layoutParams = videoThum.getLayoutParams();
            layoutParams.width = WIDTH;
            //通过返回的宽高比计算高度
            int ratioHeight = cover.getImagePercentHeight() * WIDTH / cover.getImagePercentWidth();
            layoutParams.height = ratioHeight;
            videoThum.setLayoutParams(layoutParams);
        }

        //处理播放欢量
        helper.setText(R.id.browse_text, StringUtils.nullToEmpty(video.getVisit() + ""));
        //处理播放图标
        EntityImage entityImage = video.getVisit_img();
        ImageView browser_img = helper.getView(R.id.browser);
        //加载播放量icon
        GlideImageLoader2.getInstance().display(browser_img, StringUtils.nullToEmpty(entityImage.getImage()));
        ViewUtils2.setSizeByRatio(browser_img, entityImage.getImg_size(), true);

        //处理视频时间
        helper.setText(R.id.video_time, StringUtils.nullToEmpty(video.getTime()));
        //处理视频标题
        TextView videoDec = helper.getView(R.id.video_dec);
        ViewGroup.LayoutParams textLayoutParams = videoDec.getLayoutParams();
        textLayoutParams.width = WIDTH;
        videoDec.setLayoutParams(textLayoutParams);
        videoDec.setText(Html.fromHtml(StringUtils.nullToEmpty(video.getTitle())));
        helper.getView(com.allavio.android.user.R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                try {
                    // The target is a JSON string parsed on each tap. If it fails to parse, the
                    // stack trace is printed and no navigation happens, but the click is still
                    // tracked.
                    JSONObject object = new JSONObject(video.getTarget());
                    new EntityAdvInfo(object).Go(getContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    private void loadGoodsData(final BaseViewHolder helper, final BasicEntity item) {
        final EntityVideoGoods goods = (EntityVideoGoods) item;

        //处理图片
        RoundImage item_imageview_id = helper.getView(R.id.item_imageview_id);
        GlideImageLoader2.getInstance().display(item_imageview_id, goods.getPhoto());

        //处理标题
        helper.setText(R.id.item_textview_id, StringUtils.nullToEmpty(goods.getSubject()));
        //**副标题
        helper.setText(R.id.item_desc_text, StringUtils.nullToEmpty(goods.getPresubject()));

        //处理现价
        helper.setText(R.id.item_price_id, StringUtils.nullToEmpty("¥" + goods.getPrice()));
        //处理原价
        MyTextView myTextView = helper.getView(R.id.item_old_price);
        // setDelete(true) is applied to the original-price view before its text, which is
        // formatted as ¥ followed by getEpet_price().
        myTextView.setDelete(true);
        myTextView.setText(String.format("¥%s", goods.getEpet_price()));
        //4、处理标签

        LinearLayout tag = helper.getView(com.allavio.android.user.R.id.tags);
        ArrayList<String> tagList = goods.getTags();
        // Visibility is set in both branches because cells are recycled. A null or empty tag list
        // hides the row with GONE, so it takes no space.
        if (tagList == null || tagList.isEmpty()) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            GoodTagsUtils.getTags(tag, getContext(), tagList);
        }
        //加入购物车
        helper.getView(R.id.add_cart_video).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The cart request carries only gid and extend_pam copied from the video goods.
                // The third argument is passed to CartHelper as null.
                GoodsInfo goodsInfo = new GoodsInfo();
                goodsInfo.setGid(goods.getGid());
                goodsInfo.setExtend_pam(goods.getExtend_pam());
                CartHelper.addGoodsToCart(getContext(), goodsInfo, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //5、处理点击跳转
        helper.getView(com.allavio.android.user.R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //跳转到商品详情
                GoActivity.goGoodsDetail(getContext(), goods.getGid(), "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
