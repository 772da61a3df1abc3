/*
 * Binds the single header cell of template 11: a centre title with an optional colour and four
 * decorative images, all read from the EntityTemplete11 held by the adapter. Each image is handed
 * to AdvImageBinder.bindAdvImage along with the context and the target view. View type 11001 links
 * getItemViewType to the title layout, and other types go to the superclass.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11;
import com.allavio.android.user.R;

import app.analytics.AdvImageBinder;

import app.util.StringUtils;

public class Templete11TitleAdapter extends SubAdapter {
    private RecyclerView.RecycledViewPool mViewPool;

    public Templete11TitleAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public Templete11TitleAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete) {
        super(context, layoutHelper, viewType, templete);
    }

    public Templete11TitleAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Throws ClassCastException if the adapter holds another kind of template entity.
        EntityTemplete11 mTemplete11 = (EntityTemplete11) mTempleteEntity;
        TextView mTextViewTitle = (TextView) holder.itemView.findViewById(R.id.txt_title);
        // nullToEmpty gives a null title blank text.
        mTextViewTitle.setText(StringUtils.nullToEmpty(mTemplete11.getCenter_title()));
        // The colour is applied only when a string is present. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse. With no colour string, the view keeps
        // the colour it already had.
        if(!TextUtils.isEmpty(mTemplete11.getCenter_title_color())){
            mTextViewTitle.setTextColor(Color.parseColor(mTemplete11.getCenter_title_color()));
        }

        ImageView mImageViewTitleLeft = (ImageView) holder.itemView.findViewById(R.id.img_title_left);
        ImageView mImageViewTitleRight = (ImageView) holder.itemView.findViewById(R.id.img_title_right);
        ImageView mImageViewCenterLeft = (ImageView) holder.itemView.findViewById(R.id.img_center_left);
        ImageView mImageViewCenterRight = (ImageView) holder.itemView.findViewById(R.id.img_center_right);

        // The pairing crosses names: the centre images go to the img_title views, and the left and
        // right images go to the img_center views.
        AdvImageBinder.bindAdvImage(mContext, mTemplete11.getCenter_left_img(), mImageViewTitleLeft);
        AdvImageBinder.bindAdvImage(mContext, mTemplete11.getCenter_right_img(), mImageViewTitleRight);
        AdvImageBinder.bindAdvImage(mContext, mTemplete11.getLeft_image(), mImageViewCenterLeft);
        AdvImageBinder.bindAdvImage(mContext, mTemplete11.getRight_image(), mImageViewCenterRight);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 11001, which onCreateViewHolder matches and which differs from
        // the goods cells' 11002.
        return 11001;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 11001) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.cell_main_index_vlayout_templete_11_title,
                    parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Empty, so nothing is cleared on recycle.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
    }

}
