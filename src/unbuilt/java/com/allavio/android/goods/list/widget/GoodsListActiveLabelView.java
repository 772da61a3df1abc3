/*
 * Shows an activity-label list as a vertical RecyclerView inside a LinearLayout inflated from a
 * layout resource. Every constructor runs initView, which must happen before setActiveLabelInfo
 * because that method uses the RecyclerView it finds. Each setActiveLabelInfo call either builds a
 * fresh adapter over the given list or hides the list when there is nothing to show. Each row
 * binds an icon and label text. Tapping a row navigates through the entity's target when one
 * exists and always reports the click to Sensors analytics.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsActivityEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoodsListActiveLabelView extends LinearLayout {

    /**
     * Kept so the adapter can inflate rows without asking the parent for a context.
     */
    private Context context;
    private RecyclerView rvGoodsListLabel;

    public GoodsListActiveLabelView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsListActiveLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsListActiveLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this view, which the
        // findViewById on the next line relies on.
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_active_label, this, true);
        rvGoodsListLabel = findViewById(R.id.rv_goods_list_active_label_list);
        rvGoodsListLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Each call replaces the adapter with a new one that reads the passed list directly, so item
     * count and contents come from that list object.
     */
    public void setActiveLabelInfo(List<GoodsActivityEntity> activeLabelInfo) {
        // A null or empty list hides the RecyclerView; any earlier adapter stays attached but is
        // not visible.
        if (activeLabelInfo != null && activeLabelInfo.size() > 0) {
            rvGoodsListLabel.setVisibility(VISIBLE);

            RecyclerView.Adapter adapter = new RecyclerView.Adapter<ItemViewHolder>() {

                @NonNull
                @Override
                public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_activity_label, parent, false);
                    GoodsListActiveLabelView.ItemViewHolder itemViewHolder = new GoodsListActiveLabelView.ItemViewHolder(view);
                    return itemViewHolder;
                }

                @Override
                public void onBindViewHolder(@NonNull final ItemViewHolder holder, int i) {
                    final GoodsActivityEntity labelInfo = activeLabelInfo.get(i);
                    // getTag() must be non-null for every entity, or binding throws a
                    // NullPointerException.
                    ImageLoader.getInstance().displayImage(holder.icon, labelInfo.getTag().getImg_url());
                    ImageSizeUtils.resizeIcon(holder.icon, labelInfo.getTag().getImg_size(), true);

                    // Rows are recycled, so label text is set on every bind rather than only when
                    // a view holder is created.
                    holder.label.setText(labelInfo.getLabel());
                    holder.itemView.setOnClickListener(new OnClickListener() {

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // A label without a target still counts as a tap: it is tracked but
                            // goes nowhere.
                            if (labelInfo.getTarget() != null) {
                                labelInfo.getTarget().Go(holder.itemView.getContext());
                            }
                            // Reporting runs after navigation, so it happens even if the target
                            // opens a new screen.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return activeLabelInfo.size();
                }

            };
            rvGoodsListLabel.setAdapter(adapter);
        } else {
            rvGoodsListLabel.setVisibility(GONE);
        }
    }

    /**
     * Holder for a name and an editor's-recommend text view.
     */
    public class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView tvActiveLabel;
        private TextView tvEditorsRecommend;

        public LabelViewHolder(View view) {
            super(view);
            tvActiveLabel = view.findViewById(R.id.tv_active_label_name);
            tvEditorsRecommend = view.findViewById(R.id.tv_active_label_editors_recommend);
        }

    }

    /**
     * Holder the adapter uses for each row, caching the icon and label views so binding skips
     * repeated lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView label;

        public ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.tv_active_icon);
            label = view.findViewById(R.id.tv_active_label);
        }


    }


}
