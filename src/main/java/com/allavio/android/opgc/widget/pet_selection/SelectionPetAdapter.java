/*
 * Feeds a pet strip to a RecyclerView that appears endless: getItemCount reports Integer.MAX_VALUE
 * and onBindViewHolder maps each adapter position onto the list by modulo, so the pets repeat in a
 * cycle. Each item is sized to a third of the screen width, shows the pet's photo and name, and is
 * highlighted when its check flag is 1. The adapter is the click listener of every item view, and
 * a click forwards the position stored in the view's tag to the registered OnItemClickListener.
 * dataChange swaps in a new list and refreshes, waiting while the RecyclerView is still laying
 * out.
 */
package com.allavio.android.opgc.widget.pet_selection;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.opgc.R;
import com.allavio.android.opgc.model.PetDetails;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Random;

import app.util.ImageLoadUtils;

public class SelectionPetAdapter extends RecyclerView.Adapter<SelectionPetAdapter.ViewHolder> implements View.OnClickListener {

    private static final Random RANDOM = new Random();// 随机数
    private Context mContext;
    private List<PetDetails> imageList;

    /**
     * Stores the new list at once so later binds read it, then notifies; RecyclerView rejects
     * change notifications while it computes layout, so in that case the method reposts itself
     * every 100 ms until layout has finished.
     */
    public void dataChange(final RecyclerView recyclerView, final List<PetDetails> imageList) {
        this.imageList = imageList;
        if (recyclerView.isComputingLayout()) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataChange(recyclerView, imageList);
                }
            }, 100);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private OnItemClickListener mOnItemClickListener;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the raw adapter position, not the wrapped list index; with three pets,
            // a click at position 7 passes "7", which is list index 1, so the receiver must wrap
            // it again.
            mOnItemClickListener.onItemClick(v, v.getTag().toString());
        }
        // Reports the click to the analytics helper after the listener has run, and does so even
        // when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String tag);
    }

    public SelectionPetAdapter setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        return this;
    }

    public SelectionPetAdapter(Context mContext, List<PetDetails> imageList) {
        this.mContext = mContext;
        this.imageList = imageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pet_selection, null);
        LinearLayout.LayoutParams mFinallyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //动态设置宽度

        //获取屏幕的宽度
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Each item gets a third of the screen width, so about three items fill the width; a 1080
        // px wide screen gives 360 px items.
        mFinallyParams.width = displayMetrics.widthPixels / 3;
        itemView.setLayoutParams(mFinallyParams);

        // One adapter-wide listener serves all items; the tag set during binding tells the clicked
        // items apart.
        itemView.setOnClickListener(this);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Wraps the huge adapter position onto the list: position 7 with 3 pets gives index 1. The
        // list must hold at least one pet here, because the modulo divides by its size.
        int currentPosition = position % imageList.size();
        if (!TextUtils.isEmpty(imageList.get(currentPosition).getPhoto())) {
            ImageLoadUtils.loadUrlImage(mContext, holder.ivPetImage, imageList.get(currentPosition).getPhoto());
            holder.itemView.setTag(currentPosition);
        } else {
            // Clears the image so a recycled holder does not keep showing the previous pet's
            // photo.
            holder.ivPetImage.setImageDrawable(null);
        }
        holder.tvPetName.setText(imageList.get(currentPosition).getPetname());

        // Both branches set the text color and the background, so a recycled view never keeps
        // another item's highlight.
        if (imageList.get(currentPosition).getCheck() == 1) {
            holder.tvPetName.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            holder.flPetMain.setBackgroundResource(R.drawable.opgc_epet_switchover);
        } else {
            holder.tvPetName.setTextColor(mContext.getResources().getColor(R.color.colorGray7));
            holder.flPetMain.setBackground(null);
        }
        // Replaces the index tag set above with the raw position, which is the value onClick
        // reports.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A practically unbounded count; with the modulo in onBindViewHolder it makes the list
        // repeat.
        return Integer.MAX_VALUE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPetImage;
        public TextView tvPetName;
        public FrameLayout flPetMain;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks each view up once per holder, so binding does not search the layout again.
            ivPetImage = itemView.findViewById(R.id.iv_pet_image);
            tvPetName = itemView.findViewById(R.id.iv_pet_name);
            flPetMain = itemView.findViewById(R.id.fl_pet_main);
        }
    }
}
