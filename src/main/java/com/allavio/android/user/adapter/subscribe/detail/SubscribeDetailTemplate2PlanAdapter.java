/*
 * Fills a list with SubscribeDetailTemplate2PlanView rows, one per SubscribeDetailPlan, each built
 * in code rather than inflated from a layout. The activity id given to the constructor is handed
 * to every row together with its plan, so all rows share that one id.
 */
package com.allavio.android.user.adapter.subscribe.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailPlan;
import com.allavio.android.user.widget.subscribe.SubscribeDetailTemplate2PlanView;

import java.util.List;

/**
 * 描述：复购数据集适配器
 */
public class SubscribeDetailTemplate2PlanAdapter extends RecyclerView.Adapter<SubscribeDetailTemplate2PlanAdapter.ViewHolder> {

    private List<SubscribeDetailPlan> planList;

    /**
     * Fixed at construction and passed unchanged to each row's setBean.
     */
    private long mCurrentActivityId;

     public SubscribeDetailTemplate2PlanAdapter(long activityId,List<SubscribeDetailPlan> datas) {
        this.planList = datas;
        mCurrentActivityId=activityId;
    }

    @Override
    public int getItemCount() {
        return planList==null?0:planList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The plan view does all the drawing; the adapter only supplies the plan at this position
        // and the shared activity id.
        holder.planView.setBean(planList.get(position),mCurrentActivityId);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View item = new SubscribeDetailTemplate2PlanView(parent.getContext());

        // A view built in code has no layout params of its own, so each row is given full width
        // and a height that wraps its content.
        item.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        return new ViewHolder(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private SubscribeDetailTemplate2PlanView planView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The cast holds because onCreateViewHolder only ever creates this view type.
            planView = (SubscribeDetailTemplate2PlanView) itemView;
        }
    }
}
