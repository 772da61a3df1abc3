/*
 * Shows the footer row of a pet article as a vlayout sub-adapter with view type 4: the show time,
 * three counters, a like icon and two tap targets. Each bind reads these values from the shared
 * EntityDataList. Taps on the row and on the comment area both go to the item listener with the
 * same arguments. Taps on the like area go to the separate like listener along with the entity's
 * type. The like icon is set only during bind from isIs_zan, so after a like the row shows the new
 * state only when it is bound again with updated data.
 */
package com.allavio.android.app.adapter.adorableclawunion.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.adapter.index.newindex.vlayout.SubAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.listenner.OnAdorableClawUnionZanListener;
import com.allavio.android.app.listenner.OnRecyelerViewListener;

public class TempleteOptionAdapter extends SubAdapter {

    private OnRecyelerViewListener listener;//item点击事件
    private OnAdorableClawUnionZanListener zanListener;//点赞监听

    public TempleteOptionAdapter(Context context, LayoutHelper helper, int viewType) {
        super(context, helper, viewType);
    }

    public TempleteOptionAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity) {
        super(context, layoutHelper, viewType, entity);
    }

    public TempleteOptionAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public TempleteOptionAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, entity, layoutParams);
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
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
    public int getItemViewType(int position) {
        // Always 4, matching the branch in onCreateViewHolder.
        return 4;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final EntityDataList entity = (EntityDataList) mTempleteEntity;
        TextView time = (TextView) holder.itemView.findViewById(R.id.time);
        TextView View_K = (TextView) holder.itemView.findViewById(R.id.zan_view_count);
        TextView Comment_K = (TextView) holder.itemView.findViewById(R.id.comment_num);
        TextView Zan_K = (TextView) holder.itemView.findViewById(R.id.browse_num);
        ImageView zan_icon = (ImageView) holder.itemView.findViewById(R.id.zan_icon);
        LinearLayout comment = (LinearLayout) holder.itemView.findViewById(R.id.comment_layout);
        LinearLayout zan = (LinearLayout) holder.itemView.findViewById(R.id.zan_layout);

        time.setText(entity.getShowtime());
        // Go by the view ids, not the variable names: zan_view_count shows getZan_K as is, and
        // browse_num, held in Zan_K, shows getView_K.
        View_K.setText(entity.getZan_K());
        // The comment and view counts are passed through String.valueOf before they are shown.
        Comment_K.setText(String.valueOf(entity.getComment_K()));
        Zan_K.setText(String.valueOf(entity.getView_K()));
        // Only 0 shows the normal icon; any other value, such as 1, shows the selected one.
        if (entity.isIs_zan() == 0) {
            zan_icon.setImageResource(R.drawable.zan_normal);
        } else {
            zan_icon.setImageResource(R.drawable.zan_selected);
        }
        //item被点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item listener is read at tap time; while it is null, the tap is ignored.
                if (listener != null) {
                    listener.onItemListener(position, entity);
                }
            }
        });
        //评论点击事件
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as the row tap, so the listener cannot tell a comment-area tap from a
                // row tap by its arguments.
                if (listener != null) {
                    listener.onItemListener(position, entity);
                }
            }
        });
        //点赞
        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the entity's type along with the entity; this adapter does not change the
                // icon or the count itself.
                if (zanListener != null) {
                    zanListener.zan(entity.getType(), entity);
                }

            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 4) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_adorablepet_option, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Replaces the row and comment tap listener; null turns both off.
     */
    public void setListener(OnRecyelerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the like listener; null makes like taps do nothing.
     */
    public void setZanListener(OnAdorableClawUnionZanListener zanListener) {
        this.zanListener = zanListener;
    }
}
