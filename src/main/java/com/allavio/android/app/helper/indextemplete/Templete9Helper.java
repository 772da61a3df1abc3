/*
 * Shows goods as swipeable cards in a looping pager. The constructor copies the given list, sizes
 * the pager to 145 dp, sets the indicator dot drawables and hands the copy to the inner adapter.
 * The adapter builds each card with image, title, try price, a struck-through original price and
 * up to three tags. Tapping a card opens the item's target and reports the click to Sensors
 * Analytics. If the pager or context is null, or the list is empty, the constructor stops before
 * any setup and no adapter is created.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.templeteindex.EntityTemplete9Goods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.viewpager.NavigaViewPager;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

/**
 * 模板9数据管理类
 */
public class Templete9Helper {
    private Context context;
    /**
     * Private copy of the caller's list; the adapter is built over this copy, so later changes to
     * the caller's list do not reach the pager.
     */
    private final ArrayList<EntityTemplete9Goods> goodsArrayList=new ArrayList<EntityTemplete9Goods>();
    /**
     * Drawables for the pager's indicator dots, passed as one array to setCheckIcos in this order.
     */
    private final int[] points=new int[]{R.drawable.navigation9_point_focus, R.drawable.navigation9_point};
    private NavigaViewPager navigaViewPager;
    /**
     * Stays null when the constructor returns early.
     */
    private TryuseAdapter adapater;
    public Templete9Helper(NavigaViewPager navigaViewPager, Context context, ArrayList<EntityTemplete9Goods> datas){
        this.context=context;
        this.navigaViewPager=navigaViewPager;
        this.goodsArrayList.clear();
        // The copy happens before the guard below, so datas must not be null or addAll throws
        // NullPointerException.
        this.goodsArrayList.addAll(datas);
        if(null==this.navigaViewPager||null==this.context||this.goodsArrayList.isEmpty()){
            return;
        }
        // Fixed height of 145 dp, converted to pixels for the current screen.
        navigaViewPager.setHeight(StringUtil.FormatDipTopx(this.context, 145));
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
        protected View getItemView(final EntityTemplete9Goods data, int position) {
            // A fresh card is inflated on every call, with no parent and no view reuse.
            View view= LayoutInflater.from(context).inflate(R.layout.cell_main_index_templete_9_1, null);
            // data is final and captured per card, so each card opens its own target rather than
            // the last one bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    (new EntityAdvInfo(data.getTarget())).Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // data.getImage() must not be null, since its image string is read directly.
            EpetBitmap.getInstance().DisPlayGoods(context, view.findViewById(R.id.image_goods_photo), data.getImage().getImage());
            ((TextView)view.findViewById(R.id.txt_title)).setText(data.getSubject());
            ((TextView)view.findViewById(R.id.txt_try_price)).setText(data.getTry_price());
            MyTextView view1=(MyTextView)view.findViewById(R.id.txt_old_price);
            view1.setDelete(true);
            // The original price gets a fixed prefix, so a sale price of "59" reads 原价：¥59.
            view1.setText(String.format("原价：¥%s", data.getSale_price()));
            ArrayList<String> tags=data.getTags();
            // Slot order matches tag order: tag 0 goes to the first id, tag 1 to the second, tag 2
            // to the third.
            int[] ids=new int[]{R.id.txt_tag1, R.id.txt_tag2, R.id.txt_tag3};
            // All three tag slots are hidden up front; only the slots filled below are shown.
            view.findViewById(ids[0]).setVisibility(View.GONE);
            view.findViewById(ids[1]).setVisibility(View.GONE);
            view.findViewById(ids[2]).setVisibility(View.GONE);
            // Without tags the whole tag group is hidden, not just the three slots.
            if(null==tags||tags.isEmpty()){
                view.findViewById(R.id.group_view).setVisibility(View.GONE);
            }else{
                view.findViewById(R.id.group_view).setVisibility(View.VISIBLE);
                for (int i=0;i<tags.size();i++){
                    // With five tags, the three slots show tags 0 to 2 and tags 3 and 4 are
                    // dropped; with two tags, the third slot stays hidden from the step above.
                    if(i<3){//最多只能显示3个标签
                        view.findViewById(ids[i]).setVisibility(View.VISIBLE);
                        ((TextView)view.findViewById(ids[i])).setText(tags.get(i));
                    }
                }
            }
            return view;
        }
    }
}
