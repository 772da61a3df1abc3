package com.allavio.android.app.entity.http;

import com.allavio.android.app.base.basic.BasicEntity;

public class HkRulePatternEntity extends BasicEntity {
}
