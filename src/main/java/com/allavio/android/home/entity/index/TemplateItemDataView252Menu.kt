/*
 * Binds one ImagesEntity into a grid menu cell. It loads the image with Glide and sizes the view
 * from the entity's image size. On a tap it runs the entity's target with both the context and the
 * clicked view.
 */
package com.allavio.android.home.entity.index

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.allavio.android.home.R

import app.util.ViewUtils2

//首页宫格菜单项
class TemplateItemDataView252Menu(width:Int, height: Int): ZLGridRecyclerView.ItemBinder<ImagesEntity>(width, height) {
    override fun initViews(helper: BaseViewHolder, entity: ImagesEntity?) {
        val imgView = helper.getView<ImageView>(R.id.imageView)
        Glide.with(helper.itemView).load(entity?.img_url).into(imgView)
        // The view size follows img_size through setSizeByRatio.
        ViewUtils2.setSizeByRatio(imgView, entity?.img_size, true)
    }

    override fun onItemClick(adapater: ZLGridRecyclerView.Adapater<*, *>?, views: View?, entity: ImagesEntity?, index: Int, items: MutableList<BasicEntity>?) {
        // A null entity or target makes the tap do nothing.
        entity?.target?.Go(views?.context, views)
    }
}
