/*
 * Endorsement application screen for a product, reachable through the "daiyan" route. On create
 * and after login it loads, for the intent's "gid", a tip, the product info and the user's pets
 * into ManagerDaiyanPost. The user picks a pet from a list dialog, enters text in an edit dialog,
 * and chooses one photo from the camera or the gallery. Submitting takes two requests: the right
 * button validates the input and uploads the photo, and the upload response supplies "aid". Only
 * then does the post go out with the gid, the pet key, the aid and the text; success clears the
 * text and closes the screen. All responses come back through ResultSucceed, keyed by the three
 * request codes.
 */
package com.allavio.android.app.activity.goods.daiyan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.goods.daiyan.ManagerDaiyanPost;
import com.allavio.android.app.view.goods.HeadGoodsView;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.EditDialog;
import com.widget.library.widget.MyTextView;

import java.util.List;

import org.json.JSONObject;

/**
 * 提交代言申请
 */
@Route(path = "daiyan")
public class ActivityGoodsdyPost extends BaseUploadActivity implements DialogSingleList.OnItemClickListener {

    private final int INIT_DAIYAN_CODE = 1;    //初始化代言数据的请求码
    private final int POST_DAIYAN_CODE = 2;    //提交代言数据的请求码
    private final int UPLOAD_DAIYAN_PHOTO = 3;  //上传代言图片数据的请求码
    private HeadGoodsView goodsView;
    private MyTextView txtScoreTip;
    private ImageView imgPhoto;
    /**
     * txt_upload_pro is hidden until an upload starts, then shows progress as "percent/100" or
     * "上传成功".
     */
    private TextView txtPetName, txt_upload_pro;
    private TextView edit_content;
    private ManagerDaiyanPost manager;
    /**
     * Set from the upload response and sent as "aid" in the post, so it must be filled before
     * httpPostDaiyan runs.
     */
    private String upload_aid = "";
    /**
     * The single chosen picture; each new pick replaces it.
     */
    private EntityPhotoInfo entityPhotoInfo;

    @Override
    public void LoginSucceed(String Username, String Userpwd) {
        super.LoginSucceed(Username, Userpwd);
        httpInitData();
    }

    private ManagerDaiyanPost getManager() {
        return manager;
    }

    @Override
    public void RightListener(View view) {
        // Until the data has loaded, pressing submit retries the load instead of validating.
        if (!isLoaded) {
            httpInitData();
        } else if (getManager().getChecked() == null) {
            ToastUtil.Toast("请选择您代言的宠物！");
        } else if (TextUtils.isEmpty(edit_content.getText().toString().trim())) {
            ToastUtil.Toast("您还未输入代言内容！");
        } else if (entityPhotoInfo == null || entityPhotoInfo.isEmpty()) {
            ToastUtil.Toast("您还未选择代言照！");
        } else {
            // Only the photo is uploaded here; the post itself is sent from ResultSucceed once the
            // upload returns under UPLOAD_DAIYAN_PHOTO.
            httpUploadImage(entityPhotoInfo,UPLOAD_DAIYAN_PHOTO);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_daiyan_post_layout);
        setTitle("我要代言");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerDaiyanPost();
        goodsView = (HeadGoodsView) findViewById(R.id.daiyan_post_goods_view);
        txtScoreTip = (MyTextView) findViewById(R.id.txt_daiyan_tip);
        // Both the row and its label open the pet chooser.
        findViewById(R.id.linear_petname).setOnClickListener(this);
        txtPetName = (TextView) findViewById(R.id.txt_daiyan_petname);
        txtPetName.setOnClickListener(this);
        edit_content = (TextView) findViewById(R.id.edit_content);
        edit_content.setOnClickListener(this);
        imgPhoto = (ImageView) findViewById(R.id.imageview_upload);
        imgPhoto.setOnClickListener(this);
        txt_upload_pro = (TextView) findViewById(R.id.txt_upload_pro);
        txt_upload_pro.setText("0/0");
        txt_upload_pro.setOnClickListener(this);
        txt_upload_pro.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linear_petname:
            case R.id.txt_daiyan_petname:
                // Before data has loaded, a tap on the pet row retries the load instead of opening
                // the chooser.
                if (!isLoaded) {
                    httpInitData();
                    break;
                }
                if (getManager().isHasInfos()) {
                    AlertList("选择宠物", getManager().getInfos(), this);
                } else {
                    Alert("很遗憾你还不能代言,请先完善宠物信息!");
                }
                break;
            case R.id.edit_content:
                // The content view is not typed into directly; this dialog is prefilled with the
                // current text, and its result replaces it.
                EditDialog editDialog = new EditDialog(this, "请输入代言内容", edit_content.getText().toString());
                editDialog.setListener(new EditDialog.OnEditInputListener() {
                    @Override
                    public void dialogEditInputed(BaseDialog dialog, int code, String infoid, String info) {
                        edit_content.setText(info);
                    }
                });
                editDialog.show();
                break;
            case R.id.imageview_upload:
            case R.id.txt_upload_pro:
                galleryChoose("选择代言照片", new DialogSingleList.OnItemClickListener() {
                    @Override
                    public void DialogListItemClick(BasicDialog dialog, AdapterView<?> p, View v, int posi, long id) {
                        dialog.dismiss();
                        // Position 0 opens the camera and position 1 the single-picture gallery;
                        // both report back through ImagePickerResult.
                        switch (posi){
                            case 0:
                                GalleryManager.openCamera(ActivityGoodsdyPost.this, hanlderResultCallback);
                                break;
                            case 1:
                                GalleryManager.singleGallery(ActivityGoodsdyPost.this, null, hanlderResultCallback);
                                break;
                        }
                    }

                    @Override
                    public void DialogDismiss(BasicDialog dialog) {
                    }
                });
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void ImagePickerResult(int Code, List<EntityPhotoInfo> pInfos) {
        // Only the first picture is kept; a null or empty result leaves the previous choice and
        // preview unchanged.
        if (pInfos != null && !pInfos.isEmpty()) {
            entityPhotoInfo=pInfos.get(0);
            EpetBitmap.getInstance().DisPlay(imgPhoto, entityPhotoInfo.getPath());
        }
    }

    @Override
    public void DialogListItemClick(BasicDialog basicDialog, AdapterView<?> p, View v, int posi, long id) {
        basicDialog.dismiss();
        // The dialog position is used as the index into the manager's pets, which matches because
        // AlertList was given that same list.
        getManager().setChecked(posi);
        txtPetName.setText(getManager().getInfos().get(posi).getLabel());
    }

    @Override
    public void DialogDismiss(BasicDialog basicDialog) {

    }

    /**
     * 通知页面数据发生改变
     */
    protected void notifyDataChanged() {
        /**
         * 初始化提示信息
         */
        txtScoreTip.setTextHtml(StringUtil.getValue(getManager().getTip()));
        // Refreshes the tip, the product header and, if a pet is already checked, its label from
        // the data the manager parsed.
        goodsView.setGoodsInfo(getManager().getGoods());
        if (getManager().isHasInfos()) {
            EntityLabelKeyInfo checked = getManager().getChecked();
            if (checked != null) {
                txtPetName.setText(StringUtil.getValue(checked.getLabel()));
            }
        }
    }

    @Override
    public void ResultSucceed(JSONObject dataobj, int option_code, Object... pAttachment) {
        super.ResultSucceed(dataobj, option_code, pAttachment);
        switch (option_code) {
            case INIT_DAIYAN_CODE:
                getManager().setInfo(dataobj);
                notifyDataChanged();
                break;
            case POST_DAIYAN_CODE:
                edit_content.setText("");
                finish();
                break;
            case UPLOAD_DAIYAN_PHOTO:
                upload_aid = dataobj.optString("aid");
                txt_upload_pro.setText("上传成功");
                // getChecked is non-null here because RightListener refuses to upload until a pet
                // is chosen.
                httpPostDaiyan(getManager().getChecked().getKey());
                break;
        }
    }

    @Override
    public void UploadSingleStart(String filekey) {
        super.UploadSingleStart(filekey);
        txt_upload_pro.setVisibility(View.VISIBLE);
    }


    @Override
    public void UploadSingleLoading(String filekey, long total, long current, boolean isUploading) {
        super.UploadSingleLoading(filekey, total, current, isUploading);
        // Long arithmetic truncates the percentage; e.g. 512 of 2048 bytes shows "25/100".
        txt_upload_pro.setText((current * 100 / total + "/100"));
    }

    @Override
    public void UploadSingleLoadFailed(String filekey, String error) {
        super.UploadSingleLoadFailed(filekey, error);
        // On failure the progress is hidden and upload_aid is left as it was; the next submit
        // uploads the photo again.
        txt_upload_pro.setVisibility(View.GONE);
        ToastUtil.Toast("上传失败,点击提交重试");
    }

    @Override
    public void httpInitData() {
        // The result arrives as INIT_DAIYAN_CODE and fills the manager before the screen
        // refreshes.
        setLoading("请稍后 ....");
        XHttpUtils xHttpUtils = new XHttpUtils(INIT_DAIYAN_CODE, this, this);
        xHttpUtils.addPara("gid", getIntent().getStringExtra("gid"));
        xHttpUtils.send("/daiyan.html");
    }

    protected void httpPostDaiyan(String petKey) {
        setLoading("正在提交 ....");
        XHttpUtils xHttpUtils = new XHttpUtils(POST_DAIYAN_CODE, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.addPara("gid", getIntent().getStringExtra("gid"));
        // pid is the key of the pet checked in the list dialog.
        xHttpUtils.addPara("pid", petKey);
        xHttpUtils.addPara("aid", upload_aid);
        xHttpUtils.addPara("remark", edit_content.getText().toString());
        xHttpUtils.send("/daiyan.html?do=postData");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager and drops the reference.
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }
    }
}
