/*
 * Lays out four BigGoodsItemView slots from one inflated layout and fills them from a list of
 * goods. Every constructor runs initView, so the slot fields are bound before setGoodsInfo is
 * called. setGoodsInfo then copies the list into the slots in order.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity220;

import java.util.ArrayList;

public class BigGoodsGroupView extends LinearLayout {

    /**
     * The four slots, filled in this order by setGoodsInfo.
     */
    private BigGoodsItemView bgIvItemView1, bgIvItemView2, bgIvItemView3, bgIvItemView4;

    public BigGoodsGroupView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BigGoodsGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigGoodsGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化view
     *
     * @param context
     */
    public void initView(Context context) {
        // Inflating with this view as root and attach set to true places the layout's views
        // directly inside this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_group_fillet_four_picture, this, true);
        bgIvItemView1 = view.findViewById(R.id.bg_item_view1);
        bgIvItemView2 = view.findViewById(R.id.bg_item_view2);
        bgIvItemView3 = view.findViewById(R.id.bg_item_view3);
        bgIvItemView4 = view.findViewById(R.id.bg_item_view4);
    }

    /**
     * 修改商品的信息数据
     *
     * @param datas 商品数据
     */
    public void setGoodsInfo(ArrayList<TemplateDataEntity220> datas) {
        // A list of 1 to 4 items fills that many slots, starting from the first. A list of 0 or
        // more than 4 items changes no slot, and slots beyond the list size keep whatever they
        // showed before.
        switch (datas.size()) {
            case 1:
                bgIvItemView1.setGoodsInfo(datas.get(0));
                break;
            case 2:
                bgIvItemView1.setGoodsInfo(datas.get(0));
                bgIvItemView2.setGoodsInfo(datas.get(1));
                break;
            case 3:
                bgIvItemView1.setGoodsInfo(datas.get(0));
                bgIvItemView2.setGoodsInfo(datas.get(1));
                bgIvItemView3.setGoodsInfo(datas.get(2));
                break;
            case 4:
                bgIvItemView1.setGoodsInfo(datas.get(0));
                bgIvItemView2.setGoodsInfo(datas.get(1));
                bgIvItemView3.setGoodsInfo(datas.get(2));
                bgIvItemView4.setGoodsInfo(datas.get(3));
                break;
            default:
        }
    }
}
