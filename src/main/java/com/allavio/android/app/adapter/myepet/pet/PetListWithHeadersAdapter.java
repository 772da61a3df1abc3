/*
 * Holds its own list of varieties, filled through add, addAll and clear; none of these notifies
 * the RecyclerView, so the caller must call a notify method after changing the list. Rows and
 * their letter headers are both built from the same position in that list. The chosen variety
 * leaves this screen through static setters on ManagerPetDetail.
 */
package com.allavio.android.app.adapter.myepet.pet;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;
import com.pay.library.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 按首字母分组(吸顶字母头)的宠物品种列表. 注册流程中点选跳到品种的目标页, 否则记下品种并返回
 */
public class PetListWithHeadersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final String isRegister;
    /**
     * Kept in insertion order; header grouping relies on varieties with the same first letter
     * sitting next to each other.
     */
    private final List<EntityPetVarietyInfo> items = new ArrayList<>();

    public PetListWithHeadersAdapter(Activity context, String type, String isRegister) {
        this.context = context;
        this.isRegister = isRegister;
    }

    public void add(EntityPetVarietyInfo info) {
        items.add(info);
    }

    public void addAll(Collection<? extends EntityPetVarietyInfo> infos) {
        // A null collection is ignored rather than failing.
        if (infos != null) {
            items.addAll(infos);
        }
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypet_variety, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EntityPetVarietyInfo info = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_variety)).setText(info.getLabel());
        ImageView image = holder.itemView.findViewById(R.id.image_variety);
        // Clearing the image when there is none stops a recycled row from still showing the
        // previous variety's picture.
        if (info.getImage() != null) {
            GlideImageLoader2.getInstance().display(image, info.getImage().getImage());
        } else {
            image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the check as "1".equals(isRegister) tolerates a null isRegister, which
                // then takes the second branch.
                if ("1".equals(isRegister) && info.getTarget() != null) {
                    new EntityAdvInfo(info.getTarget().getMode(), info.getTarget().getParam()).Go(context);
                } else {
                    // Both values go into static state in ManagerPetDetail, and the Activity is
                    // finished only after they are set.
                    ManagerPetDetail.setPetVariety(info.getLabel());
                    ManagerPetDetail.setPetType(info.getValue());
                    context.finish();
                }
            }
        });
    }

    /** 同一首字母的品种共用一个字母头 */
    @Override
    public long getHeaderId(int position) {
        String letter = items.get(position).getFirstLetter();
        // The header id is the first letter's char code, so "B" gives 66 for every variety
        // starting with B; a null or empty letter gives -1, which matches no letter.
        return letter == null || letter.isEmpty() ? -1 : letter.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TextView header = new TextView(parent.getContext());
        // The padding is 8dp in pixels: at density 2 that is 16, giving 32 on the left, 8 on the
        // top and bottom and 16 on the right.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        header.setPadding(2 * padding, padding / 2, padding, padding / 2);
        header.setBackgroundColor(Color.parseColor("#f2f2f2"));
        header.setTextColor(Color.parseColor("#666666"));
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getFirstLetter());
    }
}
