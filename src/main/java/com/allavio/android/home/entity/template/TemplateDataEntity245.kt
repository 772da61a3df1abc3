/*
 * Assembles a pet header from JSON in its constructor: background and pet images, a notice list,
 * pet info and a pet notice. The images are filled in place on their default instances, while
 * petInfo and petNotice are replaced by newly parsed objects.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class TemplateDataEntity245:BasicEntity {

    var backgroundImg: ImagesEntity = ImagesEntity()
    var petImage: ImagesEntity = ImagesEntity()
    var noticeList:ArrayList<Notice> = ArrayList()
    var petInfo: PetInfo = PetInfo()
    var petNotice: PetNotice = PetNotice()

    override fun <T : BasicEntity?> test(): T {
        // Each call adds four Notice test entities before deferring to the base test, so repeated
        // calls grow the list by four each time.
        for (i in 0 until 4){
            noticeList.add(Notice().test())
        }
        return super.test()
    }

    constructor()

    constructor(json: JSONObject?):this(){
        backgroundImg.FormatByJSON(json?.optJSONObject("background_img"))
        petImage.FormatByJSON(json?.optJSONObject("pet_image"))
        val info = json?.optJSONArray("notice_list")
        noticeList.clear()
        // An empty or absent notice_list leaves noticeList empty after the clear.
        if (info != null && info.length() > 0) {
            for (index in 0 until info.length()){
                noticeList.add(Notice(info.optJSONObject(index)))
            }
        }
        petInfo = PetInfo(json?.optJSONObject("pet_info"))
        petNotice = PetNotice(json?.optJSONObject("pet_notice"))
    }


}
