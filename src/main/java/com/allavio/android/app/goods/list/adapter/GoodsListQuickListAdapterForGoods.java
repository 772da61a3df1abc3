/*
 * List adapter for quick-filter rows. Each row shows a name, a check indicator, and optional hot
 * and delivery badge images. Rows are recycled through a ViewHolder stored in the view tag. A
 * badge is shown and loaded through GlideImageLoader2 only when its image entity and URL are
 * present; otherwise it is hidden. A null list counts as empty, and getItem and getView need
 * positions within getCount.
 */
package com.allavio.android.app.goods.list.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 分类标签的ListAdapter
 */
public class GoodsListQuickListAdapterForGoods extends BasicAdapter {

    class ViewHolder {
        public View hotIcon;
        public View deliveryIcon;
        public View icoView;
        public AppCompatTextView content;
    }

    private final int view = R.layout.item_goods_list_quick_list_layout_for_goods;
    /**
     * Only the indicator and text ids come from this array; the two badge views are looked up by
     * id directly in getView.
     */
    private final int viewId[] = { R.id.avGoodsListScreenItemIco,
            R.id.tvQuickListItemContent, };

    private List<EntityGoodsListSelectorRowForGoods> selectorRows;

    public GoodsListQuickListAdapterForGoods(LayoutInflater mInflater,
                                             List<EntityGoodsListSelectorRowForGoods> selectorRows) {
        super(mInflater);
        this.selectorRows = selectorRows;
    }

    @Override
    public int getCount() {
        return selectorRows == null ? 0 : selectorRows.size();
    }

    @Override
    public Object getItem(int position) {
        return selectorRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once per inflated row and reused from the tag afterwards.
        if (convertView == null) {
            convertView = getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.hotIcon = convertView.findViewById(R.id.hotIcon);
            holder.deliveryIcon = convertView.findViewById(R.id.deliveryIcon);
            holder.icoView = convertView.findViewById(viewId[0]);
            holder.content = (AppCompatTextView) convertView
                    .findViewById(viewId[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityGoodsListSelectorRowForGoods info = selectorRows.get(position);
        holder.content.setText(info.getName());
        // INVISIBLE keeps the indicator's space so unchecked names stay aligned with checked ones.
        if (info.isCheck()) {
            holder.icoView.setVisibility(View.VISIBLE);
            holder.content.setSelected(true);
        } else {
            holder.icoView.setVisibility(View.INVISIBLE);
            holder.content.setSelected(false);
        }
        ImagesEntity hot = info.getHot();
        // An empty or null URL hides the badge. The else branch is needed because a recycled row
        // may still show the previous item's badge.
        if (hot != null && !TextUtils.isEmpty(hot.getImg_url())){
            holder.hotIcon.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(holder.hotIcon,hot.getImg_url());
        }else {
            holder.hotIcon.setVisibility(View.GONE);
        }
        ImagesEntity delivery = info.getDelivery();
        // Same rule as the hot badge: shown and loaded only when a non-empty URL exists, otherwise
        // GONE so it takes no space.
        if (delivery != null && !TextUtils.isEmpty(delivery.getImg_url())){
            holder.deliveryIcon.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(holder.deliveryIcon,delivery.getImg_url());
        }else {
            holder.deliveryIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

}
