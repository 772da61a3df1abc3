/*
 * Shows a photo timeline for one user, with a header (blurred background image, avatar and name),
 * a horizontal pet selector, sort and year-month filters, and pull-to-refresh with load-more
 * paging. The filters live in petId, sortVal, dateVal and token. Each filter change resets the
 * presenter's pageNum to 1 and calls httpInitData, which sends all of them to the presenter. The
 * presenter owns the data in mainModel and reports back through the view callbacks
 * (notifyDataSetChanged, notifyDataSetDateChanged, notifyDataHead, removeNews, dismissLoading).
 * Bus events deliver refresh, tip, background and delete requests, and scrolling collapses or
 * expands the header while fading the toolbar and status bar colours.
 */
package com.allavio.android.user.independent.time

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.finalteam.galleryfinal.GalleryFinal

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy
import com.allavio.android.app.base.basic.adapter.TextAdapter
import com.allavio.android.app.base.dialog.BottomCustomViewBuilder
import com.allavio.android.app.base.dialog.PopupObject
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.base.otto.TimeDeleteEvent
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.app.dialog.CUBottomSheet
import com.allavio.android.app.imageloader.EpetBitmapCallback
import com.allavio.android.mvp.presenter.Presenter
import com.allavio.android.user.R
import com.allavio.android.user.adapter.time.TimeDatePopAdapter
import com.allavio.android.user.adapter.time.TimeMainAdapter
import com.allavio.android.user.entity.OnTimePhotoAlbumEvent
import com.allavio.android.user.entity.TimePhotoAlbumManage
import com.allavio.android.user.entity.time.TimeMainDateMonthEntity
import com.allavio.android.user.entity.time.TimeMainDateYearEntity
import com.allavio.android.user.entity.time.TimeMainPetEntity
import com.allavio.android.user.entity.time.TimeSelectEntity
import com.allavio.android.user.mvp.presenter.TimePhotoAlbumPresenter
import com.allavio.android.user.mvp.view.ITimePhotoAlbumMainVIew
import com.allavio.android.user.widget.time.TimeMainPetItemView
import com.allavio.android.user.widget.time.TimePhotoSortView
import com.allavio.andrpid.app.statusbar.StatusBarUtil
import com.allavio.devin.router.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.squareup.otto.Subscribe

import app.image.GlideImageLoader2
import app.util.ColorUtils
import app.util.ColorUtils2
import app.util.LogUtils2
import app.util.ToastUtils
import app.util.ViewUtils2
import app.animation.GiftAnimationHelper
import com.allavio.android.app.base.widget.dialog.ButtomDialogListBuilder
import listener.OnItemClickListener

import java.util.ArrayList

/**
 * Serves as the presenter's view and as the pet strip's item-click listener; every button
 * registered in initViews routes its clicks through onClick.
 */
@Presenter(TimePhotoAlbumPresenter::class)
@Route(path = "time_album")
class TimePhotoAlbumActivity : BaseMvpHeadActivitiy<ITimePhotoAlbumMainVIew, TimePhotoAlbumPresenter>(), ITimePhotoAlbumMainVIew, OnItemClickListener {
    /** 主列表适配器 */
    private var timeMainAdapter: TimeMainAdapter? = null
    /**
     * The whole head block; its topMargin is animated, and its tag holds "1" while collapsed and
     * "0" after expanding.
     */
    private var headerView: View? = null

    private var mainBackNocontentBg: View? = null // 缺省提示
    private var loadingImage: View? = null
    private var allPetTip: View? = null // 未选择提示
    private var tipLayout: View? = null // 提示

    private var petListView: MainHorizontalListView? = null// 宠物选择列表
    private var sortDateImage: View? = null// 年月选择按钮
    private var timeDateAdapter: TimeDatePopAdapter? = null//选择年月adapter

    var putBottom: ImageView? = null // 发布时间轴

    var gradientView: View? = null// 透明渐变

    var recyclerView: RecyclerView? = null // 主列表

    var smartRefresh: SmartRefreshLayout? = null // 刷新加载更多

    var headBgImage: ImageView? = null// 背景图

    var headImage: ImageView? = null// 头像
    private var headName: TextView? = null// 名字

    /** 缺省内容 */
    var loadingText: TextView? = null // 缺省文字

    var inspectionButton: TextView? = null// 缺省按钮

    var headerBack: ImageView? = null//返回
    var tipText: TextView? = null
    var toolbar: View? = null
    var topLayout: View? = null

    // 头部工具栏
    private var tvTitle: TextView? = null

    /**
     * An empty value means no pet filter; onItemClick sets it and the all-pets button clears it.
     */
    var petId: String = ""//传递的宠物id

    /**
     * Blocks a second header animation from starting; it is cleared only when the progress
     * listener reports exactly 1f (collapse) or 0f (expand).
     */
    private var isAnimationIng = false
    /**
     * Set by the sort dialog and sent unchanged with every list request.
     */
    var sortVal: String = ""//排序
    var datePop: PopupObject? = null// 年月选择弹出层
    /**
     * Holds the value of the selected month entity, or "" when seleteData is called with a
     * negative group.
     */
    var dateVal: String = "" // 年月
    /**
     * Null when the launching intent has no "token" extra; it is sent with every list request.
     */
    var token: String? = ""

    // 根据滚动变化所需参数
    private var mRgb: IntArray = ColorUtils2.toRgbArray("#ffffff")

    /**
     * token is read before initViews, so it is set before any list request that initViews or the
     * refresh listeners can start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_photo_album)
        setAcTitle("时光相册")
        setTitle("时光相册")
        // Paired with unregister in onDestroy, so bus events are not delivered to a destroyed
        // activity.
        BusProvider.getInstance().register(this)
        // 其实上个界面需要传递token 过来
        token = intent.getStringExtra("token")
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }

    override fun initViews() {
        // Alpha 0 makes the status bar fully transparent, which matches the expanded header at
        // startup.
        StatusBarUtil.setStatusBarColor(this, ColorUtils2.makeColor(0, mRgb))
        tipLayout = findViewById(R.id.tipLayout)
        tipText = findViewById(R.id.tipText)
        smartRefresh = findViewById(R.id.smartRefresh)
        if (smartRefresh != null) {
            // Pull-to-refresh reuses the type-0 event path, which sets the tip text, resets to
            // page 1 and reloads.
            smartRefresh!!.setOnRefreshListener{

                setLoading("请稍后....")
                notifyDataChanged(OnTimePhotoAlbumEvent(0))// 刷新

            }
        }
        if (smartRefresh != null) {
            // Load-more moves to the next page before requesting it; dismissLoading later ends
            // both the refresh and load-more indicators.
            smartRefresh!!.setOnLoadMoreListener{
                val mvpPresenter = mvpPresenter
                mvpPresenter.pageNum = mvpPresenter.pageNum + 1
                setLoading(null)
                httpInitData()

            }
        }
        allPetTip = findViewById(R.id.allPetTip) // 提示层
        mainBackNocontentBg = findViewById(R.id.main_back_nocontent_bg)// 缺省图
        loadingImage = findViewById(R.id.loading_image) // 动画
        loadingText = findViewById(R.id.loading_text) // 内容
        inspectionButton = findViewById(R.id.inspection_button)
        if (inspectionButton != null) {
            inspectionButton!!.setOnClickListener(this)
        }
        headBgImage = findViewById(R.id.headBgImage)
        if (headBgImage != null) {
            headBgImage!!.setOnClickListener(this)
        }
        tvTitle = findViewById(R.id.tv_title)
        headImage = findViewById(R.id.headImage)
        headName = findViewById(R.id.headName) // 名称
        toolbar = findViewById(R.id.toolbar) // 工具栏
        topLayout = findViewById(R.id.topLayout) // 上半部的layout
        headerView = findViewById(R.id.headImageLayout) // 整个Head
        putBottom = findViewById(R.id.putBottom)// 发布
        headerBack = findViewById(R.id.headerBack)//返回
        if (headerBack != null) {
            headerBack!!.setOnClickListener(this)
        }
        gradientView = findViewById(R.id.gradientView)// 渐变部分
        sortDateImage = findViewById(R.id.sortDateImage)// 弹出层选择
        if (sortDateImage != null) {
            sortDateImage!!.setOnClickListener(this)
        }
        // Unlike the views above, these four lookups are used without a null check, so the layout
        // must contain these ids.
        findViewById<View>(R.id.putBottom).setOnClickListener(this) // 上传
        findViewById<View>(R.id.sortTextView).setOnClickListener(this) // 排序选择
        findViewById<View>(R.id.allPet).setOnClickListener(this) // 全部宠物
        findViewById<View>(R.id.addPet).setOnClickListener(this) // 添加宠物
        petListView = findViewById(R.id.petListView)// 宠物列表
        petListView?.setItemWidth(0)//设置每个item的宽度
        petListView?.addItemClickListener(this)
        petListView?.addItemBinder(TimeMainPetItemView())
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = VirtualLayoutManager(this)
        // canScrollVertically(-1) is true whenever the list is not at its top, so leaving the top
        // collapses the header and returning to it expands the header again.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.canScrollVertically(-1)) {
                    hideHeadView(true)
                } else {
                    hideHeadView(false)
                }
            }
        })

        /** 加载数据 */
        timeMainAdapter = TimeMainAdapter(mvpPresenter.mainModel.mainItemData)
        recyclerView?.adapter=(timeMainAdapter)

        petListView?.initDatas(mvpPresenter.mainModel.mainPetData)
        /** 判断是否为本人 */
        if (!mvpPresenter.isSelf()) {
            putBottom?.visibility = View.GONE
            findViewById<View>(R.id.addPet).visibility = View.GONE
        } else {
            findViewById<View>(R.id.headLayout).visibility = View.GONE
        }
        /** 获取头像等数据 */
        mvpPresenter.httpGetDetailData(this)
        /** 获取年月 */
        mvpPresenter.httpGetDateData(this)
    }

    /**
     * 实现页面变化颜色
     *
     * @param i 透明度 0-255
     */
    private fun changeColor(i: Int) {
        // Alpha i runs from 0 to 255, for example 128 gives a half-opaque toolbar. The title
        // blends from white at i=0 to #333333 at i=255 by i/255. The status bar is only tinted on
        // API 24 and above.
        LogUtils2.logInfo("-----changeColor----$i")
        val color = ColorUtils2.makeColor(i, mRgb)
        // 改变toolbar的颜色
        if (toolbar != null) {
            toolbar!!.setBackgroundColor(color)
        }
        // 改变顶部状态栏的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarUtil.setStatusBarColor(this, color)
        }
        //文字颜色
        if (tvTitle != null) {
            tvTitle!!.setTextColor(ColorUtils.blendColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"), i / 255f))
        }
    }

    /**
     * 这里调用系统发现相册选择器
     */
    private fun goPickerBySystemLibrary() {
        // Request code 1001 opens a single-image picker, and the result goes to the presenter as
        // the callback; if getInstance returns null the config passed is null.
        val instance = TimePhotoAlbumManage.getInstance()
        GalleryFinal.openGallerySingle(1001, instance?.initFunctionConfig(this, 1, false, false, null), mvpPresenter)
    }

    /*** 页面滚动  */
    private fun hideHeadView(scrollInt: Boolean) {
        // Acts only on a state change: it collapses when the header is not yet tagged "1" and
        // scrollInt is true, and it expands when tagged "1" and scrollInt is false. Repeated
        // scroll events in the same direction do nothing.
        if (headerView == null) {
            return
        }
        if ("1" != headerView!!.tag && scrollInt) { // 往上推
            // Scroll events that arrive during an animation are dropped, and the tag changes only
            // after this guard passes.
            if (isAnimationIng) {
                return
            }
            isAnimationIng = true
            headerView!!.tag = "1"
            // 开启动画
            mRgb = ColorUtils2.toRgbArray("#ffffff")
            val headerViewLayoutParams = headerView!!.layoutParams as LinearLayout.LayoutParams
            // Moves the header up until only the toolbar, topLayout and pet strip heights stay
            // visible. For example, with a 600px header, 100px toolbar, 80px topLayout and 120px
            // pet strip, the target topMargin is -300.
            GiftAnimationHelper.animateTopMarginRange(headerView!!, headerViewLayoutParams.topMargin,
                    (-headerView!!.height + (toolbar?.height ?: 0)
                            + (topLayout?.height ?: 0)
                            + (petListView?.height ?: 0)),
                    object : GiftAnimationHelper.AnimationProgressListener {
                        override fun onAnimationProgress(f: Float) {
                            LogUtils2.logInfo("-----changeColor----> $f")
                            // 改变toolbar 背景色
                            changeColor((f * 255).toInt())// 颜色由 透明，变成 白色
                            // topLayout 渐变layout 改变
                            val dp1: Float = ((1 - f) * ViewUtils2.sp2px(mContext, 15f))
                            val radius = floatArrayOf(dp1, dp1, dp1, dp1, 0f, 0f, 0f, 0f)
                            // A new background drawable is built on every progress frame.
                            val gradientDrawable = GradientDrawable()
                            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.base_white))
                            gradientDrawable.cornerRadii = radius
                            if (topLayout != null) {
                                topLayout!!.background = gradientDrawable
                            }
                            // After 70% of the progress, the back icon switches to its collapsed
                            // version and the gradient strip appears.
                            if (f > 0.7f) {
                                headerBack?.setImageResource(R.drawable.icon_user_back)
                                if (gradientView != null) {
                                    gradientView!!.visibility = View.VISIBLE
                                }
                            }
                            if (f == 1f) {
                                isAnimationIng = false
                            }
                        }
                    })
        } else if ("1" == headerView!!.tag && !scrollInt) { // 往下推
            if (isAnimationIng) {
                return
            }
            isAnimationIng = true
            headerView!!.tag = "0"
            mRgb = ColorUtils2.toRgbArray("#ffffffff")
            val headerViewLayoutParams = headerView!!.layoutParams as LinearLayout.LayoutParams
            // Expanding animates the topMargin back to 0 and uses the same corner and colour steps
            // as collapsing.
            GiftAnimationHelper.animateTopMarginRange(headerView!!, headerViewLayoutParams.topMargin, 0,
                    object : GiftAnimationHelper.AnimationProgressListener {
                        override fun onAnimationProgress(f: Float) {
                            LogUtils2.logInfo("-----changeColor----> $f")
                            // 改变toolbar 背景色
                            changeColor((f * 255).toInt())
                            // topLayout 渐变layout 改变
                            val dp1: Float = ((1 - f) * ViewUtils2.sp2px(mContext, 15f))
                            val radius = floatArrayOf(dp1, dp1, dp1, dp1, 0f, 0f, 0f, 0f)
                            val gradientDrawable = GradientDrawable()
                            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.base_white))
                            gradientDrawable.cornerRadii = radius
                            if (topLayout != null) {
                                topLayout!!.background = gradientDrawable
                            }
                            // Below 0.3 progress, the expanded back icon returns and the gradient
                            // strip is hidden.
                            if (f < 0.3f) {
                                headerBack?.setImageResource(R.drawable.icon_user_back_2)
                                if (gradientView != null) {
                                    gradientView!!.visibility = View.GONE
                                }
                            }
                            if (f == 0f) {
                                isAnimationIng = false
                            }
                        }
                    })
        }
    }

    override fun httpInitData() {
        // Sends all current filters with the page as a string; for example, pageNum 2 becomes "2".
        mvpPresenter.httpGetTrendsList(this, this.petId, this.sortVal, this.dateVal, this.token, "" + mvpPresenter.pageNum)
    }

    /** 顶部数据 */
    override fun notifyDataHead(url: String?) {
        // 延迟100毫秒加载背景图
        Handler().postDelayed({
            GlideImageLoader2.getInstance().displayScaledWithCallback(headBgImage, url, ImageView.ScaleType.CENTER_CROP, object : EpetBitmapCallback() {
                override fun onResourceReady(drawable: Drawable?, o: Any?, target: Target<Drawable>?, source: DataSource?, isFirstResource: Boolean): Boolean {
                    GlideImageLoader2.blurImageView(headBgImage, mContext)
                    return super.onResourceReady(drawable, o, target, source, isFirstResource)
                }
            })
        }, 100)
    }

    @Subscribe
    fun notifyDataChanged(onTimePhotoAlbumEvent: OnTimePhotoAlbumEvent?) {
        val taskTypeTag = onTimePhotoAlbumEvent?.type
        if (taskTypeTag != null && taskTypeTag == 0) {
            if (tipText != null) {
                tipText!!.text = onTimePhotoAlbumEvent!!.content
            }
            GiftAnimationHelper.fadeOutSlideDown(tipLayout, null)
            mvpPresenter.pageNum = 1// 重置第一页并初始化数据
            httpInitData()
        } else if (taskTypeTag != null && taskTypeTag == 1) {
            // 显示提示
            if (tipText != null) {
                tipText!!.text = onTimePhotoAlbumEvent!!.content
            }
            if (tipLayout != null) {
                tipLayout!!.visibility = View.VISIBLE
            }
            GiftAnimationHelper.fadeInSlideUp(tipLayout, null)
        } else if (taskTypeTag != null && taskTypeTag == 20) {
            // 更新头部背景图
            notifyDataHead(onTimePhotoAlbumEvent!!.content)
        }
    }

    /** 刷新主列表及宠物列表 */
    override fun notifyDataSetChanged() {
        if (recyclerView != null) {
            // The adapter gets the list's current width before the redraw.
            val width = recyclerView!!.width
            timeMainAdapter?.viewLayoutWith = width
        }
        // With an empty list, the empty-state button reads "go add a pet" when no pets exist and
        // "go publish" otherwise. The inspection_button branch in onClick makes the same pet-count
        // check to pick its action.
        if (mvpPresenter.mainModel.mainItemData.size > 0) {
            mainBackNocontentBg?.visibility = View.GONE
        } else {
            mainBackNocontentBg?.visibility = View.VISIBLE
            if (mvpPresenter.mainModel.mainPetData.size < 1) { // 未添加宠物
                loadingText?.text = "暂无内容"
                inspectionButton?.text = "去添加宠物"
            } else {
                loadingText?.text = "暂无内容"
                inspectionButton?.text = "去发布"
            }
        }
        timeMainAdapter?.notifyDataSetChanged()
        petListView?.refresh()
    }

    /**
     * Refreshes only the pet strip, not the main list.
     */
    override fun notifyDataSetDataChanged() {
        petListView?.refresh()
    }

    override fun removeNews(position: Int) {
        timeMainAdapter?.remove(position) //  刷新主列表
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Both indicators are finished because either a refresh or a load-more may be running.
        if (smartRefresh != null) {
            smartRefresh!!.finishRefresh()
        }
        if (smartRefresh != null) {
            smartRefresh!!.finishLoadMore()
        }
    }

    override fun notifyDataSetDateChanged() {
        // Rebuilds the date adapter each time date data arrives; the date button does nothing
        // until this has run once.
        timeDateAdapter = TimeDatePopAdapter(this, mvpPresenter.mainModel.mainMainDate)
        timeDateAdapter?.setOnChildClickListener { adapter, holder, groupPosition, childPosition -> // 子项点击
            seleteData(adapter, groupPosition, childPosition)
        }
    }

    override fun onClick(view: View?) {
        // Every branch below, including back and sort, runs only for the album's owner.
        super.onClick(view)
        if (!mvpPresenter.isSelf()) { // 非本人不处理点击
            return
        }
        if (view != null && view.id == R.id.allPet) {// 全部宠物按钮
            // Clearing petId removes the pet filter; the list reloads, the all-pets tip shows and
            // every pet is unchecked.
            this.petId = "" // 宠物id
            notifyDataChanged(OnTimePhotoAlbumEvent(0))
            if (allPetTip != null) {
                allPetTip!!.visibility = View.VISIBLE
            }
            for (data in mvpPresenter.mainModel.mainPetData) {
                data.isCheck=(false)
            }
            petListView?.refresh()
        } else if (view != null && view.id == R.id.putBottom) { // 上传时光
            startActivity(Intent(mContext, TimePhotoPutActivity::class.java))
        } else if (view != null && view.id == R.id.sortTextView) { // 排序选择
            showChangeSortDialog()
        } else if (view != null && view.id == R.id.inspection_button) { // 缺省按钮
            if (mvpPresenter.mainModel.mainPetData.size < 1) { // 未添加宠物
                EntityAdvInfo("add_petFirst", "").Go(this)
            } else {
                val instance = TimePhotoAlbumManage.getInstance()
                // Opens the publish screen only when upLoadType is 0; a null manager or any other
                // value shows the "uploading" toast instead.
                if ((instance?.upLoadType == 0)) {
                    startActivity(Intent(mContext, TimePhotoPutActivity::class.java))
                } else {
                    ToastUtils.showShort("正在上传照片")
                }
            }
        } else if (view != null && view.id == R.id.headerBack) {// 返回键
            onBackPressed()
        } else if (view != null && view.id == R.id.addPet) {// 添加宠物
            EntityAdvInfo("add_petFirst", "").Go(this)
        } else if (view != null && view.id == R.id.sortDateImage) {// 显示选择时间
            if (timeDateAdapter == null) {
                return
            }
            // The popup is built once and keeps the first adapter; its own click clears the date
            // filter by calling seleteData with -1, -1.
            if (datePop == null) {
                datePop = PopupObject(mContext, 70, 1, timeDateAdapter)
                datePop!!.setOnClickListener {

                    if (datePop != null) { // 显示从上到下
                        datePop!!.notifyUi(true)
                    }
                    seleteData(timeDateAdapter, -1, -1)

                }
            }
            if (datePop != null) {
                datePop!!.show(view)
            }
        } else if (view != null && view.id == R.id.headBgImage) {// 选择上传方式
            // The item listener captures sheet before it is assigned, so its dismiss call works
            // only because sheet is assigned before the sheet is shown. Position 1 opens the photo
            // list, and any other position opens the picker.
            var sheet: CUBottomSheet? = null
            val mList: MutableList<TimeSelectEntity?> = ArrayList()
            mList.add(TimeSelectEntity("本地上传"))
            mList.add(TimeSelectEntity("相册上传"))
            val dlgBuilder: ButtomDialogListBuilder = ButtomDialogListBuilder(this)
            dlgBuilder.setTitle("选择上传方式").
            setBaseAdapter(TextAdapter(this, mList)).setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                if (position == 1) {
                    startActivity(Intent(mContext, TimePhotoListActivity::class.java))
                } else {
                    goPickerBySystemLibrary()
                }
                sheet?.dismiss()
            })
            sheet = dlgBuilder.onCreate()
            sheet!!.dismiss()
            sheet!!.show()
        }
    }

    /** 数据点击选择（核心代码）  */
    fun seleteData(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder?>?, groupPosition: Int, childPosition: Int) {
        var ii = 0
        for (`in` in 0 until mvpPresenter.mainModel.mainMainDate.size) {
            (mvpPresenter.mainModel.mainMainDate.get(`in`) as TimeMainDateYearEntity).setCheck(ii == groupPosition)
            for (im in 0 until (mvpPresenter.mainModel.mainMainDate.get(`in`) as TimeMainDateYearEntity).monthList.size) {
                ((mvpPresenter.mainModel.mainMainDate.get(`in`) as TimeMainDateYearEntity).monthList.get(im) as TimeMainDateMonthEntity).setCheck(ii == groupPosition && im == childPosition)
            }
            ii++
        }

        adapter?.notifyDataSetChanged()
        // A non-negative groupPosition needs a valid childPosition in that year's monthList.
        dateVal = if (groupPosition >= 0) (((mvpPresenter.mainModel.mainMainDate.get(groupPosition) as TimeMainDateYearEntity).monthList.get(childPosition) as TimeMainDateMonthEntity).value) else ""
        if (datePop != null) { // 显示从上到下
            // A negative group passes true to notifyUi and a clicked month passes false, before
            // the popup is dismissed.
            if (groupPosition < 0) {// 退出状态，显示从下到上的动画
                datePop!!.notifyUi(true)
            } else { // 点击状态，显示从上到下的动画
                datePop!!.notifyUi(false)
            }
        }

        mvpPresenter.pageNum = 1// 重置第一页并初始化数据
        httpInitData()// 刷新
        if (datePop != null) {
            datePop!!.dismiss()
        }
    }

    /** 改变排序选项  */
    private fun showChangeSortDialog() {
        // Choosing a sort stores sortVal, reloads page 1 through the type-0 path and closes the
        // dialog captured here.
        val view = TimePhotoSortView(this)
        val dialogViewBuilder = BottomCustomViewBuilder(this)
        dialogViewBuilder.setCustomView(view)
        val dlg: Dialog = dialogViewBuilder.onCreate()
        view.onTimePutSortViewListener = (object : TimePhotoSortView.OnTimePutSortViewListener {
            override fun onClick(sortVal: String) {
                this@TimePhotoAlbumActivity.sortVal = sortVal
                notifyDataChanged(OnTimePhotoAlbumEvent(0))// 刷新
                dlg.dismiss()
            }
        })
        dlg.show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes mainPetData directly. Exactly one pet ends up checked, petId takes
        // its pid, the list reloads and the all-pets tip becomes invisible while keeping its
        // space.
        val timeMainPetEntity: TimeMainPetEntity = mvpPresenter.mainModel.mainPetData[position]
        for (data in mvpPresenter.mainModel.mainPetData) {
            data.isCheck=(false)
        }
        timeMainPetEntity.setCheck(true)
        petListView?.refresh()
        this.petId = timeMainPetEntity.pid
        notifyDataChanged(OnTimePhotoAlbumEvent(0))
        if (allPetTip != null) {
            allPetTip!!.visibility = View.INVISIBLE
        }
    }

    /**
     * 删除时光相册内容
     */
    @Subscribe
    fun deleteTimeNews(event: TimeDeleteEvent) {
        // Only forwards the id; the presenter then calls removeNews to drop the row from the list.
        mvpPresenter.httpDeleteNews(this, event.id)
    }

    override fun onStart() {
        super.onStart()
        // Pet data reloads each time the activity becomes visible, so pets added on another screen
        // appear on return.
        mvpPresenter.httpGetPetData(this)
    }

}
