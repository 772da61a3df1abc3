/*
 * Binds the presale section of the video detail screen. Item type 0 is a banner carousel built
 * from an EntityTemplete1. Type 1 is an EntityWetGradePresell card with a list-mode video player,
 * a country image, a split price, a reservation count, the original price, a stock remark and an
 * end time. Taps on the cart button and the content area are registered as child clicks, so
 * handling them is left to the adapter's child-click listener.
 */
package com.allavio.android.app.adapter.index.wetgradevideo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.index.wet.EntityWetGradePresell;
import com.allavio.android.app.entity.templeteindex.EntityTemplete1;
import com.pay.library.R;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.viewpager.NavigaViewPager;
import com.widget.library.widget.MyTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

import app.home.section.BannerSection;

/**
 *
 * 视频详情页面的预售详情，包含轮播，预售详情
 *
 */
public class VideoPresellAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    /**
     * 构造一个VideoPresellAdapter
     */
    public VideoPresellAdapter(List data) {
        super(data);
        addItemType(0, R.layout.cell_main_index_templete_1);
        addItemType(1, R.layout.item_video_presell);
        // Registering these ids sends their taps to the adapter's child-click listener, which is
        // set outside this class. convert sets no handler for them.
        addChildClickViewIds(R.id.add_cart_video, R.id.contentLatyou);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        if (helper.getItemViewType() == 0) {
            NavigaViewPager vcPager = helper.getView(R.id.index_banner_pager);
            EntityTemplete1 entity=(EntityTemplete1)item;
            // A new BannerSection is built over the pager, from the entity's value, on every bind
            // of the banner cell.
            new BannerSection(vcPager, getContext(), entity.getValue());
        }

        if (helper.getItemViewType() == 1) {
            final EntityWetGradePresell entity = (EntityWetGradePresell) item;
            //视频设置
            JCVideoPlayerStandard videoplayer = helper.getView(R.id.videoplayer);
            // All players are released before setUp, so the rebound player does not keep another
            // item's playback. getCover() is the string handed to the player as its source.
            JCVideoPlayer.releaseAllVideos();
            videoplayer.setUp(entity.getCover(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
            //****处理封面图片的显示
            if (TextUtils.isEmpty(entity.getCover())) {
                videoplayer.startButton.setVisibility(View.GONE);
                videoplayer.thumbImageView.setOnClickListener(null);
            } else {
                videoplayer.startButton.setVisibility(View.VISIBLE);
                videoplayer.thumbImageView.setOnClickListener(videoplayer);
            }
            if (entity.getCoverimg() != null) {
                GlideImageLoader2.getInstance().display(videoplayer.thumbImageView, entity.getCoverimg().getImage());
                ViewUtils2.setSizeByRatio(videoplayer, entity.getCoverimg().getImg_size(), true);
            }


            //*****处理国家图片
            CirCularImage video_guojia = helper.getView(R.id.img_country_photo);
            if (entity.getCountry_photo() != null) {
                video_guojia.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().display(video_guojia, entity.getCountry_photo().getImage());
            } else {
                video_guojia.setVisibility(View.GONE);
            }

            //处理标题
            helper.setText(R.id.subjectText, entity.getSubject());
            //处理现价
            String priceString = entity.getSale_price();
            // The regex escapes the dot, so the split is on a literal period. "128.50" shows 128
            // and .50, while "128" shows 128 and an empty fraction.
            String[] split = priceString.split("\\.");
            /**
             * ****1、处理交易价（现价）
             */
            helper.setText(R.id.item_price_id, split[0]);
            helper.setText(R.id.item_discount_id, split.length > 1 ? "." + split[1] : "");
            //****2、处理排队人数
            TextView textView1 = helper.getView(R.id.tipsText);
            // An empty or "0" count makes the tip INVISIBLE, which keeps its space, and the text
            // is still set.
            textView1.setVisibility((TextUtils.isEmpty(entity.getPrenums()) || "0".equals(entity.getPrenums())) ? View.INVISIBLE : View.VISIBLE);
            textView1.setText("已有" + entity.getPrenums() + "人预定");


            //****3、处理原价
            MyTextView myTextView = helper.getView(R.id.orgin_price);
            // The ¥ sign is added only when an original price exists, so a missing price leaves
            // this view blank.
            String temStr=TextUtils.isEmpty(entity.getOrgin_price())?"":("¥"+entity.getOrgin_price());
            myTextView.setText(temStr);
            myTextView.setDelete(true);
            //4、处理库存
            TextView stockView= helper.getView(R.id.item_stock_text);
            stockView.setText(entity.getRemark());
            //5、预售截至日期
            TextView endTimeView=helper.getView(R.id.endtime_textview);
            endTimeView.setText(entity.getEndtime());

        }

    }
}
