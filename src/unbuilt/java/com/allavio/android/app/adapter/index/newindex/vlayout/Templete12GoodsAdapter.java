/*
 * Binds each position of a type-12 template's goods list into an item_goods_layout row inside a
 * vlayout section. Every position reports view type 12002, which onCreateViewHolder inflates, and
 * other types fall back to the superclass. onBindViewHolder casts mTempleteEntity to
 * EntityTempleteNew12 and indexes its list by position, so the adapter needs that entity and a
 * list that covers getItemCount. Each bind builds an HTML title from an optional coloured tip and
 * type icon, then fills the price, tip, warehouse, activity labels, market price, origin photo and
 * counts. It also sets click listeners for opening the detail page and for adding to the cart.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.d;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.h.r;
import com.allavio.android.app.base.h.w;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityGoodsInfo;
import com.allavio.android.app.entity.templeteindex.EntityTempleteNew12;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.widget.b.b;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.c_2;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

/**
 * 12号模板当中的数据列表部分Adapter
 */

public class Templete12GoodsAdapter extends SubAdapter {
    public Templete12GoodsAdapter(Context context, d layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete12GoodsAdapter(Context context, d layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    /**
     * onBindViewHolder casts mTempleteEntity to EntityTempleteNew12, so the entity given here must
     * be of that type.
     */
    public Templete12GoodsAdapter(Context context, d layoutHelper, int count, EntityBasicTemplete entity) {
        super(context, layoutHelper, count, entity);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12002 is the value getItemViewType always returns, so every row is created by this
        // branch. Passing false for attachToRoot lets the RecyclerView attach the view itself.
        switch (viewType){
            case 12002:
                return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_layout, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position indexes the template list directly, so the list must be at least as long as
        // getItemCount.
        EntityGoodsInfo entity=(EntityGoodsInfo) ((EntityTempleteNew12)mTempleteEntity).getList().get(position);
        LinearLayout activityParent;
        TextView price;
        TextView subject;
        ImageView photo;
        View dirver=holder.itemView.findViewById(R.id.bottom_dirver);
        LinearLayout topParent=holder.itemView.findViewById(R.id.top_layuout);
        // position runs from 0 to getItemCount minus 1; the divider is hidden on the last row.
        dirver.setVisibility(position==getItemCount()-1?View.INVISIBLE:View.VISIBLE);
        // The top layout is hidden first and shown again further down only when the entity has a
        // tip.
        topParent.setVisibility(View.GONE);

        photo = holder.itemView.findViewById(R.id.item_imageview_id);
        ImageLoader.getInstance().display(mContext, photo, entity.getPhoto());
        ImageView ivQue = holder.itemView.findViewById(R.id.view_goods_que);
        // The question icon appears only when getVisiFinished is 0.
        ivQue.setVisibility(entity.getVisiFinished() == 0 ? View.VISIBLE : View.GONE);

        String title = entity.getSubject();
        if (!TextUtils.isEmpty(entity.getSubject_tip())) {
            // A tip is placed in front of the subject in a red font tag: tip "New" with subject
            // "Food" gives "<font color='#e9585b'>New</font>Food".
            title = "<font color='#e9585b'>" + entity.getSubject_tip() + "</font>" + title;
        }
        // These sizes are the defaults for the icon; without a type icon the getter still receives
        // them.
        int height = c_2.a(mContext, 17);
        int width = c_2.a(mContext, 23);
        if (null != entity.getGtype_icon() && !TextUtils.isEmpty(entity.getGtype_icon().getImage())) {
            //按图标高度等比计算宽度
            float x = Float.valueOf("" + height) / Float.valueOf("" + entity.getGtype_icon().getImagePercentHeight());
            // The icon keeps its aspect ratio. If height resolves to 34, percent height is 20 and
            // percent width is 40, then x = 1.7 and width = 68.
            width = (int) (entity.getGtype_icon().getImagePercentWidth() * x);
            EpetLog.w("计算后的图标width=" + width + "        height=" + height);
            String img=entity.getGtype_icon().getImage();
            // A matching https prefix is changed to http before the tag is built. Both branches
            // then put the same img tag and two non-breaking spaces in front of the title.
            if(img.indexOf("https://static.shop.example/")!=-1){
                img=img.replace("https://static.shop.example/","http://static.shop.example/");
                title = "<img src='" + img + "'></img>&nbsp;&nbsp;" + title;
            }else {
                title = "<img src='" + img + "'></img>&nbsp;&nbsp;" + title;
            }

        }
        EpetLog.w("strSubject = " + title);
        TextView t = (TextView) holder.itemView.findViewById(R.id.item_textview_id);
        // The image getter gets the computed size as a string such as "68X34". No tag handler is
        // passed, and the title is limited to two lines.
        t.setText(Html.fromHtml(title, new b(mContext, t, width + "X" + height), null));
        t.setMaxLines(2);


        // This is the same view as t above; its tag carries the entity for this row.
        subject = holder.itemView.findViewById(R.id.item_textview_id);
        price = holder.itemView.findViewById(R.id.item_price_id);
        activityParent = holder.itemView.findViewById(R.id.txt_head_layout);
        // The tag stores the activity icons, while the labels drawn below come from
        // getActivityLabels.
        activityParent.setTag(entity.getActivityIcons());
        subject.setTag(entity);
        price.setText(r.getValue(entity.getSale_price()));

        TextView tip = holder.itemView.findViewById(R.id.tipText);
        if (TextUtils.isEmpty(entity.getTip())) {
            topParent.setVisibility(View.GONE);
        } else {
            topParent.setVisibility(View.VISIBLE);
            tip.setText(r.getValue(entity.getTip()));
        }

        TextView sendText = holder.itemView.findViewById(R.id.sendWareText);
        // Visibility and text are both set on every bind, so a recycled row cannot keep an old
        // warehouse text.
        sendText.setVisibility(!TextUtils.isEmpty(entity.getSend_ware()) ? View.VISIBLE : View.GONE);
        sendText.setText(r.getValue(entity.getSend_ware()));

        ArrayList<EntityImage> activityLabels = entity.getActivityLabels();
        if (activityLabels == null||activityLabels.isEmpty()) {
            activityParent.setVisibility(View.GONE);
        } else {
            try {
                activityParent.setVisibility(View.VISIBLE);
                // The last child is left out of the loop. Every child before it is hidden first,
                // and an ImageView child is shown only if its own index is below the label count.
                // With 4 children and 2 labels, children 0 and 1 show labels if they are
                // ImageViews, child 2 stays hidden, and child 3 is not touched.
                int size = activityParent.getChildCount() - 1;
                int imgSize = activityLabels.size();
                View childAt;
                for (int i = 0; i < size; i++) {
                    childAt = activityParent.getChildAt(i);
                    childAt.setVisibility(View.GONE);
                    if (childAt instanceof ImageView && i < imgSize) {
                        EntityImage entityImg = activityLabels.get(i);
                        childAt.setVisibility(View.VISIBLE);
                        ImageView imageview = (ImageView) childAt;
                        ImageLoader.getInstance().display(imageview, entityImg.getImage());
                        w.a(imageview, entityImg.getImg_size(), true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        MyTextView market_price = holder.itemView.findViewById(R.id.item_discount_id);
        if (TextUtils.isEmpty(entity.getMarket_price())) {
            market_price.setVisibility(View.GONE);
        } else {
            market_price.setDelete(true);
            market_price.setVisibility(View.VISIBLE);
            String price2 = entity.getMarket_price();
            market_price.setText(TextUtils.isEmpty(price2) ? "" : price2);
        }
        //显示原产地
        CirCularImage img_country_photo = holder.itemView.findViewById(R.id.img_country_photo);
        if (TextUtils.isEmpty(entity.getCountry_photo())) {
            img_country_photo.setVisibility(View.GONE);
        } else {
            img_country_photo.setVisibility(View.VISIBLE);
            // The origin photo is loaded only when a country photo value is present; otherwise the
            // view is removed from the layout.
            ImageLoader.getInstance().display(img_country_photo, com.allavio.android.app.base.h.b.a.b().a(entity.getCountry_photo(), 100));
        }
        String mHuDong = entity.getComments();
        ((TextView) holder.itemView.findViewById(R.id.hudong_num_text)).setText(r.getValue(mHuDong));
        String mSaleNum = entity.getSold();
        ((TextView) holder.itemView.findViewById(R.id.saleNum_textview)).setText(r.getValue(mSaleNum));

        //添加点击事件
        holder.itemView.findViewById(R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The click is passed to the Sensors Data tracker before the detail page opens
                // with an empty third argument.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                GoActivity.goGoodsDetail(mContext, entity.getGid(), "");
            }
        });
        //添加到购物车
        holder.itemView.findViewById(R.id.add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Tracking runs before the cart call for the same reason as the detail click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Adds this entity to the cart using the value from
                // com.allavio.android.app.base.h.d.b.b().
                com.allavio.android.app.g.d.b.a(mContext, entity, com.allavio.android.app.base.h.d.b.b());
            }
        });
    }

    @Override
    public d onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    /**
     * The empty body means the superclass's recycle handling is not run for these rows.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type for all rows means every row shares a single layout and one holder
        // pool.
        return 12002;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
