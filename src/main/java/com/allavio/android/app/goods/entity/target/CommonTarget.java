/*
 * Generic entity that pairs a mode string with a param whose type the caller picks as T. Both are
 * read and written through plain accessors with no checks.
 */
package com.allavio.android.app.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

//通用类型
public class CommonTarget<T> extends BasicEntity{
    //mode属性的值目前仅限于value_based//按属性值
    private String mode;
    //param跟着mode动态变化,当:"mode":value_based:[{"type":"style","value":"款式"},{"type":"color","value":"颜色"},{"type":"size","value":"尺码"}]
    //取消勾选的属性和对应的值;
    private T param;

    public String getMode() {
        return mode;
    }

    public T getParam() {
        return param;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Stores any value, including null, and does not check that it fits the current mode.
     */
    public void setParam(T param) {
        this.param = param;
    }
}
