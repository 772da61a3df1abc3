package com.allavio.android.app.entity.index.onekey;

/**
 * 一键购物年龄实体
 * 
 */
public class EntityOnekeyAge {

}
