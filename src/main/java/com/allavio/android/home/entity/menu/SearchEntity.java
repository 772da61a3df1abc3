package com.allavio.android.home.entity.menu;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 首页导航的搜索栏配置(navs.search)；本模块只透传，不读取字段
 */
public class SearchEntity extends BasicEntity {
}
