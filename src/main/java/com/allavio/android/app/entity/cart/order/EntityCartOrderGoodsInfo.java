package com.allavio.android.app.entity.cart.order;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityCartOrderGoodsInfo extends BasicEntity {



}
