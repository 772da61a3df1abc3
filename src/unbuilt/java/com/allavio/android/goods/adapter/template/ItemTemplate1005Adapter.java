/*
 * Binds each ExperienceItemEntity to a card showing a user avatar, name, tags and two subtitles, a
 * rounded detail image and title, and three icon-and-count pairs read from the watch, comment and
 * like entries. When the list holds more than one item, each card is resized with 630 and given
 * side margins, so the first card gets a wider left edge and the last a wider right edge. Tapping
 * a card opens its target EntityAdvInfo when there is one, then reports the click to the analytics
 * helper.
 */
package com.allavio.android.goods.adapter.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.template.template1005.ExperienceItemEntity;
import com.allavio.android.goods.listener.OnRecyclerViewItemChildClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商详 主人体验
 */
public class ItemTemplate1005Adapter extends RecyclerView.Adapter<ItemTemplate1005Adapter.ViewHolder> {

    private List<ExperienceItemEntity> datas;
    private Context context;
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;

    public ItemTemplate1005Adapter(Context context, List<ExperienceItemEntity> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ItemTemplate1005Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_goods_experience, parent, false));
    }

    /**
     * The lint suppression covers using the bind-time position inside the click listener. The
     * listener re-reads datas.get(position) with that captured value.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A single-item list skips the resize and margin step and keeps the layout's own size and
        // margins. With three items, position 0 gets a 15 dp left and 5 dp right margin, position
        // 1 gets 5 dp on both sides, and position 2 gets 5 dp left and 15 dp right.
        if (datas.size() > 1) {
            ImageSizeUtils.resizeView(holder.itemView,630);

            RecyclerView.LayoutParams itemParam = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // Sets both margins to 5 dp on every bind, so a recycled holder loses any 15 dp edge
            // from an earlier position before one side is overridden below.
            itemParam.rightMargin = itemParam.leftMargin = itemParam.rightMargin = ImageSizeUtils.dipToPx(context, 5.0F);
            if (position == 0) {
                itemParam.leftMargin = ImageSizeUtils.dipToPx(context, 15.0F);
            } else if (position == datas.size() - 1) {
                itemParam.rightMargin = ImageSizeUtils.dipToPx(context, 15.0F);
            }
        }
        // The entity and every nested object read below must be non-null: user_info, tags, detail,
        // watch, comment, like and each icon. A null at any of them throws NullPointerException
        // during binding.
        ExperienceItemEntity experienceItemEntity = datas.get(position);

        ImageUtils.loadImage(holder.avatar, experienceItemEntity.getUser_info().getAvatar());

        ImageUtils.loadRoundImage(context, holder.detailImage, experienceItemEntity.getDetail().getImage(),
                10, false);

        holder.name.setText(experienceItemEntity.getUser_info().getName());
        holder.tags.setText(experienceItemEntity.getUser_info().getTags().getText());

        holder.sub_title_left.setText(experienceItemEntity.getUser_info().getSub_title_left());
        holder.sub_title_right.setText(experienceItemEntity.getUser_info().getSub_title_right());

        holder.detailTitle.setText(experienceItemEntity.getDetail().getTitle());


        holder.leftText.setText(experienceItemEntity.getDetail().getWatch().getTimes());
        Glide.with(context)
                .load(experienceItemEntity.getDetail().getWatch().getIcon().getImg_url())
                .into(holder.leftImage);


        holder.centerText.setText(experienceItemEntity.getDetail().getComment().getTimes());
        Glide.with(context)
                .load(experienceItemEntity.getDetail().getComment().getIcon().getImg_url())
                .into(holder.centerImage);


        holder.rightText.setText(experienceItemEntity.getDetail().getLike().getTimes());
        Glide.with(context)
                .load(experienceItemEntity.getDetail().getLike().getIcon().getImg_url())
                .into(holder.rightImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The item is fetched by position when the tap happens, not when the card is
                // bound. A null target skips navigation, but the click is still tracked.
                EntityAdvInfo entityAdvInfo = datas.get(position).getTarget();

                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener recyclerViewItemListener) {
        this.onRecyclerViewItemClickListener = recyclerViewItemListener;
    }

    /**
     * The constructor does not register this holder as a click listener. The card's tap handling
     * is the one set in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public ViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            detailImage = (ImageView) itemView.findViewById(R.id.detailImage);
            name = (TextView) itemView.findViewById(R.id.name);
            tags = (TextView) itemView.findViewById(R.id.tags);

            sub_title_left = (TextView) itemView.findViewById(R.id.sub_title_left);
            sub_title_right = (TextView) itemView.findViewById(R.id.sub_title_right);


            detailTitle = (TextView) itemView.findViewById(R.id.detailTitle);

            leftImage = (ImageView) itemView.findViewById(R.id.leftImage);
            centerImage = (ImageView) itemView.findViewById(R.id.centerImage);
            rightImage = (ImageView) itemView.findViewById(R.id.rightImage);

            leftText = (TextView) itemView.findViewById(R.id.leftText);
            centerText = (TextView) itemView.findViewById(R.id.centerText);
            rightText = (TextView) itemView.findViewById(R.id.rightText);

        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


}
