package com.allavio.android.user.entity.template;

import com.allavio.android.user.entity.basic.BasicTemplateEntity;

import java.util.List;

/**
 * <p>
 * 协议付款产品的封装
 * </p>
 *
 */
public final class TemplateEntity35 extends BasicTemplateEntity<List<? extends TemplateItemGoodsEntity35>> {
}
