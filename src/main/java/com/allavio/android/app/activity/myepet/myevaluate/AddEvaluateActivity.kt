/*
 * Screen for adding a follow-up review to one item of an order. onCreate reads oid, gid and
 * main_rid from the intent, builds a photo grid over manager.infos that starts with a single "add"
 * placeholder entry, and requests the existing review with request key 0. Picked media is added to
 * manager and handed to managerUpload, whose progress, failure and completion callbacks refresh
 * the grid. Tapping the right-hand "发表" button first posts a video (key 1) if any entry carries a
 * videoId, then saves the review (key 2). ResultSucceed routes each response by that key, and a
 * successful save closes the screen.
 */
package com.allavio.android.app.activity.myepet.myevaluate

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView

import cn.finalteam.galleryfinal.model.PhotoInfo

import com.alibaba.fastjson.JSON
import com.allavio.android.app.R as AppR
import com.allavio.android.app.adapter.myepet.myevaluate.AdapterChooseImageMyOrderEvaluate
import com.allavio.android.app.api.childui.BaseUploadActivity
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.api.util.BasicUploadManager
import com.allavio.android.app.base.basic.BasicDialog
import com.allavio.android.app.base.dialog.DialogSingleList
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyOrderEvaluateGoods
import com.allavio.android.app.entity.upload.EntityChooseImage
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo
import com.allavio.android.app.manager.GalleryManager
import com.allavio.android.app.manager.upload.ManagerUpload
import com.allavio.android.user.R
import com.allavio.devin.router.annotation.Route
import com.widget.library.widget.MyImageView
import com.widget.library.widget.MyTextView

import app.util.ImageLoadUtils
import app.util.ToastUtils

import app.web.OnClickCallback

import org.json.JSONObject

import java.util.ArrayList

@Route(path = "addEvaluation")
class AddEvaluateActivity : BaseUploadActivity(), OnClickCallback {

    /**
     * Created in onCreate over manager.infos, so the grid reflects every add or delete made
     * through manager once notifyDataSetChanged is called.
     */
    private lateinit var adapter: AdapterChooseImageMyOrderEvaluate

    companion object {
        /**
         * Upper bound compared against manager.chooseSize to block adding and to decide whether
         * the add placeholder is shown.
         */
        const val MAXSIZE = 6
    }

    private val manager = BasicUploadManager()
    /**
     * Path sentinel marking the placeholder entry; deleteImage(cameraImg) removes it by this path.
     */
    private val cameraImg: String = "camera_img"
    private var info: EntityMyOrderEvaluateGoods =
        EntityMyOrderEvaluateGoods()  //商品评论整体信息，包含商品信息和评价、晒图
    /**
     * Stays 5 unless the loaded review has a checked score entry, and is sent as good_score on
     * save.
     */
    private var score: Int = 5 //商品评论的星级
    private var oid: String? = null //订单号
    private var gid: String? = null //商品id
    private var mainRid: String? = null //评论id
    /**
     * Written by getVideoId and read by setVideoAid; -1 means no entry has a videoId.
     */
    private var videoIndex: Int = -1 //视频在条目中的位置

    /**
     * Description: 获取所需的所有信息JSON
     */
    private fun getAllInfos(): StringBuffer {
        // The JSON is built by hand. oid and mainRid go in without quotes, content is quoted and
        // escaped by JSON.toJSONString, and gid comes from the loaded info rather than the intent.
        // Example: oid "88", main_rid "5", gid 7, buy_num 1, score 4, content " ok " gives
        // {"oid":88,"main_rid":5,"good":[{"gid":7,"buy_num":1,"good_score":4,"content":"ok","photo_aids":"<uploadedAids>"}]}.
        val params: StringBuffer = StringBuffer()
        params.append("{\"oid\":")
            .append(oid)
            .append(",")
            .append("\"main_rid\":")
            .append(mainRid)
            .append(",\"good\":[")
            .append("{\"gid\":")
            .append(info.gid)
            .append(",")
            .append("\"buy_num\":")
            .append(info.buy_num)
            .append(",\"good_score\":")
            .append(score)
            .append(",\"content\":")
            .append(JSON.toJSONString(findViewById<EditText>(AppR.id.mEtContent).text.toString().trim()))
            .append(",\"photo_aids\":\"")
            .append(manager.uploadedAids).append("\"")
            .append("}")
            .append("]}")

        return params
    }

    /**
     * Description: 获取视频的id,没有返回null
     */
    private fun getVideoId(): String? {
        var videoId: String? = null
        // Stops at the first entry with a non-empty videoId and records its position, so only one
        // video is handled per save.
        for (i in 0 until managerUpload.infos.size) {
            if (!TextUtils.isEmpty((managerUpload.infos[i] as EntityChooseImage).videoId)) {
                videoId = (managerUpload.infos[i] as EntityChooseImage).videoId
                videoIndex = i
                break
            }
        }
        // Resets the index so an earlier result cannot steer setVideoAid to the wrong entry.
        if (videoId == null) {
            //没有视频
            videoIndex = -1
        }
        return videoId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViews(R.layout.activity_add_evaluate)
        setTitle("追评")
        setRight("发表")
        oid = intent.getStringExtra("oid")
        gid = intent.getStringExtra("gid")
        mainRid = intent.getStringExtra("main_rid")
        adapter = AdapterChooseImageMyOrderEvaluate(layoutInflater, manager.infos,"添加图片/视频")
        adapter.setClickListener(this)
        // The placeholder is added before any media, so the grid first shows a single add tile.
        val entityChooseImage = EntityChooseImage(0)
        entityChooseImage.path = cameraImg
        entityChooseImage.setIsLocalResource(true)
        manager.addImage(entityChooseImage)
        manager.setImgSize(MAXSIZE)
        // The upload manager works on manager.infos and reports back to this activity, which
        // drives onLoading, onFailed and AllSucceed below.
        managerUpload = ManagerUpload(manager.infos)
        managerUpload.setOnMoreUpListener(this)
        findViewById<GridView>(AppR.id.mGvPhoto).adapter = adapter
        adapter.notifyDataSetChanged()
        //加载订单评论
        httpGetOrderEvaluated()
    }

    /**
     * Description: 加载订单评论
     */
    private fun httpGetOrderEvaluated() {
        // Key 0 routes the response to the first branch of ResultSucceed.
        val http = XHttpUtils(0, this, this)
        http.setObjects(0)
        http.addPara("oid", oid)
        http.addPara("gid", gid)
        http.addPara("main_rid", mainRid)
        http.send("/content/GoodsComment/main.html?do=edit")
    }

    /**
     * Description: 补充评论
     */
    private fun httpSaveOrderEvaluated(params: String) {
        // Key 2 marks the save; its success branch finishes the activity.
        val http = XHttpUtils(2, this, HttpRequest.HttpMethod.POST, this)
        http.setObjects(0)
        http.addPostJson(params)
        http.send("/content/GoodsComment/main.html?do=save")
    }

    /**
     * Each upload callback redraws the grid so item state follows upload progress.
     */
    override fun onFailed(key: String?, msg: String?) {
        super.onFailed(key, msg)
        adapter.notifyDataSetChanged()
    }

    override fun onLoading(key: String?, total: Long, current: Long) {
        super.onLoading(key, total, current)
        adapter.notifyDataSetChanged()
    }

    override fun AllSucceed() {
        adapter.notifyDataSetChanged()
    }

    /**
     * inx selects the action (1 delete, 3 add) and index is the tapped position in manager.infos;
     * the cast assumes every entry is an EntityChooseImage.
     */
    override fun Click(inx: Int, index: Int, vararg values: Any?) {
        val entityChooseImage = manager.infos[index] as EntityChooseImage
        when (inx) {
            //删除图片
            1 -> if (entityChooseImage.isCanDelete) {
                var _isAddCamera = false
                // ImagePickerResult omits the placeholder when chooseSize equals MAXSIZE, so after
                // a delete from a full list the placeholder has to be appended again.
                if (manager.chooseSize == MAXSIZE) {
                    _isAddCamera = true
                }
                manager.deleteImage(entityChooseImage.path)
                //判断是否需要加上相机
                if (_isAddCamera) {
                    val entityChooseImage1 = EntityChooseImage(0)
                    entityChooseImage1.path = cameraImg
                    entityChooseImage1.setIsLocalResource(true)
                    manager.addImage(entityChooseImage1)
                }
                adapter.notifyDataSetChanged()
            }
            //添加图片
            3 -> {
                if (manager.chooseSize == MAXSIZE) {
                    ToastUtils.showShort("图片数量已达上限")
                } else {
                    //需要回显的图片
                    val infos = manager.infos
                    val selPhotoItems: ArrayList<PhotoInfo> = ArrayList()
                    selPhotoItems.clear()
                    for (i in infos.indices) {
                        val photoInfo = PhotoInfo()
                        photoInfo.photoPath = (infos[i] as EntityChooseImage).path
                        selPhotoItems.add(photoInfo)
                    }
                    galleryChoose("选择照片", object : DialogSingleList.OnItemClickListener {
                        override fun DialogListItemClick(
                            myDialog: BasicDialog,
                            adapterView: AdapterView<*>?,
                            view: View,
                            pos: Int,
                            id: Long
                        ) {
                            // Position 0 opens the camera and 1 the gallery; any other position
                            // does nothing and leaves the dialog open.
                            when (pos) {
                                0 -> {
                                    //相机
                                    GalleryManager.openCamera(this@AddEvaluateActivity, hanlderResultCallback)
                                    myDialog.dismiss()
                                }
                                1 -> {
                                    //相册
                                    GalleryManager.mutiGallery(this@AddEvaluateActivity,
                                        MAXSIZE,
                                        1,
                                        selPhotoItems,
                                        hanlderResultCallback)
                                    myDialog.dismiss()
                                }
                            }
                        }

                        override fun DialogDismiss(myDialog: BasicDialog) {
                        }
                    })
                }
            }
        }
    }

    override fun ImagePickerResult(inx: Int, images: MutableList<EntityPhotoInfo>?) {
        //未达到图片数量上限时重新加上相机
        manager.deleteImage(cameraImg)
        manager.addImages(this, images)
        if (manager.chooseSize != MAXSIZE) {
            val entityChooseImage = EntityChooseImage(0)
            entityChooseImage.path = cameraImg
            entityChooseImage.setIsLocalResource(true)
            manager.addImage(entityChooseImage)
        }
        // Upload starts right after each pick rather than on submit.
        managerUpload.startUpload()
        adapter.notifyDataSetChanged()
    }

    override fun ResultSucceed(json: JSONObject?, inx: Int, vararg values: Any?) {
        super.ResultSucceed(json, inx, *values)
        //0：加载订单评论 1:上传视频文件 2:保存订单评价
        when (inx) {
            0 -> {
                //订单评论的信息
                val array = JSON.parseArray(json?.optJSONObject("data")?.optJSONArray("good")
                    .toString(),
                    EntityMyOrderEvaluateGoods::class.java)
                if (array.size == 0) {
                    finish()
                    return
                }
                info = array[0]
                //加载商品图片
                ImageLoadUtils.loadCroppedImage(findViewById<MyImageView>(AppR.id.mIvGoodsImg), info.photo)
                //加载获得的E宠币
                (findViewById<MyTextView>(AppR.id.mTvCoin)).setTextHtml("已获 <font color=\"#FF5757\">" + info.coin_num + "</font> E宠币")
                //加载评分
                for (entityMyAlreadyEvaluateGoodsScore in info.score) {
                    if (entityMyAlreadyEvaluateGoodsScore.isCheck) {
                        score = entityMyAlreadyEvaluateGoodsScore.value.toInt()
                        when (score) {
                            1 -> {
                                //mIvScore绑定的是ImageView,直接背景样式绑定
                                findViewById<MyImageView>(AppR.id.mIvScore).setBackgroundResource(R.drawable.comment_star1)
                            }
                            2 -> findViewById<MyImageView>(AppR.id.mIvScore).setBackgroundResource(R.drawable.comment_star2)
                            3 -> findViewById<MyImageView>(AppR.id.mIvScore).setBackgroundResource(R.drawable.comment_star3)
                            4 -> findViewById<MyImageView>(AppR.id.mIvScore).setBackgroundResource(R.drawable.comment_star4)
                            5 -> findViewById<MyImageView>(AppR.id.mIvScore).setBackgroundResource(R.drawable.comment_star5)
                        }
                        // Returns from ResultSucceed as soon as a checked score is found, so later
                        // entries are ignored.
                        return
                    }
                }
            }
            1 -> {
                //视频文件上传完成
                val videoAid = json?.optString("aid")
                //设置视频的aid参数
                setVideoAid(videoAid)
                //然后执行保存订单评价
                val params = getAllInfos().toString()
                httpSaveOrderEvaluated(params)
            }
            // Key 2 means the save succeeded.
            2 -> finish()
        }
    }

    /**
     * Description: 设置视频的aid参数
     */
    private fun setVideoAid(aid: String?) {
        // No video entry was found by getVideoId, so there is no entry to stamp.
        if (videoIndex == -1) {
            return
        }
        (managerUpload.infos[videoIndex] as EntityChooseImage).aid = aid
    }

    /**
     * Description: 上传视频检查
     */
    private fun videoUploadCheck() {
        //首先判断是否需要上传视频
        if (!TextUtils.isEmpty(getVideoId())) {
            //需要上传视频文件，将视频文件上传成功后再进行最后的保存
            val http = XHttpUtils(1, this, HttpRequest.HttpMethod.POST, this)
            http.setObjects(0)
            // This second getVideoId call scans the list again and sets videoIndex once more,
            // which setVideoAid later uses when the key-1 response arrives.
            http.addPara("videoId", getVideoId())
            http.send("/upload.html?do=uploadVideo")
        } else {
            //不需要上传视频
            val params: String = getAllInfos().toString()
            httpSaveOrderEvaluated(params)
        }
    }

    /**
     * The "发表" button set in onCreate starts submission from here.
     */
    override fun RightListener(v: View) {
        super.RightListener(v)
        videoUploadCheck()
    }
}
