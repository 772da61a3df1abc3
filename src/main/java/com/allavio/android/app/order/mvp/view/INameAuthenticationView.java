package com.allavio.android.app.order.mvp.view;

import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.mvp.view.IBaseMvpView;

import java.util.ArrayList;

import org.json.JSONObject;

public interface INameAuthenticationView extends IBaseMvpView {

    void ResultSucceed(JSONObject result);

    void ResultSucceed(String data);

    void cancelProgressDialog();

    /**
     * 弹框
     * @param name 姓名
     * @param number 身份证号码
     * @param tipText 提交的提示
     * @param datas 弹框的数据
     */
    void showDialog(String name, String number, String tipText, ArrayList<CUDialog.CUMessageDialogBuilder.MessageItemData> datas);
}
