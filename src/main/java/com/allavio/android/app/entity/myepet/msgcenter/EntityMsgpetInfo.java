package com.allavio.android.app.entity.myepet.msgcenter;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMsgpetInfo extends BasicEntity {
}
