/*
 * Renders the message centre list from BasicEntity items in three layouts: type 0 message rows,
 * type 2 a recommendation title image and type 3 a row of up to two recommended goods. convert
 * casts each item to the entity class its type implies, so a type 0 item must be an
 * EntityMessageInfo and types 2 and 3 an EntityMessageLikeGoodsInfo. For type 3, typeLikeGoods
 * fills the left card from the first info and the right card from the second. Because holders are
 * reused, it clears both cards' discount views before choosing what to show.
 */
package com.allavio.android.app.adapter.myepet.message

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.GlideImageLoader2
import app.util.BadgeUpdater
import app.util.ViewUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityMessageInfo
import com.allavio.android.app.base.entity.EntityMessageLikeGoodsInfo
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView
import com.pay.library.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.widget.EpetPriceView
import com.widget.library.widget.MyTextView

/**
 * Only item types 0, 2 and 3 have layouts registered in init below.
 */
class AdapterMessagesCenter(list: MutableList<BasicEntity>?,  itemCount:Int) :
    BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder>(list) {

    init {
        addItemType(0, R.layout.message_center_list_head_item_layout)
        addItemType(2, R.layout.item_like_title_layout)
        addItemType(3, R.layout.item_like_goods_view_layout)
    }

    /**
     * 为指定的标签设置图片信息
     */
    private fun setImageView(imageview: View?, imagesEntity: ImagesEntity?) {
        // Nothing happens unless both the view and the image info are present; otherwise the image
        // is loaded and the view is resized from img_size.
        imagesEntity?.let { info ->
            imageview?.let { view ->
                GlideImageLoader2.getInstance().display(view, info.img_url);
                ViewUtils2.setSizeByRatio(view, info.img_size, true);
            }
        }
    }

    /**
     * 处理商品信息
     */
    private fun typeLikeGoods(helper: BaseViewHolder, entity: BasicEntity) {
        // Type 3 items are cast unchecked, so another entity class here would throw
        // ClassCastException.
        val infoShow: EntityMessageLikeGoodsInfo = entity as EntityMessageLikeGoodsInfo
        val infoSize = infoShow.infos?.size ?: 0
        // With null or empty infos the method returns before binding anything, so the row keeps
        // whatever a previous binding left in it.
        if (null == infoShow.infos || infoSize <= 0)
            return

        //左侧图片信息
        var goodsInfo = infoShow.infos?.get(0)
        goodsInfo?.let { info ->
            helper.setText(R.id.left_goods_title, info.title)
            helper.setText(R.id.leftTipText, info.sold)
            //设置价格信息前缀
            helper.getView<TextView>(R.id.left_price_tip).apply {
                setText(info.price_prefix)
                // The prefix view is removed from the layout (GONE) when the prefix text is empty.
                visibility = if (TextUtils.isEmpty(info.price_prefix)) View.GONE else View.VISIBLE;
            }
            helper.getView<MyTextView>(R.id.left_goods_original_price).apply {
                setDelete(true);//设置删除线
                setText(java.lang.String.format("¥%s", info.market_price))
            }
            //价格动态设置
            helper.getView<EpetPriceView>(R.id.left_goods_price).apply {
                addPriceStyle(".", R.style.style_currency_symbol_default_12, 2);//价格设置
                addPriceStyle("¥", R.style.style_currency_symbol_default_12, 0);
                formatText("¥${info.price}")
            }
            //商品图片
            GlideImageLoader2.getInstance().display(helper.getView(R.id.good_img), info.img?.img_url)
        }
        // Reset first because the holder may carry a previous item's discount state; each branch
        // below then turns on only what it needs.
        helper.setVisible(R.id.leftDiscountBg, false)
        helper.setVisible(R.id.leftDiscountTipIcon, false)
        helper.setText(R.id.leftDiscountText, "")
        helper.setBackgroundResource(R.id.leftSubTitleBg, 0);

        //判断是否只需要展示文字类专用内容信息
        if (!TextUtils.isEmpty(goodsInfo?.sub_title_content)) {
            //子标题ICON信息
            setImageView(helper.getView(R.id.leftDiscountIcon), goodsInfo?.sub_title_logo);
            // sub_title_content takes priority over rank_detail_message when both are set; this
            // branch shows white text on a solid red background with the ranking tip views hidden.
            helper.setVisible(R.id.leftDiscountTipIcon, false)
            helper.setVisible(R.id.leftDiscountBg, false)
            helper.setText(R.id.leftDiscountText, goodsInfo?.sub_title_content)
            helper.setTextColor(R.id.leftDiscountText, ContextCompat.getColor(context, R.color.widget_white))
            helper.setBackgroundResource(R.id.leftSubTitleBg, R.drawable.solid_red_0_2);
        } else if (!TextUtils.isEmpty(goodsInfo?.rank_detail_message)) {//展示标题信息
            // The ranking branch shows the tip icon and background, uses orange text and clears
            // the sub-title background; if neither text is set, the reset state from above stays.
            helper.setVisible(R.id.leftDiscountTipIcon, true)
            helper.setVisible(R.id.leftDiscountBg, true)
            helper.setText(R.id.leftDiscountText, goodsInfo?.rank_detail_message)
            helper.setTextColor(R.id.leftDiscountText, ContextCompat.getColor(context, R.color.main_orangeb))
            //ICON图
            setImageView(helper.getView(R.id.leftDiscountIcon), goodsInfo?.rank_detail_icon_img);
            //背景图
            setImageView(helper.getView(R.id.leftDiscountTipIcon), goodsInfo?.rank_detail_bg_img_right);
            //子标题背景
            helper.setBackgroundResource(R.id.leftSubTitleBg, 0);
        }

        //设置左侧点击事件
        val _item = goodsInfo
        // The listener uses _item, a val snapshot, because goodsInfo is reassigned to the second
        // goods below and a lambda capturing that var would see the new value.
        helper.getView<View>(R.id.leftGoodLayout)?.setOnClickListener {
            _item?.target?.Go(context);
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        //第二个商品设置是否为空
        if (infoSize > 1) {
            //显示右边的信息
            helper.setVisible(R.id.rightGoodLayout, true)
            //设置基本信息
            goodsInfo = infoShow.infos?.get(1)
            // The right card takes the second entry of infos; entries after it are not shown.
            goodsInfo?.let { info ->
                helper.setText(R.id.right_goods_title, info.title)
                helper.setText(R.id.rightTipText, info.sold)
            }
            helper.getView<TextView>(R.id.right_price_tip).apply {
                setText(goodsInfo?.price_prefix)
                visibility = if (TextUtils.isEmpty(goodsInfo?.price_prefix)) View.GONE else View.VISIBLE;
            }

            helper.getView<MyTextView>(R.id.right_goods_original_price).apply {
                setDelete(true);//设置删除线
                setText(java.lang.String.format("¥%s", goodsInfo?.market_price))
            }
            //价格动态设置
            helper.getView<EpetPriceView>(R.id.right_goods_price)
                    .addPriceStyle(".", R.style.style_currency_symbol_default_12, 2)//价格设置
                    .addPriceStyle("¥", R.style.style_currency_symbol_default_12, 0)
                    .formatText("¥${goodsInfo?.price}")

            //商品图片
            GlideImageLoader2.getInstance().display(helper.getView(R.id.right_good_img), goodsInfo?.img?.img_url)

            //显示右侧特殊状态
            helper.setVisible(R.id.rightDiscountBg, false);
            // The right card's discount views are reset the same way as the left's before its
            // branch runs.
            helper.setVisible(R.id.rightDiscountTipIcon, false)
            helper.setText(R.id.rightDiscountText, "")
            helper.setBackgroundResource(R.id.rightSubTitleBg, 0);
            //判断是否只需要展示文字类专用内容信息
            if (!TextUtils.isEmpty(goodsInfo?.sub_title_content)) {
                //子标题ICON信息
                setImageView(helper.getView(R.id.rightDiscountIcon), goodsInfo?.sub_title_logo);
                helper.setVisible(R.id.rightDiscountTipIcon, false)
                helper.setVisible(R.id.rightDiscountBg, false)
                helper.setText(R.id.rightDiscountText, goodsInfo?.sub_title_content)
                helper.setTextColor(R.id.rightDiscountText, ContextCompat.getColor(context, R.color.widget_white))
                helper.setBackgroundResource(R.id.rightSubTitleBg, R.drawable.solid_red_0_2);
            } else if (!TextUtils.isEmpty(goodsInfo?.rank_detail_message)) {//展示标题信息
                helper.setVisible(R.id.rightDiscountTipIcon, true)
                helper.setVisible(R.id.rightDiscountBg, true)
                helper.setText(R.id.rightDiscountText, goodsInfo?.rank_detail_message)
                helper.setTextColor(R.id.rightDiscountText, ContextCompat.getColor(context, R.color.main_orangeb))
                //ICON图
                setImageView(helper.getView(R.id.rightDiscountIcon), goodsInfo?.rank_detail_icon_img);
                //背景图
                setImageView(helper.getView(R.id.rightDiscountTipIcon), goodsInfo?.rank_detail_bg_img_right);
                //子标题背景
                helper.setBackgroundResource(R.id.rightSubTitleBg, 0);
            }
            //设置点击监听
            val _item = goodsInfo
            // The visibility check keeps taps on a hidden right card from opening a target; the
            // click is still tracked either way.
            helper.getView<View>(R.id.rightGoodLayout).setOnClickListener {
                if (helper.getView<View>(R.id.rightGoodLayout).visibility == View.VISIBLE)
                    _item?.target?.Go(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        } else {
            // INVISIBLE keeps the right card's space in the layout; a later binding with two goods
            // makes it visible again through setVisible above.
            helper.getView<View>(R.id.rightGoodLayout).visibility = View.INVISIBLE
        }

    }


    /**
     * Dispatches on itemType; an item whose type is not 0, 2 or 3 is left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: BasicEntity) {
        when (item.itemType) {
            0 -> {//普通的消息类型
                var infoShow: EntityMessageInfo = item as EntityMessageInfo
                // Without an icon the row uses a local drawable and hides the divider below it;
                // with an icon it loads that image and shows the divider.
                if (TextUtils.isEmpty(infoShow.icon)) {
                    helper.setImageResource(R.id.mImgHead, R.drawable.ico_message_center_xiaoe)
                    //隐藏小E点以下底边线
                    helper.getView<View>(com.allavio.android.user.R.id.view_line).visibility = View.GONE;
                } else {
                    GlideImageLoader2.getInstance().display(helper.getView(R.id.mImgHead), infoShow.icon)
                    helper.getView<View>(com.allavio.android.user.R.id.view_line).visibility = View.VISIBLE;
                }
                val viewBadge = helper.getView<BGABadgeTextView>(R.id.badge)
                // A new BadgeUpdater is created on each bind to apply the message's badge value to
                // the badge view.
                BadgeUpdater().updateBadge(viewBadge, infoShow.badge)
                helper.getView<TextView>(R.id.mTvTitle).text = infoShow.name
                helper.getView<TextView>(R.id.mTvTime).text = infoShow.pubtime
                helper.getView<TextView>(R.id.mTvContent).text = infoShow.tip
            }
            3 -> {//消息列表猜你喜欢商品类型
                typeLikeGoods(helper, item)
            }

            // The title row shows only the headImg image from the like-goods entity.
            2 -> {//为您猜喜欢标题图
                val likeTitleInfo: EntityMessageLikeGoodsInfo = item as EntityMessageLikeGoodsInfo
                GlideImageLoader2.getInstance().display(helper.getView(R.id.image), likeTitleInfo.headImg)
            }
        }

    }
}
