/*
 * Binds ExperienceItemEntity entries to template_goods_experience cards. Each card shows a user's
 * avatar, name, tags and two subtitles, a detail image and title, and watch, comment and like
 * counters whose icons are loaded by Glide. With more than one entry, each card is sized through
 * ViewUtils2.setWidthByDesign with 630. Its side margins come from sp2px: 5 between cards, and 15
 * on the outer edge of the first and last card. Tapping a card calls Go on the entry's target, if
 * it has one, and records the click.
 */
package com.allavio.android.app.goods.adapter.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1005.ExperienceItemEntity;
import com.allavio.android.app.goods.listener.OnRecyclerViewItemChildClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.ImageLoadUtils;
import app.util.ViewUtils2;

public class ItemTemplate1005Adapter extends RecyclerView.Adapter<ItemTemplate1005Adapter.ViewHolder> {
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;
    private List<ExperienceItemEntity> datas;//数据源
    private Context context;// 上下文

    public ItemTemplate1005Adapter(Context context, List<ExperienceItemEntity> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * 设置item中具体子项的 点击回调事件
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    /**
     * The lint check is suppressed because the click listener below uses the bind-time position
     * parameter instead of reading the holder's current position.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With a single entry, the card's width and margins stay as the layout defines them.
        if (datas.size() > 1) {
            ViewUtils2.setWidthByDesign(holder.itemView, 630);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.rightMargin = 0;
            // Both margins start at 5, converted by sp2px, and the else-if then widens one edge.
            // With three cards the left/right margins are (15,5), (5,5), (5,15). With two cards
            // they are (15,5) and (5,15).
            layoutParams.leftMargin=layoutParams.rightMargin = ViewUtils2.sp2px(context,5f);
            if (position == 0) {
                layoutParams.leftMargin= ViewUtils2.sp2px(context,15f);
            }else if (position == datas.size() - 1) {
                layoutParams.rightMargin=ViewUtils2.sp2px(context,15f);
            }


        }

        final ExperienceItemEntity itemsEntity = datas.get(position);

        // Every nested getter used below must return non-null, including user_info, tags, detail,
        // and each counter with its icon; any null throws during binding.
        ImageLoadUtils.loadCroppedImageWithSize(holder.avatar, itemsEntity.getUser_info().getAvatar());
        ImageLoadUtils.loadImageNoClick(context, holder.detailImage, itemsEntity.getDetail().getImage(), 10, false);
        holder.name.setText(itemsEntity.getUser_info().getName());
        holder.tags.setText(itemsEntity.getUser_info().getTags().getText());
        holder.sub_title_left.setText(itemsEntity.getUser_info().getSub_title_left());
        holder.sub_title_right.setText(itemsEntity.getUser_info().getSub_title_right());


        holder.detailTitle.setText(itemsEntity.getDetail().getTitle());
        holder.leftText.setText(itemsEntity.getDetail().getWatch().getTimes());
        // Glide.with(context) ties each icon load to the lifecycle of the adapter's context.
        Glide.with(context).load(itemsEntity.getDetail().getWatch().getIcon().getImg_url()).into(holder.leftImage);
        holder.centerText.setText(itemsEntity.getDetail().getComment().getTimes());
        Glide.with(context).load(itemsEntity.getDetail().getComment().getIcon().getImg_url()).into(holder.centerImage);
        holder.rightText.setText(itemsEntity.getDetail().getLike().getTimes());
        Glide.with(context).load(itemsEntity.getDetail().getLike().getIcon().getImg_url()).into(holder.rightImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)

            {
                // Reads the entry at the position captured when the card was bound, not the
                // holder's current position.
                EntityAdvInfo target = datas.get(position).getTarget();
                if (target!=null){
                    target.Go(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_goods_experience, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /*标题的相关内容*/
        public ImageView avatar;
        public ImageView detailImage;
        public TextView name;
        public TextView tags;
        public TextView sub_title_left;
        public TextView sub_title_right;


        public TextView detailTitle;
        public ImageView leftImage;
        public ImageView centerImage;
        public ImageView rightImage;
        public TextView leftText;
        public TextView centerText;
        public TextView rightText;

        public ViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            detailImage = (ImageView) view.findViewById(R.id.detailImage);
            name = (TextView) view.findViewById(R.id.name);
            tags = (TextView) view.findViewById(R.id.tags);
            sub_title_left = (TextView) view.findViewById(R.id.sub_title_left);
            sub_title_right = (TextView) view.findViewById(R.id.sub_title_right);
            detailTitle = (TextView) view.findViewById(R.id.detailTitle);
            leftImage = (ImageView) view.findViewById(R.id.leftImage);
            centerImage = (ImageView) view.findViewById(R.id.centerImage);
            rightImage = (ImageView) view.findViewById(R.id.rightImage);
            leftText = (TextView) view.findViewById(R.id.leftText);
            centerText = (TextView) view.findViewById(R.id.centerText);
            rightText = (TextView) view.findViewById(R.id.rightText);

        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Only records the click for analytics; it does not navigate.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


}
