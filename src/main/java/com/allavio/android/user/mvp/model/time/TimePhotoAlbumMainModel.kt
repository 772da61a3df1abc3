/*
 * Holds the time album page's data as three lists filled from JSON responses: trend items, pinned
 * pets and memory dates. The pet and date lists are also handed to the TimePhotoAlbumManage
 * singleton. Most parsers replace a list only when their JSON array key is present.
 * parserMainDataList instead appends a page, or adds one type-1 trailing item when a page comes
 * back empty. Only the two trend parsers call modelView.resolveMainData() so the owner can
 * refresh.
 */
package com.allavio.android.user.mvp.model.time

import com.allavio.android.app.base.basic.BasicModel
import com.allavio.android.app.base.view.grouped.GroupedRecyclerViewAdapter
import com.allavio.android.app.dialog.CUBottomSheet
import com.allavio.android.user.entity.TimePhotoAlbumManage
import com.allavio.android.user.entity.time.TimeMainDateYearEntity
import com.allavio.android.user.entity.time.TimeMainPetEntity
import com.allavio.android.user.entity.time.TimeMainPhotoItemEntity
import com.allavio.android.user.mvp.view.ITimePhotoAlbumMainModel
import org.json.JSONArray
import org.json.JSONObject

class TimePhotoAlbumMainModel<Model : ITimePhotoAlbumMainModel>(model: Model) : BasicModel<Model>(model) {
    //动态主体数据
    var mainItemData: MutableList<TimeMainPhotoItemEntity> = mutableListOf()
    //置顶主宠数据
    var mainPetData: ArrayList<TimeMainPetEntity> = ArrayList()
    //记忆日期数据
    var mainMainDate: MutableList<TimeMainDateYearEntity> = mutableListOf()

    /**
     * Defaults to true; the presenter exposes it through isSelf().
     */
    var isSelf=true
    fun clear() {
        mainItemData.clear()
    }

    /** 解析主宠信息 */
    fun parserMainPetData(result: JSONObject) {
        // optJSONArray gives null when "pets" is missing or not an array; then the current pet
        // list is kept as it is.
        val array = result.optJSONArray("pets")
        if (array != null) {
            mainPetData.clear()
            for (i in 0 until array.length()) {
                // Every pet entry is built with type 0; an element that is not an object reaches
                // the constructor as null.
                mainPetData.add(TimeMainPetEntity(0, array.optJSONObject(i)))
            }
            TimePhotoAlbumManage.getInstance()?.mainPetData = mainPetData
        }
    }

    //解析宠物照相馆信息接口数据
    fun parserMainData(result: JSONObject) {
        //解析置顶宠物数据
        val array = result.optJSONArray("pets")
        // Same pet parsing as parserMainPetData, repeated here so one response can fill both the
        // pets and the trends.
        if (array != null) {
            mainPetData.clear()
            for (i in 0 until array.length()) {
                mainPetData.add(TimeMainPetEntity(0, array.optJSONObject(i)))
            }
            TimePhotoAlbumManage.getInstance()?.mainPetData = mainPetData
        }
        //解析动态
        val arrayList = result.optJSONArray("trends")
        // Trends are replaced only when "trends" is present, so a response without it keeps the
        // old items.
        if (arrayList != null) {
            mainItemData.clear()
            for (i in 0 until arrayList.length()) {
                val objItem = arrayList.optJSONObject(i)
                mainItemData.add(TimeMainPhotoItemEntity(0, objItem))
            }
        }
        // Runs even when neither array was present, so the view refreshes either way.
        modelView.resolveMainData()
    }

    //处理动态接口
    fun parserMainDataList(array: JSONArray?) {
        // A non-empty page is appended without clearing; clearing for the first page is left to
        // the caller.
        if (array != null&&array.length()>0) {
            for (i in 0 until array.length()) {
                val objItem = array.optJSONObject(i)
                mainItemData.add(TimeMainPhotoItemEntity(0, objItem))
            }
        }else if(mainItemData.size>0){
            // 没有更多数据时在末尾追加一个空项（类型 1）
            if(mainItemData[mainItemData.size-1].itemType!= 1){
                val entity = TimeMainPhotoItemEntity(1, null)
                // itemType is set explicitly as well as being passed to the constructor.
                entity.itemType = 1
                mainItemData.add(entity)
            }
        }
        modelView.resolveMainData()
    }

    //处理记忆日期数据
    fun parserMainDate(result: JSONObject) {
        //解析记忆日期数据
        val array = result.optJSONArray("data")
        if (array != null) {
            mainMainDate.clear()
            for (i in 0 until array.length()) {
                // Each year entry is given the grouped adapter's header type.
                mainMainDate.add(TimeMainDateYearEntity(GroupedRecyclerViewAdapter.TYPE_HEADER, array.optJSONObject(i)))
            }
            TimePhotoAlbumManage.getInstance()?.mainMainDate = mainMainDate
        }
    }

    /**
     * Builds a new empty list on each call.
     */
    fun dialogData(): List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData>{
        val list=ArrayList<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData>()
        return list
    }
}
