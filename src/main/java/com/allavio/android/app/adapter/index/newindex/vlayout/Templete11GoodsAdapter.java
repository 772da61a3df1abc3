/*
 * Fills one goods cell per position from the list of an EntityTemplete11. Each cell shows an
 * optional label, a name, a sale price and an image, and a click opens the item's target through
 * EntityAdvInfo.Go. View type 11002 links getItemViewType to the goods layout and keeps these
 * cells apart from the title cell's type 11001. Other types are created by the superclass.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11Goods;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class Templete11GoodsAdapter extends SubAdapter {
    private RecyclerView.RecycledViewPool mViewPool;

    public Templete11GoodsAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public Templete11GoodsAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete) {
        super(context, layoutHelper, viewType, templete);
    }

    public Templete11GoodsAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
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
        final EntityTemplete11 mTemplete11 = (EntityTemplete11) mTempleteEntity;
        // Position indexes the list directly, so an item count larger than the list makes get
        // throw IndexOutOfBoundsException.
        final EntityTemplete11Goods goods = mTemplete11.getList().get(position);
        TextView mTextViewLabel = (TextView) holder.itemView.findViewById(R.id.txt_label);
        TextView mTextViewName = (TextView) holder.itemView.findViewById(R.id.txt_name);
        TextView mTextViewPrice = (TextView) holder.itemView.findViewById(R.id.txt_price);
        // The label is hidden first and shown only when non-empty, which stops a reused cell from
        // keeping a previous item's label visible.
        mTextViewLabel.setVisibility(View.GONE);
        String label = goods.getText();
        if(!TextUtils.isEmpty(label)){
            mTextViewLabel.setVisibility(View.VISIBLE);
            mTextViewLabel.setText(label);
        }
        String name = goods.getSubject();
        String price = goods.getSale_price();
        // nullToEmpty makes a missing name or price show as blank text.
        mTextViewName.setText(StringUtils.nullToEmpty(name));
        mTextViewPrice.setText(StringUtils.nullToEmpty(price));
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.img_image);
        // getImage() must not return null here; only the URL string is checked below.
        String img = goods.getImage().getImage();
        // With an empty URL nothing is loaded, and the ImageView keeps the image from its previous
        // bind.
        if(!TextUtils.isEmpty(img)){
            GlideImageLoader2.getInstance().displayGoods(mContext, imageView, img);
        }
        // Each bind replaces the listener and captures this position's goods, so a recycled cell
        // opens the right target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new EntityAdvInfo(goods.getTarget()).Go(mContext);
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        return 11002;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 11002) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.cell_main_index_vlayout_templete_11_goods,
                    parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Empty, so nothing is released on recycle.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
    }

}
