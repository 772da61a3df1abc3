/*
 * Builds the full request address for one interface suffix by picking a host head from a numeric
 * mode and appending the suffix. It then exposes that address and whether the mode is a CDN one.
 * The head is fixed once in the constructor, so later changes to the static hk fields do not
 * affect instances that already exist.
 */
package com.allavio.android.app.api.http.url;

import android.support.annotation.NonNull;

public class EntityUrlMode
{

    public static final int mode_url_normal = 1;//正常请求线上
    public static final int mode_url_devlop = 2;//开发测试服务器
    public static final int mode_url_cdn = 3;//正常请求线上 使用CDN缓存服务器
    public static final int mode_url_grayserver = 4;
    public static final int mode_url_https_cdn = 5;
    public static final int mode_url_https_normal = 6;
    public static final int mode_url_https_hk = 7;
    public static final String url_head_dev = "http://dev-api.shop.example/v3";
    public static final String url_head_nor = "https://api.shop.example/v3";//正常请求https
    public static final String url_head_no_https_nor = "http://api.shop.example/v3";//正常请求 http,不支持https
    public static final String url_head_grayserver = "http://gray-api.shop.example/v3";
    public static final String url_head_cdn = "https://cdn-api.shop.example/v3";
    public static final String url_head_no_https_cdn = "http://cdn-api.shop.example/v3";
    /**
     * These hk heads are plain static fields rather than constants, so they can be reassigned at
     * runtime; the constructor reads url_hk_head_https at the moment it runs.
     */
    public static String url_hk_head_http = "http://api.hk-shop.example/v3";//http请求香港
    public static String url_hk_head_https = "http://api.hk-shop.example/v3";//https请求香港

    public static String url_hk_head_dev = "http://dev-api.hk-shop.example/v3";
    public static String url_hk_head_sx = "http://dev-api.hk-shop.example/";
    public static String url_hk_cdn_http = "http://cache.hk-shop.example/v3";
    public static String url_hk_cdn_https = "http://cache.hk-shop.example/v3";
    public static String url_hk_wap = "https://wap.overseas-shop.example";
    private String requestUrl;//请求的Url
    /**
     * Keeps the mode as passed even when the switch falls to its default, so isCDN answers from
     * this value, not from the head that was chosen.
     */
    private int current_url_mode = mode_url_normal;//请求模式
    @NonNull
    private String current_url = "";//最终请求地址


    public EntityUrlMode(int mode,@NonNull String url)
    {
        this.current_url_mode = mode;
        this.requestUrl = url;
        // Joins head and suffix with no separator. Every head used below ends without a slash, so
        // a suffix like "/a.html" gives head + "/a.html". An unknown mode, e.g. 0 or 8, takes the
        // same plain-http head as mode_url_normal.
        switch (current_url_mode)
        {
            case mode_url_devlop:
                current_url = String.format("%s%s",url_head_dev,url);
                break;
            case mode_url_normal:
                current_url = String.format("%s%s",url_head_no_https_nor,url);
                break;
            case mode_url_cdn:
                current_url = String.format("%s%s",url_head_no_https_cdn,url);
                break;
            case mode_url_grayserver:
                current_url= String.format("%s%s",url_head_grayserver,url);
                break;
            case mode_url_https_cdn:
                current_url = String.format("%s%s",url_head_cdn,url);
                break;
            case mode_url_https_normal:
                current_url = String.format("%s%s",url_head_nor,url);
                break;
            case mode_url_https_hk:
                current_url = String.format("%s%s",url_hk_head_https,url);
                break;
            default:
                current_url = String.format("%s%s",url_head_no_https_nor,url);
                break;
        }
    }

    @NonNull
    public String getUrl()
    {
        return current_url;
    }


    /**
     * True only for modes 3 and 5, the two CDN heads; an unknown mode that defaulted to the normal
     * head reports false.
     */
    public  boolean isCDN()
    {
        return current_url_mode == mode_url_cdn || current_url_mode == mode_url_https_cdn;
    }



}
