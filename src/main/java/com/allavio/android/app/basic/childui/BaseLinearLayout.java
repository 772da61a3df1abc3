/*
 * Older layout base that adds image loading on top of the base LinearLayout: every constructor
 * creates a FinalBitmap loader, and the goods helpers rewrite a URL through the image URL helper
 * before handing it to DisPlayImg.
 */
package com.allavio.android.app.basic.childui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.base.utils.netimg.EpetImgUtil;
import com.allavio.android.app.util.AppLog;

import net.tsz.afinal.FinalBitmap;

/**
 * 旧版LinearLayout基类：数据设置、点击转发、加载框、滑入滑出沿用 base.ui.BaseLinearLayout，
 * 另带图片加载（FinalBitmap）
 */
public abstract class BaseLinearLayout extends com.allavio.android.app.base.ui.BaseLinearLayout {

    /**
     * 图片加载，子View的适配器共用
     */
    protected FinalBitmap finalBitmap;

    public BaseLinearLayout(Context context) {
        super(context);
        finalBitmap = FinalBitmap.create(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        finalBitmap = FinalBitmap.create(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        finalBitmap = FinalBitmap.create(context);
    }

    /**
     * 显示图片，view为空时只记日志
     */
    public void DisPlayImg(View view, String url) {
        // A null view is only logged with the subclass's simple name, so a missing child in a
        // layout does not crash the display call.
        if (null != view) {
            finalBitmap.display(view, url);
        } else {
            AppLog.log(getClass().getSimpleName() + ":DisPlayImg: view is null");
        }
    }

    /**
     * 显示商品图（按商品图宽度裁剪的地址）
     */
    public void DisPlayImgGoods(View view, String url) {
        // Only the URL passed in differs from DisPlayImg; the null-view rule still applies.
        DisPlayImg(view, EpetImgUtil.getInstance().getImageurlGoods(url));
    }

    /**
     * 显示商品大图（600宽的地址）
     */
    public void DisPlayImgGoodsBig(View view, String url) {
        DisPlayImg(view, EpetImgUtil.getInstance().getImgurlBig(url));
    }
}
