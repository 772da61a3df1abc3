/*
 * A RecyclerView that hands each item to the ItemProvider registered for its item type. The inner
 * Adapter reads viewItems only in its init block, so providers must be registered before the first
 * setData; later registrations are not added to an adapter that already exists. setData builds
 * that adapter once and later only swaps in new data. An item click goes first to the provider for
 * the item's type and then to every listener added here. getItemWidth gives providers a per-item
 * width, either set directly or derived from numberInScreen.
 */
package com.allavio.android.app.base.view.zl.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.provider.ItemProvider
import app.item.ItemTyped
import app.util.LogUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import java.util.ArrayList
import java.util.HashMap
import listener.ItemChildClickCallback
import listener.OnItemClickListener

/**
 * RecyclerView的父类，这里实现一些共同的方法，也是为了解决多种样式进行添加的问题的
 */
open class ZLBaseRecyclerView : RecyclerView, OnItemClickListener {
    //用于存储分配每一个item的处理类
    private var viewItems: MutableMap<Int, ItemProvider<BasicEntity>>

    //所有的recyclerView的点击事件
    private var recyclerViewListeners: MutableList<OnItemClickListener>

    //统一的Adapter的处理
    private var adapter: Adapter<BasicEntity, BaseViewHolder>? = null

    //当前如果是用于横向滚动的话，每屏可以容纳的子元素数量
    private var numberInScreen = 0

    //当前如果是用于横向滚动的话，每个子元素如果的高度宽度
    private var itemWidth = 0

    //为了兼容Adapter的处理，这里也需要对当前的Item的子元素点击的处理进行处理
    private var itemChildClickListener: ItemChildClickCallback? = null

    // 通过setLayoutManager，设置列表的方向
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // This is the default orientation. Subclass constructors run after this body and may
        // replace it.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerViewListeners = ArrayList()
        viewItems = HashMap()
    }

    /**
     * 注册Item处理类
     */
    fun registerViewItem(viewItem: ItemProvider<*>){
        // Providers are keyed by itemType, so registering a second provider for the same type
        // replaces the first.
        @Suppress("UNCHECKED_CAST")
        viewItems[viewItem.itemType]=viewItem as ItemProvider<BasicEntity>
    }

    /**
     * 添加点击事件等的过程
     */
    fun addRecyclerViewListener(listener: OnItemClickListener) {
        // Listeners accumulate in order and duplicates are not filtered.
        recyclerViewListeners.add(listener)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: MutableList<BasicEntity>) {
        // The first call captures the providers registered so far in a new Adapter. Later calls
        // keep that adapter and only replace its data and refresh everything.
        if (adapter == null) {
            //创建Adapter,并且设置点击事件
            adapter = Adapter(data)
            setAdapter(adapter)
            adapter?.setOnItemChildClickListener(itemChildClickListener)
            adapter?.setOnItemClickListener(this)
        } else {
            adapter?.setNewInstance(data)
            adapter?.notifyDataSetChanged()
        }
    }

    //--------------------这一部分是获取OnItemClick中的方法-----------------
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // An item type with no registered provider is ignored, so the added listeners are not told
        // about that click either.
        if (adapter.data.size > 0) {
            val target = viewItems[(adapter.data[i] as ItemTyped).itemType]
            if (target != null) {
                // The provider gets this view's own adapter and the data list given to setData,
                // along with the clicked item.
                target.onItemClick(
                    this.adapter!!,
                    view,
                    adapter.data[i] as BasicEntity,
                    i,
                    this.adapter?.data as MutableList<BasicEntity>
                )
                recyclerViewListeners.forEach { it.onItemClick(adapter, view, i) }
            }
        }
    }

    /**
     * 如果是横向滚动的话，   用于设置每一行可以同时存在的子元素数量
     */
    fun setNumberInScreen(nums: Int) {
        numberInScreen = nums
    }

    /**
     * 用于动态设置某个子元素的宽度
     */
    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    /**
     * Without an explicit width and with numberInScreen above 0, the width is this view's width
     * divided by the count, e.g. 1080 / 3 = 360, and is cached. Before layout the width is 0, so
     * the result stays 0 and is recomputed on the next call.
     */
    fun getItemWidth(): Int {
        LogUtils2.logInfo("---getItemWidth()-----mWidth:$itemWidth")
        if (itemWidth == 0 && numberInScreen > 0) {
            itemWidth = super.getWidth() / numberInScreen
        }
        LogUtils2.logInfo("---getItemWidth()-----" + super.getWidth() + " numberInScreen:" + numberInScreen + " mWidth:" + itemWidth)
        return itemWidth
    }

    fun getMAdapter(): Adapter<BasicEntity, BaseViewHolder>? = adapter
    fun setMAdapter(entity: Adapter<BasicEntity, BaseViewHolder>?) {
        adapter = entity
    }

    /**
     * All earlier listeners, including those from addRecyclerViewListener, are dropped.
     */
    fun setOnRecyclerViewItemClickListener(listener: OnItemClickListener) {
        recyclerViewListeners.clear()
        addRecyclerViewListener(listener)
    }


    /**
     * 列表的统一Adapter，适用于复杂的数据类型
     *
     */
    inner class Adapter<T : BasicEntity, VH : BaseViewHolder>(data: MutableList<T>) :
        BaseMultiItemQuickAdapter<T, VH>(data) {

        /**
         * 列表元素初始化，循环为每个子元素添加layoutId
         */
        init {
            // Each provider's type is mapped to its layout, and its child view ids are registered
            // for child click events.
            viewItems.forEach {
                addItemType(it.key, it.value.itemLayout)
                //添加Item事件中子元素的点击处理
                addChildClickViewIds(*it.value.getItemChildClickViewIds())
            }
        }

        override fun convert(holder: VH, item: T) {
            //这里就要找到需要处理的ItemType类型的转化为处理类
            val target = viewItems[item.itemType]
            if (target != null) {
                // The width passed to params is 0 when neither setItemWidth nor setNumberInScreen
                // was used. A holder whose type has no provider is left unbound.
                target.params(holder, getItemWidth())
                target.initData(holder, item)
            }
        }
    }

    /**
     * Both short constructors chain to the three-argument one so the layout manager and
     * collections are always set up.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
