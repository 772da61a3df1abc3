/*
 * Fills one card per position from the list inside an EntityTemplete108. Each card shows a date, a
 * title rendered from HTML, a visit count, a cover image sized by its ratio, and a second image
 * from the visit-image field. A click opens the entry's target through EntityAdvInfo.Go. View type
 * 108002 links getItemViewType to the layout inflated in onCreateViewHolder, and all other types
 * are created by the superclass.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete108;
import com.allavio.android.app.entity.templeteindex.EntityWetGradeInfo;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class Templete108WetGradeAdapter extends SubAdapter {

    public Templete108WetGradeAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public Templete108WetGradeAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete) {
        super(context, layoutHelper, viewType, templete);
    }

    public Templete108WetGradeAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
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
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final EntityTemplete108 mTemplete108 = (EntityTemplete108) mTempleteEntity;
        // Position indexes the list directly, so the item count from the superclass must not
        // exceed the list size, or get throws IndexOutOfBoundsException.
        final EntityWetGradeInfo info = mTemplete108.getList().get(position);
        ImageView img = (ImageView) holder.itemView.findViewById(R.id.img_front);
        ImageView hotimg = (ImageView) holder.itemView.findViewById(R.id.img_hot);
        TextView mTextViewDay = (TextView) holder.itemView.findViewById(R.id.txt_day);
        TextView mTextViewTitle = (TextView) holder.itemView.findViewById(R.id.txt_title);
        TextView mTextViewViewCount = (TextView) holder.itemView.findViewById(R.id.txt_viewcount);
        mTextViewDay.setText(StringUtils.nullToEmpty(info.getTime()));
        // Html.fromHtml interprets tags in the title, and nullToEmpty keeps a null title from
        // reaching it.
        mTextViewTitle.setText(Html.fromHtml(StringUtils.nullToEmpty(info.getTitle())));
        // Concatenating with an empty string turns the visit value into text before it is set.
        mTextViewViewCount.setText(StringUtils.nullToEmpty(""+info.getVisit()));
        EntityImage cover = info.getCover();
        // An empty cover URL skips loading, so a reused holder's ImageView keeps whatever image it
        // showed before.
        if(!TextUtils.isEmpty(cover.getImage())){
            GlideImageLoader2.getInstance().display(img, cover.getImage());
        }
        // This image is loaded with no emptiness check, and getVisit_img must not return null.
        GlideImageLoader2.getInstance().display(hotimg, info.getVisit_img().getImage());
        // Sizing runs even when no cover was loaded, using the cover's img_size.
        ViewUtils2.setSizeByRatio(img, cover.getImg_size(), true);
        // A new listener is set on every bind and captures this position's entry, so a recycled
        // view opens the target of the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EntityAdvInfo(info.getTarget()).Go(mContext);
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        return 108002;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 108002) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.cell_main_index_templete_104_video,
                    parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Empty, so nothing is cleared when a card is recycled.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
    }

}
