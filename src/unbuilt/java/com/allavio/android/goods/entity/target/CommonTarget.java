/*
 * Generic target that pairs a mode string with a param of type T. One class can thus carry
 * differently shaped parameters, chosen by the type argument at each use.
 */
package com.allavio.android.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 
 *         在商品详情中使用公共的Target信息
 *         <p/>
 *         型类的参数，以适应不同的情况
 */
public class CommonTarget<T> extends BasicEntity {
    private String mode;
    private T param;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }

}
