/*
 * Order review form. On creation it fetches the order's goods and default service scores, adds one
 * goods view per item and then one service-score view to a vertical layout. Publishing asks for
 * confirmation, then sends one upload request per goods view that has a video and counts them in
 * pendingVideoUploads; when the count reaches zero it builds a JSON string from every view and
 * posts it. A successful post stores the parsed result in a static helper field, opens the success
 * route and closes the screen. Photo picking starts when a goods view calls Click, which records
 * that view's index so ImagePickerResult can give the picked photos to the same view.
 */
package com.allavio.android.app.activity.myepet.myevaluate;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluateGoodsScore;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyEvaluateSuccess;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyEvaluateSuccessHelper;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyOrderEvaluate;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.view.myepet.myevaluate.MyOrderEvaluateGoodsView;
import com.allavio.android.app.view.myepet.myevaluate.MyOrderEvaluateServiceView;
import com.allavio.devin.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import app.web.OnClickCallback;

import org.json.JSONObject;

import app.upload.PhotoUploadManager;

/**
 * 订单评价
 */
@Route(path = "evaluation")
public class ActivityMyOrderEvaluate extends BaseUploadActivity implements OnClickCallback {

    private LinearLayout mLayout;
    /**
     * Order and goods ids, read from the intent in initViews before the load request uses them.
     */
    private String     oid;
    private String     gid;
    /**
     * 临时GET方式拿到数据
     */
    private final int GET_ORDER_EVALUATED_CODE = 1;
    /**
     * 提交成功之后的数据
     */
    private final int GET_ORDER_EVALUATED_SAVE_CODE = 2;
    /**
     * 提交评价页面
     */
    private MyOrderEvaluateServiceView serviceView;
    /**
     * 商品图片摆放位置记录点
     */
    private int position = 0;
    /**
     * 尚未完成上传的视频数量
     */
    private int pendingVideoUploads = 0;
    /**
     * 表单提交数据,默认评价状态
     */
    private StringBuffer getAllInfos() {
        StringBuffer allBuffer = new StringBuffer();
        // oid is written without quotes, so its text becomes the raw JSON value, e.g. oid "123"
        // gives {"oid":123,"good":[.
        allBuffer.append("{\"oid\":" + oid + ",\"good\":[");
        int size = goodsViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                allBuffer.append("{" + "\"gid\":");
                // gid and buy_num are also appended raw, not as quoted strings.
                allBuffer.append(goodsViews.get(i).getGoodInfo().getGood().getGid());
                allBuffer.append(",\"buy_num\":");
                allBuffer.append(goodsViews.get(i).getGoodInfo().getGood().getBuy_num());
                allBuffer.append(",\"good_score\":");
                allBuffer.append(goodsViews.get(i).getRating());
                allBuffer.append(",\"content\":");
                // 用户输入的内容需转义为合法的 JSON 字符串
                allBuffer.append(JSON.toJSONString(goodsViews.get(i).getEditTextString()));
                // photo_aids is written between literal quotes, as a JSON string.
                allBuffer.append(",\"photo_aids\":\"");
                allBuffer.append(goodsViews.get(i).getUploadedAids());
                allBuffer.append("\"}");
                // A comma separates entries but does not follow the last, so two goods give
                // {...},{...}; with no goods the array stays empty.
                if (i != size - 1){ allBuffer.append(","); }
            }
        }
        allBuffer.append("],");
        //包装评价
        allBuffer.append("\"package_score\":").append(serviceView.getRbPackView().getRating()).append(",");
        //速度评价
        allBuffer.append("\"speed_score\":").append(serviceView.getRbSpeedView().getRating()).append(",");
        //服务评价
        allBuffer.append("\"service_score\":").append(serviceView.getRbSpeed1View().getRating()).append("}");
        return allBuffer;
    }

    /**
     * 解析默认状态数据
     * @param data
     * @return
     */
    private EntityMyAlreadyEvaluateGoodsScore getCheckScore(String data) {
        EntityMyAlreadyEvaluateGoodsScore entity = new EntityMyAlreadyEvaluateGoodsScore();
        // Returns the first option whose isCheck is true, after setting its item type to 2; later
        // checked options are ignored.
        List<EntityMyAlreadyEvaluateGoodsScore> buttons = JSON.parseArray(data, EntityMyAlreadyEvaluateGoodsScore.class);
        int size = buttons.size();
        if (size > 0){
            for (int i = 0; i < size; i++) {
                if (buttons.get(i).isCheck()){
                    buttons.get(i).setItemType(2);
                    return buttons.get(i);
                }
            }
        }
        // When no option is checked, a new default entity stands in its place, so each score
        // section still gets one entry.
        return entity;
    }

    /**
     * Views are added in the order of the response, so each index here equals the position given
     * to setPostion and the index carried by the upload requests.
     */
    private List<MyOrderEvaluateGoodsView> goodsViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_my_order_evaluate);
        setTitle("发表评价");
        setRight("发布");
        initViews();
        // Asks for an upload access key as the screen opens; the callback only runs the default
        // onAccessKeyBack.
        PhotoUploadManager.getInstance().setCallback(new PhotoUploadManager.AccessKeyCallback() {

            @Override
            public void onAccessKeyBack() {
                super.onAccessKeyBack();
            }
        }).requestAccessKey(this);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        super.initViews();
        oid = getIntent().getStringExtra("oid");
        gid = getIntent().getStringExtra("gid");
        // Created here but added to the layout only after the goods views in the load response, so
        // it appears below them.
        serviceView = new MyOrderEvaluateServiceView(this);
        mLayout = findViewById(R.id.ll);
        httpGetOrderEvaluated();
    }

    /**
     * l临时GET方式拿到数据
     */
    private void httpGetOrderEvaluated() {
        XHttpUtils xHttpUtils = new XHttpUtils(GET_ORDER_EVALUATED_CODE, this, ActivityMyOrderEvaluate.this);
        xHttpUtils.addPara("oid", oid);
        xHttpUtils.addPara("gid", gid);
        xHttpUtils.send("/content/GoodsComment/main.html?do=edit");
    }

    /**
     * 提交订单补评接口
     */
    private void httpSaveOrderEvaluated(String pJsonData) {
        // Unlike the load request, the save request is a POST whose body is the JSON string built
        // by getAllInfos.
        XHttpUtils xHttpUtils = new XHttpUtils(GET_ORDER_EVALUATED_SAVE_CODE, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.addPostJson(pJsonData);
        xHttpUtils.send("/content/GoodsComment/main.html?do=save");
    }


    /**
     * 网络请求结果成功回调
     * @param pJson         成功返回值
     * @param pWhat         网络请求标示
     * @param pObjects      回传数据
     */
    @Override
    public void ResultSucceed(JSONObject pJson, int pWhat, Object... pObjects) {
        super.ResultSucceed(pJson, pWhat, pObjects);
        switch (pWhat){
            case GET_ORDER_EVALUATED_CODE:
                List<EntityMyOrderEvaluate> gidData = JSON.parseArray(pJson.optJSONObject("data").optJSONArray("good").toString(), EntityMyOrderEvaluate.class);
                int size = gidData.size();
                // finish() does not return from this method, so the service scores below are still
                // built when the order has no goods.
                if (size == 0){finish();}
                for(int i = 0;i<size;i++){
                    MyOrderEvaluateGoodsView goodsView = new MyOrderEvaluateGoodsView(this);
                    goodsView.setMlistener(this);
                    goodsView.setGoodsData(gidData.get(i), managerUpload, getLayoutInflater());
                    // The view's position is its index, which Click later receives as postion.
                    goodsView.setPostion(i);
                    goodsViews.add(goodsView);
                    mLayout.addView(goodsView);
                }

                //服务评价
                List<EntityMyAlreadyEvaluateGoodsScore> listdata = new ArrayList<>();
                // The three sections are added in fixed order (package, speed, service), each
                // reduced to its checked option.
                listdata.add(getCheckScore(pJson.optJSONObject("data").optJSONArray("package_score").toString()));
                listdata.add(getCheckScore(pJson.optJSONObject("data").optJSONArray("speed_score").toString()));
                listdata.add(getCheckScore(pJson.optJSONObject("data").optJSONArray("service_score").toString()));
                serviceView.setServiceData(listdata);
                mLayout.addView(serviceView);
                break;
            case GET_ORDER_EVALUATED_SAVE_CODE:
                // The parsed save result is put into a static field of the helper before the jump
                // to the success route.
                EntityMyEvaluateSuccessHelper.evaluateSuccess = (JSON.parseObject(pJson.optJSONObject("data").toString(), EntityMyEvaluateSuccess.class));
                ManagerRoute.jump(this, "my_evaluate_success", "", pJson.optString("epet_site"));
                finish();
                break;
            // Responses to the video uploads sent by videoUploadCheck, which use request code 0.
            case 0:
                String aid = pJson.optString("aid");
                // pObjects[0] is the goods index attached with setObjects and is unboxed by the
                // int cast.
                goodsViews.get((int)pObjects[0]).setVideoAid(aid);
                // Only the last response posts the form; with two videos, the count goes from 2 to
                // 1 without posting and then from 1 to 0 and posts.
                if (--pendingVideoUploads == 0){
                    httpSaveOrderEvaluated(getAllInfos().toString());
                }
                break;
            default:
                break;
        }
    }

    private void videoUploadCheck(){
        int size = goodsViews.size();
        // The count is rebuilt on every publish, so uploads from an earlier publish do not remain
        // in it.
        pendingVideoUploads = 0;
        if (size > 0){
            for (int i = 0;i<size;i++){
                // Only views that have a video id get an upload request, each carrying its own
                // index.
                if (!TextUtils.isEmpty(goodsViews.get(i).getVideoId())){
                    pendingVideoUploads++;
                    XHttpUtils xHttpUtils = new XHttpUtils(0, this, HttpRequest.HttpMethod.POST, this);
                    xHttpUtils.setObjects(i);
                    xHttpUtils.addPara("videoId", goodsViews.get(i).getVideoId());
                    xHttpUtils.send("/upload.html?do=uploadVideo");
                }

            }
            // When no view has a video, no upload response will come, so the form is posted right
            // away.
            if (pendingVideoUploads == 0){
                httpSaveOrderEvaluated(getAllInfos().toString());
            }
        }

    }

    /**
     * 提交操作
     * @param pView
     */
    @Override
    public void RightListener(View pView) {
        // Publishing starts only after confirmation: cancel just closes the dialog, and confirm
        // runs videoUploadCheck.
        super.RightListener(pView);
        new CUDialog
                .CUMessageDialogBuilder(this)
                .addMessage(new CUDialog.CUMessageDialogBuilder.MessageItemData(getResources().getString(R.string.alert_dialog_out_of_evaluate_message1),17, R.drawable.main_ui_head_contrast_back, R.color.color_333333, 144, 17))
                .addMessage(new CUDialog.CUMessageDialogBuilder.MessageItemData(getResources().getString(R.string.alert_dialog_out_of_evaluate_message1_v2),17, com.allavio.android.app.R.drawable.validify_image, R.color.color_ff5c2b, 0, 87))
                .addAction(com.allavio.android.app.R.string.alert_dialog_out_of_evaluate_button_cancel, 1, new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(com.allavio.android.app.R.string.alert_dialog_out_of_evaluate_button_confirm, new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int index) {
                        videoUploadCheck();
                        dialog.dismiss();
                    }
                })
                .onCreate()
                .show();
    }

    /**
     * The back key only opens a dialog; super.onBackPressed is not called, so the screen closes
     * only through the dialog's confirm action, which calls finish.
     */
    @Override
    public void onBackPressed() {
        new CUDialog
                .CUMessageDialogBuilder(this)
                .addMessage(new CUDialog.CUMessageDialogBuilder.MessageItemData(getResources().getString(R.string.alert_dialog_leave_edit_to_state_message1),17, R.drawable.alert_dialog_out, R.color.color_333333, 123, 28))
                .addMessage(new CUDialog.CUMessageDialogBuilder.MessageItemData(getResources().getString(R.string.alert_dialog_leave_edit_to_state_message2),17, R.drawable.main_ui_head_contrast_back, R.color.color_333333, 0, 100))
                .addAction(com.allavio.android.app.R.string.alert_dialog_leave_edit_to_state_button_confirm, new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction(com.allavio.android.app.R.string.alert_dialog_leave_edit_to_state_button_cancel, 1, new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .onCreate()
                .show();
    }

    @Override
    public void Click(final int flag, int postion, Object... values) {

        // Records which goods view asked; the click handler below has its own position parameter,
        // which is the list row (0 camera, 1 gallery) and hides this field.
        position = postion;
        // values[0] is used as the list of photos already chosen, which is passed on to the
        // gallery.
        final ArrayList list = (ArrayList) values[0];
        galleryChoose("选择照片", new DialogSingleList.OnItemClickListener() {
            @Override
            public void DialogListItemClick(BasicDialog pDialog, AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        GalleryManager.openCamera(ActivityMyOrderEvaluate.this, hanlderResultCallback);
                        pDialog.dismiss();
                        break;
                    case 1:
                        GalleryManager.mutiGallery(ActivityMyOrderEvaluate.this, 6, 1, list, hanlderResultCallback);
                        pDialog.dismiss();
                        break;
                }
            }
            @Override
            public void DialogDismiss(BasicDialog pDialog) {
            }
        });
    }

    @Override
    public void ImagePickerResult(int requestCode, List<EntityPhotoInfo> data) {
        // Only the view whose index equals position gets the photos; e.g. with three views and
        // position 1, only goodsViews.get(1) receives setImg, and an index outside the list sends
        // them nowhere.
        int size = goodsViews.size();
        if (size > 0){
            for (int i = 0;i< size;i++){
                if (i == position){
                    MyOrderEvaluateGoodsView view = goodsViews.get(i);
                    view.setImg(this ,data);
                }
            }
        }
    }
}
