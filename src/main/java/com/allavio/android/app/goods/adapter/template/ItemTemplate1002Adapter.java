/*
 * Binds a list of ItemsEntity rows to item_template_goods_1002 views, each showing a name, an
 * optional bordered tag, either a horizontal nested list of intro groups or an HTML intro, an HTML
 * sub-intro, an arrow icon and a value text. onCreateViewHolder inflates the layout, and the
 * ViewHolder looks up its views once. onBindViewHolder fills them for a position and attaches a
 * row click listener. A row click first passes the position and the on_tap target to the listener
 * set through setOnRecyclerViewItemClickListener, if there is one. It then tags the row's
 * analytics data with the current activity title and sends it.
 */
package com.allavio.android.app.goods.adapter.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1002.ItemsEntity;
import com.allavio.android.app.goods.listener.OnRecyclerViewItemChildClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.SensorsTracker;

/**
 * 文字+左右箭头
 * 带价格
 * 带副标题
 */
public class ItemTemplate1002Adapter extends RecyclerView.Adapter<ItemTemplate1002Adapter.ViewHolder> {

    /**
     * Stays null until the setter is called; clicks then skip the callback but still run the
     * analytics steps.
     */
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;
    private List<ItemsEntity> datas;//数据源
    private Context context;// 上下文
    /**
     * The list reference is stored as given, so later changes to it appear only once the adapter
     * is notified; a null list makes getItemCount throw.
     */
    public ItemTemplate1002Adapter(Context context, List<ItemsEntity> datas){
        this.datas=datas;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * 设置item中具体子项的 点击回调事件
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry binds nothing, so a recycled holder keeps the previous row's content and
        // click listener.
        final ItemsEntity itemsEntity = datas.get(position);
        if (null == itemsEntity) return;
        //定义是否显示ARROR
        String showStr = itemsEntity.getArrow().getShow();
        if ("1".equals(showStr)) {
            holder.image.setVisibility(View.VISIBLE);
        }else if ("0".equals(showStr)){
            holder.image.setVisibility(View.INVISIBLE);

        }
        if (!TextUtils.isEmpty(itemsEntity.getName().getText())) {
            holder.tvName.setText(itemsEntity.getName().getText());
            // Color.parseColor throws for a null or malformed colour string, so a non-empty name
            // requires a valid colour such as "#333333".
            holder.tvName.setTextColor(Color.parseColor(itemsEntity.getName().getColor()));
            holder.tvName.setVisibility(View.VISIBLE);
        }else {
            holder.tvName.setVisibility(View.INVISIBLE);
        }
        // When detail is null the whole block is skipped, and the tag, intro and sub-intro views
        // keep whatever an earlier binding left.
        if (itemsEntity.getDetail()!=null){
            if (!TextUtils.isEmpty(itemsEntity.getDetail().getTag())){
                holder.detail_text.setVisibility(View.VISIBLE);
            }else{
                holder.detail_text.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemsEntity.getDetail().getTag_color())){
                // mutate() gives this view its own copy of the drawable, so the new stroke does
                // not spread to other rows sharing the same background. The cast requires the
                // layout background to be a GradientDrawable. The stroke width of 1 is in pixels.
                GradientDrawable myGrad = (GradientDrawable)holder.detail_text.getBackground().mutate();//得到背景图
                myGrad.setStroke(1, Color.parseColor(itemsEntity.getDetail().getTag_color()));//设置边框线的宽度和颜色
                holder.detail_text.setBackground(myGrad);
                holder.detail_text.setTextColor(Color.parseColor(itemsEntity.getDetail().getTag_color()));
            }
            holder.detail_text.setText(itemsEntity.getDetail().getTag());

            // A non-empty intro_group takes precedence. With two groups, the nested list shows and
            // tvDetailIntro is hidden even when intro also has text.
            if (itemsEntity.getDetail().getIntro_group()!=null&&!itemsEntity.getDetail().getIntro_group().isEmpty()){
                holder.goodsDetailsRvDiscount.setVisibility(View.VISIBLE);
                holder.tvDetailIntro.setVisibility(View.GONE);

                // A new layout manager, touch listener and adapter are created on every bind of
                // this row.
                holder.goodsDetailsRvDiscount.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                // The nested list consumes taps, so this forwards them. On ACTION_UP, if the list
                // is idle rather than dragging or flinging, it calls performClick on the row and
                // fires the row listener. Returning false still lets the nested list handle the
                // event, so horizontal scrolling keeps working.
                holder.goodsDetailsRvDiscount.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_UP:
                                if (holder.goodsDetailsRvDiscount.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                    holder.itemView.performClick();
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                GoodsDetailsCouponAdapter adapter = new GoodsDetailsCouponAdapter(itemsEntity.getDetail().getIntro_group());
                holder.goodsDetailsRvDiscount.setAdapter(adapter);
            }else{
                holder.goodsDetailsRvDiscount.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(itemsEntity.getDetail().getIntro())){
                    holder.tvDetailIntro.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders the intro's markup instead of showing the tags as
                    // text.
                    holder.tvDetailIntro.setText(Html.fromHtml(itemsEntity.getDetail().getIntro()));
                }else{
                    holder.tvDetailIntro.setVisibility(View.GONE);
                }
            }


            String subStr = itemsEntity.getDetail().getSub_intro();
            //空值隐藏
            if (TextUtils.isEmpty(subStr)) {
                holder.tvDetailSubIntro.setVisibility(View.GONE);
            } else {
                holder.tvDetailSubIntro.setVisibility(View.VISIBLE);
                holder.tvDetailSubIntro.setText(Html.fromHtml(subStr));
            }
        }
        if (itemsEntity.getArrow().getText() != null) {
            holder.tvTextValue.setText(itemsEntity.getArrow().getText().getValue());
        } else {
            // Cleared explicitly so a recycled holder does not show an older row's value.
            holder.tvTextValue.setText("");
        }

        // The listener captures itemsEntity at bind time but reads holder.getLayoutPosition() at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                //数据回传
                if (onRecyclerViewItemClickListener != null)
                    onRecyclerViewItemClickListener.onRecyclerItemClick(v, holder.getLayoutPosition(), itemsEntity.getArrow().getOn_tap().getTarget().Tocompare());


                //神策统计
                itemsEntity.getSensorData().setEvent_source(""+ MyActivityManager.getInstance().getCurrentActivity().getTitle());
                // The analytics entity has just had its event source set to the current activity's
                // title. That activity must exist, or the call above throws before anything is
                // tracked.
                SensorsTracker.getInstance().trackEntityClick(itemsEntity.getSensorData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the XML root's layout params
        // without adding the view twice.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_goods_1002, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;//向右箭头

        TextView tvName;

        TextView tvDetailIntro;
        RecyclerView goodsDetailsRvDiscount;

        TextView tvDetailSubIntro;

        TextView tvTextValue;
        /**
         * Shows detail's tag; its background must be a GradientDrawable for the tag-colour step to
         * work.
         */
        TextView detail_text;//价格

        public ViewHolder(View view) {
            super(view);
            //向右箭头
            image = (ImageView) view.findViewById(R.id.image);
            tvName = (TextView) view.findViewById(R.id.txt_name);
            detail_text= (TextView) view.findViewById(R.id.detail_text);

            tvDetailIntro = (TextView) view.findViewById(R.id.txt_detail_intro);
            goodsDetailsRvDiscount = (RecyclerView) view.findViewById(R.id.goods_details_rv_discount);

            tvDetailSubIntro = (TextView) view.findViewById(R.id.txt_detail_sub_intro);
            tvTextValue = (TextView) view.findViewById(R.id.txt_text_value);
        }
    }


}
