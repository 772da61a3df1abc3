/*
 * Shows goods as cards in a looping pager, with the same card layout and dot indicators as
 * Templete9Helper. Here the pager height is half the screen width, no click handling is attached,
 * and the old price is shown without a prefix. The constructor copies the given list and sets up
 * the pager and adapter. If the pager or context is null, or the list is empty, it stops before
 * setup and leaves the adapter null.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.entity.templeteindex.EntityTemplete9Goods;
import com.widget.library.viewpager.NavigaViewPager;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

/**
 * 模板9数据管理类
 */
public class TryuseHelper {
    private Context context;
    /**
     * Private copy of the caller's list; the adapter is built over this copy, not over datas.
     */
    private final ArrayList<EntityTemplete9Goods> goodsArrayList=new ArrayList<EntityTemplete9Goods>();
    private final int[] points=new int[]{R.drawable.navigation9_point_focus, R.drawable.navigation9_point};
    private NavigaViewPager navigaViewPager;
    private TryuseAdapter adapater;
    public TryuseHelper(NavigaViewPager navigaViewPager, Context context, ArrayList<EntityTemplete9Goods> datas){
        this.context=context;
        this.navigaViewPager=navigaViewPager;
        this.goodsArrayList.clear();
        // The copy runs before the guard below, so datas must not be null or addAll throws
        // NullPointerException.
        this.goodsArrayList.addAll(datas);
        if(null==this.navigaViewPager||null==this.context||this.goodsArrayList.isEmpty()){
            return;
        }
        // Height is half the screen width, e.g. 540 px on a 1080 px wide screen.
        navigaViewPager.setHeight(SystemConfig.getScreenW()/2);
        navigaViewPager.getNavigaView().setCheckIcos(this.points);
        this.adapater=new TryuseAdapter(this.context, this.goodsArrayList);
        this.navigaViewPager.setAdapter(this.adapater);
    }

    /**
     * 适配器
     */
    class TryuseAdapter extends LoopViewPagerAdapter<EntityTemplete9Goods>{

        public TryuseAdapter(Context context, ArrayList<EntityTemplete9Goods> list) {
            super(context, list);
        }

        @Override
        protected View getItemView(EntityTemplete9Goods data, int position) {
            // A fresh card is inflated on every call, with no parent; no click listener is set on
            // it.
            View view= LayoutInflater.from(context).inflate(R.layout.cell_main_index_templete_9_1, null);
            // data.getImage() must not be null, since its image string is read directly.
            EpetBitmap.getInstance().DisPlayGoods(context, view.findViewById(R.id.image_goods_photo), data.getImage().getImage());
            ((TextView)view.findViewById(R.id.txt_title)).setText(data.getSubject());
            ((TextView)view.findViewById(R.id.txt_try_price)).setText(data.getTry_price());
            MyTextView oldPriceView=(MyTextView)view.findViewById(R.id.txt_old_price);
            // setDelete(true) turns on the strike-through style of the old price view.
            oldPriceView.setDelete(true);
            // The struck-through old price shows the sale price.
            oldPriceView.setText(data.getSale_price());
            LinearLayout tagsGroueView=(LinearLayout)view.findViewById(R.id.group_view);
            ArrayList<String> tags=data.getTags();
            // With at least one tag, every child of the tag group is removed; null or empty tags
            // leave the group as inflated.
            if(null!=tags && !tags.isEmpty()){
                tagsGroueView.removeAllViews();
                for (String name:tags){
                    //TODO 设置标签
                }
            }
            return view;
        }
    }
}
