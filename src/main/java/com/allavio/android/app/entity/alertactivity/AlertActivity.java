package com.allavio.android.app.entity.alertactivity;

import com.allavio.android.app.base.basic.BasicEntity;

public class AlertActivity extends BasicEntity {
}
