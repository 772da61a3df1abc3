package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 内容页首页回复的 data 部分
 */
public class DataModel extends BasicEntity {
}
