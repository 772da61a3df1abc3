/*
 * Real-name verification with ID-card photos. On start it reads the key extra and asks the server
 * for guidance text, sending "adid" and that key. The presenter handles clicks and camera returns,
 * and it calls back here to show a chosen photo, upload it, or submit the name and ID number.
 * Replies arrive through ResultSucceed and are told apart by request id: 1 sets the tip text, 2
 * refreshes the cart and closes the screen, and 3 and 4 return to the presenter as front and back
 * image uploads.
 */
package com.allavio.android.app.activity.myepet;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.allavio.android.app.R;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.cart.order.CartOrder;
import com.allavio.android.app.manager.presenter.RealNameAuthPresenter;
import com.allavio.android.app.view.iview.IRealnameAuthView;
import com.widget.library.dialog.ProgressDialog;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import app.pay.IdCardRequests;

import org.json.JSONObject;

/**
 * 实名认证
 */
public class ActivityNameAuthentication extends BaseUploadActivity implements IRealnameAuthView {
    private MyImageView imgFront;
    private MyImageView imgBehind;
    /**
     * Key taken from the AppConfig.paramKey extra; it goes with the initial request, both uploads
     * and the final submit.
     */
    private String hkKey;
    private RealNameAuthPresenter authPresenter;
    private final int HTTP_INIT_NAME_AUTH = 1; // 获取页面的信息
    private final int HTTP_POST_NAME_AUTH = 2; // 验证身份证

    /**
     * Activity request code for the camera screen; it shares the value 3 with the front-image id,
     * but the two are matched in separate callbacks.
     */
    private final int REQUEST_CODE_CAMERA = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_nameauthentication);

        hkKey = getIntent().getStringExtra(AppConfig.paramKey);
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("实名认证");
        imgFront = (MyImageView) findViewById(R.id.img_front);
        // The presenter is the click listener, so initPresenter must already have assigned
        // authPresenter before this runs.
        imgFront.setOnClickListener(authPresenter);
        imgBehind = (MyImageView) findViewById(R.id.img_behind);
        imgBehind.setOnClickListener(authPresenter);
        findViewById(R.id.btn_commit).setOnClickListener(authPresenter);
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        IdCardRequests.requestIdCard(HTTP_INIT_NAME_AUTH, this, this, getIntent().getStringExtra("adid"), hkKey);
    }

    @Override
    public void ResultSucceed(JSONObject resultData, int act_id, Object... pam) {
        super.ResultSucceed(resultData, act_id, pam);
        switch (act_id) {
            case HTTP_INIT_NAME_AUTH:
                ((MyTextView) findViewById(R.id.txt_info)).setTextHtml(resultData.optString("tip"));
                break;
            case HTTP_POST_NAME_AUTH:
                CartOrder.sendBroadcastRefresh(this,false);
                finish();
                break;
            // Ids 3 and 4 are the front and back uploads started in startUpload; the presenter
            // receives the server reply for each.
            case 3:
            case 4:
                authPresenter.uploadSucceed(act_id, resultData);
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        authPresenter = new RealNameAuthPresenter(this, this);
    }

    @Override
    public void goRealNameCamera(String shootType) {
        // The shoot type goes out as "type" and is read back from the result intent, which tells
        // the presenter which side was captured.
        Intent intent = new Intent(this, ActivityRealNameCamera.class);
        intent.putExtra("type", shootType);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results that carry data are forwarded; other request codes are left to the
        // base class.
        if (REQUEST_CODE_CAMERA == requestCode && null != data) {
            String path = data.getStringExtra("newPhotoPath");
            String mark = data.getStringExtra("type");
            authPresenter.cameraResultback(path, mark);
        }
    }

    @Override
    public void chooseSucceed(int requestID, @NonNull EntityPhotoInfo photoInfo) {
        // 3 previews into the front image and 4 into the back; any other id is ignored.
        switch (requestID) {
            case 3:
                GlideImageLoader2.getInstance().display(imgFront, photoInfo.getPath());
                break;
            case 4:
                GlideImageLoader2.getInstance().display(imgBehind, photoInfo.getPath());
                break;
        }
    }

    @Override
    public void startUpload(int requestID, @NonNull EntityPhotoInfo photoInfo) {
        switch (requestID) {
            case 3:
                progressDialog = new ProgressDialog(this);
                progressDialog.show();
                // Front upload is tagged "frontimage" and carries the key, and its reply comes
                // back as id 3.
                EntityChooseImage chooseImage = getChooseImage(photoInfo.toString(), "/idcard.html?do=uploadImage", requestID);
                chooseImage.addParam("id", "frontimage");
                chooseImage.addParam(AppConfig.paramKey, hkKey);
                chooseImage.startUpload();
                break;
            case 4:
                progressDialog = new ProgressDialog(this);
                progressDialog.show();
                // Back upload is the same as the front one except for the "backimage" tag and id
                // 4.
                EntityChooseImage chooseImage2 = getChooseImage(photoInfo.toString(), "/idcard.html?do=uploadImage", requestID);
                chooseImage2.addParam("id", "backimage");
                chooseImage2.addParam(AppConfig.paramKey, hkKey);
                chooseImage2.startUpload();
                break;
        }
    }

    @Override
    public void httpPostCheck(String name, String idnum) {
        setLoading("正在提交验证....");
        // Submits with the same "adid" and key as the initial request, under id 2, so a success
        // closes this screen.
        IdCardRequests.submitIdCardVerify(HTTP_POST_NAME_AUTH, this, this, getIntent().getStringExtra("adid"), name, idnum, hkKey);
    }
}
