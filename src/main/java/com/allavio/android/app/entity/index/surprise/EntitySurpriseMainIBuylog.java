package com.allavio.android.app.entity.index.surprise;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntitySurpriseMainIBuylog extends BasicEntity {
}
