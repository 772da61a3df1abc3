/*
 * Binds ranking entries to rows made of a main image, a trophy image sized by its ratio, and an
 * auto-playing ViewPager2 over the entry's own list. The row's background and divider depend on
 * its position: the first row gets rounded top corners, the row at size - 1 gets rounded bottom
 * corners and no divider, and rows in between are plain white. The row count used for the last-row
 * check comes from the constructor, not from the list.
 */
package com.allavio.android.home.adapter.template;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.widget.auto.AutoPlayViewPager2;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity227Rank;
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.widget.MyImageView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class ItemTemplateAdapter227 extends RecyclerView.Adapter<ItemTemplateAdapter227.ViewHolder> {
    /**
     * Used only to find the last row. For example, with size 3, position 2 takes the bottom-corner
     * branch. If size does not equal datas.size(), no row may match, or a middle row may be styled
     * as the last.
     */
    private int size = 0;
    private List<TemplateDataEntity227Rank> datas;

    public ItemTemplateAdapter227(List<TemplateDataEntity227Rank> datas, int size) {
        this.datas = datas;
        this.size = size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layout;
        MyImageView imageView;
        AutoPlayViewPager2 viewPager;
        View line;
        View bgView;
        RoundImageView image;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_template_227_rankmian_image);
            image = itemView.findViewById(R.id.index_template227_rank_view_image);
            viewPager = itemView.findViewById(R.id.item_template_227_rankmian_viewpager);
            layout = itemView.findViewById(R.id.item_template_227_rankmian_layout);
            line = itemView.findViewById(R.id.item_template_227_rankmian_line);
            bgView = itemView.findViewById(R.id.item_template_227_rankmian_bg);

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row shares one view type and layout.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_227_rankmian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TemplateDataEntity227Rank entity227Rank = datas.get(position);
        // The main image is loaded only when the entity has one.
        if (entity227Rank.getImg() != null) {
            GlideImageLoader2.getInstance().displayWithScaleType(holder.imageView, entity227Rank.getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        if (entity227Rank.getTrophy_img() != null) {
            // The trophy view is sized from img_size before its image is loaded, so the crop fills
            // the resized bounds.
            ViewUtils2.setSizeByRatio(holder.image, entity227Rank.getTrophy_img().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(holder.image, entity227Rank.getTrophy_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        // The auto-play count comes from the entry's list, so getList must return a non-null list.
        holder.viewPager.setAutoPlay(true, entity227Rank.getList().size());
        // A new pager adapter is created on every bind, so a reused holder shows the current
        // entry's list.
        ItemTemplateAdapter227ViewPager adapter = new ItemTemplateAdapter227ViewPager(holder.viewPager.getContext(), entity227Rank.getList());
        holder.viewPager.setAdapter(adapter);
        holder.viewPager.startAutoPlay();
        // The first row is checked before the last. With size 1, position 0 therefore gets the
        // top-rounded style and keeps its divider.
        if (position == 0) {
            holder.bgView.setBackground(holder.viewPager.getResources().getDrawable(R.drawable.shape_rectangle_solid_ffffff_rtl10_rtr10_rbl0_rbr0));
            holder. line.setVisibility(View.VISIBLE);
            holder.image.setRadius(0);
        } else if (position == size - 1) {
            holder.bgView.setBackground(holder.viewPager.getResources().getDrawable(R.drawable.shape_rectangle_solid_ffffff_rtl0_rtr0_rbl10_rbr10));
            holder. line.setVisibility(View.GONE);
            // A 10dp bottom-left radius on the trophy image matches the bottom-rounded background
            // of the last row.
            holder.image.setBottomLeftRadius(StringUtils.dpToPx(holder.image.getContext(),10.0F));
        } else {
            // Middle rows reset the radius to 0 so a reused holder loses any rounding from an end
            // row.
            holder.bgView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder. line.setVisibility(View.VISIBLE);
            holder.image.setRadius(0);
        }
    }

}
