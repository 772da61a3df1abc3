/*
 * Runs a time-album post through a shared instance: it holds the picked photos, chosen pets, date
 * and text, uploads the images one at a time, then publishes the post. upload() checks the input
 * and calls startUpload(), which starts the first image that still needs uploading; each
 * UploadSingleLoadSucceed starts the next one or, once none remain, calls allSucceed() to send the
 * publish request with type 20. State changes go out as OnTimePhotoAlbumEvent on the bus, and
 * per-file progress goes to an optional listener. onDestory() clears the draft after a successful
 * publish.
 */
package com.allavio.android.user.entity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.text.TextUtils

import cn.finalteam.galleryfinal.CoreConfig
import cn.finalteam.galleryfinal.FunctionConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.ThemeConfig
import cn.finalteam.galleryfinal.model.PhotoInfo

import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.basic.BasicManager
import com.allavio.android.app.base.basic.EntityUploadImage
import com.allavio.android.app.base.imageloader.XUtilsImageLoader
import com.allavio.android.app.base.manager.MyActivityManager
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.user.MyTimePhotoAlbumHttpApi
import com.allavio.android.user.entity.time.TimeMainDateYearEntity
import com.allavio.android.user.entity.time.TimeMainPetEntity
import com.allavio.android.user.entity.time.TimePhotoItemEntity

import app.web.OnDownloadListener
import app.web.OnSingleUploadListener

import app.util.LogUtils2
import app.util.ToastUtils

import app.upload.PhotoUploadManager

import java.io.File

import org.json.JSONObject

class TimePhotoAlbumManage : BasicManager(), OnSingleUploadListener, OnPostResultListener {
    /**
     * Gets per-file start, progress and failure, but no per-file success call.
     */
    private var onMoreUploadListener: OnDownloadListener? =null//自己的回调监听
    var upLoadType = 0//上传状态 0未上传或上传完成 1开始上传 2上传失败
    private val upLoadEntity = UploadEntity();//上传图片 阿里返回参数
    /**
     * Always ends with one TimePhotoTypeAdd entry, which init, setTimePhoto and onDestory each
     * append.
     */
    var timePhotos: ArrayList<TimePhotoItemEntity>//选择填入的信息
    var tempList: ArrayList<PhotoInfo>//临时附带信息
    var images: ArrayList<EntityUploadImage> = ArrayList()//照片实体类
    var mainPetData: ArrayList<TimeMainPetEntity> = ArrayList()//主页返回宝宝数据
    var mainMainDate: List<TimeMainDateYearEntity> = ArrayList()//主页返回日期数据
    var mPetData: ArrayList<TimeMainPetEntity> = ArrayList()//选择的 宝宝数据
    var upDate: String = "";//上传的日期
    var content: String = "";//上传内容


    companion object {
        const val TimePhotoTypeItem = 0//图片上传
        const val TimePhotoTypeAdd = 1//按钮添加
        @SuppressLint("StaticFieldLeak")
        private var sInstance: TimePhotoAlbumManage? = null
        get() {
            if (field == null) {
                field = TimePhotoAlbumManage()
            }
            return field
        }
        @Synchronized
        fun getInstance(): TimePhotoAlbumManage{
            return sInstance as TimePhotoAlbumManage
        }
    }

    init {
        this.timePhotos = ArrayList()
        timePhotos.add(TimePhotoItemEntity(TimePhotoTypeAdd))
        this.tempList = ArrayList()
        this.tempList.add(PhotoInfo())
    }

    /**
     * Hands images to BasicManager, so the base class and this class work on the same list.
     */
    override fun getInfos(): MutableList<EntityUploadImage>? = images

    fun setOnMoreUpListener(onMoreUploadListener: OnDownloadListener?) {
        this.onMoreUploadListener = onMoreUploadListener
    }

    fun setTimePhoto(timePhoto: ArrayList<TimePhotoItemEntity>) {
        timePhotos.clear()
        timePhotos.addAll(timePhoto)
        timePhotos.add(TimePhotoItemEntity(TimePhotoTypeAdd))
    }

    fun addTimePhotos(timePhoto: ArrayList<TimePhotoItemEntity>) {
        // Inserts before the last entry so the trailing add entry stays last, e.g. [a, add] plus
        // [b, c] gives [a, b, c, add]; this relies on that entry being there.
        timePhotos.addAll(timePhotos.size - 1, timePhoto)
    }

    fun upload() {

        // Text alone passes this check, but an empty images list then fails isHasInfos below, so
        // nothing is published without photos.
        if (TextUtils.isEmpty(content) && images.size < 1) {
            ToastUtils.showShort("发布内容不能为空")
            return
        }
        if (this.isHasInfos) {
            upLoadType = 1
            BusProvider.getInstance().post(OnTimePhotoAlbumEvent(1, "开始上传"))
            startUpload()
        } else
            ToastUtils.showShort("请选择要发布的照片")
    }

    /**
     * Type 20 is the publish request sent by allSucceed; the data object of a type 10 result
     * supplies the keys, token and bucket used by PhotoUploadManager.
     */
    override fun ResultSucceed(result: JSONObject?, type: Int, vararg str: Any?) {
        when (type) {
            10 -> {
                upLoadEntity.FormatByJSON(result?.optJSONObject("data"))
                PhotoUploadManager.getInstance()
                        .setAccessKey(upLoadEntity.accessKeyId, upLoadEntity.accessKeySecret, upLoadEntity.securityToken, upLoadEntity.bucket)
            }
            20 -> {
                ToastUtils.showShort("发布成功！")
                // Clears the draft before posting the done event, so listeners see empty lists and
                // text.
                onDestory()
                upLoadType = 0
                BusProvider.getInstance().post(OnTimePhotoAlbumEvent(0, "上传完成"))
            }
        }
    }

    override fun resultFirst(type: Int, vararg str: Any?) {

    }
    override fun ResultFinal(type: Int, vararg str: Any?) {

    }
    /**
     * Only a failed publish (type 20) changes state here; failures of other types are ignored.
     */
    override fun ResultFailed(type: Int, errinfo: String?, vararg str: Any?) {
        if (type == 20) {
            upLoadType = 2
            ToastUtils.showShort("发布失败")
            BusProvider.getInstance().post(OnTimePhotoAlbumEvent(2, "上传失败"))
        }

    }

    override fun resultOtherMode(`object`: JSONObject?, type: Int, vararg str: Any?){

    }

    /**
     * No next upload is started, so the chain stops at the failed file and upLoadType stays 2
     * until upload() is called again.
     */
    override fun UploadSingleLoadFailed(filepath: String?, errinfo: String?) {
        upLoadType = 2
        BusProvider.getInstance().post(OnTimePhotoAlbumEvent(2, "上传失败"))
        onMoreUploadListener?.onFailed(filepath, errinfo)
    }

    override fun UploadSingleLoadSucceed(filepath: String?, `object`: JSONObject?) {
        // Completing one file either starts the next pending one or, when none are left, moves on
        // to publishing, so files upload one after another and never in parallel.
        if (isAllUploadSucceed) {
            allSucceed()
        } else
            startUpload()
    }

    private fun allSucceed(){
        val pid = getPetString(mPetData)
        val url = getUploadImageString()
        // Dashes are removed from upDate, so a dashed year-month-day value is sent as digits only.
        MyTimePhotoAlbumHttpApi.httpPublish(MyActivityManager.getInstance().currentActivity, 20, url, "" + this.content, pid, upDate.replace("-", ""), this)
        LogUtils2.logInfo("0000全部-UploadSingleLoadSucceed")
    }

    override fun onHttpLoading(type: Int, temp: Long, total: Long, first: Boolean, vararg str: Any?){

    }

    override fun UploadSingleLoading(filepath: String?, temp: Long, total: Long, first: Boolean) {
        onMoreUploadListener?.onLoading(filepath, temp, total)
    }


    override fun UploadSingleStart(filepath: String?) {
        onMoreUploadListener?.onStart(filepath)
    }

    /**
     * Joins pid values with commas and then drops the leading comma, e.g. pids 3 and 7 give ",3,7"
     * and then "3,7"; an empty list gives "".
     */
    private fun getPetString(list: List<TimeMainPetEntity>): String {
        var pid = ""
        for (i in list.indices) {
            pid += "," + list[i].pid
        }
        pid = pid.replaceFirst(",", "")
        return pid
    }

    /**
     * Joins the aliPath of each image in the same way as getPetString, giving "" when there are no
     * images.
     */
    private fun getUploadImageString(): String {
        var result = ""
        if (images.size > 0) {
            for (i in images.indices)
                result += "," + images[i].aliPath
            result = result.replaceFirst(",", "")
            result += ""
        }
        return result
    }

    /**
     * True when no image is still marked isNeedUpload, and also true for an empty list.
     */
    private val isAllUploadSucceed: Boolean
        get() {
            var isAllSucceed = true
            if (isHasInfos)
                for (i in 0 until size) {
                    if (images[i].isNeedUpload) {
                        isAllSucceed = false
                        break
                    }
                }
            return isAllSucceed
        }


    fun startUpload() {
        if (isHasInfos)
            for (i in 0 until size) {
                val item = images[i]
                if (item.isNeedUpload) {
                    // Registers this manager so that the file's callbacks come back to
                    // UploadSingleLoadSucceed and UploadSingleLoadFailed; the break starts only
                    // one file per call.
                    item.setPostResult(this)
                    item.startUpload()
                    break
                }
            }
    }



    override fun isHasInfos(): Boolean {
        return !images.isEmpty()
    }


    override fun getSize(): Int {
        return if (isHasInfos) images.size else 0
    }


    /**
     * Resets the draft and adds the placeholder entries back to timePhotos and tempList; mPetData
     * and upLoadType are left as they are.
     */
    override fun onDestory() {
        upDate = ""
        content = ""
        timePhotos.clear()
        tempList.clear()
        images.clear()
        timePhotos.add(TimePhotoItemEntity(TimePhotoTypeAdd))
        tempList.add(PhotoInfo())
    }


    fun initFunctionConfig(context: Context, maxSelect: Int, useCaierma: Boolean, useAi: Boolean, temp: ArrayList<PhotoInfo>?): FunctionConfig {
        val functionConfigBuilder = FunctionConfig.Builder()
        val imageLoader = XUtilsImageLoader()
        functionConfigBuilder.setMutiSelectMaxSize(maxSelect)
        functionConfigBuilder.setEnablePreview(true)//选中图片后可以预览
        // Earlier picks are preselected only when the list has at least one entry.
        if (temp != null && !temp.isEmpty()) {
            functionConfigBuilder.setSelected(temp)
        }
        functionConfigBuilder.setEnableCamera(true)//使用拍照功能
        functionConfigBuilder.setEnableRotate(true)//使用旋转功能
        // The crop option follows the useCaierma flag, while camera and rotate are always enabled.
        functionConfigBuilder.setEnableCrop(useCaierma)
        functionConfigBuilder.setEnableAi(useAi)
        val functionConfig = functionConfigBuilder.build()
        val directory_path = File(Environment.getExternalStorageDirectory(), "/DCIM/epet/")
        // Sets up GalleryFinal again on every call, with photos saved under DCIM/epet on external
        // storage; the returned config is then used to open the picker.
        GalleryFinal.init(CoreConfig.Builder(context, imageLoader, ThemeConfig.DARK).setFunctionConfig(functionConfig).setTakePhotoFolder(directory_path).setPauseOnScrollListener(null).setNoAnimcation(true).build())
        return functionConfig
    }
}
