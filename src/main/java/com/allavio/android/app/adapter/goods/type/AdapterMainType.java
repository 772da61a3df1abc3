/*
 * Binds first-level category groups to one row type and styles each row from the group's check
 * flag. A checked group gets the main_bg background, bold text and a hidden separator line. An
 * unchecked group gets a white background, normal text and a visible line. A hot icon is shown
 * when the group carries a hot image URL. The adapter keeps its own reference to the list passed
 * in and serves getItem from it, with ids equal to positions.
 */
package com.allavio.android.app.adapter.goods.type;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeGroup;
import com.allavio.android.app.view.mytextviews.skin.EpetTextView;
import com.pay.library.R;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 商品分类一级菜单，背景存在选中和未选中两个状态
 *
 */
public class AdapterMainType extends BaseMultiItemQuickAdapter<EntityGoodsTypeGroup, BaseViewHolder> {
    private int view = R.layout.item_type_main;
    private List<EntityGoodsTypeGroup> infos;
    private int[] viewid = new int[]{
            R.id.item_back_id,//整个
            R.id.goods_type_image,
            R.id.txt_goods_type,
            R.id.goods_type_line
    };

    public AdapterMainType(List<EntityGoodsTypeGroup> entityGoodsTypeGroups) {
        super(entityGoodsTypeGroups);
        this.infos = entityGoodsTypeGroups;
        // Only type 0 is registered, so every group must report item type 0 to get a layout.
        addItemType(0, R.layout.item_type_main);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EntityGoodsTypeGroup entityGoodsTypeGroup) {
        EpetTextView epetTextView = baseViewHolder.getView(viewid[2]);
        // The unchecked colour is set on every bind from resources, before the text and checked
        // state are applied.
        epetTextView.setUnCheckeColor(getContext().getResources().getColor(R.color.main_color_txt_gray3));
        epetTextView.setText(entityGoodsTypeGroup.getName());
        epetTextView.setChecked(entityGoodsTypeGroup.isCheck());

        View view_back = baseViewHolder.getView(viewid[0]);
        View view_line = baseViewHolder.getView(viewid[3]);

        // The icon id comes from a different R class than the other views in this row.
        ImageView hotIcon = baseViewHolder.getView(com.allavio.android.user.R.id.hotIcon);
        // Both branches set background, line and typeface, so a recycled row never keeps the
        // previous group's styling.
        if (entityGoodsTypeGroup.isCheck()) {
            view_back.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_bg));
            view_line.setVisibility(View.GONE);
            epetTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            view_back.setBackgroundColor(Color.WHITE);
            view_line.setVisibility(View.VISIBLE);
            epetTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        ImagesEntity hot = entityGoodsTypeGroup.getHot();
        // The icon is shown only for a non-null hot entry with a non-empty URL; otherwise it is
        // set to GONE so a recycled row drops an older icon.
        if (hot!=null&&!TextUtils.isEmpty(hot.getImg_url())) {
            hotIcon.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(hotIcon,hot.getImg_url());
        } else {
            hotIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public EntityGoodsTypeGroup getItem(int position) {
        // Reads the list reference captured in the constructor, not whatever list the base class
        // holds later.
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
