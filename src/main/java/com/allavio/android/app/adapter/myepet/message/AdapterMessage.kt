/*
 * Binds message setting rows to one layout registered under item type 0, each showing an icon, a
 * title, a subtitle and a two-state toggle image built from the viewIds drawables.
 */
package com.allavio.android.app.adapter.myepet.message

import app.image.GlideImageLoader2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.entity.EntityMessageSettingItemInfo
import com.pay.library.R
import com.widget.library.button.MyCheckImage

class AdapterMessage(list: MutableList<EntityMessageSettingItemInfo>?) :
    BaseMultiItemQuickAdapter<EntityMessageSettingItemInfo, BaseViewHolder>(list) {

    //切换按钮资源
    private val viewIds = intArrayOf(R.drawable.check_useable_true,
            R.drawable.check_useable_false)

    override fun convert(holder: BaseViewHolder, item: EntityMessageSettingItemInfo) {
        // 主标题
        GlideImageLoader2.getInstance().display(holder.getView(R.id.mImgTitle), item.icon)
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.contentTv, item.subtitle)
        //开关按钮
        var view = holder.getView<MyCheckImage>(R.id.mImgLike).apply {
            setResources(viewIds)
            // The toggle is checked only when open is exactly "1"; any other value, including
            // null, shows it unchecked.
            setChecked("1" == item.open)
        }

    }

    private val view = R.layout.adapter_full_view

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so view is already
     * set when it is registered here.
     */
    init {
        addItemType(0,view)
    }
}
