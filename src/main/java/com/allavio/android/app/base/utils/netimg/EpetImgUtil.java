/*
 * Turns image URLs into resized or cropped variants, using the instance shared through
 * getInstance. isNewsUrl sorts each URL by whether it starts with the old image host. Other URLs
 * get a "@!<width>w-b" or "@!<width>w-c" suffix, while old-host URLs get "-<w>-<h>" plus a file
 * extension. The goods width is computed once from a 90dp size and snapped to the fixed list of
 * square sizes.
 */
package com.allavio.android.app.base.utils.netimg;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.StringUtil;

public class EpetImgUtil {
    public static EpetImgUtil instance = null;

    final String old_image_url_head = "http://img.shopsite.example/";
    /**
     *
     * 图片缩略标准
     * 正方形尺寸150*150 200*200 300*300 400*400 500*500 600*600 800*800
     */
    final protected int width_goods_img_dp = 90;
    /**
     * 401 marks the width as not yet computed. A computed width is always 400, 500, 600 or 800,
     * never 401, so the calculation runs at most once per instance.
     */
    protected int goods_width = 401;
    public final int[] width_bu_Square = {150, 200, 300, 400, 500, 600, 800};

    public EpetImgUtil() {
        // Logging the width here computes it during construction, which reads the application
        // context from BasicApplication.
        EpetLog.w("示例商城商品图片宽：" + getGoodsWidth() + "px");
    }

    /**
     * 是否为新图片地址（不以旧图片域名开头）
     */
    public boolean isNewsUrl(String url) {
        return !url.startsWith(old_image_url_head);
    }

    /**
     * 商品图片宽度，首次调用时计算，不小于400
     *
     * @return
     */
    public final int getGoodsWidth() {
        if (goods_width == 401) {
            int width = getWidthBydp(width_goods_img_dp);
            goods_width = width;
            // Example: if 90dp converts to 270, getWidthBypx returns 300, and this floor raises it
            // to 400.
            if (goods_width < 400) {
                goods_width = 400;
            }
        }
        return goods_width;
    }

    /**
     * 用于商品类图片（产品列表,产品详情）
     *
     * @param url
     * @return
     */
    public final String getImageurlGoods(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (isNewsUrl(url))
            return url + "@!" + getGoodsWidth() + "w-b";
        else
            return url + "-" + getGoodsWidth() + "-" + getGoodsWidth() + ".jpg";

    }

    /**
     * 用于大的图片， 爆图，长图, 品质好一些
     *
     * @return
     */
    public final String getImgurlBig(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (isNewsUrl(url))
            return url + "@!600w-b";
        else
            return url + "-600-600.jpg";
    }

    /**
     * 用于大的图片， 爆图，固定图片比例
     *
     * @return
     */
    public final String getImageurlBigCut(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (isNewsUrl(url))
            return url + "@!600w-c";
        else
            return url + "-600-600-c.png";
    }

    /**
     * 用于用户，头像，圆角图片
     *
     * @return
     */
    public final String getImageUrlPhoto(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (isNewsUrl(url))
            return url + "@!200w-c";
        else
            return url + "-200-200-c.jpg";
    }

    /**
     * 用于用头小图片
     *
     * @return
     */
    public String getImageUrlPhotoSmall(final String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (isNewsUrl(url))
            return url + "@!150w-c";
        else
            return url + "-150-150-c.jpg";
    }

    public String getCutUrl(String url, int headWidth) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Old-host URLs keep a fixed height of 150, so headWidth 300 turns url u into
        // u-300-150-c.jpg. Other URLs get u@!300w-c.
        if (isNewsUrl(url))
            return url + "@!" + headWidth + "w-c";
        else
            return url + "-" + headWidth + "-150-c.jpg";
    }

    /**
     * 获取单例对象
     *
     * @return
     */
    public synchronized static EpetImgUtil getInstance() {
        if (instance == null) {
            instance = new EpetImgUtil();
        }
        return instance;
    }

    protected final int getWidthBypx(int width_px) {
        // A non-positive width maps to 150. Otherwise the smallest listed size not below the input
        // is returned, so 450 gives 500, and anything above 800 is capped at 800.
        if (width_px <= 0)
            return 150;
        for (int temp : width_bu_Square) {
            if (width_px <= temp) {
                return temp;
            }
        }
        return 800;
    }

    public final int getWidthBydp(int width_dp) {
        return getWidthBypx(StringUtil.FormatDipTopx(BasicApplication.getMyContext(), width_dp));
    }

}
