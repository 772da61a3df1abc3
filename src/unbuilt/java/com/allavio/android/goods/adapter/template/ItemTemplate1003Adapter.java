/*
 * Binds each ItemsEntity to a row with an arrow icon, a title, an intro, an optional HTML
 * sub-intro and an optional colored value text. A tap runs the item's on-tap action. Rows whose
 * flags say hidden are collapsed to zero height instead of being removed, so the item count always
 * equals the list size. The ViewHolder records the row's inflated height so that a holder
 * collapsed for one item can be restored when it is recycled for a visible one. Taps pass the site
 * string and goods id given at construction to OnTapUtils, then report the click to the analytics
 * helper.
 */
package com.allavio.android.goods.adapter.template;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.basic.TextEntity;
import com.allavio.android.goods.entity.template.template1002.ItemsEntity;
import com.allavio.android.goods.utils.OnTapUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Desc: 模版 1003 adapter
 */
public class ItemTemplate1003Adapter extends RecyclerView.Adapter<ItemTemplate1003Adapter.ViewHolder> {

    private boolean isEpetHK = false;
    private List<ItemsEntity> datas;
    private Context context;
    private String epet_site;
    private long goods_uuid;

    public ItemTemplate1003Adapter(Context context, List<ItemsEntity> datas, String epet_site, long goods_uuid) {
        this.datas = datas;
        this.context = context;
        this.epet_site = epet_site;
        this.goods_uuid = goods_uuid;
    }

    @Override
    public ItemTemplate1003Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template_goods_1003, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemTemplate1003Adapter.ViewHolder holder, final int position) {
        final ItemsEntity itemsEntity = datas.get(position);
        // A null item is skipped entirely, and the holder keeps the state of its previous binding.
        if (itemsEntity != null) {
            // An item is visible only if its own is_show is not the string "0" and its name's
            // is_show is not 0. getName() must be non-null here.
            if (!"0".equals(itemsEntity.getIs_show()) && itemsEntity.getName().getIs_show() != 0) {
                //模块内容显示
                holder.llItem1003.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams itemLp = holder.llItem1003.getLayoutParams();
                // Restores the recorded height, which a previous hidden binding may have set to 0.
                // Params are reassigned only when the height differs, which avoids a relayout on
                // every bind.
                if (itemLp.height != holder.item1003Height) {
                    itemLp.height = holder.item1003Height;
                    holder.llItem1003.setLayoutParams(itemLp);
                }
                // Visibility changes only for "1" (visible) or "0" (invisible, space kept). Any
                // other value, including null, leaves the icon as the last binding set it.
                String isShow = itemsEntity.getArrow().getShow();
                if ("1".equals(isShow)) {
                    holder.image.setVisibility(View.VISIBLE);
                } else if ("0".equals(isShow)) {
                    holder.image.setVisibility(View.INVISIBLE);
                }
                //标题
                holder.tvName.setText(itemsEntity.getName().getText());
                // The color is applied only when present. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                if (!TextUtils.isEmpty(itemsEntity.getName().getColor())) {
                    holder.tvName.setTextColor(Color.parseColor(itemsEntity.getName().getColor()));
                }
                //描述文案内容
                holder.tvDetailIntro.setText(itemsEntity.getDetail().getIntro());
                //描述文案内容子标题
                String subIntro = itemsEntity.getDetail().getSub_intro();
                // An empty or null sub-intro removes the view from the layout. Otherwise the text
                // is rendered as HTML.
                if (TextUtils.isEmpty(subIntro)) {
                    holder.tvDetailSubIntro.setVisibility(View.GONE);
                } else {
                    holder.tvDetailSubIntro.setVisibility(View.VISIBLE);
                    holder.tvDetailSubIntro.setText(Html.fromHtml(subIntro));
                }
                //色值文案
                TextEntity textEntity = itemsEntity.getArrow().getText();
                // When the arrow has no text entity, the value view keeps its prior state. An
                // empty value makes it INVISIBLE, so its space is kept.
                if (textEntity != null) {
                    String value = textEntity.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        holder.tvTextValue.setVisibility(View.VISIBLE);
                        holder.tvTextValue.setText(value);
                        if (!TextUtils.isEmpty(textEntity.getColor())) {
                            holder.tvTextValue.setTextColor(Color.parseColor(textEntity.getColor()));
                        }
                    } else {
                        holder.tvTextValue.setVisibility(View.INVISIBLE);
                    }
                }
                // The listener captures this binding's itemsEntity, so a tap acts on the item
                // bound most recently to the holder.
                holder.llItem1003.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        OnTapUtils.parseOnTap(context, itemsEntity.getArrow().getOn_tap(), epet_site,
                                goods_uuid);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                //隐藏
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.llItem1003.getLayoutParams();
                mlp.height = 0;
                holder.llItem1003.setLayoutParams(mlp);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvDetailIntro;
        TextView tvDetailSubIntro;
        TextView tvTextValue;
        LinearLayout llItem1003;
        int item1003Height;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            tvName = (TextView) itemView.findViewById(R.id.txt_name);
            tvDetailIntro = (TextView) itemView.findViewById(R.id.txt_detail_intro);
            tvDetailSubIntro = (TextView) itemView.findViewById(R.id.txt_detail_sub_intro);
            tvTextValue = (TextView) itemView.findViewById(R.id.txt_text_value);
            llItem1003 = (LinearLayout) itemView.findViewById(R.id.ll_item_1003);
            // Captured once from the inflated layout params, before any binding changes them. For
            // MATCH_PARENT or WRAP_CONTENT it holds that negative constant, not pixels.
            item1003Height = llItem1003.getLayoutParams().height;
        }

    }
}
