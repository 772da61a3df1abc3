/*
 * Mixes two row kinds in one list. Title entries become a GoodsBrandItemTitleView, and every other
 * entry is cast to EntityGoodsBrandHot for a GoodsBrandItemView. Both kinds are sized by the width
 * given at construction. A new view is built on each call, and convertView is never reused.
 */
package com.allavio.android.app.adapter.goods.type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfoTitle;
import com.allavio.android.app.view.goods.type.GoodsBrandItemTitleView;
import com.allavio.android.app.view.goods.type.GoodsBrandItemView;

import java.util.List;

/**
 * 品牌分类页列表：分组标题行（EntityGoodsBrandInfoTitle）与每行至多三个品牌的行（EntityGoodsBrandHot）
 */
public class GoodsTypeBrandAdapter extends BaseAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_BRANDS = 1;

    private final LayoutInflater inflater;
    private final List<BasicEntity> infos;
    private final int width;

    public GoodsTypeBrandAdapter(LayoutInflater inflater, List<BasicEntity> infos, int width) {
        this.inflater = inflater;
        this.infos = infos;
        // The width is passed unchanged to every row view.
        this.width = width;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // This uses the same test as getView, so the list keeps title rows and brand rows apart
        // under the two types declared above.
        return infos.get(position) instanceof EntityGoodsBrandInfoTitle ? TYPE_TITLE : TYPE_BRANDS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasicEntity entity = infos.get(position);
        // Any entry that is not a title must be an EntityGoodsBrandHot, or the cast below fails.
        if (entity instanceof EntityGoodsBrandInfoTitle) {
            return new GoodsBrandItemTitleView(inflater.getContext(), (EntityGoodsBrandInfoTitle) entity, width);
        }
        // 品牌格子自己处理点击（跳转品牌的 target）
        return new GoodsBrandItemView(inflater.getContext(), (EntityGoodsBrandHot) entity, width, null);
    }
}
