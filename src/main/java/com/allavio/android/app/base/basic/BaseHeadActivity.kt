/*
 * Wraps an activity's layout in a MyUIback container that owns the header bar, the right button
 * and the empty or error page states. setContentViews creates the container, and most public
 * methods forward to it. Those calls do nothing while myUIBack is still null, which is the case
 * before setContentViews runs. Title and right-text updates are not applied directly: they are
 * sent as messages to the handler, keyed by what codes 1, 2, 11 and 12, and take effect when the
 * message queue processes them. Top-bar input flows through setTopBarStyle into setRightBtn and
 * setBarTitle, which decide the header form before forwarding.
 */
package com.allavio.android.app.base.basic

import listener.HeadClickListener
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.jump.TargetNavigator
import com.allavio.android.app.base.listener.OnTopBarListener
import com.alibaba.fastjson.JSON
import com.allavio.android.app.base.R
import com.allavio.android.app.base.entity.EntityImage
import com.allavio.android.app.base.entity.defaultpage.EntityAction
import com.allavio.android.app.base.otto.OnTopBarEvent
import com.allavio.android.app.base.view.mainback.MyUIback
import com.allavio.andrpid.app.statusbar.StatusBarUtil
import app.emptypage.ButtonBuilderBase

abstract class BaseHeadActivity : BaseActivity(), HeadClickListener, OnTopBarListener {
    @JvmField
    protected var myUIBack: MyUIback? = null
    @JvmField
    protected var hkKey = ""


    /**
     * Handler() with no looper binds to the thread that constructs the activity. Code 1 sets a
     * text title from obj. Code 2 sets the right text, turning a null obj into "". Code 11 sets a
     * title image resource from arg1. Code 12 sets a network title image only when obj is
     * non-null. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    @JvmField
    protected val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> if (null != myUIBack && null != myUIBack) {
                    myUIBack?.setTitle(msg.obj.toString())
                }

                2 -> if (null != myUIBack && null != myUIBack) {
                    myUIBack?.setRight(msg.obj?.toString() ?: "")
                }

                11 -> if (null != myUIBack && null != myUIBack) {
                    myUIBack?.setTitleImage(msg.arg1)
                }

                12 -> {
                    val ent = msg.obj;
                    if (null != myUIBack && null != ent && null != myUIBack) {
                        myUIBack?.setTitleHttpImage(ent as EntityImage)
                    }
                }
            }

        }
    }

    /**
     * After the superclass handling, a right-button click navigates only when the clicked view's
     * tag is an EntityImage; its target is handed to TargetNavigator. A missing or other tag does
     * nothing.
     */
    override fun RightListener(v: View) {
        super.RightListener(v)

        var data = v.tag
        if (null != data && data is EntityImage) {
            TargetNavigator.getInstance().handleTargetJson(this, data.getTarget())
        }

    }

    open val headView: MyUIback?
        get() = myUIBack

    /**
     * Returns "" both when there is no container and when the container reports a null title.
     */
    fun getViewPageTitle(): String {

        return if (null != myUIBack) {
            myUIBack?.getViewPageTitle() ?: ""
        } else {
            ""
        }

    }


    override fun hideDefaultPage() {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.removeCurrentView()
        }
    }

    /**
     * loadFailure, noData and noInternet choose the container's reload button, loading view or
     * settings button respectively; each does nothing before setContentViews.
     */
    fun loadFailure(listener: ButtonBuilderBase.ButtonClickListener?) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showReloadButton(listener)
        }
    }

    fun noData() {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showLoadingView()
        }
    }

    fun noInternet(listener: ButtonBuilderBase.ButtonClickListener?) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showCheckSettingsButton(listener)
        }
    }


    /**
     * The status bar is recolored to base_white only on API 24 and above, and only when
     * isWriteStatusBar allows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 自定义状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isWriteStatusBar()) {
                StatusBarUtil.setStatusBarColor(
                    this,
                    ContextCompat.getColor(this, R.color.base_white)
                )
            }
        }
        this.setOnTopBarListener(this);

    }

    /**
     * The container's onDestroy runs after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.onDestroy()
        }
    }

    /**
     * 是否需要修改状态栏颜色
     */
    protected fun isWriteStatusBar(): Boolean {
        return true
    }

    /**
     * Use this instead of setContentView: it creates a new MyUIback, makes this activity its
     * head-click listener and installs it as the whole content view, then places layoutID inside
     * it. Calling it again replaces the container.
     */
    protected open fun setContentViews(layoutID: Int) {
        myUIBack = MyUIback(this)   //母容器
        myUIBack?.setOnHeadClickListener(this)
        setContentView(myUIBack)
        if (null != myUIBack) {
            myUIBack?.setContentViews(layoutID)    //子容器
        }
    }

    protected open fun setContentViews(view: View) {
        myUIBack = MyUIback(this)   //母容器
        myUIBack?.setOnHeadClickListener(this)
        setContentView(myUIBack)
        if (null != myUIBack) {
            myUIBack?.setContentViews(view)    //子容器
        }
    }

    fun setNocontent(content: String?) {

    }

    /**
     * Unlike setRight(String), this applies at once rather than through the handler queue.
     */
    fun setRight(resID: Int) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.setRightRes(resID)
        }
    }

    fun setRight(obj: String?) {
        val msg = Message()
        msg.what = 2
        msg.obj = obj
        handler.sendMessage(msg)
    }

    fun setRightRes(resID: Int, textID: Int) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.setRight(resID, textID)
        }
    }

    /**
     * Empty strings and the literal "{}" or "[]" are skipped. Any other string is parsed with
     * fastjson into an EntityImage and shown as the right-button network image.
     */
    override fun setRightBtn(right_share: String) {
        if (!TextUtils.isEmpty(right_share) && "{}" != right_share && "[]" != right_share) {
            var ent = JSON.parseObject(right_share, EntityImage::class.java)
            this.setRightBtnHttpImage(ent)
        }
    }

    /**
     * 设置分享按钮图标
     */
    fun setRightBtnHttpImage(ent: EntityImage?) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.setRightHttpImage(ent)
        }
    }

    /**
     * A null title is ignored entirely. Otherwise the activity's own title is set via super, and
     * code 1 is queued so the header text follows.
     */
    override fun setTitle(title: CharSequence?) {
        Log.e("dev", javaClass.name + title)
        if (null != title) {
            super.setTitle(title)
            val msg = Message()
            msg.what = 1
            msg.obj = title.toString()
            handler.sendMessage(msg)
        }

    }

    /**
     * @param titleResID 标题栏上的RESID
     */
    override fun setTitle(titleResID: Int) {
        // Zero is treated as "no resource" and ignored. super.setTitle(int) is not called, so only
        // the header image changes, not the activity title.
        if (titleResID != 0) {
            val msg = Message()
            msg.what = 11
            msg.arg1 = titleResID
            handler.sendMessage(msg)
        }
    }


    fun setTitleHttpImage(obj: EntityImage?) {
        if (null != obj) {
            val msg = Message()
            msg.what = 12
            msg.obj = obj
            handler.sendMessage(msg)
        }
    }

    fun setTopBarStyle(event: OnTopBarEvent) {
        val rightIcon = event.right_icon
        val page_title = event.page_title
        val right_share_ent = event.page_title_photo
        this.setRightBtn(rightIcon)
        this.setBarTitle(page_title, right_share_ent)


    }

    fun setVisiableHeaderLayout(visiable: Boolean) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.setVisiableHeaderLayout(visiable)
        }
    }

    override fun RightListener1(v: View) {

    }

    override fun TitleListener(v: View) {

    }


    /**
     * @fun  显示空页面
     */
    fun showDefaultPage(
        iconRes: Int,
        content: String?,
        tips: String?,
        action: EntityAction?,
        action2: EntityAction?,
        listener: ButtonBuilderBase.ButtonClickListener?
    ) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showActionButtons(iconRes, content, tips, action, action2, listener)
        }
    }

    fun showDefaultPage(
        iconRes: Int,
        content: String?,
        listener: ButtonBuilderBase.ItemClickListener?
    ) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showIconButton(iconRes, content, listener)
        }
    }

    fun showDefaultPage(iconRes: Int, listener: ButtonBuilderBase.ItemClickListener?) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showButton(iconRes, listener)
        }
    }

    fun showDefaultPage(iconRes: Int, textRes: Int, listener: ButtonBuilderBase.ItemClickListener?) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showTextResButton(iconRes, textRes, listener)
        }
    }

    fun showDefaultPage(
        iconRes: Int,
        title: String?,
        tips: String?,
        listener: ButtonBuilderBase.ItemClickListener?
    ) {
        if (null != myUIBack && null != myUIBack) {
            myUIBack?.showTwoLineButton(iconRes, title, tips, listener)
        }
    }


    /**
     * An image takes precedence over text. With page_title "Home" plus an EntityImage, only the
     * image is shown. With "Home" alone, the text is set. With an empty title and a null image,
     * nothing changes.
     */
    override fun setBarTitle(page_title: String, ent: EntityImage?) {
        if (!TextUtils.isEmpty(page_title) && null != ent) {
            this.setTitleHttpImage(ent)
        } else if (!TextUtils.isEmpty(page_title)) {
            this.setTitle(page_title)
        } else if (null != ent) {
            this.setTitleHttpImage(ent)
        }
    }

}
