/*
 * Builds one entry of the pet-switch list from a JSON object. FormatByJSON copies the string
 * fields, the checked flag and the tag strings. Each tag string becomes a SwitchTypeTagEntity, so
 * the tag list can be drawn through the BackgroundStyleProvider interface.
 */
package com.allavio.android.home.entity

import android.text.TextUtils

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.BackgroundStyleProvider
import com.allavio.android.app.base.view.TagType

import app.util.StringUtils

import org.json.JSONObject

//type = eq 区分组
//type = expand 区分项目，是否展开，
class SwitchPetItemEntity : BasicEntity {

    var type: String? = ""//区分类型，eq：组，expand：切换宠物项目
    var petType: String? = ""//宠物类型，"cat"，"dog"，代表是狗或是猫
    var name: String? = ""//组标题，eq 有定义
    var photo: String? = ""//宠物图片
    var petId: String?= ""//宠物id
    var showName: String? = ""//标签文字
    var age: String? = ""//宠物年龄
    var sex: String? = ""//宠物性别
    val tag = mutableListOf<BackgroundStyleProvider>()//标签列表

    constructor(itemType: Int) : super(itemType) {
        setItemType(itemType)
    }

    /**
     * Delegates to the item-type constructor, then parses. A null object leaves the string fields
     * null and the item unchecked.
     */
    constructor(itemType: Int, jsonObject: JSONObject?) : this(itemType) {
        setItemType(itemType)
        FormatByJSON(jsonObject)
    }


    /**
     * optString gives "" for a missing key. tag is never cleared here, so a second call appends
     * the same tags again.
     */
    override fun FormatByJSON(jsonObject: JSONObject?) {
        type = jsonObject?.optString("type")
        petType = jsonObject?.optString("pet_type")
        name = jsonObject?.optString("name")
        photo = jsonObject?.optString("img")
        petId = jsonObject?.optString("pet_id")
        showName = jsonObject?.optString("show_name")
        age = jsonObject?.optString("age")
        sex = jsonObject?.optString("sex")
        // Only an explicit 1 checks the item: a missing key reads as 0, and a value of 2 also
        // leaves it unchecked.
        setCheck(null != jsonObject && 1 == jsonObject.optInt("checked", 0))

        val array = jsonObject?.optJSONArray("tags")
        if(null != array && !StringUtils.isEmptyArray(array)){
            for(i in 0 until array.length()){
                val temp = array.optString(i)
                // Empty strings in the array are skipped; each other string becomes a text tag
                // with background image 0.
                if(!TextUtils.isEmpty(temp)){
                    tag.add(SwitchTypeTagEntity(temp, "哈哈哈", 0, TagType.TEXT))
                }
            }
        }
    }
}
