/*
 * Shows a template-17 video block. Its single view type inflates the video layout. Binding takes
 * the EntityTemplete17 held by SubAdapter and pulls out its EntityVidio. It then sets up a
 * JCVideoPlayerStandard with the video URL, a Glide-loaded thumbnail and a size scaled from the
 * video's stored size. Count and layout helper come from SubAdapter, and the constructors only
 * forward.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete17;
import com.allavio.android.app.entity.templeteindex.EntityVidio;
import com.pay.library.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class Templete17VideoAdapter extends SubAdapter {

    public Templete17VideoAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity) {
        super(context, layoutHelper, count, templeteEntity);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public Templete17VideoAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    /**
     * Every bind rebuilds the player from scratch, so a recycled holder gets the current entity's
     * URL, thumbnail and size. The video and first-image objects are read without null checks.
     */
    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EntityTemplete17 entityTemplete17 = (EntityTemplete17) mTempleteEntity;
        JCVideoPlayerStandard jcVideoPlayerStandard = (JCVideoPlayerStandard) holder.itemView.findViewById(R.id.videoplayer);
        EntityVidio entityVidio = entityTemplete17.getValue();
        // Releases all videos before setting up this one, so rebinding the row stops playback
        // started elsewhere instead of leaving two players running.
        JCVideoPlayer.releaseAllVideos();
        // SCREEN_LAYOUT_LIST sets the player up in its list-item mode; the title argument is
        // empty.
        jcVideoPlayerStandard.setUp(entityVidio.getVideo().getUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        GlideImageLoader2.getInstance().display(jcVideoPlayerStandard.thumbImageView, entityVidio.getFirst_img().getImage());
        // Resizes the player view from the video's size value through ViewUtils2, so the row
        // height follows the video's proportions.
        ViewUtils2.setSizeByRatio(jcVideoPlayerStandard, entityVidio.getVideo().getVideo_size(), true);
    }

    @Override
    protected void onBindViewHolderWithOffset(SubAdapter.MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Fixed type 17 for all positions; it must match the check in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 17;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 17) {
            return  new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(com.allavio.android.app.R.layout.layout_templete_17_video, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * No work on recycle; players are released only at bind time through releaseAllVideos.
     */
    @Override
    public void onViewRecycled(SubAdapter.MainViewHolder holder) {

    }


    public Templete17VideoAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }
}
