/*
 * Binds the price rows of template 4's list on the subscription detail page. Each
 * SubscribeDetailTemplate4Item supplies a left label, a prefixed ¥ price and a subtitle with its
 * own colour. All rows share one layout inflated in onCreateViewHolder, and the holder finds its
 * three views once. is_light equal to 1 selects red text at the larger size, and any other value
 * selects dark grey at the smaller size.
 */
package com.allavio.android.user.adapter.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate4Item;
import com.widget.library.AssStyleTextView;
import com.widget.library.CommonUtils;

import java.util.List;

/**
 * 适配器：订购预约--详情--组件4展开部分
 */
public class SubscribeDetailTemplate4Adapter extends RecyclerView.Adapter<SubscribeDetailTemplate4Adapter.ViewHolder> {
    /**
     * 数据项目
     */
    private List<SubscribeDetailTemplate4Item> planList;
    private final int textSize12 ;
    private final int textSize14 ;
    private final int textSize16 ;
    /**
     * @param context 上下文
     * @param list 数据
     */
    public SubscribeDetailTemplate4Adapter(Context context, List<SubscribeDetailTemplate4Item> list) {
        planList = list;
        textSize16 = CommonUtils.spToPx(context,16);
        textSize14 = CommonUtils.spToPx(context,14);
        textSize12 = CommonUtils.spToPx(context,12);
    }

    private final int view = R.layout.user_subscribe_detail_template_4_item;

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called against a null list.
        return planList == null ? 0 : planList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every position, so all rows use the single layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SubscribeDetailTemplate4Item item = planList.get(position);
        holder.titleView.setText(item.getLeft_label());

        // E.g. prefix "from " and right_label "12.5" give "from ¥12.5", with "from ¥" as the
        // segment styled apart; a null prefix is formatted as the text "null".
        String price = String.format("%s¥%s", item.getPrefix(), item.getRight_label());
        String prefix_on = String.format("%s¥", item.getPrefix());
        //1：设置值
        if(item.getIs_light() == 1){
            holder.valueView.setTextColor(Color.parseColor("#FF5757"));
            // setTextSize(float) takes sp, so the base text is 16 or 14 while setTextAssSize gets
            // 12 or 10 for the prefix segment.
            holder.valueView.setTextSize(16);
            holder.valueView.setTextAssSize(price, prefix_on, 12);
        }else{
            holder.valueView.setTextColor(Color.parseColor("#333333"));
            holder.valueView.setTextSize(14);
            holder.valueView.setTextAssSize(price, prefix_on, 10);
        }
        holder.subTitleView.setText(item.getSub_title());
        // Color.parseColor fails on a null or malformed string, so each sub_title_color must be a
        // valid colour such as "#999999".
        holder.subTitleView.setTextColor(Color.parseColor(item.getSub_title_color()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against the parent without being attached, since RecyclerView attaches
        // them itself.
        View ret = LayoutInflater.from(parent.getContext()).inflate(view, parent, false);
        return new ViewHolder(ret);
    }

    /**
     * 说明：数据容纳器
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 标题视图
         */
        TextView titleView;
        /**
         * 内容视图
         */
        AssStyleTextView valueView;
        /**
         * 小标题视图
         */
        TextView subTitleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.user_subscribe_detail_template_4_item_title);
            valueView = itemView.findViewById(R.id.user_subscribe_detail_template_4_item_value);
            subTitleView = itemView.findViewById(R.id.user_subscribe_detail_template_4_item_sub_title);
        }
    }
}
