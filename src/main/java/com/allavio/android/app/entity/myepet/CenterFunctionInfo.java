package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class CenterFunctionInfo extends BasicEntity {



}
