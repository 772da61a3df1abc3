/*
 * Renders one ingredients group row by filling two fixed slots from the first two entries of the
 * group's list, each with a name, a remote icon, a tip text and a check image. Any further entries
 * are not shown, and a slot with no entry is left untouched.
 */
package com.allavio.android.app.goods.widget

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.ZLVerticalListView
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1023.IngredientsGroupEntity
import com.allavio.android.app.goods.entity.template.template1023.IngredientsItemEntity
import app.image.GlideImageLoader2

class Template1023ItemView(itemType: Int, layoutID: Int) :
	ZLVerticalListView.ItemTypeRenderer<IngredientsGroupEntity>(itemType, layoutID) {
	override fun initViews(helper: BaseViewHolder, item: IngredientsGroupEntity) {
		// The size checks let groups with zero or one entry render without an index error; the
		// entry in each position is cast to IngredientsItemEntity.
		if (item.listData.size > 0) {
			var itemEntity: IngredientsItemEntity = item.listData.get(0) as IngredientsItemEntity;
			helper.setText(R.id.name_1_view, itemEntity.name)
			GlideImageLoader2.getInstance().display(
				helper.getView<ImageView>(R.id.icon_1_view),
				itemEntity.icon.img_url
			)

			// The first slot shows the entry's own value text, while the second slot's tip is
			// picked from the flag.
			helper.setText(R.id.tip_1_view, itemEntity.value)
			helper.setImageResource(
				R.id.check_1_view,
				if ("1".equals(itemEntity.whether)) R.drawable.check_2 else R.drawable.check_1
			)
		}
		if (item.listData.size > 1) {
			var itemEntity: IngredientsItemEntity = item.listData.get(1) as IngredientsItemEntity;
			helper.setText(R.id.name_2_view, itemEntity.name)
			GlideImageLoader2.getInstance().display(
				helper.getView<ImageView>(R.id.icon_2_view),
				itemEntity.icon.img_url
			)
			// Only the exact string "1" counts as set; any other value, null included, selects the
			// second label and check_1.
			helper.setText(R.id.tip_2_view, if ("1".equals(itemEntity.whether)) "有" else "无")
			helper.setImageResource(
				R.id.check_2_view,
				if ("1".equals(itemEntity.whether)) R.drawable.check_2 else R.drawable.check_1
			)
		}
	}

	/**
	 * Rows of this type do nothing on click.
	 */
	protected override fun onItemClick(
		adapater: ZLVerticalListView.Adapater<*, *>,
		view: View,
		item: IngredientsGroupEntity,
		position: Int,
		data: MutableList<BasicEntity>
	) {
	}

}
