/*
 * Drives the account settings screen: a list whose rows come from ManagerSetting through
 * AdapterMoresetting and open editors for avatar, nickname, username, gender, birth date and first
 * feed time, plus address, security, privacy, version check, more settings and an admin-only test
 * page. Each edit sets modifyItem and sends a POST through XHttpUtils with a request code from the
 * companion object. ResultSucceed switches on that code, writes the reply into info or
 * ManagerSetting, and calls notifyDataChanged to redraw the list. onStart refetches the profile
 * each time the screen becomes visible. The footer logout button asks for confirmation, then calls
 * httpExitLogin, whose reply clears the stored login state and cookies and closes the screen.
 */
package com.allavio.android.app.activity.myepet.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.allavio.android.app.activity.ActivityTest
import com.allavio.android.app.adapter.myepet.setting.AdapterMoresetting
import com.allavio.android.app.api.BaseApplication
import com.allavio.android.app.api.childui.BaseUploadActivity
import com.allavio.android.app.api.http.sql.CookieSql
import com.allavio.android.app.api.http.utils.MyCookieStore
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.base.basic.BasicDialog
import com.allavio.android.app.base.dialog.DialogSingleList
import com.allavio.android.app.base.entity.EntityLabelKeyInfo
import com.allavio.android.app.base.entity.EntityVersionInfo
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.manager.ManagerRoute
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.base.otto.IsNeedRefreshPage
import com.allavio.android.app.databinding.ActivityListviewLayoutBinding
import com.allavio.android.app.dialog.CUDialog
import com.allavio.android.app.dialog.date.DialogDatePicker
import com.allavio.android.app.entity.CheckVersionButtonEntity
import com.allavio.android.app.entity.myepet.setting.EntityMymsgInfo
import com.allavio.android.app.library.address.AddressUtil
import com.allavio.android.app.library.address.utils.ManagerAddress
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo
import com.allavio.android.app.manager.GalleryManager
import com.allavio.android.app.manager.broadcast.ManagerBroadcast
import com.allavio.android.app.manager.jump.GoActivity
import com.allavio.android.app.manager.myepet.setting.ManagerSetting
import com.allavio.devin.router.annotation.Route
import com.widget.library.BaseDialog
import com.widget.library.dialog.ConfirmDialog
import com.widget.library.dialog.EditDialog
import app.api.HttpRequests
import app.config.SwitchConfig
import app.device.NetworkUtils
import app.util.AppPrefs
import app.util.DateUtils
import app.util.LogUtils2
import app.util.SensorsTracker
import app.util.ServiceChatManager
import app.util.ToastUtils
import org.json.JSONObject

/**
 * 设置页面
 */
@Route(path = "user_center_setting")
class ActivitySetting:
    BaseUploadActivity(),
    EditDialog.OnEditInputListener {
    /**
     * Request codes passed to XHttpUtils and HttpRequests and handed back to ResultSucceed, which
     * uses them to tell which call a reply belongs to, so the values must stay distinct.
     */
    companion object{
        //获取个人中心信息
        private const val GET_MYMSG_CODE = 1

        //保存用户资料
        private const val SAVE_MSG_CODE = 2

        //退出登录
        private const val UNLOGIN_USER_CODE = 3

        //修改个人照片
        private const val UPDATE_LOAD_PERSON_PHOTO = 4

        //升级
        private const val GET_VERSION_CODE = 5

        //退出登录---
        private const val UNLOGIN_USER_CODE_HK = 6

        //通用接口
        private const val SAVE_MODIFY_CODE = 7

    }

    /**
     * Set by every successful profile, field or avatar save; onBackPressed reads it to decide
     * whether to broadcast a refresh.
     */
    private var isUpdated = false

    private lateinit var binding: ActivityListviewLayoutBinding

    /**
     * Logout button in the list footer; onStart shows it only while logged in, and onClick ignores
     * taps on it otherwise.
     */
    private var outLoginView: TextView? = null

    /**
     * 记录要修改的项目
     */
    private var modifyItem = 0

    /**
     * 个人中心
     */
    private val info: EntityMymsgInfo = EntityMymsgInfo()

    /**
     * Last picked date in yyyy-MM-dd form, built by setDate; the same value is sent to the server
     * and later written into ManagerSetting by setItemInfo, so it must not change between the
     * request and the reply.
     */
    private var date = ""

    /**
     * Nickname typed in the edit dialog, held until the save reply arrives, because setItemInfo
     * applies it only then.
     */
    private var nickNameTemp: String? = null
    protected var dialogEdittext: EditDialog? = null
    private var managerSetting: ManagerSetting? = null
    private var adapterSetting: AdapterMoresetting? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListviewLayoutBinding.inflate(
            layoutInflater
        )
        val view: FrameLayout = binding.root
        // The binding is inflated and set as the content view before initViews, which reaches
        // binding.listView.
        setContentViews(view)
        // Registered on the event bus here and unregistered in onDestroy, so the registration
        // lasts for the whole activity lifetime.
        BusProvider.getInstance().register(this)
        title = "设置"
        acTitle = "个人设置页"
        initViews()
    }

    override fun initViews() {
        super.initViews()
        //管理类
        managerSetting = ManagerSetting()
        // ManagerSetting is created and filled before the adapter below, which takes its info list
        // when it is constructed.
        managerSetting?.upData()

        //设置listView
        binding.listView.divider = null

        // Row clicks go to onItemClick, where the position decides the action.
        binding.listView.onItemClickListener = this
        val view: View = layoutInflater.inflate(
            com.allavio.android.app.R.layout.layout_loginout_footview, null
        )
        outLoginView = view.findViewById(com.allavio.android.app.R.id.bottom_report_btn)
        outLoginView?.setOnClickListener(this)

        // The footer is added before the adapter is set, an order that older ListView versions
        // require; it sits after all rows, so row positions seen by onItemClick are not shifted by
        // it.
        binding.listView.addFooterView(view)
        adapterSetting =  AdapterMoresetting(
            layoutInflater,
            managerSetting?.getInfos()
        )
        binding.listView.adapter = adapterSetting
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Only a logged-in user gets the confirm dialog; for anyone else the tap does nothing
        // here.
        if (view.id == com.allavio.android.app.R.id.bottom_report_btn && AppPrefs.getInstance()
                .isLoggedIn
        ) {
            //如果是已经登录的用户
            CUDialog.CUMessageDialogBuilder(
                mContext
            ).setTitle("提示").addMessage("您确定要退出当前账号吗?").addAction(
                "取消", 1
            ) { dialog: Dialog, _: Int -> dialog.dismiss() }
                .addAction("确定") { dialog: Dialog, _: Int ->
                    dialog.dismiss()
                    // Logout starts only after the user confirms; the cancel action just dismisses
                    // the dialog.
                    httpExitLogin()
                }.onCreate().show()
        }
    }

    /**
     * 退出账号信息
     */
    protected fun httpExitLogin() {
        //记录当前用户id
        AppPrefs.defaultText = AppPrefs.getInstance().userId
        setLoading("正在注销账号信息 ....")
        // The reply is handled under UNLOGIN_USER_CODE, which blanks the stored user id; that is
        // why the id was copied to defaultText just above, before the request.
        XHttpUtils(
            UNLOGIN_USER_CODE,
            this,
            HttpRequest.HttpMethod.POST,
            this
        ).send("/login.html?do=logout")
    }

    /**
     * 初始化数据
     */
    public override fun httpInitData() {
        // Nothing is fetched while logged out, so the list keeps whatever ManagerSetting already
        // holds.
        if (AppPrefs.getInstance().isLoggedIn) {
            //如果已经登陆了，则连同Profile数据一起刷新
            managerSetting?.upData()
            // The reply is handled under GET_MYMSG_CODE, which fills info and redraws the list.
            XHttpUtils(
                GET_MYMSG_CODE,
                this,
                HttpRequest.HttpMethod.POST,
                this
            ).send("/user/mydata.html")
        }
    }

    /**
     * 修改昵称
     */
    protected fun httpSaveNickname(value: String) {
        // modifyItem tells setItemInfo which field the coming reply belongs to. It is read from
        // this field rather than from the request, so it always reflects the latest save started.
        modifyItem = 1
        httpSaveModify("nickname", value)
    }

    /**
     * 修改用户名
     */
    protected fun httpSaveUsername(value: String) {
        // Username goes through httpSaveModify like the nickname; on success setItemInfo marks
        // info as locked, so the row then refuses a second edit.
        modifyItem = 2
        httpSaveModify("username", value)
    }

    /**
     * 修改性别
     */
    protected fun httpSaveSex(value: String) {
        // Gender, birth date and feed time use httpSaveMsg instead, whose reply skips the chat
        // logout and the nickname update done for httpSaveModify.
        modifyItem = 3
        httpSaveMsg("gender", value)
    }

    /**
     * 修改出生日期
     */
    protected fun httpSaveBirth(value: String) {
        // Case 4 in setItemInfo copies date into ManagerSetting, so callers must have run setDate
        // with this same value first.
        modifyItem = 4
        httpSaveMsg("birth", value)
    }

    /**
     * 修改第一次喂食时间
     */
    protected fun httpSaveFirst(value: String) {
        modifyItem = 5
        httpSaveMsg("feed_time", value)
    }

    /**
     * 保存用户个人信息
     */
    protected fun httpSaveMsg(item: String, value: String) {
        val utils =
            XHttpUtils(SAVE_MSG_CODE, this, HttpRequest.HttpMethod.POST, this)
        utils.addPara("item", item)
        // The field name is sent both as the item value and as the key of the new value: for item
        // birth and value 2020-03-05 the body holds item=birth and birth=2020-03-05.
        utils.addPara(item, value)
        utils.send("/user/mydata.html?do=modify")
    }

    protected fun httpSaveModify(item: String, value: String) {
        val utils =
            XHttpUtils(SAVE_MODIFY_CODE, this, HttpRequest.HttpMethod.POST, this)
        //用于修改单个元素
        utils.addPara("item", item)
        utils.addPara(item, value)
        // The SAVE_MODIFY_CODE branch of ResultSucceed expects objects to be this item and value
        // pair, and uses it to detect a nickname change.
        utils.setObjects(item, value)
        // This endpoint differs from httpSaveMsg only in the letter case of the do parameter, and
        // the two replies arrive under different request codes.
        utils.send("/user/mydata.html?do=Modify")
    }

    override fun ResultSucceed(
        responseObject: JSONObject,
        requestCode: Int,
        vararg objects: Any?
    ) {
        super.ResultSucceed(responseObject, requestCode, *objects)
        // Base handling runs first; the when then dispatches on the request code each sender
        // passed to XHttpUtils or HttpRequests.
        when (requestCode) {
            GET_MYMSG_CODE -> {
                //获取个人中心信息
                val mydata = responseObject.optJSONObject("mydata")
                // info is refreshed in place from the mydata object; it is the same instance the
                // edit dialogs read the nickname, username and lock state from.
                info.FormatByJSON(mydata)
                //地址本的about
                val about =
                    mydata.optJSONObject("wap_url").optString("about")
                val commene =
                    mydata.optJSONObject("wap_url").optString("recomment")
                // The two wap_url values are stored in preferences under the keys address_about
                // and address_commen.
                AppPrefs.getInstance().putStringDate("address_about", about)
                AppPrefs.getInstance().putStringDate("address_commen", commene)
                // ManagerSetting gets the new profile before the adapter is told to redraw.
                managerSetting?.notifyData(info)
                notifyDataChanged()
            }

            SAVE_MODIFY_CODE -> {
                //修改项目
                isUpdated = true
                // Only a two-element objects array whose first entry is nickname updates the
                // stored login nickname; a username save skips this and goes straight to the chat
                // logout and item update.
                if (objects.size == 2 && "nickname" == objects[0]) {
                    AppPrefs.getInstance().setLoginNickname(objects[1] as String)
                }
                // The chat session is logged out after every httpSaveModify success, whether the
                // nickname or the username changed.
                ServiceChatManager.getInstance(this).logout()
                setItemInfo(modifyItem, responseObject)
                notifyDataChanged()
            }

            SAVE_MSG_CODE -> {
                //修改用户资料
                isUpdated = true
                setItemInfo(modifyItem, responseObject)
                notifyDataChanged()
            }

            UNLOGIN_USER_CODE -> {
                //退出登录
                AppPrefs.getInstance().saveMainPet(responseObject)
                // The main pet is saved from the logout reply first. Then the login identity,
                // avatar, level and UUID are blanked one by one, and the login state is saved as
                // false.
                AppPrefs.getInstance().setLoginUid("")
                AppPrefs.getInstance().saveUserId(mContext, "")
                AppPrefs.getInstance().setAcId("")
                AppPrefs.getInstance().setLoginNickname("")
                AppPrefs.getInstance().saveLoginState(mContext, false)
                //清空头像信息
                AppPrefs.getInstance().setLoginAvatar("")
                AppPrefs.getInstance().setLoginLevel(0)
                //清空UUID
                AppPrefs.getInstance().setUuid("")
                //清空会话cookie
                CookieSql.getInstance(BaseApplication.getMyContext()).ClearCookie()
                // The session cookie is removed from the store after the cookie table has been
                // cleared.
                MyCookieStore.getInstance(BaseApplication.getMyContext()).removeSessionCookie(
                    this
                )
                val cookies = MyCookieStore.getInstance(
                    BaseApplication.getMyContext()
                ).cookies
                // Of the remaining cookies, only the one named X15t_PET_TYPE survives, and a null
                // or empty list is skipped. For cookies A, X15t_PET_TYPE and B, the loop removes A
                // and B.
                if (!(cookies == null || cookies.isEmpty())) {
                    val iterator = cookies.iterator()
                    while (iterator.hasNext()) {
                        if ("X15t_PET_TYPE" != iterator.next().name) {
                            iterator.remove()
                        }
                    }
                }
                //清除地址切换保存的值
                ManagerAddress.getInstance().clearCacheData()
                //清空客服信息
                ServiceChatManager.getInstance(mContext).logout()
                // Tracking is resynced only after every identity field has been cleared, so it
                // sees the logged-out state.
                SensorsTracker.getInstance().syncLogin()

                //退出登录重新请求软件首页信息
                BusProvider.getInstance().post(
                    IsNeedRefreshPage(true)
                )
                // finish only schedules the close, so the refresh broadcast below is still sent.
                finish()

                //刷新内容
                ManagerBroadcast.sendEpetRefresh(this, 1)
            }

            UPDATE_LOAD_PERSON_PHOTO -> {
                //修改头像
                isUpdated = true
                // After an avatar upload the whole profile is fetched again rather than patched;
                // the local photo path was already set in ImagePickerResult.
                httpInitData()
            }

            GET_VERSION_CODE -> dealCheckVersionResult(responseObject)
        }
    }

    override fun ImagePickerResult(requestCode: Int, infos: List<EntityPhotoInfo>) {
        super.ImagePickerResult(requestCode, infos)
        //已选择了头像,可直接上传
        LogUtils2.logInfo("即将修改个人头像")
        // Only the first picked photo is used. ManagerSetting shows its local path right away,
        // before the upload finishes, and a failed upload only shows a toast.
        val photo = infos[0]
        managerSetting?.setPhoto(photo.path)
        httpUploadImage(photo, "/user/mydata.html?do=saveAvatar", UPDATE_LOAD_PERSON_PHOTO)
    }

    /**
     * 上传头像失败
     */
    override fun UploadSingleLoadFailed(path: String, error: String) {
        super.UploadSingleLoadFailed(path, error)
        ToastUtils.showShort("上传失败：$error")
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        v: View,
        position: Int,
        id: Long
    ) {
        super.onItemClick(parent, v, position, id)
        // Positions follow the row order of ManagerSetting's info list. When logged out, rows 0 to
        // 2 go to the login route, and rows 3, 4 and 5 open the same targets that rows 8, 9 and 10
        // open for a logged-in user.
        when (position) {
            0 -> if (AppPrefs.getInstance()
                    .isLoggedIn
            ) {
                galleryChoose("选择头像", object : DialogSingleList.OnItemClickListener {
                    override fun DialogListItemClick(
                        dialog: BasicDialog,
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        dialog.dismiss()
                        // Inner position 0 opens the camera and 1 opens the gallery in single-pick
                        // mode; both hand hanlderResultCallback to GalleryManager.
                        when (position) {
                            0 -> GalleryManager.openCamera(
                                this@ActivitySetting,
                                hanlderResultCallback
                            )

                            1 -> GalleryManager.singleGallery(
                                this@ActivitySetting,
                                null,
                                false,
                                hanlderResultCallback
                            )
                        }
                    }

                    override fun DialogDismiss(dialog: BasicDialog) {}
                })
            } else {
                ManagerRoute.jump(
                    mContext,
                    "login",
                    "",
                    ""
                )
            }

            1 -> if (AppPrefs.getInstance().isLoggedIn) {
                EditDialog(
                    this, "修改昵称",
                    info.nickname
                ).apply {
                    // Type 0 marks the nickname dialog; dialogEditInputed switches on it to choose
                    // the save call.
                    type = 0
                    setListener(this@ActivitySetting)
                }.also {
                    it.show()
                    dialogEdittext = it
                }
            } else {
                ManagerRoute.jump(mContext,
                    "login",
                    "",
                    ""
                )
            }

            2 -> if (AppPrefs.getInstance().isLoggedIn) {
                // isLock is set once a username save succeeds, so the editor opens only while it
                // is false.
                if (!info.isLock) {
                    EditDialog(
                        this, "修改用户名",
                        info.username
                    ).apply {
                        type = 1
                        setListener(this@ActivitySetting)
                    }.also {
                        it.show()
                        dialogEdittext = it
                    }
                } else {
                    ToastUtils.showShort("用户名仅能修改一次")
                }
            } else {
                ManagerRoute.jump(
                    mContext,
                    "login",
                    "",
                    ""
                )
            }

            3 -> if (AppPrefs.getInstance().isLoggedIn) {
                AlertList(
                    "选择性别", managerSetting?.getSexInfos(),
                    object : DialogSingleList.OnItemClickListener {
                        override fun DialogListItemClick(
                            dialog: BasicDialog,
                            parent: AdapterView<*>?,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            dialog.dismiss()
                            managerSetting?.let {
                                // The gender label is shown at once, before the save, and the key
                                // is what gets sent. setItemInfo has no case for gender, so the
                                // reply does not touch the row.
                                it.setSex((it.getSexInfos()[position] as EntityLabelKeyInfo).label)
                                val key = (it.getSexInfos()[position] as EntityLabelKeyInfo).key
                                httpSaveSex(key)
                            }
                        }

                        override fun DialogDismiss(dialog: BasicDialog) {}
                    })
            } else {
                GoActivity.GoEpetPrivacyRightsManagement(this)
            }

            4 -> if (AppPrefs.getInstance().isLoggedIn) {
                // The picker is seeded with the stored birth date, split into parts by DateUtils.
                val ss = DateUtils
                    .splitDate(managerSetting?.getBirth())
                DialogDatePicker(this,
                    { _, year, monthOfYear, dayOfMonth ->
                        setDate(year, monthOfYear, dayOfMonth)
                        // setDate must run first: it writes date, which this save sends and which
                        // setItemInfo later copies into ManagerSetting.
                        httpSaveBirth(date)
                    }, ss)
                    .show()
            } else {
                HttpRequests.getVersion(GET_VERSION_CODE, this, this)
            }

            5 -> if (AppPrefs.getInstance().isLoggedIn) {
                val ss = DateUtils
                    .splitDate(managerSetting?.getFeedTime())
                DialogDatePicker(this,
                    { _, year, monthOfYear, dayOfMonth ->
                        setDate(year, monthOfYear, dayOfMonth)
                        httpSaveFirst(date)
                    }, ss)
                    .show()
            } else {
                startActivity(
                    Intent(this, ActivityMore::class.java)
                )
            }

            6 -> {
                //初始地址
                AddressUtil.goAddressesChoose(this, "0", "")
            }

            7 -> GoActivity.GoEpetSafe(this)
            8 -> GoActivity.GoEpetPrivacyRightsManagement(this)
            9 -> HttpRequests.getVersion(GET_VERSION_CODE, this, this)
            10 -> startActivity(
                Intent(this, ActivityMore::class.java)
            )

            11 -> {
                // The test screen opens only when the admin flag is on; notifyDataChanged sets
                // that flag from info.isAdmin.
                if (SwitchConfig.getInstance().isAdmin) {
                    startActivity(
                        Intent(this, ActivityTest::class.java)
                    )
                }
            }
        }
    }

    /**
     * 返回键按下
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // A refresh is broadcast only when the user leaves with back after a successful save. This
        // call passes no page argument, while the logout path passes 1.
        if (isUpdated) {
            ManagerBroadcast.sendEpetRefresh(this)
        }
    }

    /**
     * 回调，刷新数据
     */
    fun notifyDataChanged() {
        //管理员模式
        SwitchConfig.getInstance().setAdmin(info.isAdmin)
        // The admin flag goes both to SwitchConfig, which gates row 11, and to ManagerSetting,
        // before the list redraws.
        managerSetting?.setTest(info.isAdmin)
        adapterSetting?.notifyDataSetChanged()
    }

    private fun setItemInfo(viewId: Int, responseObject: JSONObject) {
        // Applies a successful save to the list according to modifyItem: 1 takes the nickname from
        // nickNameTemp plus mall_user, 2 takes mall_user and sets the lock, and 4 and 5 copy date
        // into birth and feed time. There is no case for 3 because gender was set when it was
        // picked.
        when (viewId) {
            1 -> {
                managerSetting?.setNickname(nickNameTemp)
                info.nickname = nickNameTemp
                managerSetting?.setNick(
                    responseObject.optString("mall_user"),
                    false
                )
            }

            2 -> {
                managerSetting?.setNick(
                    responseObject.optString("mall_user"),
                    false
                )
                info.setIsLock(true)
            }

            4 -> managerSetting?.setBirth(date)
            5 -> managerSetting?.setFeedTime(date)
        }
    }

    override fun dialogEditInputed(
        dialog: BaseDialog,
        type: Int,
        oldContent: String,
        newsContent: String
    ) {
        when (type) {
            0 -> {
                // The text is kept in nickNameTemp before the request, because the success handler
                // reads it from there.
                nickNameTemp = newsContent
                httpSaveNickname(newsContent)
            }

            1 -> httpSaveUsername(newsContent)
        }
    }

    private fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        var month = ""
        // monthOfYear is treated as zero-based, so 1 is added, and both month and day are padded
        // to two digits. For example, 2020, 2, 5 gives 2020-03-05, and 1999, 10, 21 gives
        // 1999-11-21.
        month += (monthOfYear + 1).toString()
        var day = ""
        day += dayOfMonth.toString()
        date = year.toString() + "-" + (if (month.toInt() < 10) {
            "0$month"
        } else {
            month
        }) + "-" + (if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            day
        })
    }

    private fun dealCheckVersionResult(responseObject: JSONObject) {
        val version = EntityVersionInfo()
        version.formatDataByJson(responseObject)
        // On Wi-Fi the download starts at once and an information dialog is shown; on other
        // networks a confirm dialog asks first. In both cases the version number, as a string, is
        // passed as the checkInUrl argument.
        if (version.isNeedChange) {
            if (NetworkUtils.isWifi()) {
                alertDownloadMessage(version.content, "" + version.version, responseObject)
            } else {
                val content: String = version.content
                alertChangeMsg(content, "" + version.version)
            }
        } else {
            Alert("恭喜，当前已是最新版本！")
        }
    }

    private fun alertDownloadMessage(
        alertMsg: String?,
        checkInUrl: String,
        responseObject: JSONObject
    ) {
        //强制跳过对话框的手机更新
        GoActivity.downLoadEpetMall(this, checkInUrl)
        // The message is HTML-style text with a line break and a colored span, appended to the
        // content from the server.
        val message = "$alertMsg" + "当前是WIFI网络,正在为您自动下载!" +
                "<br/>" + "如果下载不成功,请到" + "<font color='blue'>" +
                "http://wap.store.example" + "</font>去下载!"
        val alertTarget = responseObject.optString("alert_target")
        var alertEntities: ArrayList<CheckVersionButtonEntity>? = null
        // alert_target holds a JSON array of extra buttons; an empty string or [] adds none.
        if (!TextUtils.isEmpty(alertTarget) && "[]" != alertTarget) {
            alertEntities = JSON.parseArray(
                alertTarget,
                CheckVersionButtonEntity::class.java
            ) as ArrayList<CheckVersionButtonEntity>
        }
        val messageDialogBuilder =
            CUDialog.CUMessageDialogBuilder(this).addMessage(message)
        alertEntities?.let { notNullAlertEntities ->
            if (notNullAlertEntities.isNotEmpty()) {
                for (button in notNullAlertEntities) {
                    // The index resets for each button. With two buttons where only the second has
                    // a target, the first gets index 1 and the second 0; a single button without a
                    // target keeps 0.
                    var defaultIndex = 0
                    val target = button.target
                    //当前未填写URl而且有多个按钮的情况设置取消按钮默认响应
                    if (TextUtils.isEmpty(target) && notNullAlertEntities.size > 1) {
                        defaultIndex = 1
                    }
                    messageDialogBuilder.addAction(
                        button.text,
                        defaultIndex
                    ) { dialog: Dialog, index: Int ->
                        dialog.dismiss()
                        // A button without a target only closes the dialog; one with a target
                        // starts the download again.
                        if (!TextUtils.isEmpty(target)) {
                            GoActivity.downLoadEpetMall(this, checkInUrl)
                        }
                    }
                }
            }
        }
        messageDialogBuilder.onCreate().show()
    }

    //版本更新提示的对话框
    private fun alertChangeMsg(alertMsg: String?, checkInUrl: String) {
        val alert =
            ConfirmDialog(
                this@ActivitySetting,
                alertMsg,
                "立即更新",
                "暂不更新"
            )
        // The content view is aligned to the top start instead of the dialog's own alignment.
        alert.contentView.gravity = Gravity.START or Gravity.TOP
        // Only the right button gets a listener here, and it starts the download.
        alert.setRightClickListener { alertDialog, view ->
            GoActivity.downLoadEpetMall(
                this@ActivitySetting,
                checkInUrl
            )
        }
        alert.show()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the screen, so changes made on the login page or other
        // pages show up, and the footer visibility is recomputed from the current login state.
        httpInitData()
        outLoginView
            ?.visibility = if(AppPrefs.getInstance().isLoggedIn){
                View.VISIBLE
        }else{
            View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }
}
