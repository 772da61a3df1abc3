/*
 * Base activity that wraps the page layout in a MyUIback header and lets subclasses change the
 * header's title and right-side button. Title text, right text and title images are posted as
 * messages to a handler bound to the thread that creates the activity, so they are applied there
 * later. The other right-side setters call the header directly. Each header setter does nothing
 * until setContentViews has created the header. setTopBarStyle, setRightBtn and setBarTitle turn
 * top-bar data from an OnTopBarEvent or a JSON string into these calls.
 */
package com.allavio.android.app.api.childui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.basic.BaseActivity;
import com.allavio.android.app.entity.templeteindex.EntityImage;
import com.allavio.android.app.f.b;
import com.allavio.android.app.base.listener.OnTopBarListener;
import com.allavio.android.app.manager.otto.ottoevent.index.OnTopBarEvent;
import com.allavio.android.app.view.mainback.MyUIback;
import com.allavio.android.app.view.mainback.OnHeadListener;

/**
 * @desction: 需要需要头部的Activity基类
 */
public abstract class BaseHeadActivity extends BaseActivity implements OnTopBarListener, OnHeadListener {
    protected String hkKey = "";
    protected MyUIback myUIback = null;
    /**
     * 处理消息
     */
    @SuppressLint("HandlerLeak")
    protected final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 1 is title text, 2 is right text, 11 is a title image resource in
            // arg1 and 12 is a title image from an EntityImage; the header is checked here because
            // messages may be sent before setContentViews has run.
            switch (msg.what) {
                case 1:
                    if (null != myUIback) {
                        myUIback.setTitle(msg.obj.toString());
                    }
                    break;
                case 2:
                    if (null != myUIback) {
                        // setRight(String) may send a null value, which is shown as empty text.
                        myUIback.setRight(msg.obj == null ? "" : msg.obj.toString());
                    }
                    break;

                case 11:
                    if (null != myUIback) {
                        myUIback.setTitleImage(msg.arg1);
                    }
                    break;
                case 12:
                    Object obj12 = msg.obj;
                    if (null != myUIback && obj12 != null) {
                        myUIback.setTitleHttpImage((EntityImage) obj12);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public MyUIback getHeadView() {
        return myUIback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the base class as its OnTopBarListener.
        setOnTopBarListener(this);
    }

    /**
     * 设置布局文件
     *
     * @param layout_id 布局ID
     */
    protected final void setContentViews(int layout_id) {
        // The header is built first and becomes the activity's content view, and the page layout
        // is then placed inside it; calling setContentView directly afterwards would replace the
        // header.
        myUIback = new MyUIback(BaseHeadActivity.this);
        myUIback.setOnHeadClickListener(this);
        setContentView(myUIback);
        myUIback.setContentViews(layout_id);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        // This overrides Activity.setTitle, so a title set anywhere on this activity goes to the
        // header text; null is ignored, and the text is applied when the handler runs.
        if (title != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = title.toString();
            handler.sendMessage(msg);
        }
    }

    /**
     * 设置标题文字图
     *
     * @param title
     */
    public void setTitle(int title) {
        // A resource id of 0 is ignored; any other id is shown as a title image through message
        // 11.
        if (title != 0) {
            Message msg = new Message();
            msg.what = 11;
            msg.arg1 = title;
            handler.sendMessage(msg);
        }
    }

    /**
     * 设置标题网络图
     *
     * @param title
     */
    public void setTitleHttpImage(final EntityImage title) {
        if (title != null) {
            Message msg = new Message();
            msg.what = 12;
            msg.obj = title;
            handler.sendMessage(msg);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param img
     */
    public void setRight(String img) {
        // Unlike the other setters this always posts, so a null string leaves the right text
        // empty.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = img;
        handler.sendMessage(msg);
    }

    /**
     * 设置右侧图片
     *
     * @param img
     */
    public void setRight(int img) {
        if (null != myUIback) {
            myUIback.setRightRes(img);
        }
    }

    /**
     * 设置右侧两个图
     *
     * @param img
     * @param img2
     */
    public void setRightRes(int img, int img2) {
        if (null != myUIback) {
            myUIback.setRight(img, img2);
        }
    }

    public void setRightBtnHttpImage(EntityImage image2) {
        if (null != myUIback) {
            myUIback.setRightHttpImage(image2);
        }
    }

    @Override
    public void TitleListener(View v) {

    }


    @Override
    public void RightListener1(View v) {
    }

    @Override
    public void RightListener(View v) {
        super.RightListener(v);
        Object tag = v.getTag();
        // Only a right button tagged with an EntityImage leads to a further call with that image's
        // target.
        if (null != tag && tag instanceof EntityImage) {
            EntityImage image = (EntityImage) tag;
            b.a().a(this, image.getTarget());
        }
    }

    /**
     * 设置无内容提示语
     *
     */
    public void setNocontent(String content) {
        if (null != myUIback) {
            myUIback.setNocontent(content);
        }
    }

    /**
     * 设置标题栏 显示/隐藏
     * @param is
     */
    public void setVisiableHeaderLayout(boolean is){
        if (null != myUIback) {
            myUIback.setVisiableHeaderLayout(is);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != myUIback){
            myUIback.onDestroy();
        }
    }

    /**
     * 获取当前页面标题
     * @return
     */
    public String getViewPageTitle() {
        // Unlike the other header methods this has no null check, so it throws if called before
        // setContentViews.
        return myUIback.getViewPageTitle();
    }


    /**
     * 设置头部样式
     * @param page_title
     * @param page_title_photo
     */
    @Override
    public void setBarTitle(String page_title, EntityImage page_title_photo) {
        // When both a title and a photo are present, only the photo is applied; the text is used
        // only when there is no photo.
        if(!TextUtils.isEmpty(page_title) && page_title_photo!=null){
            //先设置logo的图片。
            setTitleHttpImage(page_title_photo);
        }else if(!TextUtils.isEmpty(page_title)){
            setTitle(page_title);
        }else if(page_title_photo!=null){
            setTitleHttpImage(page_title_photo);
        }
    }

    /**
     * 设置头部样式
     * @param right_share
     */
    @Override
    public void setRightBtn(String right_share) {
        // Empty strings and the literal empty JSON object or array are skipped; anything else is
        // parsed with fastjson into an EntityImage for the right button.
        if(!TextUtils.isEmpty(right_share) && !"{}".equals(right_share) &&!"[]".equals(right_share)){
            EntityImage parseObject = JSON.parseObject(right_share, EntityImage.class);
            setRightBtnHttpImage(parseObject);
        }
    }

    /**
     * 设置头部样式
     * @param event
     */
    public void setTopBarStyle(OnTopBarEvent event) {
        String right_share = event.getRight_icon();
        String page_title = event.getPage_title();
        EntityImage page_title_photo = event.getPage_title_photo();
        //首先设置分享图标
        setRightBtn(right_share);
        //然后执行设置标题栏文字信息
        setBarTitle(page_title, page_title_photo);
    }

}
