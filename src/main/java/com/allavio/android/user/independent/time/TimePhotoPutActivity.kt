/*
 * Builds a time-album post from gallery photos, a text, a date and a set of pets. The draft is
 * kept in the TimePhotoAlbumManage singleton rather than in the activity, so reopening the screen
 * shows what was entered before. onCreate gives the manager the application context, initViews
 * fills every widget from the manager's state, and getConf requests upload credentials under code
 * 10, which ResultSucceed installs into PhotoUploadManager. Gallery picks arrive in
 * onHanlderSuccess and are appended to the manager's lists. The submit button calls upload() on
 * the manager and leaves the screen.
 */
package com.allavio.android.user.independent.time

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.model.PhotoInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.base.basic.BasicApplication
import com.allavio.android.app.base.basic.EntityUploadImage
import com.allavio.android.app.base.dialog.BottomCustomViewBuilder
import com.allavio.android.app.base.dialog.DialogDatePicker
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.allavio.android.user.MyTimePhotoAlbumHttpApi
import com.allavio.android.user.R
import com.allavio.android.user.entity.TimePhotoAlbumManage
import com.allavio.android.user.entity.UploadEntity
import com.allavio.android.user.entity.time.TimeMainPetEntity
import com.allavio.android.user.entity.time.TimePhotoItemEntity
import com.allavio.android.user.widget.time.TimePhotoAddItemView
import com.allavio.android.user.widget.time.TimePhotoItemView
import com.allavio.android.user.widget.time.TimePhotoOnItemChildClickListener
import com.allavio.android.user.widget.time.TimePutPetItemView
import com.allavio.android.user.widget.time.TimePutPetView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.DateUtils
import app.util.LogUtils2
import app.util.ToastUtils
import org.json.JSONObject
import app.upload.PhotoUploadManager
import listener.OnItemClickListener
import java.util.Calendar

class TimePhotoPutActivity : BaseActivity(), GalleryFinal.OnHanlderResultCallback,OnItemClickListener {
    var petListView: MainHorizontalListView? = null
    var photoList: ZLGridRecyclerView? = null
    var dateText: TextView? = null
    var editText: EditText? = null
    val REQUEST_CODE_SYSTEM_LIBRARY = 2
    private val MUTI_PIC_SIZE = 9
    /**
     * This is the same instance that TimePhotoAlbumManage.getInstance() returns elsewhere in this
     * class, so both forms read and write one draft.
     */
    var timePhotoManage : TimePhotoAlbumManage = TimePhotoAlbumManage.getInstance()
    private fun getConf() {
        MyTimePhotoAlbumHttpApi.httpGetConf(this, 10, this)
    }

    /**
     * 跳转到系统图库
     * 查看更多图片
     */
    private fun goPickerBySystemLibrary(isSingle: Boolean) {
        // The draft is capped at 20 photos. With 8 already chosen, at most 12 more can be picked.
        // At 20 or more the gallery is not opened and nothing is shown.
        val size = TimePhotoAlbumManage.getInstance().images.size
        if (size < 20) {
            val maxSize = 20 - size
            // The 1001 comes back as the request code in onHanlderSuccess. tempList is passed into
            // the gallery configuration.
            GalleryFinal.openGalleryMuti(
                1001,
                TimePhotoAlbumManage.getInstance().initFunctionConfig(
                    this,
                    maxSize,
                    false,
                    isSingle,
                    TimePhotoAlbumManage.getInstance().tempList
                ), this
            )
        }
    }

    /**
     * 打开系统图库选择图片
     */
    private fun showChangePhotoDialog() {
        // The picker is always opened in multi-select mode.
        goPickerBySystemLibrary(false)
    }

    override fun ResultSucceed(json: JSONObject?, code: Int, vararg obj: Any?) {
        super.ResultSucceed(json, code, *obj)
        when (code) {
            // Code 10 answers getConf. The data object is parsed into an UploadEntity and its key,
            // secret, token and bucket are installed for later uploads.
            10 -> {
                val uploadEntity = UploadEntity()
                var data = json?.optJSONObject("data")
                uploadEntity.FormatByJSON(data)
                PhotoUploadManager.getInstance().setAccessKey(
                    uploadEntity.accessKeyId,
                    uploadEntity.accessKeySecret,
                    uploadEntity.securityToken,
                    uploadEntity.bucket
                )
            }
            20 -> {
                ToastUtils.showShort("发布成功！")
            }
        }
    }

    override fun initViews() {
        findViewById<View>(R.id.productPut).setOnClickListener(this)
        findViewById<View>(R.id.headerBack).setOnClickListener(this)
        petListView = findViewById(R.id.petList)
        // The pet strip uses TimePutPetItemView cells, and a tap on one is routed to this
        // activity's onItemClick.
        petListView?.setItemWidth(0)
        petListView?.addItemBinder(TimePutPetItemView())
        petListView?.addItemClickListener(this)
        photoList = findViewById(R.id.photoList)
        photoList?.setSpanCount(4)

        // Type 0 tiles show picked photos. Their child-click handler deletes the same index from
        // timePhotos and images, so it relies on the two lists holding matching entries at each
        // position.
        photoList?.addItemBinder(TimePhotoItemView(0, R.layout.item_time_photo_put,
            object : TimePhotoOnItemChildClickListener {
                override fun onItemChildClick(view: View, position: Int) {
                    timePhotoManage.timePhotos.removeAt(position)
                    timePhotoManage.images.removeAt(position)
                    photoList?.refresh()
                }

            })
        )
        // Type 1 tiles use the add-photo layout.
        photoList?.addItemBinder(TimePhotoAddItemView(1, R.layout.item_time_photo_put_add))
        // Every item click that reaches this listener opens the gallery; the position is ignored.
        photoList?.addItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                showChangePhotoDialog()
            }
        })
        editText = findViewById(R.id.editText)
        // The saved text is restored before the watcher is attached, so the restore is not written
        // back into the manager.
        editText?.setText(timePhotoManage.content)
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit is copied into the manager, which keeps the draft text when the
                // screen closes.
                timePhotoManage.content = "" + s
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<View>(R.id.petLayout).setOnClickListener(this)
        findViewById<View>(R.id.dateLayout).setOnClickListener(this)
        // A draft with no date defaults to today in yyyy-MM-dd form.
        if (TextUtils.isEmpty(timePhotoManage.upDate)) {
            timePhotoManage.upDate = DateUtils.formatNow("yyyy-MM-dd")
        }
        dateText = findViewById(R.id.dateText)
        dateText?.setText(timePhotoManage.upDate);
        photoList?.initDatas(timePhotoManage.timePhotos)
        val tempList = ArrayList<TimeMainPetEntity>()
        val mainPetData = TimePhotoAlbumManage.getInstance().mainPetData
        // The pets the user has checked are chosen first.
        for (mainPetDatum in mainPetData) {
            if (mainPetDatum.isCheck) {
                tempList.add(mainPetDatum)
            }
        }
        // If no pet is checked, the main pets are used instead. For example, with three pets, none
        // checked and one main, the list holds just that one. If there is no main pet either, the
        // list stays empty.
        if (tempList.size < 1) {
            for (mainPetDatum in mainPetData) {
                if (mainPetDatum.isMain) {
                    tempList.add(mainPetDatum)
                }
            }
        }
        // The manager keeps the same list the strip displays, so the dialog and upload start from
        // this selection.
        timePhotoManage.mPetData = tempList
        petListView?.initDatas(tempList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_photo_put)
        setAcTitle("照片发布")
        setTitle("照片发布")
        // The manager gets the application context rather than the activity, and this happens
        // before initViews and any upload.
        timePhotoManage.mContext = applicationContext
        initViews()
        getConf()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.productPut -> {
                // Publishing is handed to the manager, and the screen closes right after the call.
                timePhotoManage.upload()
                onBackPressed()
            }
            R.id.headerBack -> {
                onBackPressed()
            }
            R.id.dateLayout -> {
                // The stored date is split to preset the picker.
                val ss = DateUtils.splitDate(timePhotoManage.upDate);
                val builder = DialogDatePicker(
                    this, { view, year, monthOfYear, dayOfMonth ->
                        timePhotoManage.upDate = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                        // The stored date is written in yyyy-MM-dd form and then shown in the date
                        // field.
                        timePhotoManage.upDate = DateUtils.formatDate(year, monthOfYear, dayOfMonth, "yyyy-MM-dd")
                        dateText?.setText(timePhotoManage.upDate)
                    }, ss
                )
                val c = Calendar.getInstance()
                // Using the current time as the upper limit prevents picking a future date.
                builder.getDatePicker().setMaxDate(c.timeInMillis)
                builder.show()
            }
            R.id.petLayout -> {
                showTimePutPetDialog()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开时光点选择宠物的 对话框
     */
    private fun showTimePutPetDialog() {
        // The dialog starts from the current mPetData. determine replaces both that list and the
        // strip's data, while cancel only closes the dialog.
        val timePutPetView = TimePutPetView(timePhotoManage.mPetData, this)
        val builder = BottomCustomViewBuilder(this)
        builder.setCustomView(timePutPetView)
        val create = builder.onCreate()
        timePutPetView.onTimePutPetViewListener = (object :TimePutPetView.OnTimePutPetViewListener {
            override fun cancel() {
                create.dismiss()
            }
            override fun determine(petData: ArrayList<TimeMainPetEntity>) {
                timePhotoManage.mPetData = petData
                petListView?.initDatas(petData)
                create.dismiss()
            }
        })
        create.show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHanlderFailure(requestCode: Int, errorMsg: String?) {

    }

    /**
     * Only the first result's path is logged. A null or empty result returns without changing
     * anything.
     */
    override fun onHanlderSuccess(reqeustCode: Int, sourceList: MutableList<PhotoInfo>?, resultList: MutableList<PhotoInfo>?) {
        var photoPath = resultList?.getOrNull(0)?.photoPath
        LogUtils2.logInfo("压缩图片" + ":" + photoPath)
        if (resultList == null || resultList.isEmpty()) {
            return
        } else {
            val mList = java.util.ArrayList<TimePhotoItemEntity>()
            val list = java.util.ArrayList<PhotoInfo>()
            val uploadList = java.util.ArrayList<EntityUploadImage>()
            var i = 0
            val length = resultList.size
            while (i < length) {
                val photoInfo = resultList[i]
                // Each picked photo becomes a type 0 grid item and an EntityUploadImage with the
                // same path. For example, picking 3 photos adds 3 entries to images and passes 3
                // items to addTimePhotos, which keeps the two lists the same length.
                mList.add(TimePhotoItemEntity(0, photoInfo.photoPath))
                list.add(photoInfo)
                uploadList.add(EntityUploadImage(BasicApplication.getMyContext(), "", photoInfo.photoPath, ""))
                i++
            }
            TimePhotoAlbumManage.getInstance().images.addAll(uploadList)
            TimePhotoAlbumManage.getInstance().addTimePhotos(mList)
            photoList?.refresh()
        }
    }

    /**
     * Tapping any pet in the strip opens the pet selection dialog.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showTimePutPetDialog()
    }
}
