/*
 * Shows goods split into groups as a tab bar above a horizontal goods list, with a freight logo, a
 * freight tip and a payment tip for the selected group. The constructors inflate the layout and
 * find the views through initViews. setData then builds one tab per group with a CommonNavigator
 * adapter and fills the list and tips from the first group. Tapping a tab moves the indicator
 * through a FragmentContainerHelper and reloads the list, tips and badge from that tab's group, so
 * all group data is read from the list captured in setData rather than stored in fields.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.widget.magic_indicator.LinePagerIndicatorEx;
import com.allavio.android.home.utils.SimplePagerTitleViewUtils;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrderCycledeGoodsEntity;
import com.allavio.android.app.order.entity.OrderCycledeGoodsGroupEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class DetailCycledeGoodsView extends BaseLinearLayout implements View.OnClickListener {
    private MainHorizontalListView dataListView = null;
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private ImageView freightTipLogo;
    private TextView freightTip;
    private TextView needPayTip;
    public OnTicketListener onTicketListener = null;
    public interface OnTicketSelectListener {
        void OnTicketClick(String str, String str1, String orderUserTicketId, String str3, String code);
    }

    public DetailCycledeGoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public DetailCycledeGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DetailCycledeGoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Called from every constructor after super, so the views and navigator exist before setData
     * runs; the layout is inflated straight into this LinearLayout as its child.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(VERTICAL);
        inflater.inflate(R.layout.order_edit_regular_11_goods_view_layout, this, true);
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.base_white));
        dataListView = findViewById(R.id.dataListView);
        // Each goods item is bound by OrderGoodsItemView with the single-goods item layout.
        dataListView.addItemBinder(new OrderGoodsItemView(0, R.layout.order_edit_regular_11_goods_item_layout));
        dataListView.setItemWidth(0);
        magicIndicator = findViewById(R.id.magic_indicator);
        commonNavigator = new CommonNavigator(context);
        // In MagicIndicator's adjust mode the titles are spread across the bar's width rather than
        // scrolling.
        commonNavigator.setAdjustMode(true);
        freightTipLogo = findViewById(R.id.freightTipLogo);
        freightTip = findViewById(R.id.freightTip);
        needPayTip = findViewById(R.id.needPayTip);
    }

    /**
     * 初始化角标
     */
    private void badgeView(Context context, BadgePagerTitleView titleView, OrderCycledeGoodsGroupEntity goodsGroupEntity) {
        // A badge is added only when the group has a title image; an empty image leaves any badge
        // already on the title view in place.
        if (!TextUtils.isEmpty(goodsGroupEntity.getTitleImg())) {
            ImageView badgeImageView = new ImageView(context);
            // The badge is a square 8sp wide, converted to pixels, anchored to the title's right
            // edge with a -40 offset and to the top of its content.
            int width = StringUtils.spToPx(context, 8.0F);
            GlideImageLoader2.getInstance().display(badgeImageView, goodsGroupEntity.getTitleImg());
            titleView.setBadgeView(badgeImageView);
            titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT, -40));
            titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            ViewUtils2.setSize(badgeImageView, width, width);
        }
    }

    public void setData(@NonNull OrderCycledeGoodsEntity data) {
        // An empty entity leaves the view unchanged, including any tabs from an earlier call.
        if (data.isEmpty()) {
            return;
        }
        // The adapter and click listeners capture this list, so the tab count and each tab's data
        // come from it; the code after the adapter reads index 0, so the list must hold at least
        // one group.
        final List<OrderCycledeGoodsGroupEntity> goodsdata = data.getGoodsdata();
        // A fresh helper per call forwards tab taps to the indicator it is attached to below, as
        // page selections.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return goodsdata.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line is 5dp high and 15dp wide with 3dp corners; its start edge moves on an
                // accelerating curve and its end edge on a decelerating one, so the line stretches
                // and then catches up when moving between tabs.
                LinePagerIndicatorEx indicator = new OrderHXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final so the click listener below can use it to pick the same group.
                OrderCycledeGoodsGroupEntity goodsGroupEntity = goodsdata.get(index);
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                SimplePagerTitleViewUtils simplePagerTitleView = new SimplePagerTitleViewUtils(context, 13, 12);
                simplePagerTitleView.setText(goodsGroupEntity.getTitle());
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_ui_head_title));
                // Each title is 70sp wide in pixels, black when unselected and the head-title
                // color when selected.
                simplePagerTitleView.setWidth(ViewUtils2.sp2px(context, 70.0F));
                titleView.setInnerPagerTitleView(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Selects the tab first, then swaps the list, freight logo and tips to the
                        // tapped group, mirroring what setData shows for group 0.
                        mFragmentContainerHelper.handlePageSelected(index);
                        OrderCycledeGoodsGroupEntity goodsGroupEntity = goodsdata.get(index);
                        dataListView.initDatas(goodsGroupEntity.getGoodsList());
                        GlideImageLoader2.getInstance().display(freightTipLogo, goodsGroupEntity.getFreightTipLogo());
                        freightTip.setText(goodsGroupEntity.getFreightTip());
                        needPayTip.setText(goodsGroupEntity.getNeedPayTip());
                        //切换徽章
                        badgeView(v.getContext(), titleView, goodsGroupEntity);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                //徽章
                badgeView(context, titleView, goodsGroupEntity);
                return titleView;
            }
        });
        // The navigator is placed on the indicator first, then the helper is attached to it so
        // that later handlePageSelected calls reach it.
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Group 0 is shown by default before any tab is tapped.
        OrderCycledeGoodsGroupEntity defaultEntity = goodsdata.get(0);
        dataListView.initDatas(defaultEntity.getGoodsList());
        GlideImageLoader2.getInstance().display(freightTipLogo, defaultEntity.getFreightTipLogo());
        freightTip.setText(defaultEntity.getFreightTip());
        needPayTip.setText(defaultEntity.getNeedPayTip());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnTicketListener {
        void OnTicketClick(String str, String str1, String orderUserTicketId, String str3, String code);
    }

    public void setOnTicketListener(OnTicketListener onTicketListener) {
        this.onTicketListener = onTicketListener;
    }
}
