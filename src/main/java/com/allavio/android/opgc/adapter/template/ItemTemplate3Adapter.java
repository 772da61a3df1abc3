/*
 * Adapter for a horizontal or grid list of promo images. Each cell is one ImageView, sized from
 * the entry's image-size value and loaded by URL with centre cropping. Tapping a cell opens the
 * entry's target (mode plus param) through EntityAdvInfo, then posts an IsNeedRefreshPage(false)
 * event on the shared Otto bus. The list passed to the constructor is used directly, so later
 * changes to it show up only after the caller notifies the adapter.
 */
package com.allavio.android.opgc.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.opgc.R;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class ItemTemplate3Adapter extends RecyclerView.Adapter<ItemTemplate3Adapter.ViewHolder> {

    private List<ImagesEntity> datas;
    private Context context;

    public ItemTemplate3Adapter(Context context, List<ImagesEntity> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener reads the entry at click time using the position captured at bind, so it
        // relies on the list not shifting between bind and tap.
        holder.showImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagesEntity entity=  datas.get(position);
                new EntityAdvInfo(entity.getTarget().getMode(), entity.getTarget().getParam()).Go(v.getContext());
                // The event goes out after navigation has started, telling bus subscribers not to
                // refresh the page.
                BusProvider.getInstance().post(new IsNeedRefreshPage(false));
            }
        });

        ViewUtils2.dp2px(context, 20.0F);

        // The cell size is set before the image load so Glide measures the final bounds.
        ViewUtils2.setSizeByRatioOffset(holder.showImageView, datas.get(position).getImg_size(), true, 0);
        // The 8 dp value is converted to pixels for the transform applied on top of the
        // CENTER_CROP scaling.
        GlideImageLoader2.getInstance().displayWithTransform(holder.showImageView, this.datas.get(position).getImg_url(), ImageView.ScaleType.CENTER_CROP, ViewUtils2.dp2px(context, 8f));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template_opgc_type3, parent, false));
    }

    /**
     * The holder also implements OnClickListener with an empty body; the working click handler is
     * set in onBindViewHolder instead.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView showImageView;

        public ViewHolder(View view) {
            super(view);
            showImageView = (ImageView) view.findViewById(R.id.image_template_3_item);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
