/*
 * Static helpers that each build one XHttpUtils request for the time album screens and send it to
 * a fixed path. The caller's id is the first constructor argument, so one listener can tell the
 * replies apart by type. Most helpers pass "123" to setObjects, but the pets request skips it and
 * the delete request passes the detail id instead. Only httpPublish uses POST, and the rest use
 * the constructor without a method.
 */
package com.allavio.android.user

import android.content.Context

import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.base.http.XHttpUtils

class MyTimePhotoAlbumHttpApi {
    companion object {
        fun httpRequestTimeAlbumPhotos(context: Context, httpId: Int, listner: OnPostResultListener?) {
            val http = XHttpUtils(httpId, context, listner)
            http.setObjects("123")
            http.send("/user/timeAlbum/photos.html")
        }

        /**
         * Sends no setObjects value and no parameters.
         */
        fun httpRequestTimeAlbumPets(context: Context, httpId: Int, listner: OnPostResultListener?) {
            XHttpUtils(httpId, context, listner).send("/user/timeAlbum/pets.html")
        }

        /**
         * photo may be null and is passed to addPara as it is.
         */
        fun httpRequestTimeAlbumBackgroundPut(context: Context, httpId: Int, photo: String?, listner: OnPostResultListener?) {
            val http = XHttpUtils(httpId, context, listner)
            http.setObjects("123")
            http.addPara("photo", photo)
            http.send("/user/timeAlbum/trends.html?do=background")
        }

        fun httpGetConf(context: Context, httpId: Int, listner: OnPostResultListener?) {
            val http = XHttpUtils(httpId, context, listner)
            http.setObjects("123")
            http.send("/upload.html?do=conf")
        }

        fun httpRequestMainData(context: Context, httpId: Int, listner: OnPostResultListener?) {
            val http = XHttpUtils(httpId, context, listner)
            http.setObjects("123")
            http.send("/user/timeAlbum/trends.html")
        }

        /**
         * Shares the path of httpRequestMainData and selects the action through a do parameter.
         * dateVal is sent under the name month.
         */
        fun httpRequestMainTrendsList(context: Context, httpId: Int, petId: String, sortVal: String, dateVal: String, token: String?, page: String, listner: OnPostResultListener?) {
            val http = XHttpUtils(httpId, context, listner)
            http.setObjects("123")
            http.addPara("do", "getTrendsList")
            http.addPara("petId", petId)
            http.addPara("sortVal", sortVal)
            http.addPara("month", dateVal)
            // String concatenation turns a null token into the text "null".
            http.addPara("token", "" + token)
            http.addPara("page", page)
            http.send("/user/timeAlbum/trends.html")
        }

        /**
         * The list position doubles as the request id, so the reply's type equals that position.
         */
        fun httpRequestDeleteNew(context: Context, position: Int, detail_id: String, listner: OnPostResultListener?) {
            val http = XHttpUtils(position, context, listner)
            http.setObjects(detail_id)
            http.addPara("detail_id", detail_id)
            http.send("/user/timeAlbum/trends.html?do=del")
        }

        fun httpRequestDateData(context: Context, httpId: Int, listner: OnPostResultListener?) {
            val http = XHttpUtils(httpId, context, listner)
            http.setObjects("123")
            http.send("/user/timeAlbum/trends.html?do=getTimeAxis")
        }

        /**
         * Sends the photo list, text, pet ids and notice date as POST parameters to the publish
         * action.
         */
        fun httpPublish(context: Context, httpId: Int, photos: String?, content: String, petIds: String?, noticeDate: String, listner: OnPostResultListener?) {
            val http = XHttpUtils(httpId, context, HttpRequest.HttpMethod.POST, listner)
            http.setObjects("123")
            http.addPara("photos", photos)
            http.addPara("content", content)
            http.addPara("petIds", petIds)
            http.addPara("noticeDate", noticeDate)
            http.send("/user/timeAlbum/trends.html?do=publish")
        }
    }
}
