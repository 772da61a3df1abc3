/*
 * Pager adapter that builds every page up front in the constructor, one page per inner list of
 * goods. Each page is a three-column MainMultiItemListView filled with that list. instantiateItem
 * attaches the prebuilt view and returns the view itself as the page key. destroyItem only
 * detaches it, so the same view instances are reused for the life of the adapter.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.index.TemplatItemDataView224;
import com.allavio.android.home.entity.template.TemplateItemGoodsInfoEntity224;
import com.allavio.android.home.widget.MainMultiItemListView;

import java.util.ArrayList;
import java.util.List;

public class ItemTemplateAdapter224 extends PagerAdapter {

    private List<View> goodsGroupViewList = new ArrayList<>();

    public ItemTemplateAdapter224(Context context, ArrayList<ArrayList<TemplateItemGoodsInfoEntity224>> dataList) {
        for (ArrayList<TemplateItemGoodsInfoEntity224> goodsList : dataList) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_main_index_224, null);
            MainMultiItemListView mainMultiListView = view.findViewById(R.id.listview);
            mainMultiListView.setHasFixedSize(true);
            // Copies the goods into an untyped ArrayList so the list can be passed to initDatas.
            ArrayList datas = new ArrayList<>();
            datas.addAll(goodsList);
            mainMultiListView.addItemType(new TemplatItemDataView224(0, R.layout.item_main_goods_224));
            mainMultiListView.setListColumns(3);
            mainMultiListView.initDatas(datas);
            goodsGroupViewList.add(view);
        }
    }

    @Override
    public int getCount() {
        return goodsGroupViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key is the view itself, so identity comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(goodsGroupViewList.get(position));
        return goodsGroupViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in goodsGroupViewList, so a later instantiateItem for this position adds
        // the same instance back.
        container.removeView((View) object);
    }

}
