/*
 * Presenter for the time album page. It sends HTTP requests, each tagged with a private request
 * code, and gets every response back in ResultSucceed, which dispatches by code into the shared
 * TimePhotoAlbumMainModel and then the view. It is also the model's callback target: after the
 * trend parsers run, resolveMainData asks the view to refresh. A background change runs as a
 * chain: gallery result, then access key request, then upload on a new thread, then background
 * PUT, then a head reload. handler keeps the upload so that detaching the view can cancel it.
 */
package com.allavio.android.user.mvp.presenter

import android.content.Context
import app.upload.PhotoUploadManager
import app.upload.PhotoUploader
import app.util.LogUtils2
import app.util.ToastUtils
import app.web.OnSingleUploadListener
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.model.PhotoInfo
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.api.http.xutils.http.HttpHandler
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.manager.MyActivityManager
import com.allavio.android.mvp.presenter.BaseMvpPresenter
import com.allavio.android.user.MyTimePhotoAlbumHttpApi
import com.allavio.android.user.mvp.model.time.TimePhotoAlbumMainModel
import com.allavio.android.user.mvp.view.ITimePhotoAlbumMainModel
import com.allavio.android.user.mvp.view.ITimePhotoAlbumMainVIew
import org.json.JSONObject

class TimePhotoAlbumPresenter : BaseMvpPresenter<ITimePhotoAlbumMainVIew>(), ITimePhotoAlbumMainModel, OnPostResultListener, GalleryFinal.OnHanlderResultCallback {
    /**
     * Each code must stay distinct, because ResultSucceed picks its branch by code alone.
     */
    private val REQUEST_TIME_PHOTO_ALBUM_PET = 5
    private val REQUEST_TIME_PHOTO_ALBUM_MAIN = 3
    private val REQUEST_TIME_PHOTO_ALBUM_MAIN_HEAD = 31
    private val REQUEST_TIME_PHOTO_ALBUM_LIST = 4
    private val REQUEST_TIME_DATE_ALBUM_LIST = 6
    private val REQUEST_TIME_DATE_ALBUM_BACKGROUND_PUT = 7
    private val REQUEST_TIME_DATE_ALBUM_DELETE_NEW = 8
    /**
     * The model is built with this presenter as its callback, which is how resolveMainData gets
     * called.
     */
    val mainModel=TimePhotoAlbumMainModel(this)
    /**
     * Values below 2 make main and trend responses clear the list first. This class never changes
     * it, so callers must set it for each page.
     */
    var pageNum=1
    /**
     * Set from the upload thread in onHanlderSuccess.
     */
    var handler: HttpHandler<String?>? = null //上传文件句柄
    /**网络请求*/
    fun httpGetPetData(context: Context){
        // Same call as httpGetDetailHeadData and httpGetDetailData. Only the request code differs,
        // and the code decides how the reply is read: pets only here, background image only for
        // the head, and pets plus trends for the main request.
        MyTimePhotoAlbumHttpApi.httpRequestMainData(context,REQUEST_TIME_PHOTO_ALBUM_PET,this)
    }
    //获取宠物照相馆顶部信息接口
    private fun httpGetDetailHeadData(context: Context) {
        MyTimePhotoAlbumHttpApi.httpRequestMainData(context,REQUEST_TIME_PHOTO_ALBUM_MAIN_HEAD, this)
    }
    //获取宠物照相馆信息接口
    fun httpGetDetailData(context: Context) {
        MyTimePhotoAlbumHttpApi.httpRequestMainData(context,REQUEST_TIME_PHOTO_ALBUM_MAIN, this)
    }
    //获取宠物动态信息接口
    fun httpGetTrendsList(context: Context,petId: String,sortVal: String,dateVal:String,type:String?,page:String) {
        // The page is sent as its own string, apart from pageNum; replies are appended through
        // parserMainDataList.
        MyTimePhotoAlbumHttpApi.httpRequestMainTrendsList(context,REQUEST_TIME_PHOTO_ALBUM_LIST, petId, sortVal,dateVal,type,page, this)
    }
    //获取记忆数据
    fun httpGetDateData(context: Context) {
        MyTimePhotoAlbumHttpApi.httpRequestDateData(context,REQUEST_TIME_DATE_ALBUM_LIST, this)
    }
    //修改背景照片接口
    fun httpRequestTimeAlbumBackgroundPut(context: Context,photoPath: String) {
        MyTimePhotoAlbumHttpApi.httpRequestTimeAlbumBackgroundPut(context,REQUEST_TIME_DATE_ALBUM_BACKGROUND_PUT,photoPath, this)
    }
    //删除动态
    fun httpDeleteNews(context: Context,id:String) {
        MyTimePhotoAlbumHttpApi.httpRequestDeleteNew(context,REQUEST_TIME_DATE_ALBUM_DELETE_NEW,id, this)
    }

    /**
     * Called by the model after trend parsing and by the first-page branches after clearing.
     */
    override fun resolveMainData() {
        mvpView?.notifyDataSetChanged()
    }
    override fun onDestoryPresenter() {
        super.onDestoryPresenter()
    }
    override fun onDetachMvpView() {
        super.onDetachMvpView()
        // Cancels any upload still running once the view is gone; handler stays null if no upload
        // was started.
        handler?.cancel()
    }

    override fun onHanlderSuccess(requestCode: Int, list1: List<PhotoInfo>?, list2: MutableList<PhotoInfo>?) {
        // Reads the first entry of the second photo list, which is logged as the compressed image.
        LogUtils2.logInfo("压缩图片:" + list2?.get(0)?.photoPath)
        // The upload starts only after the access key callback, and then runs on a new thread
        // rather than inside the callback.
        PhotoUploadManager.getInstance().setCallback(object : PhotoUploadManager.AccessKeyCallback() {
            override fun onAccessKeyBack() {
                Thread(Runnable {
                    val httpUtils = XHttpUtils(0, MyActivityManager.getInstance().currentActivity)
                    httpUtils.setObjects(list2?.get(0)?.photoPath)
                    val uploader = PhotoUploader(null, null, null, MyActivityManager.getInstance().currentActivity,
                            onUtilUploadListener)
                    // The returned handle is stored so onDetachMvpView can cancel the upload.
                    this@TimePhotoAlbumPresenter.handler = httpUtils.UploadFileToAli(list2?.get(0)?.photoPath, uploader)
                }).start()
            }
        }).requestAccessKey(MyActivityManager.getInstance().currentActivity)
    }
    override fun onHanlderFailure(requestCode: Int, errorMsg: String?) {

    }

    //上传图像结果监听
    var onUtilUploadListener: OnSingleUploadListener = object : OnSingleUploadListener {
        // A non-null obj is sent as the new background in the PUT request; a null one only shows
        // the upload-failed toast.
        override fun UploadSingleLoadSucceed(obj: String?, `object`: JSONObject?) {
            if(obj!=null){
                httpRequestTimeAlbumBackgroundPut(MyActivityManager.getInstance().currentActivity,obj)
            }else{
                ToastUtils.showShort("上传失败")
            }
        }
        override fun UploadSingleLoadFailed(url: String?, f: String?) {

        }

        override fun UploadSingleStart(url: String?) {

        }

        override fun UploadSingleLoading(url: String?, current: Long, total: Long, isUploading: Boolean) {

        }
    }
    override fun onHttpLoading(d: Int, l: Long, l1: Long, b: Boolean, vararg objects: Any?) {

    }
    /**
     * A response with a null body is dropped here without dispatch.
     */
    override fun ResultSucceed(result: JSONObject?, id: Int, vararg obj: Any?) {
        if(result!=null){
            LogUtils2.logJsonResponse("TimePhotoAlbumPresenter",result.toString())
            when (id) {
                //记忆相册内容接口
                REQUEST_TIME_PHOTO_ALBUM_MAIN_HEAD->{
                    val objx=result.optJSONObject("data")
                    mvpView?.notifyDataHead(objx?.optString("background_img"))
                }
                //记忆相册主体内容
                REQUEST_TIME_PHOTO_ALBUM_MAIN->{
                    // On the first page the list is cleared and the view is refreshed before
                    // parsing, so old rows go away even if "data" is missing.
                    if(pageNum<2){
                        mainModel.clear()
                        resolveMainData()
                    }
                    val objx=result.optJSONObject("data")
                    if(objx!=null){
                        mainModel.parserMainData(objx)
                    }
                    // Called even when "data" is absent, in which case the view gets null.
                    mvpView?.notifyDataHead(objx?.optString("background_img"))

                }
                REQUEST_TIME_PHOTO_ALBUM_PET->{
                   val objx=result.optJSONObject("data")
                    if(objx!=null){
                        mainModel.parserMainPetData(objx)
                        // The view is notified only when a "data" object was present.
                        mvpView?.notifyDataSetDataChanged()
                    }
                }
                //动态数据接口
                REQUEST_TIME_PHOTO_ALBUM_LIST->{
                    if(pageNum<2){
                        mainModel.clear()
                        resolveMainData()
                    }
                    // If "data" is not an array, parsing is skipped and no footer is added. An
                    // empty array still goes to the parser, which may append the footer.
                    val arrayList=result.optJSONArray("data")
                    if(arrayList!=null){
                        mainModel.parserMainDataList(arrayList)
                    }

                }
                //日期数据接口
                REQUEST_TIME_DATE_ALBUM_LIST->{
                    // Receives the whole response, because parserMainDate reads "data" itself.
                    mainModel.parserMainDate(result)
                    mvpView?.notifyDataSetDateChanged()
                }
                REQUEST_TIME_DATE_ALBUM_BACKGROUND_PUT->{
                    //刷新页面
                    httpGetDetailHeadData(MyActivityManager.getInstance().currentActivity)
                }
                REQUEST_TIME_DATE_ALBUM_DELETE_NEW->{
                    // obj[0] is the extra value carried back with the delete request. It is
                    // compared with each item's id, and the first match is removed. For ids
                    // [a,b,c], deleting b removes index 1 and calls removeNews(1); the break stops
                    // the loop before any index shifts.
                    for (i in 0 until mainModel.mainItemData.size) {
                        if(mainModel.mainItemData[i].id==obj[0]){
                            mainModel.mainItemData.removeAt(i)
                            mvpView?.removeNews(i)
                            mvpView?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }
    }

    override fun resultOtherMode(result: JSONObject?, id: Int, vararg obj: Any?) {
        
    }

    override fun resultFirst(id: Int, vararg obj: Any?) {

    }

    override fun afterRequestFinished(id: Int) {

    }
    override fun beforeRequestStart(id: Int, msg: String?) {

    }

    override fun ResultFailed(id: Int, failedMsg: String?, vararg obj: Any?) {

    }

    /**
     * Dismisses the loading indicator for every request code.
     */
    override fun ResultFinal(id: Int, vararg obj: Any?) {
        mvpView?.dismissLoading()
    }

    /**
     * Reads the flag held by the model.
     */
    fun isSelf(): Boolean {
        return mainModel.isSelf
    }
}
