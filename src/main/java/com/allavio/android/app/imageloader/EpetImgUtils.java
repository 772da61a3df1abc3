/*
 * Rewrites image URLs so they request a server-side resized copy, choosing the suffix style by
 * host. Each builder checks isNewsUrl: URLs not under the old image host get an "@!" width suffix,
 * and old-host URLs get a width-height suffix with an extension. Goods widths come from a dp value
 * mapped onto a fixed table of request widths. That result is cached in the shared singleton.
 */
package com.allavio.android.app.imageloader;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.utils.StringUtil;

/**
 * 图片地址转换工具类
 */
public class EpetImgUtils {
    private final static String TAG = "EpetImgUtils";

    final String old_image_url_head = "http://img.shop.example/";

    protected final int width_goods_img_dp = 90;
    public static EpetImgUtils instance;
    /**
     * 401 marks "not yet computed"; getWidthBypx only returns table values, so once computed it
     * never equals 401 again.
     */
    protected int goods_width = 401;

    public static synchronized EpetImgUtils getInstance() {
        if (instance == null) {
            instance = new EpetImgUtils();
        }
        return instance;
    }


    /**
     * 根据宽度，裁剪图片大小
     *
     * @param old_url ：原图地址
     * @param width   ：要显示的宽度
     */
    public String getCutUrl(String old_url, int width) {
        if (!TextUtils.isEmpty(old_url)) {
            if (isNewsUrl(old_url)) {
                old_url = old_url + "@!" + width + "w-c";
            } else {
                // For a URL under the old host with width 300, this appends "-300-150-c.jpg"; the
                // height is always 150.
                old_url = old_url + "-" + width + "-" + 150 + "-c" + ".jpg";
            }
        }
        return old_url;
    }

    public final int getGoodsWidth(Context context) {
        if (goods_width == 401) {
            goods_width = getWidthBydp(context, width_goods_img_dp);
            // The result is raised to at least 400. For example, if the dp converts to 270px, the
            // table gives 300, and 300 is then raised to 400.
            goods_width = goods_width < 400 ? 400 : goods_width;
        }
        return goods_width;
    }

    /**
     * 根据文件原图，裁剪  200*200  生成图片地址
     */
    public final String getImageUrlPhoto(String old_url) {
        if (!TextUtils.isEmpty(old_url)) {
            if (isNewsUrl(old_url)) {
                old_url = old_url + "@!" + 200 + "w-c";
            } else {
                old_url = old_url + "-" + 200 + "-" + 200 + "-c" + ".jpg";
            }
        }
        return old_url;
    }

    /**
     * 根据文件原图，裁剪  150*150  生成图片地址
     */
    public String getImageUrlPhotoSmall(String old_url) {
        if (!TextUtils.isEmpty(old_url)) {
            if (isNewsUrl(old_url)) {
                old_url = old_url + "@!" + 150 + "w-c";
            } else {
                old_url = old_url + "-" + 150 + "-" + 150 + "-c" + ".jpg";
            }
        }
        return old_url;
    }

    /**
     * 根据文件原图，裁剪  600*600  生成图片地址
     */
    public final String getImageurlBigCut(String cut_url) {
        if (!TextUtils.isEmpty(cut_url)) {
            if (isNewsUrl(cut_url)) {
                cut_url = cut_url + "@!" + 600 + "w-c";
            } else {
                // Unlike the other old-host builders, this one requests a .png.
                cut_url = cut_url + "-" + 600 + "-" + 600 + "-c" + ".png";
            }
        }
        return cut_url;
    }

    public final String getImageurlGoods(Context context, String old_url) {
        // URLs containing "oss" are returned unchanged, as are empty ones.
        if (!TextUtils.isEmpty(old_url) && !old_url.contains("oss")) {
            if (isNewsUrl(old_url)) {
                old_url = old_url + "@!" + getGoodsWidth(context) + "w-b";
            } else {
                // getGoodsWidth is called twice but returns the cached value, so both dimensions
                // match.
                old_url = old_url + "-" + getGoodsWidth(context) + "-" + getGoodsWidth(context) + ".jpg";
            }
        }
        return old_url;
    }

    /**
     * old 600 * 600
     */
    public final String getImgurlBig(String old_url) {
        if (!TextUtils.isEmpty(old_url)) {
            if (isNewsUrl(old_url)) {
                old_url = old_url + "@!" + 600 + "w-b";
            } else {
                old_url = old_url + "-" + 600 + "-" + 600 + ".jpg";
            }
        }
        return old_url;
    }

    /**
     * 根据dp 返回一个合适的 文件请求宽
     */
    public final int getWidthBydp(Context context, int dp) {
        return getWidthBypx(StringUtil.FormatDipTopx(context, dp));
    }

    public final int width_bu_Square[] = {150, 200, 300, 400, 500, 600, 800};

    /**
     * 根据px 返回一个合适的 文件请求宽
     */
    protected final int getWidthBypx(int px) {
        // Non-positive input falls back to the smallest width. Otherwise the first table entry
        // that is at least px is returned, so 450 gives 500, and anything above 800 gives 800.
        if (px <= 0) {
            return 150;
        }
        for (int width : width_bu_Square) {
            if (px <= width) {
                return width;
            }
        }
        return 800;
    }

    /**
     * 旧地址以旧图片域名开始
     */
    public boolean isNewsUrl(String base_url) {
        // This is true for every URL not starting with the old host prefix, including relative
        // paths.
        return !base_url.startsWith(old_image_url_head);
    }

}
