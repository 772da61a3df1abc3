/*
 * Holds the state of a keyword content search: the page number, the sort groups and filter
 * selectors parsed from a response, and the request parameters built from their checked items.
 * generateSortModel turns the checked item of each sort group into mSortParam. Which item is
 * checked is set by setClickSortIndex and then setCheckedTabChild. Filter selectors are flattened
 * into mFilterParamsMap for the confirmed selection and into mFilterParamsMapTemp for a pending
 * one.
 */
package com.allavio.android.app.activity.search.content

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods
import com.allavio.android.app.goods.list.entity_old.EntitySortRankItemInfoForGoods
import com.allavio.android.app.goods.list.mvp.entity.EntityGoodsListParamsForGoods

import org.json.JSONArray

import app.util.StringUtils

class SearchContentModel {
    /**
     * 关键词
     */
    var keyword: String? = null
    /**
     * 商品列表实体类，存储商品列表里面所需要的属性
     */
    val mParams: EntityGoodsListParamsForGoods = EntityGoodsListParamsForGoods()
    /**
     * 页码
     */
    var page = 1
    /**
     * 记录排序集合
     */
    val mSortInfos: ArrayList<EntitySortRankInfoForGoods> = ArrayList()
    /**
     * 侧滑删选返回结果集
     */
    var mSelectInfos: ArrayList<EntityGoodsListSelectorForGoods> = ArrayList()
    /**
     * 存储排序参数
     */
    var mSortParam: HashMap<String, String> = HashMap()
    /**
     * 筛选-确定筛选参数
     */
    var mFilterParamsMap: HashMap<String, String> = HashMap()
    /**
     * 侧滑筛选参数
     */
    var mFilterParamsMapTemp: HashMap<String, String> = HashMap()
    /**
     * 筛选状态
     * true 需要更新筛选条件
     * false 不需要更新筛选条件
     */
    var isChangedSelectorInfos = true
    /**
     * 记录当前点击的下标
     */
    var mCurrentClickPosition: Int = 0
    var menu_text: String = ""

    //使用list接受bean
    var list :ArrayList<BasicEntity> = ArrayList()

    /**
     * 将筛选的结果转换成key-value样式
     */
    private fun formatFilters2PostParams(filters: EntityGoodsListSelectorForGoods?, params: HashMap<String, String>) {
        if (filters == null) return
        // Collects the ids of checked rows, joins them with ',' and stores them under the
        // selector's varname. For example, checked ids "3" and "7" give params[varname] = "3,7". A
        // selector with no checked row adds no key, and a later selector with the same varname
        // overwrites an earlier one.
        val choosedIds = ArrayList<String>()
        val rows = filters.rows
        if (rows != null && !rows.isEmpty()) {
            for (rowsBean in rows) {
                if (rowsBean.isCheck) {
                    //如果被选中,则返回id
                    choosedIds.add(rowsBean.id)
                }
            }
        }
        val formatValue = StringUtils.joinList(choosedIds, ',')
        //去除所有未选中的参数
        if (!TextUtils.isEmpty(formatValue)) {
            val varname = filters.varname
            params[varname] = formatValue
        }
    }

    /**
     * 解析排序数据
     */
    fun formatSortRank(array: JSONArray?) {
        // Old groups are dropped first, so a null or empty array leaves no sort groups.
        mSortInfos.clear()
        if(array == null || array.length() <= 0 || isHasSort()){
            return
        }
        // Groups keep array order, which is the index space of mCurrentClickPosition.
        for (i in 0 until array.length()){
            mSortInfos.add(EntitySortRankInfoForGoods(array.optJSONObject(i)))
        }
    }

    /**
     * 生成排序参数
     */
    fun generateSortModel() {
        // Rebuilt on each call, so an item that is no longer checked leaves no stale key.
        mSortParam.clear()
        if (mSortInfos.isEmpty()) return
        var i = 0
        val j = mSortInfos.size
        while (i < j) {
            var ii = 0
            val jj = mSortInfos[i].list.size
            while (ii < jj) {
                // Checked items from all groups merge into one map, and a later group overwrites
                // an earlier one on a shared key.
                if ((mSortInfos[i].list[ii] as EntitySortRankItemInfoForGoods).isCheck) {
                    getSortMap(mSortParam, (mSortInfos[i].list[ii] as EntitySortRankItemInfoForGoods).param)
                }
                ii++
            }
            i++
        }
    }

    /**
     * 得到排序参数
     */
    fun getSortMap(data: MutableMap<String, String>, json: String) {
        // Copies each entry of the item's JSON param, so {"a":"1"} sets data["a"] = "1".
        val jsonObject = JSON.parseObject(json)
        for (entry in jsonObject) {
            val (key, value) = entry as Map.Entry<String, String>
            data[key] = value
        }
    }

    /**
     * 记录当前点击的下表
     */
    fun setClickSortIndex(clickPosition: Int) {
        // Must be a valid index into mSortInfos before setCheckedTabChild, which indexes with it
        // directly.
        this.mCurrentClickPosition = clickPosition
    }

    /**
     * 判断筛选条目是否为空
     *
     * @return true 为空
     */
    fun isEmptySelectors(): Boolean {
        return mSelectInfos.isEmpty()
    }

    /**
     * @return true 存在排序
     */
    fun isHasSort(): Boolean {
        return !mSortInfos.isEmpty()
    }

    /**
     * 解析筛选数据
     */
    fun parserFilterDatas(array: JSONArray?) {
        mSelectInfos.clear()
        // Set even for an empty array, so any parse marks the selectors as changed.
        isChangedSelectorInfos = true
        if(array == null || array.length() <= 0){
            return
        }
        for (i in 0 until array.length()){
            val selectorObject = array.optJSONObject(i)
            mSelectInfos.add(i,EntityGoodsListSelectorForGoods(selectorObject))
        }
    }

    /**
     * 保存筛选的选中项
     */
    fun saveChoosedFilterParams() {
        // Cleared first so that deselected filters leave the confirmed parameters.
        mFilterParamsMap.clear()
        if (mSelectInfos.isEmpty()) {
            return
        }
        for (filters in mSelectInfos) {
            formatFilters2PostParams(filters, this.mFilterParamsMap)
        }
    }

    /**
     * 保存筛选的选中临时项
     */
    fun saveChoosedFilterTempParams(mSelectInfosTemp: List<EntityGoodsListSelectorForGoods>?) {
        // Same flattening into the pending map, which is left empty on null or empty input.
        mFilterParamsMapTemp.clear()
        if (mSelectInfosTemp == null || mSelectInfosTemp.isEmpty()) {
            return
        }
        for (filters in mSelectInfosTemp) {
            formatFilters2PostParams(filters, this.mFilterParamsMapTemp)
        }
    }

    /**
     * 筛选选中状态处理
     */
    fun setCheckedTabChild(clickChildIndex: Int) {
        if (!isHasSort()) return
        if (mSortInfos[mCurrentClickPosition].list == null) return
        var i = 0
        val j = mSortInfos[mCurrentClickPosition].list.size
        while (i < j) {
            (mSortInfos[mCurrentClickPosition].list[i] as EntitySortRankItemInfoForGoods).setCheck(clickChildIndex == i)
            i++
        }
    }
}
