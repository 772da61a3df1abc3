/*
 * Binds ItemsEntity rows to item_template_goods_1003 views as title rows with an arrow, a plain
 * intro, an optional HTML sub-intro and an optional coloured arrow text. A row collapses to zero
 * height, instead of becoming GONE, when the entity's is_show is "0" or its name's is_show is 0.
 * Otherwise it gets back the height read from the layout when its holder was created. Taps on a
 * shown row go to OnTapUtils.parseOnTap with the arrow's on_tap and the epet_site and goods_uuid
 * given to the constructor, then to analytics auto-tracking.
 */
package com.allavio.android.app.goods.adapter.template;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.basic.TextEntity;
import com.allavio.android.app.goods.entity.template.template1002.ItemsEntity;
import com.allavio.android.app.goods.utils.OnTapUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 文字+左右箭头.
 */
public class ItemTemplate1003Adapter extends RecyclerView.Adapter<ItemTemplate1003Adapter.ViewHolder> {
    private boolean isEpetHK = false;
    private List<ItemsEntity> datas;//数据源
    private Context context;// 上下文
    /**
     * epet_site and goods_uuid are not displayed; they are only passed along with each tap.
     */
    private String epet_site;
    private long goods_uuid;
    public ItemTemplate1003Adapter(Context context, List<ItemsEntity> datas, String epet_site, long goods_uuid) {
        this.datas = datas;
        this.context = context;
        this.epet_site = epet_site;
        this.goods_uuid = goods_uuid;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row uses the single layout inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ItemsEntity itemsEntity = datas.get(position);
        // A null entry leaves the holder exactly as its previous binding set it.
        if (null == itemsEntity) return;

        // Either flag hides the row. For example, is_show "1" with a name is_show of 0 still
        // collapses it. getName() must be non-null whenever is_show is not "0".
        if ("0".equals(itemsEntity.getIs_show())||itemsEntity.getName().getIs_show()==0){
            //隐藏
            ViewGroup.MarginLayoutParams margin= (ViewGroup.MarginLayoutParams) holder.llItem1003.getLayoutParams();
            // Height 0 keeps the item in the list but takes no space; this branch sets no click
            // listener.
            margin.height=0;
            holder.llItem1003.setLayoutParams(margin);


        }else{
            holder.llItem1003.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.llItem1003.getLayoutParams();
            // Restored from itemHeight because a recycled holder may carry height 0 from a hidden
            // row; without this, a shown row reusing that holder would stay collapsed.
            params.height = holder.itemHeight;
            holder.llItem1003.setLayoutParams(params);
            //定义是否显示ARROR
            String showStr = itemsEntity.getArrow().getShow();
            // "1" shows the arrow and "0" hides it while keeping its space; other values keep the
            // previous visibility.
            if ("1".equals(showStr)) {
                holder.image.setVisibility(View.VISIBLE);
            }else if ("0".equals(showStr)){
                holder.image.setVisibility(View.INVISIBLE);
            }
            holder.tvName.setText(itemsEntity.getName().getText());
            //设置标题颜色
            if (!TextUtils.isEmpty(itemsEntity.getName().getColor())) {
                holder.tvName.setTextColor(Color.parseColor(itemsEntity.getName().getColor()));
            }
            // The intro is set as plain text, unlike the sub-intro below, which is parsed as HTML.
            holder.tvDetailIntro.setText(itemsEntity.getDetail().getIntro());
            String subStr = itemsEntity.getDetail().getSub_intro();
            //空值隐藏
            if (TextUtils.isEmpty(subStr)) {
                holder.tvDetailSubIntro.setVisibility(View.GONE);
            } else {
                holder.tvDetailSubIntro.setVisibility(View.VISIBLE);
                holder.tvDetailSubIntro.setText(Html.fromHtml(subStr));
            }

            TextEntity textEntity = itemsEntity.getArrow().getText();
            // With no text entity, tvTextValue keeps the state from an earlier binding.
            if (null != textEntity) {
                String arrowValue = textEntity.getValue();
                if (!TextUtils.isEmpty(arrowValue)) {
                    holder.tvTextValue.setVisibility(View.VISIBLE);
                    holder.tvTextValue.setText(arrowValue);
                    if (!TextUtils.isEmpty(textEntity.getColor())) {
                        holder.tvTextValue.setTextColor(Color.parseColor(textEntity.getColor()));
                    }

                } else {
                    //隐藏
                    holder.tvTextValue.setVisibility(View.INVISIBLE);
                }
            }

            // The listener sits on llItem1003, the collapsible container, rather than on itemView.
            holder.llItem1003.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                   OnTapUtils.parseOnTap(context,itemsEntity.getArrow().getOn_tap(),epet_site,goods_uuid);
                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_goods_1003, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem1003; // 整体ITEM
        /**
         * The container's layout height is read before any binding changes it. It may be a pixel
         * size or a constant such as WRAP_CONTENT (-2), and it is reapplied as-is.
         */
        int itemHeight;
        ImageView image;//向右箭头
        TextView tvName;
        TextView tvDetailIntro;
        TextView tvDetailSubIntro;

        TextView tvTextValue;

        public ViewHolder(View view) {
            super(view);
            //向右箭头
            image = (ImageView) view.findViewById(R.id.image);
            tvName = (TextView) view.findViewById(R.id.txt_name);
            tvDetailIntro = (TextView) view.findViewById(R.id.txt_detail_intro);
            tvDetailSubIntro = (TextView) view.findViewById(R.id.txt_detail_sub_intro);
            tvTextValue = (TextView) view.findViewById(R.id.txt_text_value);
            llItem1003= (LinearLayout) view.findViewById(R.id.ll_item_1003);
            itemHeight = llItem1003.getLayoutParams().height;
        }
    }


}
