/*
 * Renders one promotional activity card: a rounded background image, a multi-styled title, a
 * subtitle, a horizontal goods list, a note under the goods, tags, a countdown notice and a
 * dislike popup. setActivityCommonInfo binds an entity, and the click and long-click handlers on
 * the main layout read that bound entity. A tap opens the entity's target. A long press opens the
 * dislike popup, which removes the tap listener until closeDislikePopup restores it. The entity's
 * check flag decides on each bind whether the popup starts open or closed, and the remove listener
 * is handed to the popup at bind time.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.template.ItemTemplateGoodsImg221PagerAdapter;
import com.allavio.android.home.entity.template.TemplateDataCommonEntity221;
import com.allavio.android.home.entity.template.TemplateItemBarBelowEntity221;
import com.allavio.android.home.listener.RemoveItemListener;
import com.allavio.android.home.utils.GlideRoundTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.util.BackgroundDrawableHelper;
import app.util.ImageHelper;
import app.util.TextViewUtils;

/**
 * 功能描述：活动楼层视图（公用）
 */
public class IndexActivityCommonView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    //上下文
    private Context context;
    //活动主布局
    private FrameLayout inedxFlMain;
    //活动背景图
    private ImageView indexIvBackgroundImg;
    //活动标题列表
    private MyTextView indexTvTitleList;
    //活动副标题
    private TextView indexTvSubTitle;
    //活动商品列表
    private MyRecyclerView indexRvGoods;
    //活动商品列表对应说明
    private TextView indexTvBarBelowTitle;
    //左上角标签
    private LabelsView indexLvTags;
    //商品倒计时显示
    private TextView indexRvActivityCommonRedDescription;
    //不喜欢弹窗面板
    private DislikePopup indexDislikePopup;
    //当前绑定的数据对象
    private TemplateDataCommonEntity221 templateDataCommonEntity221;
    //删除item监听
    private RemoveItemListener removeItemListener;
    //item绑定数据
    private BaseViewHolder viewHolder;

    /**
     * Every constructor runs initViews, so all child views exist before any data is bound.
     */
    public IndexActivityCommonView(Context context) {
        super(context);
        initViews(context);
    }

    public IndexActivityCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IndexActivityCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 关闭不喜欢弹窗面板
     */
    public void closeDislikePopup() {
        // Re-attaching this as the click listener undoes the null set in openDislikePopup, so taps
        // open the target again.
        indexDislikePopup.closeDislikePopup();
        inedxFlMain.setOnClickListener(this);
    }

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    public void initViews(Context context) {
        this.context = context;

        // Because the inflated layout is attached to this view, v is this view, and the later
        // lookups without v find the same children.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_activity_common_v460, this, true);
        //活动主布局
        inedxFlMain = v.findViewById(R.id.index_fl_activity_common_main);
        // The main layout carries both listeners. Both handlers check its id, so other views do
        // not trigger them.
        inedxFlMain.setOnClickListener(this);
        inedxFlMain.setOnLongClickListener(this);
        //活动背景图
        indexIvBackgroundImg = v.findViewById(R.id.index_iv_activity_common_background_img);
        //活动标题列表
        indexTvTitleList = v.findViewById(R.id.index_tv_activity_common_title_list);
        //活动副标题
        indexTvSubTitle = v.findViewById(R.id.index_tv_activity_common_sub_title);
        //活动商品列表
        indexRvGoods = v.findViewById(R.id.index_rv_activity_common_goods);
        //活动商品列表对应说明
        indexTvBarBelowTitle = v.findViewById(R.id.index_tv_activity_common_bar_below_img);
        //左上角标签
        indexLvTags = v.findViewById(R.id.index_lv_activity_common_tags);
        //商品倒计时显示
        indexRvActivityCommonRedDescription = findViewById(R.id.index_rv_activity_common_red_description);
        //不喜欢弹窗面板
        indexDislikePopup = findViewById(R.id.index_dislike_popup);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap on the main layout reads templateDataCommonEntity221, so it needs
        // setActivityCommonInfo to have bound a non-null entity first.
        int viewId = v.getId();
        //主布局点击事件
        if (viewId == R.id.index_fl_activity_common_main) {
            //点击事件数据对象
            EntityAdvInfo target = templateDataCommonEntity221.getTarget();
            if (target != null) {
                target.Go(context);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        //主布局长按打开不喜欢弹窗面板
        if (v.getId() == R.id.index_fl_activity_common_main) {
            openDislikePopup();
        }

        // False means the long press is not consumed. openDislikePopup has already cleared the
        // click listener, so the tap that ends the press does not open the target.
        return false;
    }

    /**
     * 打开不喜欢弹窗面板
     */
    public void openDislikePopup() {
        if (removeItemListener != null) {
            // The listener is told through removeMongoliaPosition before the popup opens.
            removeItemListener.removeMongoliaPosition();
        }
        indexDislikePopup.openDislikePopup();
        // With the listener cleared, taps on the card do nothing while the popup is showing.
        inedxFlMain.setOnClickListener(null);
    }

    /**
     * 设置活动广告额数据对象
     *
     * @param helper 绑定的适配器元素对象
     * @param entity 活动楼层数据对象
     */
    public void setActivityCommonInfo(BaseViewHolder helper, TemplateDataCommonEntity221 entity) {
        // The holder is stored even when the entity is null, and a null entity leaves the rest of
        // the card showing its previous data.
        this.viewHolder = helper;
        if (entity == null) {
            return;
        }

        this.templateDataCommonEntity221 = entity;

        //设置活动背景图-带圆角
        ImagesEntity background = entity.getBackground();
        if (background != null) {
            // Corners are rounded by a radius of 3 through GlideRoundTransform; the background is
            // not loaded when the entity has none.
            RequestOptions mRequestOptions = new RequestOptions().transform(new GlideRoundTransform(context, 3));
            Glide.with(context).load(background.getImg_url()).apply(mRequestOptions).into(indexIvBackgroundImg);
        }

        //设置活动标签列表
        int listSize = entity.getTitle_list().size();
        // The segments are joined first so each one's span range can be computed. For example,
        // "Hot" and "Sale" give "HotSale", with spans at 0 to 3 and 3 to 7.
        String strTitle = "";
        //计算字符串长度
        for (int i = 0; i < listSize; i++) {
            strTitle += entity.getTitle_list().get(i).getContent();
        }
        //按照要求添加样式
        SpannableString msp = new SpannableString(strTitle);
        int strStartLength = 0;
        int strEndLength = 0;
        for (int i = 0; i < listSize; i++) {
            // The end index is the running start plus this segment's length, so the spans line up
            // with the joined text.
            strEndLength = strStartLength + entity.getTitle_list().get(i).getContent().length();
            //给字符串添加样式
            if (!TextUtils.isEmpty(entity.getTitle_list().get(i).getFont_color())) {
                // A font color that Color.parseColor cannot parse throws here. An empty color
                // leaves the segment in the view's default color.
                msp.setSpan(new ForegroundColorSpan(Color.parseColor(entity.getTitle_list().get(i).getFont_color())), strStartLength, strEndLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //判断是否需要设置加粗字体
            if (!TextUtils.isEmpty(entity.getTitle_list().get(i).getFont_weight()) && "BOLD".equals(entity.getTitle_list().get(i).getFont_weight().toUpperCase())) {
                msp.setSpan(new StyleSpan(Typeface.BOLD), strStartLength, strEndLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            strStartLength += entity.getTitle_list().get(i).getContent().length();
        }
        indexTvTitleList.setText(msp);

        //设置列表描述
        if (!TextUtils.isEmpty(entity.getSub_title())) {
            indexTvSubTitle.setText(entity.getSub_title());
        } else {
            // The text is cleared explicitly so a subtitle from an earlier binding of this view
            // does not stay.
            indexTvSubTitle.setText("");
        }
        //设置活动商品列表数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //设置列表为横向滑动
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A new layout manager and adapter are set on every bind. The adapter gets the goods list
        // and the same target the card opens on tap.
        indexRvGoods.setLayoutManager(linearLayoutManager);
        indexRvGoods.setHasFixedSize(true);
        // Nested scrolling is turned off so the horizontal list does not take part in an enclosing
        // scroll container's nested scrolling.
        indexRvGoods.setNestedScrollingEnabled(false);
        indexRvGoods.setAdapter(new ItemTemplateGoodsImg221PagerAdapter(context, entity.getGoods(), this.templateDataCommonEntity221.getTarget()));
        //设置活动商品列表对应说明
        TemplateItemBarBelowEntity221 barBelowImg = entity.getBar_below_img();
        // With no bar_below_img, the note view keeps whatever state it had before.
        if (barBelowImg != null) {
            //设置标签渐变背景
            if (!TextUtils.isEmpty(barBelowImg.getBg_start_color()) && !TextUtils.isEmpty(barBelowImg.getBg_end_color())) {
                // The gradient is applied only when both colors are present, and runs from the
                // start color to the end color.
                BackgroundDrawableHelper.newBuilder().setGradientColors(new int[]{Color.parseColor(barBelowImg.getBg_start_color()), Color.parseColor(barBelowImg.getBg_end_color())}).setCornerRadii(new int[]{0, 10, 10, 10}).apply(context, indexTvBarBelowTitle);
            }
            //设置内容
            if (!TextUtils.isEmpty(barBelowImg.getContent())) {
                // The note is shown only when it has content and hidden otherwise.
                indexTvBarBelowTitle.setVisibility(View.VISIBLE);
                indexTvBarBelowTitle.setText(barBelowImg.getContent());
            } else {
                indexTvBarBelowTitle.setVisibility(View.GONE);
            }
            //设置标签文本颜色
            if (!TextUtils.isEmpty(barBelowImg.getFont_color())) {
                indexTvBarBelowTitle.setTextColor(Color.parseColor(barBelowImg.getFont_color()));
            }
        }
        //设置底部标签列表
        int size = entity.getTags().size();
        if (size > 0) {
            //创建一个数组用于添加标签
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (!TextUtils.isEmpty(entity.getTags().get(i))) {
                    strings.add(entity.getTags().get(i));
                }
            }
            //判断数据是否有效
            if (strings.size() > 0) {
                indexLvTags.setVisibility(View.VISIBLE);
                indexLvTags.setLabels(strings);
            } else {
                indexLvTags.setVisibility(View.GONE);
            }
        } else {
            indexLvTags.setVisibility(View.GONE);
        }

        // The rounded background is reset on every bind.
        inedxFlMain.setBackgroundResource(R.drawable.shape_template_221_item_background_round5);

        String left_time_notice = entity.getLeft_time_notice();
        ImagesEntity lefttimenotice_bg = entity.getLeft_time_notice_bg();
        // The countdown view is shown only when notice text exists, and its background comes from
        // left_time_notice_bg.
        if (!TextUtils.isEmpty(left_time_notice)) {
            indexRvActivityCommonRedDescription.setVisibility(VISIBLE);
            //设置背景图片
            ImageHelper.builder().setEntity(lefttimenotice_bg).show(context, indexRvActivityCommonRedDescription);
            TextViewUtils.setText(indexRvActivityCommonRedDescription, left_time_notice);
        } else {
            indexRvActivityCommonRedDescription.setVisibility(GONE);
        }
        // The popup gets the removeItemListener current at this moment, so setRemoveItemListener
        // must be called before this method for the popup to use it.
        indexDislikePopup.init(this.templateDataCommonEntity221.getNeed_submit(), removeItemListener, this.templateDataCommonEntity221.getSensorData(), this.viewHolder);

        // The entity's check flag restores the popup state on each bind, and opening it here also
        // notifies the remove listener.
        if (this.templateDataCommonEntity221.isCheck()) {
            openDislikePopup();
        } else {
            closeDislikePopup();
        }

    }

    public void setRemoveItemListener(RemoveItemListener removeItemListener) {
        // Call this before setActivityCommonInfo, because that method passes the current value to
        // the popup and openDislikePopup.
        this.removeItemListener = removeItemListener;
    }
}
