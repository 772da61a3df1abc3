/*
 * Renders pet medal tickets as rows showing name, price, description and an action label, and
 * passes taps on the action label of available tickets to an OnClickTicketListener.
 * setClickTicketListener stores the listener and onBindViewHolder reads it when attaching the
 * click handler, so the listener must be set before rows are bound to reach them. The ticket list
 * is kept by reference and indexed by adapter position.
 */
package com.allavio.android.user.adapter.subscribe.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.R;
import com.allavio.android.user.entity.pet.medal.PetMedalTicket;
import com.allavio.android.user.mvp.view.IPetMedalView;
import com.widget.library.AssStyleTextView;

import java.util.List;

public class PetMedalTicketAdapter extends RecyclerView.Adapter<PetMedalTicketAdapter.ViewHolder> {

    private List<PetMedalTicket> planList;

    /**
     * Optional; while it is null, available tickets still get the enabled background but no click
     * handler is attached.
     */
    private IPetMedalView.OnClickTicketListener clickTicketListener;

    public PetMedalTicketAdapter(List<PetMedalTicket> datas) {
        this.planList = datas;
    }

    @Override
    public int getItemCount() {
        return planList==null?0:planList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setClickTicketListener(IPetMedalView.OnClickTicketListener clickTicketListener) {
        this.clickTicketListener = clickTicketListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PetMedalTicket ticket = planList.get(position);

        holder.titleView.setText(ticket.getName());
        // The value is prefixed with the currency sign, e.g. a value of 25 gives "¥25", and the
        // "¥" part and 12 are handed to setTextAssSize along with the full text.
        String value = String.format("¥%s",String.valueOf(ticket.getValue()));
        holder.valueView.setTextAssSize(value,"¥",12);
        holder.tipView.setText(ticket.getDesc());
        holder.getView.setText(ticket.getContent());

        // Availability chooses both the background drawable and whether the action label reacts to
        // taps.
        if (ticket.isAvailable()){
            holder.getView.setBackgroundResource(R.drawable.shape_pet_medal_ticket_get_true);
            if (null!=clickTicketListener){
                holder.getView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ticket is fetched again by the bound position, and the position and
                        // ticket are both passed to the listener.
                        clickTicketListener.cliclTicket(position,planList.get(position));
                    }
                });

            }

        }else{
            holder.getView.setBackgroundResource(R.drawable.shape_pet_medal_ticket_get_false);

            // Removes any handler left from an earlier bind of this recycled holder, so
            // unavailable tickets ignore taps.
            holder.getView.setOnClickListener(null);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_pet_medal_item_ticket_layout, parent, false);
        return new ViewHolder(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private AssStyleTextView valueView;
        private TextView tipView;
        private TextView getView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.user_pet_medal_item_ticket_title);
            // The layout must declare this id as an AssStyleTextView, otherwise the cast throws
            // ClassCastException.
            valueView = (AssStyleTextView) itemView.findViewById(R.id.user_pet_medal_item_ticket_value);
            tipView = (TextView) itemView.findViewById(R.id.user_pet_medal_item_ticket_tip);
            getView = (TextView) itemView.findViewById(R.id.user_pet_medal_item_ticket_get);
        }
    }
}
