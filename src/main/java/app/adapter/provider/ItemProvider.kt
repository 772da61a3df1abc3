/*
 * Base for one kind of list row: each subclass is tied to an item type number and a layout, fills
 * a BaseViewHolder from an entity in initData, and may react to row clicks. The ids of child views
 * that should receive clicks are given at construction and handed back as an array by
 * getItemChildClickViewIds.
 */
package app.adapter.provider

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.zl.list.ZLBaseRecyclerView

/**
 * app.adapter.provider.ItemProvider
 *
 * @param itemType      item的类型
 * @param itemLayout    item的布局
 * @param itemChildClickViewIds item的内部子空间id
 *
 **/
abstract class ItemProvider<T : BasicEntity>(
    val itemType: Int,
    @LayoutRes val itemLayout: Int,
    private vararg val itemChildClickViewIds: Int
) {
    /**
     * 设置item的宽度
     */
    fun params(helper: BaseViewHolder, width: Int) {
        // A width of zero or less leaves the row's width as its layout set it; assigning
        // layoutParams back to the view makes it lay itself out again with the new width.
        if (width > 0) {
            helper.itemView.apply {
                val layoutParams = this.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = width
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * 子类初始化数据的方法
     */
    abstract fun initData(helper: BaseViewHolder, item: T)

    /**
     * 获取子控件的ItemClick的id集合
     */
    fun getItemChildClickViewIds(): IntArray {
        return itemChildClickViewIds
    }

    /**
     * 当前item的点击事件
     */
    open fun onItemClick(
        adapter: ZLBaseRecyclerView.Adapter<BasicEntity, BaseViewHolder>, view: View,
        item: T, position: Int, data: List<BasicEntity>
    ) {

    }
}
