/*
 * Binds one expert card per position from EntityTemplete24's value list. Each card shows the
 * avatar, title, honor, company and a nick taken from the media block. It also shows three
 * counters with icons, a grade icon sized by its ratio and up to two tags. Tapping anywhere on the
 * card opens the expert's target. View type 24 picks the expert layout, and other types go to the
 * base class.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityExpert;
import com.allavio.android.app.entity.templeteindex.EntityImageText;
import com.allavio.android.app.entity.templeteindex.EntityTemplete24;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 新版达人推荐模板
 */
public class Templete24ExpertAdapter extends SubAdapter {
    private RecyclerView.RecycledViewPool mViewPool;
    public Templete24ExpertAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, EntityBasicTemplete mTempleteEntity) {
        super(mContext, mLayoutHelper, mCount, mTempleteEntity);
    }

    public Templete24ExpertAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount) {
        super(mContext, mLayoutHelper, mCount);
    }

    public Templete24ExpertAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(mContext, mLayoutHelper, mCount, mLayoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position and matched in onCreateViewHolder.
        return 24;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The entity must be an EntityTemplete24 whose value list has an entry for each position.
        final EntityExpert info = ((EntityTemplete24)mTempleteEntity).getValue().get(position);
        CirCularImage imgAvatar = holder.itemView.findViewById(R.id.img_avatar);//头像

        ImageView imgExpertGrade  = holder.itemView.findViewById(R.id.img_expert_grade);//等级
        ImageView imgVideoTag  = holder.itemView.findViewById(R.id.img_video_tag);
        ImageView imgHistoryTag  = holder.itemView.findViewById(R.id.img_history_tag);
        ImageView imgStoreTag  = holder.itemView.findViewById(R.id.img_store_tag);

        // The title view's id comes from a library R class, and the tag layout's id from the user
        // module's R class; the inflated layout must contain views with those ids.
        TextView tvTitle  = holder.itemView.findViewById(androidx.media.R.id.title);
        TextView tvNick  = holder.itemView.findViewById(R.id.tv_nick);
        TextView tvHonour  = holder.itemView.findViewById(R.id.tv_comment);
        TextView tvCompany  = holder.itemView.findViewById(R.id.tv_company);
        TextView tvZame  = holder.itemView.findViewById(R.id.tv_zame);
        TextView tvHistory  = holder.itemView.findViewById(R.id.tv_history);
        TextView tvStore  = holder.itemView.findViewById(R.id.tv_store);
        LinearLayout layoutTag  = holder.itemView.findViewById(com.allavio.android.user.R.id.lable_layout);
        TextView tvTagOne  = holder.itemView.findViewById(R.id.tv_zj);
        TextView tvTagTwo  = holder.itemView.findViewById(R.id.tv_yy);

        // The avatar, media, zan, hits and fav blocks and each of their icons are dereferenced
        // directly, so every expert entry must carry all of them.
        GlideImageLoader2.getInstance().display(imgAvatar,info.getAvatar().getImage());
        tvTitle.setText(StringUtils.nullToEmpty(info.getTitle()));
        EntityImageText media = info.getMedia();
        EntityImageText zan = info.getZan();
        EntityImageText hits = info.getHits();
        EntityImageText fav = info.getFav();
        EntityImage mediaIcon = media.getIcon();
        EntityImage zanIcon = zan.getIcon();
        EntityImage hitsIcon = hits.getIcon();
        EntityImage favIcon = fav.getIcon();

        // The nick text is the media block's content. The counters map zan to tvZame, hits to
        // tvHistory and fav to tvStore.
        tvNick.setText(StringUtils.nullToEmpty(media.getContent()));
        tvHonour.setText(StringUtils.nullToEmpty(info.getHonor()));
        tvCompany.setText(StringUtils.nullToEmpty(info.getCompany()));
        tvZame.setText(StringUtils.nullToEmpty(zan.getContent()));
        tvHistory.setText(StringUtils.nullToEmpty(hits.getContent()));
        tvStore.setText(StringUtils.nullToEmpty(fav.getContent()));

        // The icons pair as media to the grade view, zan to the video tag, hits to the history tag
        // and fav to the store tag.
        GlideImageLoader2.getInstance().display(imgExpertGrade,mediaIcon.getImage());
        GlideImageLoader2.getInstance().display(imgVideoTag,zanIcon.getImage());
        GlideImageLoader2.getInstance().display(imgHistoryTag,hitsIcon.getImage());
        GlideImageLoader2.getInstance().display(imgStoreTag,favIcon.getImage());
        // Only the grade icon is resized from its size string; the other three icons keep their
        // layout size.
        ViewUtils2.setSizeByRatio(imgExpertGrade,mediaIcon.getImg_size(),true);

        ArrayList<String> tags = info.getTags();
        // A null or empty list hides the tag row. One tag shows only the first label. Two or more
        // show the first two, so ["a","b","c"] shows "a" and "b" and drops "c".
        if(tags!=null&&!tags.isEmpty()){
            layoutTag.setVisibility(View.VISIBLE);
            if(tags.size()==1) {
                // The second label is hidden or shown explicitly each bind, so a recycled card
                // does not keep a stale second tag.
                tvTagTwo.setVisibility(View.GONE);
                tvTagOne.setText(StringUtils.nullToEmpty(tags.get(0)));
            }else{
                tvTagTwo.setVisibility(View.VISIBLE);
                tvTagOne.setText(StringUtils.nullToEmpty(tags.get(0)));
                tvTagTwo.setText(StringUtils.nullToEmpty(tags.get(1)));
            }
        }else{
            layoutTag.setVisibility(View.GONE);
        }



        // The listener sits on the whole card and is replaced on every bind, so it always opens
        // the target of the currently bound expert.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                new EntityAdvInfo(info.getTarget()).Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 24 inflates the expert layout; any other type is built by the base class.
        if(viewType == getItemViewType(0)){
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lay_index_templete_24_expert,parent,false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The empty body means the base class's recycle handling is not run.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }
}
