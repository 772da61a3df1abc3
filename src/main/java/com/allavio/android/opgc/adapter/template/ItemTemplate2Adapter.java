/*
 * Shows a list of image entries in a RecyclerView, one ImageView per item. Each bind sizes the
 * image from the item's size value, loads its URL center-cropped, and sets a click handler that
 * opens the item's target and posts a bus event. Items without a target do nothing on click.
 */
package com.allavio.android.opgc.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.opgc.R;
import com.allavio.android.opgc.model.template.template2.TemplateItemModel2;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

/**
 * 模块二：一行等分的图片入口，点击按各自 target 跳转
 */
public class ItemTemplate2Adapter extends RecyclerView.Adapter<ItemTemplate2Adapter.ViewHolder> {
    private final Context context;
    private final List<TemplateItemModel2> datas;

    public ItemTemplate2Adapter(Context context, List<TemplateItemModel2> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_opgc_type3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the click listener opens the target of the item bound at this
        // moment.
        final TemplateItemModel2 item = datas.get(position);
        // The view is sized from the item's image size before the image is loaded into it.
        ViewUtils2.setSizeByRatioOffset(holder.imageView, item.getImg_size(), true, 0);
        GlideImageLoader2.getInstance().displayWithScaleType(holder.imageView, item.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTarget() != null) {
                    item.getTarget().Go(context);
                    // Posted only after a target was opened, carrying false to every subscriber of
                    // IsNeedRefreshPage on the bus.
                    BusProvider.getInstance().post(new IsNeedRefreshPage(false));
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_template_3_item);
        }
    }
}
