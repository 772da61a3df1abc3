package com.allavio.android.app.entity.system;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyCookie extends BasicEntity {



}
