package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;

/***
 *  广告位的实体类 （未添加数据）
 */
public class AdvModel extends BasicEntity {
}
