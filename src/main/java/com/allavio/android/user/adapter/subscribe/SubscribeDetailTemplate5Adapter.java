/*
 * Shows a list of label pairs, one row per SubscribeDetailTemplate5Item, with the left label in
 * the title text view and the right label in the value text view. The list passed to the
 * constructor is kept by reference and read on each bind, and every row uses the same single
 * layout.
 */
package com.allavio.android.user.adapter.subscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate5Item;

import java.util.List;

public class SubscribeDetailTemplate5Adapter extends RecyclerView.Adapter<SubscribeDetailTemplate5Adapter.ViewHolder> {

    /**
     * Kept as given, not copied; a null list yields zero rows instead of an error.
     */
    private List<SubscribeDetailTemplate5Item> planList;

    private final int view = R.layout.user_subscribe_detail_template_5_item;

    public SubscribeDetailTemplate5Adapter(Context context,List<SubscribeDetailTemplate5Item> datas) {
        this.planList = datas;
    }

    @Override
    public int getItemCount() {
        return planList==null?0:planList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one view type and the one layout held in
        // view.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscribeDetailTemplate5Item temp = planList.get(position);
        // Both texts are set on every bind, because a recycled holder still carries the previous
        // row's labels.
        holder.titleView.setText(temp.getLeft_label());
        holder.valueView.setText(temp.getRight_label());

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(view, parent, false);

        return new ViewHolder(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView valueView;


        /**
         * Creates a new <code>ViewHolder</code>.
         *
         * @param item The top level View of this holder's item.
         */
        public ViewHolder(View item) {
            super(item);
            // The two views are looked up once per holder, so binding only has to set text.
            titleView = item.findViewById(R.id.user_subscribe_detail_template_5_item_title);
            valueView = item.findViewById(R.id.user_subscribe_detail_template_5_item_value);

        }
    }
}
