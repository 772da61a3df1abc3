/*
 * A ViewPager adapter for the goods-detail header banner. When the header has a video, page 0 is
 * the video player and the later pages show the images shifted by one. Without a video every page
 * is an image. The gift overlay appears only on the first image page. Tapping an image opens
 * GoodsImgBrowser with the full image list and that image's index. The page count is computed once
 * in the constructor from the header passed in.
 */
package com.allavio.android.app.goods.adapter.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.main.HeaderEntity;
import com.allavio.android.app.goods.entity.main.VideoEntity;
import com.allavio.android.app.goods.utils.GoodsImgBrowser;
import com.allavio.app.videoplayer.CustomView.MyJzvdStd;
import com.widget.library.SwitchView;

import java.util.List;

import app.device.NetworkUtils;
import app.util.ImageLoadUtils;
import com.allavio.app.videoplayer.CustomView.VideoStateListener;

public class ItemTemplate1000Adapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;



    private HeaderEntity bannerEntity;

    /**
     * The count stays 0 when the header or its image list is null, which leaves the pager empty
     * even if a video exists. For example, 3 images plus a video gives 4 pages.
     */
    public ItemTemplate1000Adapter(Context context, HeaderEntity bannerEntity) {

        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.bannerEntity = bannerEntity;
        if(bannerEntity!=null&&bannerEntity.getImages()!=null){
            count=bannerEntity.getImages().size();
            if(bannerEntity.getVideo()!=null){
                count+=1;
            }
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView;
        // Inflated without attaching, then added to the container at the end of this method;
        // destroyItem removes the same view.
        itemView = inflater.inflate(R.layout.item_commodity_details_1000, container, false);
        MyJzvdStd myJzvdStd = itemView.findViewById(R.id.video_player_commodity_details_1000);
        ImageView imageView = itemView.findViewById(R.id.iv_commodity_details_1000);
        ImageView giftView = itemView.findViewById(R.id.giftsImageView);
        SwitchView videoSwitch = itemView.findViewById(R.id.video_player_voice);
        LinearLayout llVideoTime = itemView.findViewById(R.id.ll_video_time);
        TextView tvVideoTime = itemView.findViewById(R.id.tv_video_time);
        RelativeLayout rlVideoBottom = itemView.findViewById(R.id.rl_player_commodity_details_1000);

        VideoEntity videoEntity = bannerEntity.getVideo();
        List<ImagesEntity> images = bannerEntity.getImages();
        videoSwitch.setCheckResource(R.drawable.icon_have_voice,R.drawable.icon_no_voice);
        // Checked sets both channels to full volume (1, 1) and unchecked mutes them (0, 0), so the
        // switch state directly means "sound on".
        videoSwitch.setOnCheckStatusListener(new SwitchView.OnCheckStatusListener() {
            @Override
            public void onChecked(boolean checked) {
                if(checked){
                    myJzvdStd.mediaInterface.setVolume(1, 1);
                }else
                  {
                    myJzvdStd.mediaInterface.setVolume(0, 0);
                }
            }
        });
        // The player is built only for page 0 and only when a video exists; every other page goes
        // to the image branch.
        if(videoEntity!=null&&position==0){

            // The bottom overlay is hidden while the video plays and shown again when playback
            // completes; the other states only log or do nothing.
            myJzvdStd .setListener(new VideoStateListener() {
                @Override
                public void onStatePlaying() {
                    rlVideoBottom.setVisibility(View.GONE);
                }

                @Override
                public void onStateAutoComplete() {
                    rlVideoBottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStateNormal() {
                    Log.d("详情视频", "onStateNormal");
                }

                @Override
                public void onStateError() {

                }

                @Override
                public void onStatePause() {

                }

                @Override
                public void onStatePreparing() {
                    Log.d("详情视频", "onStatePreparing");
                }

                @Override
                public void startVideo() {
                    Log.d("详情视频", "startVideo");
                    // On Wi-Fi the player is muted 100 ms after start through a Handler bound to
                    // the calling thread's Looper, matching the autoplay below, which starts
                    // muted.
                    boolean wife = NetworkUtils.isWifiConnected(mContext);
                    if(wife) {
                        // 自动播放时默认静音
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myJzvdStd.mediaInterface.setVolume(0, 0);
                            }
                        }, 100);

                    }

                }

            });
            hasVideo=true;
            myJzvdStd.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // The video URL is loaded with an empty title.
            myJzvdStd.setUp(bannerEntity.getVideo().getVideo(), "");
            if(!TextUtils.isEmpty(bannerEntity.getVideo().getTime())){
                llVideoTime.setVisibility(View.VISIBLE);
                tvVideoTime.setText(bannerEntity.getVideo().getTime());
            }else{
                llVideoTime.setVisibility(View.GONE);
            }
            // A poster is loaded only when the cover image has a non-empty URL; FIT_XY stretches
            // it to the player bounds without keeping its aspect ratio.
            if(videoEntity.getCoverImage()!=null&&!TextUtils.isEmpty(videoEntity.getCoverImage().getImg_url())) {
                myJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(myJzvdStd.getContext()).load(videoEntity.getCoverImage().getImg_url())

                        .into(myJzvdStd.posterImageView);
            }

            // Plays automatically only on Wi-Fi and leaves the switch unchecked (muted). On other
            // networks the video does not start and the switch shows as checked.
            if (NetworkUtils.isWifiConnected(mContext)){
                myJzvdStd.startVideo();
                videoSwitch.setChecked(false);
            } else {
                videoSwitch.setChecked(true);
            }
        } else {
            myJzvdStd.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // With a video, page 2 maps to images[1]; without one, page 2 maps to images[2].
            if (bannerEntity.getVideo()!=null) {
                dealImageEvent(imageView, images.get(position-1));
            }else{
                dealImageEvent(imageView, images.get(position));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mContext != null) {
                        Intent intent = new Intent(mContext, GoodsImgBrowser.class);
                        intent.putExtra("list", bannerEntity.getImages());
                        // Applies the same one-page offset as the image lookup, so the browser
                        // opens on the image that was tapped.
                        int realPosition= position;
                        if (videoEntity!=null) {
                            realPosition=position-1;
                        }
                        intent.putExtra("position", realPosition);
                        // mContext must be an Activity, because the next statement casts it to
                        // apply the fade transition; any other Context throws ClassCastException.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(com.allavio.android.app.base.R.anim.alpha_to_untransparent, com.allavio.android.app.base.R.anim.alpha_to_transparent);
                    }

                }
            });
        }

        container.addView(itemView);
        ImagesEntity giftEntity = bannerEntity.getGifts();
        // && binds tighter than ||, so the gift shows on page 0 without a video or on page 1 with
        // one, which is the first image page in both cases.
        if(videoEntity==null&&position==0||(videoEntity!=null&&position==1)){
            // giftEntity may be null here; the click handler checks both it and its target before
            // navigating.
            ImageLoadUtils.loadCroppedImageWithSize(giftView, giftEntity);
            giftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(giftEntity!=null&&giftEntity.getTarget()!=null) {
                        giftEntity.getTarget().Go(mContext);
                    }
                }
            });
            giftView.setVisibility(View.VISIBLE);
        }else{
            giftView.setVisibility(View.GONE);
        }
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

        // Fixed at construction, so changes made to the header's image list afterwards are not
        // reflected.
        return count;
    }

    private int count;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }


    private boolean hasVideo=false;
    /**
     * Every image page loads through the ad-banner loader with false as its last argument.
     */
    private void dealImageEvent(ImageView imageView, ImagesEntity imageEntity) {
        ImageLoadUtils.loadAdBanner(mContext, imageView, imageEntity, false);
    }
}
