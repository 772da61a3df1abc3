/*
 * Parses one time-line note from JSON: its id, text, date, pet tags, photos and share info. Each
 * pet name becomes a TimeTagEntity stored as a BackgroundStyleProvider, each photo object becomes
 * an ImagesEntity marked with the note's content, and getShowPhoto limits what is shown to nine
 * photos.
 */
package com.allavio.android.user.entity.time

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.app.base.view.BackgroundStyleProvider

import org.json.JSONObject

class TimeMainPhotoItemEntity(itemType: Int ) :BasicEntity(itemType){
    constructor(itemType: Int,obj:JSONObject?):this(itemType){obj?.let { FormatByJSON(it) }}
    var id: String = ""
    var content: String = ""
    var notesDate: String = ""
    var pets: MutableList<BackgroundStyleProvider> = arrayListOf()
    var photos: ArrayList<ImagesEntity> = arrayListOf()
    var share: EntityAdvInfo = EntityAdvInfo()

    override fun FormatByJSON(json: JSONObject) {
        id = json.optString("id")
        content = json.optString("content")
        notesDate = json.optString("notes_date")
        // Pets are optional here; each array entry is read as a plain string and wrapped as a text
        // tag.
        if (json.has("pets")){
            val mPets = json.optJSONArray("pets")
            for(index in 0 until mPets.length()){
               pets.add(TimeTagEntity(mPets.optString(index)))
            }
        }
        val photoArray = json.optJSONArray("photos")
        for(i in 0 until photoArray.length()){
            val mPhoto = photoArray.optJSONObject(i)
            val img = ImagesEntity(mPhoto)
            img.setAtid(content)
            photos.add(img)
        }
        share.FormatByJSON(json.optJSONObject("share"))
    }

    fun getShowPhoto():ArrayList<ImagesEntity>{
        // With 12 photos, indexes 0 through 8 are copied into a new list; with nine or fewer, the
        // entity's own list is returned, so changing it changes the entity.
        if (9 < photos.size){
            val photoList = arrayListOf<ImagesEntity>()
            for (i in 0..8){
                photoList.add(photos[i])
            }
            return photoList
        } else {
           return photos
        }
    }

}
