/*
 * Adapter that drops the old value and passes only newNum on to MyChangeNumEdit.setNum.
 */
package com.allavio.android.app.view.myedit;

/**
 * 输入框里填好的数量写回 MyChangeNumEdit
 */
class NumInputListener implements NumChangeListener {
    private final MyChangeNumEdit edit;

    NumInputListener(MyChangeNumEdit edit) {
        this.edit = edit;
    }

    @Override
    public void ChangeNum(int oldNum, int newNum) {
        edit.setNum(newNum);
    }
}
