/*
 * Holds the state of a question search screen: the sort groups and filter selectors parsed from a
 * response, the user's checks on them, and the request parameters built from those checks.
 * formatSortRank and parserFilterDatas fill the groups and selectors, and the UI then flips their
 * check flags. setClickSortIndex picks the group that setCheckedTabChild edits. generateSortModel
 * and the two saveChoosed methods turn checked entries into flat string maps, each cleared and
 * rebuilt per call, which the presenter copies into requests.
 */
package com.allavio.android.app.activity.search.question

import android.text.TextUtils
import app.util.StringUtils
import com.alibaba.fastjson.JSON
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods
import com.allavio.android.app.goods.list.mvp.entity.EntityGoodsListParamsForGoods
import org.json.JSONArray

class SearchQuestionModel {

    /**
     * Carries the empty-state text and the total count that the presenter writes.
     */
    val mParams = EntityGoodsListParamsForGoods()
    val mSortInfos = ArrayList<EntitySortRankInfoForGoods>()
    var mSelectInfos = ArrayList<EntityGoodsListSelectorForGoods>()

    var mSortParam = HashMap<String, String>()
    /**
     * mFilterParamsMap feeds the list request and mFilterParamsMapTemp the count-only request, so
     * temporary choices can be counted without changing what the list request sends.
     */
    var mFilterParamsMap = HashMap<String, String>()
    var mFilterParamsMapTemp = HashMap<String, String>()
    var mCurrentClickPosition: Int = 0

    var isChangedSelectorInfos = true

    /**
     * Next page to request; the presenter reparses sort and filter definitions when this is 1.
     */
    var page: Int = 1
    var keyword: String? = null

    var menu_text: String? = ""

    var list = ArrayList<BasicEntity>()

    val isEmptySelectors: Boolean
        get() = mSelectInfos.isEmpty()

    val isHasSort: Boolean
        get() = mSortInfos.isNotEmpty()

    fun setClickSortIndex(clickSortIndex: Int) {
        mCurrentClickPosition = clickSortIndex
    }

    fun formatSortRank(array: JSONArray?) {
        mSortInfos.clear()
        // mSortInfos was just cleared, so this builds one entry per array element; a null or empty
        // array leaves no sort groups.
        if (array != null && array.length() > 0 && !isHasSort) {
            val length = array.length()
            for (i in 0 until length) {
                mSortInfos.add(EntitySortRankInfoForGoods(array.optJSONObject(i)))
            }
        }
    }

    fun parserFilterDatas(array: JSONArray?) {
        mSelectInfos.clear()
        // Set even when the array is null or empty, so a response with no selectors still counts
        // as a change.
        isChangedSelectorInfos = true
        if (array != null && array.length() > 0) {
            val length = array.length()
            for (i in 0 until length) {
                mSelectInfos.add(i, EntityGoodsListSelectorForGoods(array.optJSONObject(i)))
            }
        }
    }

    /**
     * Collects the ids of the selector's checked rows, joins them with StringUtils.joinList using
     * ',' and stores the result under varname; rows 3 and 7 checked give a value such as "3,7".
     * With nothing checked the key is not written at all.
     */
    private fun formatFilters2PostParams(
        selectorForGoods: EntityGoodsListSelectorForGoods?,
        cacheMap: HashMap<String, String>
    ) {
        if (null != selectorForGoods) {
            val values = ArrayList<String>()
            val rows = selectorForGoods.rows
            if (null != rows && !rows.isEmpty()) {
                for (selectorRowForGoods in rows) {
                    if (selectorRowForGoods.isCheck) {
                        values.add(selectorRowForGoods.id)
                    }
                }
            }
            val result = StringUtils.joinList(values, ',')
            if (!TextUtils.isEmpty(result)) {
                cacheMap.put(selectorForGoods.varname, result)
            }
        }
    }

    fun saveChoosedFilterParams() {
        // Cleared first, so a selector with nothing checked drops out of the request.
        mFilterParamsMap.clear()
        if (mSelectInfos.isNotEmpty()) {
            for (selectorForGoods in mSelectInfos) {
                formatFilters2PostParams(selectorForGoods, mFilterParamsMap)
            }
        }
    }

    /**
     * Same as saveChoosedFilterParams but reads the passed list into the temp map; a null or empty
     * list leaves it empty.
     */
    fun saveChoosedFilterTempParams(list: List<EntityGoodsListSelectorForGoods>?){
        mFilterParamsMapTemp.clear()
        if (list != null && list.isNotEmpty()){
            for (selectorForGoods in list){
                formatFilters2PostParams(selectorForGoods,mFilterParamsMapTemp)
            }
        }
    }

    fun generateSortModel() {
        mSortParam.clear()
        if (mSortInfos.isNotEmpty()) {
            // Every checked item of every group is merged, and a key repeated by a later item
            // overwrites the earlier value.
            for (i in mSortInfos.indices) {
                val sortItemInfos = mSortInfos[i].list
                for (j in sortItemInfos.indices) {
                    val entitySortRankItemInfoForGoods = sortItemInfos[j]
                    if (entitySortRankItemInfoForGoods.isCheck) {
                        val json = entitySortRankItemInfoForGoods.param
                        getSortMap(mSortParam, json)
                    }
                }
            }
        }
    }

    fun getSortMap(data: MutableMap<String, String>, json: String) {
        val jsonObject = JSON.parseObject(json)
        for (item in jsonObject.entries) {
            // values are copied as they are, without a type check
            val entry = item as Map.Entry<String, String>
            data[entry.key] = entry.value
        }
    }

    /**
     * Makes the child at childPosition the only checked item of the group at
     * mCurrentClickPosition, which must be a valid index; an out-of-range childPosition unchecks
     * them all.
     */
    fun setCheckedTabChild(childPosition: Int) {
        if (isHasSort) {
            if (null != mSortInfos[mCurrentClickPosition].list) {
                for (i in mSortInfos[mCurrentClickPosition].list.indices) {
                    val item = mSortInfos[mCurrentClickPosition].list[i]
                    item.setCheck(childPosition == i)
                }
            }
        }
    }

}
