/*
 * Shows recommended pet varieties as image tiles in a RecyclerView and decides what tapping a tile
 * does. Each row binds one EntityPetVarietyInfo's image. A tap either opens the entry's target
 * through EntityAdvInfo, or records the variety label and value in ManagerPetDetail and leaves the
 * screen with a back press. The hosting activity is kept so a tap can navigate from it or close
 * it.
 */
package com.allavio.android.app.adapter.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;
import com.allavio.android.app.manager.ManagerOrderList;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

public class RecommendPetVarietiesAdapter extends RecyclerView.Adapter<RecommendPetVarietiesAdapter.ItemHolder> {
    /**
     * Hosting activity, used as the navigation context and as the screen closed by onBackPressed
     * once a variety is picked.
     */
    private BaseMaterialDesignActivity context;
    private ArrayList<EntityPetVarietyInfo> petVarietyInfos;

    public RecommendPetVarietiesAdapter(BaseMaterialDesignActivity context, ArrayList<EntityPetVarietyInfo> petVarietyInfos) {
        this.context = context;
        this.petVarietyInfos = petVarietyInfos;
    }

    @Override
    public RecommendPetVarietiesAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_recommend_pet_varieties, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecommendPetVarietiesAdapter.ItemHolder holder, int position) {
        final EntityPetVarietyInfo info = petVarietyInfos.get(position);
        GlideImageLoader2.getInstance().display(holder.img, info.getImage().getImage());
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the registration flag is "1", every tap follows the target. Any other value
                // goes to the branch below, and so does null, because equals is called on the
                // literal.
                if ("1".equals(ManagerOrderList.getIs_register())) {
                    new EntityAdvInfo(info.getTarget().getMode(), info.getTarget().getParam()).Go(context);
                } else {
                    // Outside registration this one mode still navigates, so the tile opens its
                    // target page instead of being picked.
                    if ("add_petSec_allPetType".equals(info.getTarget().getMode())) {
                        new EntityAdvInfo(info.getTarget().getMode(), info.getTarget().getParam()).Go(context);
                    } else {
                        // The numeric value is stored as a string, so a value of 3 becomes "3".
                        // The screen is then closed.
                        ManagerPetDetail.setPetVariety(info.getLabel());
                        ManagerPetDetail.setPetType(String.valueOf(info.getValue()));
                        context.onBackPressed();
                    }
                }
                // Reports the click to Sensors analytics after the tap has been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return petVarietyInfos == null ? 0 : petVarietyInfos.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ItemHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

}
