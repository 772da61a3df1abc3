package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class CheckVersionButtonEntity extends BasicEntity {
}
