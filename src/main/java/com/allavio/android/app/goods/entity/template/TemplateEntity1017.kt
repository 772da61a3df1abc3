/*
 * Parses a join-group template into a header and a list of JoinGroupEntity. getData exposes at
 * most the first entry.
 */
package com.allavio.android.app.goods.entity.template

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.app.goods.entity.template.template1017.JoinGroupEntity
import com.allavio.android.app.goods.entity.template.template1017.JoinGroupHeadEntity
import org.json.JSONObject

class TemplateEntity1017:BasicTemplateEntity() {
    var header: JoinGroupHeadEntity? = null
    var items = ArrayList<JoinGroupEntity>()
    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)

        val header1=json?.optJSONObject("header")
        // header always gets a fresh JoinGroupHeadEntity, even when json or its "header" object is
        // null.
        header = JoinGroupHeadEntity().also { it.FormatByJSON(header1) }
        val items1=json?.optJSONArray("items")
        if (items1!=null){
            for (i in 0 until items1.length()){
                val item=items1.optJSONObject(i)
                items.add(JoinGroupEntity().also { it.FormatByJSON(item) })
            }
        }
    }

    /**
     * With several entries it returns a new one-element list, so three entries give a copy holding
     * only the first. With zero or one entries it returns items itself.
     */
    fun getData():ArrayList<JoinGroupEntity>{
        return if(items.size>1){
            ArrayList(items.subList(0,1))
        }else if(items.size==1){
            items[0]
            items
        }else{
            items
        }
    }
}
