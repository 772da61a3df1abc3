/*
 * Shows the album's photos in a four-column grid, lets the user mark exactly one, and submits that
 * photo's path as the album background. onCreate binds the views and then calls getConf, which
 * asks for the photo list under request code 10. ResultSucceed branches on the code each request
 * was sent with: it appends photos for 10, and for 20 it confirms the change, posts an
 * OnTimePhotoAlbumEvent on the bus and closes. Item clicks keep tempItemEntity pointing at the
 * single checked entry, and the submit button reads it.
 */
package com.allavio.android.user.independent.time

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.allavio.android.user.MyTimePhotoAlbumHttpApi
import com.allavio.android.user.R
import com.allavio.android.user.entity.OnTimePhotoAlbumEvent
import com.allavio.android.user.entity.UploadEntity
import com.allavio.android.user.entity.time.TimePhotoItemEntity
import com.allavio.android.user.widget.time.TimePhotoListItemView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.ToastUtils
import org.json.JSONArray
import org.json.JSONObject
import app.upload.PhotoUploadManager
import listener.OnItemClickListener

class TimePhotoListActivity : BaseActivity() {
    var photoList: ZLGridRecyclerView? = null
    var tempItemEntity: TimePhotoItemEntity? = null
    /**
     * The grid receives this same list through initDatas, so appending to it here and then calling
     * refresh is how new items appear.
     */
    private val listData = ArrayList<TimePhotoItemEntity>()
    private fun getConf() {
        // The 10 is the request code handed back to ResultSucceed; `this` is passed both as the
        // context and as the result callback.
        MyTimePhotoAlbumHttpApi.httpRequestTimeAlbumPhotos(this, 10, this)
    }

    override fun ResultSucceed(json: JSONObject?, code: Int, vararg obj: Any?) {
        super.ResultSucceed(json, code, *obj)
        var photo: JSONArray? = null
        var data: JSONObject? = null
        when (code) {
            10 -> {
                // A missing or non-array "photos" value gives null, so nothing is added, but the
                // grid is still refreshed.
                photo = json?.optJSONArray("photos")
                if (photo != null) {
                    for (i in 0 until photo.length()) {
                        // Each photo becomes an item of type 0, which matches the
                        // TimePhotoListItemView binder registered in initViews.
                        listData.add(
                            TimePhotoItemEntity(
                                0,
                                photo.optJSONObject(i).optString("img_url")
                            )
                        )
                    }
                }
                photoList?.refresh()
            }
            20 -> {
                ToastUtils.showShort("设置成功")
                // The event carries code 20 and the chosen path, so listeners elsewhere can apply
                // the new background without reloading.
                BusProvider.getInstance()
                    .post(OnTimePhotoAlbumEvent(20, "" + tempItemEntity?.photoPath))
                onBackPressed()
            }
            30 -> {
                val uploadEntity = UploadEntity()
                data = json?.optJSONObject("data")
                uploadEntity.FormatByJSON(data)
                // The credentials go into the shared PhotoUploadManager instance, so later uploads
                // anywhere in the app use them.
                PhotoUploadManager.getInstance().setAccessKey(
                    uploadEntity.accessKeyId,
                    uploadEntity.accessKeySecret,
                    uploadEntity.securityToken,
                    uploadEntity.bucket
                )
            }
        }
    }

    override fun initViews() {
        findViewById<View>(R.id.headerBack).setOnClickListener(this)
        findViewById<View>(R.id.productPut).setOnClickListener(this)
        photoList = findViewById(R.id.photoList)
        photoList?.setSpanCount(4)
        photoList?.addItemBinder(TimePhotoListItemView(0, R.layout.item_time_photo_list_item))
        photoList?.addItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Setting every entry to unchecked except index i keeps exactly one mark. For
                // example, clicking position 2 of five photos leaves only index 2 checked.
                for (j in 0 until listData.size) {
                    listData[j].setCheck(j == i)
                }
                // The submit handler in onClick reads this entry.
                tempItemEntity = listData[i]
                photoList?.refresh()
            }
        })
        // The binder and click listener are registered before the data is attached.
        photoList?.initDatas(listData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_photo_list)
        setAcTitle("时光相册列表")
        setTitle("时光相册列表")
        initViews()
        // The request is sent after initViews, so photoList already exists when the result calls
        // refresh.
        getConf()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.productPut -> {
                // The selected path is sent under code 20; success is handled in the 20 branch of
                // ResultSucceed.
                MyTimePhotoAlbumHttpApi.httpRequestTimeAlbumBackgroundPut(
                    this,
                    20,
                    tempItemEntity?.photoPath,
                    this
                )
            }
            R.id.headerBack -> {
                onBackPressed()
            }
        }
        // Reports the click to analytics after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
