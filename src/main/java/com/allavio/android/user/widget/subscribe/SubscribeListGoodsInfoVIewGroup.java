/*
 * Shows the goods of one subscription record either as a single-item card or as a horizontal
 * scrolling list, chosen by the style field of the entity given to setInfo. The constructors
 * inflate a layout and look up the click frame, the single-item view and the RecyclerView once.
 * setInfo hides both children when the goods list is null or empty, and otherwise shows exactly
 * one of them. A listener stored through setOnClickListener is handed to the frame and to the list
 * adapter during setInfo, so it has to be set before setInfo to take effect.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.list.SubscribeListImgItemAdapter;
import com.allavio.android.user.entity.subscribe.list.v485.CenterContentEntity;
import com.allavio.android.user.entity.subscribe.list.v485.GoodsListEntity;

import java.util.List;

/**
 * <p>描述：</p>
 * Function:
 * <p>
 * 1. 订阅记录书列表（可能是一本，显示单本信息。可能是多本，显示横向列表）
 *   <br/>-android.widget.LinearLayout
 *   <br/>|-android.widget.FrameLayout 点击区域
 *   <br/>||-SubscribeListSingleGoodsInfoVIew 单本书信息
 *   <br/>||-RecyclerView 多本书列表
 * </p>
 * 调用方式：直接使用
 */
public class SubscribeListGoodsInfoVIewGroup extends LinearLayout {
    /**
     * Clickable frame around both children. It gets a listener only inside setInfo, and only when
     * one was stored beforehand.
     */
    private FrameLayout flSubscribeBookMain;
    // 订阅记录 单本书信息
    private SubscribeListSingleGoodsInfoVIew subscribeListSingleGoodsInfo;
    // 订阅记录 多本书列表
    private RecyclerView subscribeListRvBookList;

    // 点击事件监听器
    private OnClickListener onClickListener;

    public SubscribeListGoodsInfoVIewGroup(Context context) {
        super(context);
        initView(context);
    }

    public SubscribeListGoodsInfoVIewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubscribeListGoodsInfoVIewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this after super, so the three child fields are set before any
     * setInfo call. Attaching with true makes the inflated layout a child of this group.
     */
    private void initView(Context context) {
        // 加入布局
        LayoutInflater.from(context).inflate(R.layout.item_subscribe_list_img_list, this, true);
        flSubscribeBookMain = findViewById(R.id.fl_subscribe_book_main);
        subscribeListSingleGoodsInfo = findViewById(R.id.subscribe_list_single_goods_info);
        subscribeListRvBookList = findViewById(R.id.subscribe_list_rv_book_list);
    }

    // 设置信息
    public void setInfo(CenterContentEntity entity) {
        if (null == entity) {
            return;
        }
        // 书列表
        List<GoodsListEntity> goods_list = entity.getGoods_list();
        // 显示样式 1:单本订阅样式 其他:多本订阅样式
        int style = entity.getStyle();
        // With no goods, both children are hidden and the method returns before the frame's
        // listener is set.
        if (goods_list == null || goods_list.isEmpty()) {
            subscribeListSingleGoodsInfo.setVisibility(GONE);
            subscribeListRvBookList.setVisibility(GONE);
            return;
        }
        if (style == 1) {
            // 样式1，单本书
            subscribeListSingleGoodsInfo.setVisibility(VISIBLE);
            subscribeListRvBookList.setVisibility(GONE);
            // Style 1 shows only the first item. For example, a list of three goods with style 1
            // still shows just goods_list.get(0).
            subscribeListSingleGoodsInfo.setInfo(goods_list.get(0));
        } else {
            // 其他样式，多本书
            subscribeListSingleGoodsInfo.setVisibility(GONE);
            subscribeListRvBookList.setVisibility(VISIBLE);
            // A new layout manager and adapter are created on every call, so calling setInfo again
            // replaces the list contents instead of adding to them.
            subscribeListRvBookList.setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
            );
            subscribeListRvBookList.setAdapter(new SubscribeListImgItemAdapter(goods_list, onClickListener));
        }
        // 设置点击
        if (onClickListener != null) {
            flSubscribeBookMain.setOnClickListener(onClickListener);
        }
    }

    // 设置点击事件监听器
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Only stores the listener. It is not attached to this group itself; the next setInfo
        // passes it on to the frame and the adapter.
        onClickListener = listener;
    }
}
