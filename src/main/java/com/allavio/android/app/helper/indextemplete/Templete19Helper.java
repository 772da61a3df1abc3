/*
 * Shows a horizontally scrolling row of goods cards and opens a goods item's target when it is
 * tapped. Each card is screen width divided by 3.5, with a square photo of that size, an optional
 * corner badge, a title, a sale price, a struck-through market price and an optional sold count.
 * initDatas sets the layout manager, builds the adapter with the show-sold switch and wires the
 * click handler. The adapter holds BasicEntity items but casts each one to EntityGoodInfo when
 * binding.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.home.entity.index.EntityGoodInfo;
import com.allavio.android.app.util.TargetUtil;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Templete19Helper {
    public static final float PARENT_SCREEN_WIDTH = 750f;
    MyRecyclerView recyerView;

    private Context context;
    Adapater adapater;
    private int mWidth;

    public Templete19Helper(MyRecyclerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
        // For example, a 1080 px screen gives (int)(1080 / 3.5) = 308 px, so three full cards and
        // part of a fourth fit across the row.
        mWidth = (int) (SystemConfig.getScreenW() / 3.5);
    }

    /**
     * is_show_sold must not be null, because convert calls equals on it; only the exact string "1"
     * shows the sold count.
     */
    public void initDatas(final ArrayList<EntityGoodInfo> datas, String is_show_sold) {
        this.recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapater = new Adapater(datas, is_show_sold);
        this.recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityGoodInfo entityGoodInfo = datas.get(position);
                // The tapped item is taken from the datas list by position, and its target string
                // decides where the user is sent.
                TargetUtil.targetGo(context, entityGoodInfo.getTarget());
            }
        });
    }

    /**
     * Registers one item type 0; convert casts each BasicEntity to EntityGoodInfo, so the list
     * must hold only that type.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        private String is_show_sold;

        public Adapater(List data, String is_show_sold) {
            super(data);
            this.is_show_sold = is_show_sold;
            addItemType(0, R.layout.cell_main_index_templete_19_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {

            View view = helper.itemView;
            // The item view's own width is set on every bind so each recycled card matches the
            // computed card width.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.width = mWidth;
            view.setLayoutParams(layoutParams);

            EntityGoodInfo entityGoodInfo = (EntityGoodInfo) item;
            ImageView imgGoods = helper.getView(R.id.img_goods);
            RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) imgGoods.getLayoutParams();
            // Width and height both use mWidth, which makes the goods photo a square as wide as
            // the card.
            imgLayoutParams.width = mWidth;
            imgLayoutParams.height = mWidth;
            imgGoods.setLayoutParams(imgLayoutParams);
            ImageView identification_img = helper.getView(R.id.identification_img);
            EntityImage flag = entityGoodInfo.getFlag();
            EpetBitmap.getInstance().DisPlay(imgGoods, StringUtil.getValue(entityGoodInfo.getPhoto()));
            // A goods without a corner badge has no flag.
            if (flag != null) {
                ViewUtils2.setSizeByRatio(identification_img, flag.getImg_size(), true);
                EpetBitmap.getInstance().DisPlay(identification_img, StringUtil.getValue(flag.getImage()));
            } else {
                // Clearing the drawable stops a recycled card from keeping the badge of the item
                // it showed before.
                identification_img.setImageDrawable(null);
            }
            helper.setText(R.id.txt_title, StringUtil.getValue(entityGoodInfo.getSubject()));
            helper.setText(R.id.txt_activity_price, StringUtil.getValue("¥" + entityGoodInfo.getSale_price()));
            TextView txt_original_price = helper.getView(R.id.txt_original_price);
            final TextPaint tp1 = txt_original_price.getPaint();
            // setFlags replaces the paint's whole flag set, so anti-aliasing is listed together
            // with the strike-through.
            tp1.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tp1.setAntiAlias(true);
            txt_original_price.setText(StringUtil.getValue(entityGoodInfo.getMarket_price()));
            TextView txt_sold_num = helper.getView(R.id.txt_sold_num);
            // The sold count is hidden with GONE when the switch is off, so it takes no space in
            // the card.
            if (is_show_sold.equals("1")) {
                txt_sold_num.setVisibility(View.VISIBLE);
                txt_sold_num.setText(entityGoodInfo.getSold());
            } else {
                txt_sold_num.setVisibility(View.GONE);
            }

        }
    }


}
