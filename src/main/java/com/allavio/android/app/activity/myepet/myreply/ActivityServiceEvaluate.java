/*
 * Runs the screen where a user writes a review of an order, attaches photos and then either
 * submits the review or gives it up. onCreate builds the views, asks the server for the review
 * form by the "oid" extra, and keeps the submit button disabled until the photo manager reports
 * uploaded aids. Server replies all arrive in ResultSucceed and are routed by the request code
 * given to each XHttpUtils. Picked photos go into the ManagerReplyPost list, which the grid
 * adapter shows and ManagerUpload uploads. Submitting, refusing or giving up ends by posting
 * OnNextGoodsEvent and leaving, except when the user opted to complete pet details.
 */
package com.allavio.android.app.activity.myepet.myreply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.upload.AdapterChooseImageOrder;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.myepet.reply.ManagerReplyPost;
import com.allavio.android.app.manager.upload.ManagerUpload;
import com.allavio.android.app.ottoevent.goods.OnNextGoodsEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.WidgetUtils;
import com.widget.library.dialog.AlertDialog;
import com.widget.library.dialog.OnDialogBtnClickListener;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityServiceEvaluate extends BaseUploadActivity implements OnClickCallback {
    public static Bitmap bimap;
    private MyGridView myGridView;
    private ManagerReplyPost manager;
    /**
     * Starts true and is flipped by the checkbox in onClick; both the "perfect" request parameter
     * and the after-submit dialog read it.
     */
    private boolean isCheck = true;
    private CheckBox checkboxEvaluate;
    private TextView encourageEvaluate;
    private TextView tvMessage;
    private TextView tvPerfectMsg;
    private TextView petTip;
    private EditText tvPlaceHolder;
    private boolean isUploaded = false;                                           //当前是否在上传
    private AdapterChooseImageOrder adapterChooseImage;
    /**
     * These codes are passed to XHttpUtils and come back as opearnid in ResultSucceed, which
     * switches on them to pick the handler.
     */
    private final int INIT_EVALUATE_CODE = 1;                                     //初始化评价数据
    private final int INIT_EVALUATE_SAVE_CODE = 2;                                //保存数据
    private final int UPDATE_LOAD_PET_PHOTO = 3;                                  //宠物相片信息
    private final int INIT_REFUSE_EVALUATE_CODE = 4;                              //放弃评价
    /**
     * Compared as a string; only "1" shows the perfect-info section and lets the review request
     * ask for it.
     */
    private String isShow = "";                                                   //是否有奖励
    private String aids = "";
    /**
     * Text for the give-up confirmation, filled from the init response's "giveUp".
     */
    private String strGiveUp = "";
    /**
     * Preset photo from the init response; it goes into the grid only when photoImage is not the
     * empty string.
     */
    private String photoAid = "";
    private String photoImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_evaluate_encourage);
        // initViews must run before the request, because the reply handler writes into tvMessage,
        // tvPlaceHolder and tvPerfectMsg.
        initViews();
        httpInitData();
        // The photo list is still empty here, so getUploadedAids gives "" and the submit button
        // starts disabled.
        changeEncourageStyle();
    }

    @Override
    public void initViews() {
        super.initViews();
        // ManagerUpload and the grid adapter are both built from this manager's getInfos(), so the
        // grid shows the entries the uploader works on.
        manager = new ManagerReplyPost(getIntent().getStringExtra("gid"));
        managerUpload = new ManagerUpload(getManager().getInfos());
        managerUpload.setOnMoreUpListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.close_evaluate).setOnClickListener(this);
        encourageEvaluate = (TextView) findViewById(R.id.encourage_evaluate);
        encourageEvaluate.setOnClickListener(this);
        findViewById(R.id.refuse_evaluate).setOnClickListener(this);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvPlaceHolder = (EditText) findViewById(R.id.tv_textplaceholder);
        tvPerfectMsg = (TextView) findViewById(R.id.perfect_msg);

        checkboxEvaluate = (CheckBox) findViewById(R.id.checkbox_evaluate);
        checkboxEvaluate.setOnClickListener(this);

        myGridView = (MyGridView) findViewById(R.id.gridview_postreply_images);
        myGridView.setOnItemClickListener(this);
        adapterChooseImage = new AdapterChooseImageOrder(getLayoutInflater(), manager.getInfos());
        // Five cells fit one row after 40dp of margin; e.g. a 1080px-wide screen at density 3
        // gives (1080 - 120) / 5 = 192px per image.
        adapterChooseImage.setImageWidth((getScreenW() - WidgetUtils.widgetTransFormaDiptoPx(this, 40f)) / 5);
        adapterChooseImage.setClickListener(this);
        myGridView.setAdapter(adapterChooseImage);
        petTip = (TextView) findViewById(R.id.edit_pet_tip);
        petTip.setText(Html.fromHtml("如您的评价通过我们的审核，被展示到商城首页还可继续获得100E宠币"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The last cell is always the add-photo placeholder appended in ResultSucceed and
        // ImagePickerResult; e.g. with one photo and the placeholder, size is 2, position 1 opens
        // the picker and position 0 opens the viewer.
        if (position == manager.getSize() - 1) {
            if (getManager().isChoosedFull()) {
                ToastUtil.Toast("图片数量已达上限");
                return;
            }
            if (isUploaded) {
                return;
            }
            galleryChoose("选择照片", new DialogSingleList.OnItemClickListener() {
                @Override
                public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                    // Row 0 of the choice list opens the camera and row 1 the single-image
                    // gallery; both hand hanlderResultCallback to GalleryManager.
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            GalleryManager.openCamera(ActivityServiceEvaluate.this, hanlderResultCallback);
                            break;
                        case 1:
                            GalleryManager.singleGallery(ActivityServiceEvaluate.this, null, hanlderResultCallback);
                            break;
                    }
                }

                @Override
                public void DialogDismiss(BasicDialog dialog) {

                }
            });
        } else {
            // Any other cell opens the image viewer at the tapped index, but only when there are
            // URLs to show.
            final ArrayList<String> list = getManager().getUrls();
            if (list != null && !list.isEmpty()) {
                ManagerImageViewer.GoImages(this, position, list);
            }
        }
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        setLoading("正在加载 ....");
        XHttpUtils http = new XHttpUtils(INIT_EVALUATE_CODE, this, this);
        http.addPara("oid", this.getIntent().getStringExtra("oid"));
        http.send("/evaluation.html");
    }

    private void httpEvaluateSave() {
        setLoading("正在提交 ....");
        XHttpUtils http = new XHttpUtils(INIT_EVALUATE_SAVE_CODE, this, this);
        http.addPara("oid", this.getIntent().getStringExtra("oid"));
        // aids come from the photo manager, not from the aids field collected in ResultSucceed.
        http.addPara("aids", getManager().getUploadedAids());
        http.addPara("content", tvPlaceHolder.getText().toString());
        // isShow=1且已勾选时要提交完善资料信息
        if ("1".equals(isShow) && isCheck) {
            http.addPara("perfect", "1");
        } else {
            http.addPara("perfect", "0");
        }
        http.send("/evaluation.html?do=save");
    }

    /**
     * 放弃评价
     */
    public void httpRefuseEvaluate() {
        // Unlike the other requests this one sets no loading text; the screen closes only when the
        // reply reaches ResultSucceed.
        XHttpUtils http = new XHttpUtils(INIT_REFUSE_EVALUATE_CODE, this, this);
        http.addPara("oid", this.getIntent().getStringExtra("oid"));
        http.send("/evaluation.html?do=refuse");
    }

    @Override
    public void ResultSucceed(JSONObject object, int opearnid, Object... obj) {
        super.ResultSucceed(object, opearnid, obj);
        switch (opearnid) {
            case INIT_EVALUATE_CODE:
                // Each read chains optJSONObject, so the reply must hold a "data" object with
                // "perfect" and "photo" objects inside, or the call chain throws.
                this.tvMessage.setText(object.optJSONObject("data").optString("message"));
                this.tvPlaceHolder.setHint(object.optJSONObject("data").optString("textPlaceHolder"));
                this.tvPerfectMsg.setHint(object.optJSONObject("data").optJSONObject("perfect").optString("msg"));
                isShow = object.optJSONObject("data").optJSONObject("perfect").optString("isShow");
                strGiveUp = object.optJSONObject("data").optString("giveUp");
                photoAid = object.optJSONObject("data").optJSONObject("photo").optString("aid");
                photoImage = object.optJSONObject("data").optJSONObject("photo").optString("image");
                // Exactly one of the two sections shows: the perfect-info row when isShow is "1",
                // the pet tip otherwise.
                if ("1".equals(isShow)) {
                    this.findViewById(R.id.perfect_linear).setVisibility(View.VISIBLE);
                    this.findViewById(R.id.pet_tip_linear).setVisibility(View.GONE);
                } else {
                    this.findViewById(R.id.perfect_linear).setVisibility(View.GONE);
                    this.findViewById(R.id.pet_tip_linear).setVisibility(View.VISIBLE);
                }
                // The preset photo is added before the placeholder so the placeholder stays at
                // index size - 1, which onItemClick relies on.
                if (!"".equals(photoImage)) {
                    manager.addImage(new EntityChooseImage(photoImage, photoAid));
                }
                manager.addImage(new EntityChooseImage(R.drawable.myepet_good_evaluate_addphoto));
                notifyDataSetChanged();
                break;
            case INIT_EVALUATE_SAVE_CODE:
                object.optString("isPerfect");
                // The reply is shown as HTML: msg in large text, then rewardMsg in grey.
                showDialog(this, "<br/><big>" + object.optString("msg") + "</big><br/><font color='#999999'>" + object.optString("rewardMsg") + "</font>");
                break;
            case UPDATE_LOAD_PET_PHOTO:
                // Each aid is appended with a trailing comma, e.g. "12," then "12,34,".
                aids += object.optString("aid") + ",";
                EpetLog.w(" aids = " + aids);
                break;
            case INIT_REFUSE_EVALUATE_CODE:
                // Other screens learn of the move to the next item through this bus event before
                // this one closes.
                BusProvider.getInstance().post(new OnNextGoodsEvent());
                onBackPressed();
                break;
        }
    }

    private void changeEncourageStyle() {
        // The submit button is enabled only while the manager reports a non-empty aids string, so
        // a review needs at least one uploaded photo.
        if ("".equals(getManager().getUploadedAids())) {
            encourageEvaluate.setBackgroundResource(R.drawable.bg_fang_btn_gray);
            encourageEvaluate.setEnabled(false);
        } else {
            encourageEvaluate.setBackgroundResource(R.drawable.bg_fang_btn_red_style);
            encourageEvaluate.setEnabled(true);
        }
    }

    private void showGiveUpDialog() {
        // Only the confirm button has an action, posting the event and leaving; the cancel
        // listener is null.
        this.AlertSelect(strGiveUp, new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog baseDialog, View viuew) {
                BusProvider.getInstance().post(new OnNextGoodsEvent());
                //直接退出
                onBackPressed();
            }
        }, null);
    }

    private ManagerReplyPost getManager() {
        return manager;
    }


    @Override
    public void ImagePickerResult(int request, List<EntityPhotoInfo> path) {
        //选择相册后的回调（相机，与本地相册）
        for (int i = 0; i < getManager().getInfos().size(); i++) {
            if (getManager().getInfos().get(i).getState() == -1) {
                getManager().removeImage(i);
            }
        }
        getManager().removeImage(0);
        // Only the first picked photo is used, so path must hold at least one entry.
        getManager().addImage(this, path.get(0));
        if (getManager().getInfos().size() > 0) {
            // Upload starts as soon as the list holds any entry; progress comes back through
            // onFailed and AllSucceed.
            managerUpload.startUpload();
        }
        // The placeholder is appended again so it stays the last cell.
        manager.addImage(new EntityChooseImage(R.drawable.myepet_good_evaluate_addphoto));
        notifyDataSetChanged();
    }

    @Override
    public void Click(int type, int posi, Object... objects) {
        //此图片的信息
        final EntityChooseImage entity = getManager().getInfos().get(posi);

        switch (type) {
            case 1:
                //只有自定义图片可以删除
                if (entity.isCanDelete() && entity.getState() != 0) {
                    EpetLog.w(" 删除本地图片");
                    getManager().deleteImage(entity.getPath());
                }
                if (entity.getState() == 0) {
                    getManager().removeImage(posi);
                    EpetLog.w(" 删除网络图片");
                }
                notifyDataSetChanged();
                break;
            default:
                //查看图片
                final ArrayList<String> urls = getManager().getUrls();
                if (urls != null && !urls.isEmpty()) {
                    ManagerImageViewer.GoImages(this, posi, urls);
                }
                break;
        }
    }

    private void showDialog(final Context context, String dialogContent) {
        // The button leads one of two ways: to the pet-info editor without closing this screen, or
        // to the bus event and back.
        AlertDialog dialog = new AlertDialog(this, dialogContent, "知道了",
                new OnDialogBtnClickListener() {
                    @Override
                    public void clickDialogButton(BaseDialog baseDialog, View view) {
                        // Uses the same test as the "perfect" parameter in httpEvaluateSave, so a
                        // user who asked to complete details goes to the editor.
                        if (isCheck && "1".equals(isShow)) {
                            startActivity(new Intent(context, ActivityEditPetInfo.class));
                        } else {
                            BusProvider.getInstance().post(new OnNextGoodsEvent());
                            onBackPressed();
                        }
                    }
                });
        dialog.setHeadImageResource(R.drawable.myepet_edit_pet_bigtip);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every click goes through the base class first and is reported to the analytics helper at
        // the end.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_back:
                // Back asks for confirmation, while close_evaluate and refuse_evaluate send the
                // refuse request at once.
                showGiveUpDialog();
                break;
            case R.id.close_evaluate:
                httpRefuseEvaluate();
                break;
            case R.id.encourage_evaluate:
                // Length counts UTF-16 chars: 0 asks for content, 1 to 49 asks for at least 50,
                // and e.g. 50 submits.
                int size = tvPlaceHolder.getText().toString().length();
                if (size == 0) {
                    ToastUtil.Toast("请输入评价内容");
                } else if (size < 50) {
                    ToastUtil.Toast("亲，不少于50字哦！");
                } else {
                    //提交评价
                    httpEvaluateSave();
                }
                break;
            case R.id.checkbox_evaluate:
                // isChecked is read after the click toggled it, so isCheck and the background
                // follow the new state.
                if (checkboxEvaluate.isChecked()) {
                    isCheck = true;
                    checkboxEvaluate.setBackgroundResource(R.drawable.myepet_service_evaluate_check);
                } else {
                    isCheck = false;
                    checkboxEvaluate.setBackgroundResource(R.drawable.myepet_service_evaluate_uncheck);
                }
                break;
            case R.id.refuse_evaluate:
                httpRefuseEvaluate();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called after every change to the photo list, so both the grid and the submit button state
     * stay current.
     */
    protected void notifyDataSetChanged() {
        if (adapterChooseImage != null) {
            adapterChooseImage.notifyDataSetChanged();
        }
        changeEncourageStyle();
    }

    @Override
    public void onFailed(String path, String error) {
        //当图片上传失败后，外部回调
        AlertSelect("当前上传失败!继续上传图吗?", "继续传图", "直接提交", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog baseDialog, View viuew) {
                if (null != managerUpload) {
                    managerUpload.startUpload();
                }
            }
        }, new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog baseDialog, View viuew) {

            }
        });
    }

    @Override
    public void AllSucceed() {
        // Refreshing here lets changeEncourageStyle enable submit once uploads have produced aids.
        notifyDataSetChanged();                                           //当上传完毕后回调
        // When this screen is no longer on top the only action is a log entry.
        if (this.isTop() == false) {
            EpetLog.w("ActivityReplyPost.当前界面已经关闭：白费流量");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips cleanup when the manager was never built or was already released.
        if (null != manager) {
            manager.onDestory();
            manager = null;
        }
    }
}
