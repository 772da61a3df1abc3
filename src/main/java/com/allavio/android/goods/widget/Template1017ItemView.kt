/*
 * Binds one join-group entry into a vertical-list row: nickname, button text, a highlighted
 * remaining-count line and avatar, with the button opening the entry's target.
 */
package com.allavio.android.goods.widget

import android.text.Html
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.imageloader.ImageLoader
import com.allavio.android.app.base.view.ZLVerticalListView
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1017.JoinGroupEntity

class Template1017ItemView(res: Int, type: Int) : ZLVerticalListView.ItemTypeRenderer<JoinGroupEntity>(type, res) {
    override fun initViews(helper: BaseViewHolder?, entity: JoinGroupEntity?) {
        helper?.setText(R.id.name,entity?.nickname)
        helper?.setText(R.id.button,entity?.button?.text)
        // The count is wrapped in a font tag so only the number shows in red; for example,
        // wait_join_num 3 yields 只差 followed by a red 3.
        helper?.setText(R.id.textNumber, Html.fromHtml("只差<font color='#FF5757'>" +entity?.wait_join_num + "</font>"))
        ImageLoader.getInstance().loadImage(helper?.getView(R.id.icon),entity?.avatar)
        helper?.getView<View>(R.id.button)?.setOnClickListener(View.OnClickListener {
            // helper is non-null here because the listener is set only through helper?.
            entity?.button?.target?.Go(helper.itemView.context)
        })

    }

    override fun onItemClick(holder: ZLVerticalListView.Adapater<*, *>?, view: View?, entity: JoinGroupEntity?, position: Int, list: MutableList<BasicEntity>?) {
    }

}
