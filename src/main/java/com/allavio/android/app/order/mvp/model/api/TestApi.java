/*
 * Sample calls showing three HttpRequest uses: a GET with no parameters, a single-file upload and
 * a download. Each one builds an empty parameter map and reports results to the listener it is
 * given.
 */
package com.allavio.android.app.order.mvp.model.api;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.listener.RequestCallBackListener;
import com.allavio.android.app.base.http.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TestApi {

    /**
     * 购物车http请求测试
     *
     * @param postResultListener 回调监听
     */
    public void shoppingCar(OnPostResultListener postResultListener) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Request code 0 is fixed here, so a listener shared with other requests cannot tell this
        // response apart by its code.
        HttpRequest httpRequest = new HttpRequest(0, "/cart/new/main.html", hashMap, postResultListener);
        httpRequest.httpGet2();
    }

    /**
     * 文件上传
     *
     * @param filePath        文件路径
     * @param callBackListener 监听
     */
    public void upload(String filePath, RequestCallBackListener callBackListener) {
        HashMap<String, String> hashMap = new HashMap<>();
        // filePath goes to the constructor and is also wrapped in a File below; upload2 sends that
        // one-file list under the form field name "file".
        HttpRequest httpRequest = new HttpRequest("/user/mydata.html?do=saveAvatar", filePath, hashMap, callBackListener);
        ArrayList<File> list = new ArrayList<>();
        list.add(new File(filePath));
        httpRequest.upload2("file", list);
    }

    /**
     * 文件下载
     *
     * @param path             文件路径
     * @param callBackListener 监听
     */
    public void download(String path, RequestCallBackListener callBackListener) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Here the constructor gets an absolute URL instead of a relative path, and path takes the
        // second argument slot that upload uses for its file path.
        HttpRequest httpRequest = new HttpRequest("https://wap.mall.example/download.html?appname=mallapp&system=android", path, hashMap, callBackListener);
        httpRequest.download();
    }
}
