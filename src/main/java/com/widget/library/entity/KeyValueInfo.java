/*
 * Key, display value and remark for one list-dialog row, plus a check flag that only the
 * constructor sets, since no setter exists.
 */
package com.widget.library.entity;

import android.text.TextUtils;

/**
 * 列表对话框的一项：键、显示的值、备注、是否选中
 */
public class KeyValueInfo {

    private final String key;
    private final String value;
    private final String remark;
    private boolean check;

    public KeyValueInfo(String key, String value, String remark, boolean check) {
        this.key = key;
        this.value = value;
        this.remark = remark;
        this.check = check;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * True for a null or empty remark, as TextUtils.isEmpty decides.
     */
    public boolean isEmptyRemark() {
        return TextUtils.isEmpty(remark);
    }

    public boolean isCheck() {
        return check;
    }
}
