package com.allavio.android.home.utils;

/**
 * 商品相关的帮助类
 */
public class GoodUtils {
}
