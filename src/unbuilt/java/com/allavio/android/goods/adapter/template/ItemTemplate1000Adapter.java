/*
 * Supplies the pages of a product header carousel: an optional video page first, then one page per
 * header image. instantiateItem inflates a fresh page each time. On a video page it sets up the
 * player with a cover, duration badge, mute switch and Wi-Fi autoplay. On an image page it loads
 * the image and opens the full-screen browser on tap. A gift badge appears only on the first image
 * page, and each page view serves as its own key in the container.
 */
package com.allavio.android.goods.adapter.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.app.base.utils.network.NetworkUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.main.HeaderEntity;
import com.allavio.android.goods.entity.main.VideoEntity;
import com.allavio.android.goods.utils.GoodsImgBrowser;
import com.allavio.app.videoplayer.CustomView.MyJzvdStd;
import com.allavio.app.videoplayer.CustomView.VideoStateListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.SwitchView;

import java.io.Serializable;
import java.util.List;

/**
 * @description GoodsDetails 轮播器Adapter填充器
 */

public class ItemTemplate1000Adapter extends PagerAdapter {
    private Context mContext;
    private HeaderEntity bannerEntity;
    private LayoutInflater inflater;
    /**
     * Number of pages: the image count, plus one when a video exists. It stays 0 when the header
     * or its image list is null, so no page is requested then. For example, 4 images and a video
     * give 5 pages.
     */
    private int count;
    /**
     * Set once page 0 binds a video.
     */
    private boolean  hasVideo=false;

    public ItemTemplate1000Adapter(Context mContext, HeaderEntity bannerEntity) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.bannerEntity = bannerEntity;
        if (bannerEntity!=null && bannerEntity.getImages() != null) {
            count = bannerEntity.getImages().size();
            if(bannerEntity.getVideo() != null) {
                count++;
            }
        }
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_commodity_details_1000, container, false);
        final MyJzvdStd myJzvdStd=view.findViewById(R.id.video_player_commodity_details_1000);
        ImageView imageView=view.findViewById(R.id.iv_commodity_details_1000);
        final ImageView giftView=view.findViewById(R.id.giftsImageView);
        final  SwitchView switchView=view.findViewById(R.id.video_player_voice);
        LinearLayout llVideoTime=view.findViewById(R.id.ll_video_time);
        TextView tvVideoTime=view.findViewById(R.id.tv_video_time);
        final RelativeLayout rlVideoBottom=view.findViewById(R.id.rl_player_commodity_details_1000);
        // bannerEntity is read without a null check. This relies on count being 0 whenever it is
        // null, so no page is ever created then.
        final  VideoEntity entity=bannerEntity.getVideo();
        final  List<ImagesEntity> imagesEntities=bannerEntity.getImages();

        // Checked means sound on: the listener sets full volume when checked and zero volume when
        // unchecked.
        switchView.setCheckResource(R.drawable.icon_have_voice,R.drawable.icon_no_voice);
        switchView.setOnCheckStatusListener(new SwitchView.OnCheckStatusListener() {
            @Override
            public void onChecked(boolean status) {
                if(status){
                    myJzvdStd.mediaInterface.setVolume(1,1);
                }else {
                    myJzvdStd.mediaInterface.setVolume(0,0);
                }
            }
        });

        // Only page 0 can host the video. With a video, pages 1..n map to images 0..n-1.
        if (entity!=null && position==0){

            myJzvdStd.setListener(new VideoStateListener() {
                @Override
                public void onStateNormal(){
                    Log.d("详情视频","onStateNormal");
                }

                @Override
                public void startVideo() {
                    Log.d("详情视频","startVideo");
                    // On Wi-Fi, the start callback mutes the player again 100 ms after playback
                    // starts. This matches the unchecked, muted switch state set below.
                    if (NetworkUtils.isWifiConnected(mContext)){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myJzvdStd.mediaInterface.setVolume(0,0);
                            }
                        },100);

                    }

                }



                @Override
                public void onStatePreparing() {
                    Log.d("详情视频","onStatePreparing");
                }

                @Override
                public void onStatePlaying() {
                    // The bottom overlay is hidden while the video plays and shown again when
                    // playback completes on its own.
                    rlVideoBottom.setVisibility(View.GONE);
                }



                @Override
                public void onStatePause() {
                }

                @Override
                public void onStateError() {

                }

                @Override
                public void onStateAutoComplete() {
                    rlVideoBottom.setVisibility(View.VISIBLE);
                }
            });
            hasVideo=true;
            myJzvdStd.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            myJzvdStd.setUp(bannerEntity.getVideo().getVideo(),"");
            if (!TextUtils.isEmpty(bannerEntity.getVideo().getTime())){
                llVideoTime.setVisibility(View.VISIBLE);
                tvVideoTime.setText(bannerEntity.getVideo().getTime());
            }else {
                llVideoTime.setVisibility(View.GONE);
            }
            // The cover is loaded only when it has a URL, and it is stretched with FIT_XY to fill
            // the thumbnail.
            if (entity.getCoverImage() != null && !TextUtils.isEmpty(entity.getCoverImage().getImg_url())) {
                myJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(myJzvdStd.getContext()).load(entity.getCoverImage().getImg_url()).into((myJzvdStd.thumbImageView));
            }

            // Autoplay happens only on Wi-Fi, starting muted with the switch unchecked. Off Wi-Fi
            // nothing starts, and the switch shows sound on for when the user presses play.
            if (NetworkUtils.isWifiConnected(mContext)){
                myJzvdStd.startVideo();
                switchView.setChecked(false);
            }else {
                switchView.setChecked(true);
            }

        }
        else {
            myJzvdStd.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The image index is shifted by one when a video occupies page 0. For example, page 2
            // with a video shows image 1.
            if(bannerEntity.getVideo() != null) {
                dealImageEvent(imageView, imagesEntities.get(position-1));
            }else {
                dealImageEvent(imageView, imagesEntities.get(position));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mContext != null) {
                        Intent intent = new Intent(mContext, GoodsImgBrowser.class);
                        intent.putExtra("list", (Serializable) bannerEntity.getImages());
                        // The browser receives the whole image list and the same shifted index, so
                        // it opens on the tapped image.
                        intent.putExtra("position", entity!=null?position-1:position);
                        // mContext must be an Activity, because it is cast to one to set the fade
                        // transition after the browser starts.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(com.allavio.android.app.base.R.anim.alpha_to_untransparent, com.allavio.android.app.base.R.anim.alpha_to_transparent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        container.addView(view);

        final ImagesEntity giftEntity=bannerEntity.getGifts();
        // The gift badge sits on the first image page: position 0 without a video, position 1 with
        // one. Every other page hides it.
        if (entity==null){
            if (position==0){
                ImageUtils.loadGiftImage(giftView,giftEntity);
                giftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A tap on the badge with no gifts data does nothing.
                        if (giftEntity!=null && giftEntity.getTarget()!=null){
                            giftEntity.getTarget().Go(mContext);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                giftView.setVisibility(View.VISIBLE);
            }else {
                giftView.setVisibility(View.GONE);
            }
        }else{
            if (position==1){
                ImageUtils.loadGiftImage(giftView,giftEntity);
                giftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (giftEntity!=null && giftEntity.getTarget()!=null){
                            giftEntity.getTarget().Go(mContext);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                giftView.setVisibility(View.VISIBLE);

            }else {
                giftView.setVisibility(View.GONE);
            }

        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added to the container and returned as the
        // key.
        container.removeView((View) object);
    }

    /**
     * Only loads the image; the tap handler is attached in instantiateItem.
     */
    private void dealImageEvent(ImageView view, ImagesEntity imagesEntity) {
        ImageUtils.loadImage(mContext, view, imagesEntity,false);
    }

}
