/*
 * Form for adding a new pet or editing an existing one; a non-empty "pam1" extra holding the pet
 * id means edit mode. initViews clears the static type and variety in ManagerPetDetail, then loads
 * the pet record, sending an empty pid for a new pet. ResultSucceed handles each reply according
 * to its request code: load, save or photo upload. Each field is edited through a dialog or the
 * type screen, the choice is written into the manager or its statics, and notifyDataChanged
 * redraws the labels. The save button checks the form and posts it, and a successful save closes
 * the screen with result 0.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.TimeUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.dialog.date.DialogDatePicker;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import org.json.JSONObject;

/**
 * 修改或者添加宠物
 */
@Route(path = "add_pet")
public class ActivityUpdatePet extends BaseUploadActivity {
    private EditText txtNickName;
    private CirCularImage imgPhoto;
    private TextView txtPetKind;
    private TextView txtPetState;
    private TextView txtPetSex;
    private TextView txtPetBirthday;

    private ManagerPetDetail manager;
    /**
     * Attachment id returned by the photo upload, empty until an upload succeeds. A new pet cannot
     * be saved without it, and it is sent only when it is not empty.
     */
    private String aid = "";

    /**
     * Request codes that tag each HTTP call so that ResultSucceed can tell the replies apart.
     */
    private final int GET_PET_MSG = 1;
    private final int POST_PET_CODE = 2;
    private final int UPDATE_LOAD_PET_PHOTO = 3;
    private final String ACTION_CHECK_KIND = "action_check_kind";

    /**
     * Save button handler. The checks run in order and stop at the first failure: nickname, then
     * the photo (new pets only), then the static type. initViews resets that type to "", and it is
     * filled in only when a variety is picked.
     */
    @Override
    public void RightListener(View v) {
        if (TextUtils.isEmpty(txtNickName.getText())) {
            ToastUtil.Toast("请输入宠物昵称");
            return;
        }
        if (!isUpdate() && TextUtils.isEmpty(aid)) {
            ToastUtil.Toast("请选择宠物头像");
            return;
        }
        if (TextUtils.isEmpty(ManagerPetDetail.getPetType())) {
            ToastUtil.Toast("请选择宠物品种");
            return;
        }
        httpSavePetData();
    }

    /**
     * Edit mode means the "pam1" extra is not empty; the extra is read from the Intent again on
     * every call.
     */
    protected boolean isUpdate() {
        return !TextUtils.isEmpty(getIntent().getStringExtra("pam1"));
    }

    private ManagerPetDetail getManager() {
        return manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mypet_update_layout);
        setTitle(isUpdate() ? "宠物信息" : "添加宠物");
        setRight("保存");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The type and variety are static and shared across screens. Clearing them here keeps a
        // choice made in an earlier form out of this one, and "" is what notifyDataChanged and the
        // save treat as no variety picked.
        manager = new ManagerPetDetail();
        manager.setUpdate(isUpdate());
        ManagerPetDetail.setPetType("");
        ManagerPetDetail.setPetVariety("");
        (findViewById(R.id.view_pet_detial_photo)).setOnClickListener(this);
        txtNickName = (EditText) findViewById(R.id.editPetNickName);
        imgPhoto = (CirCularImage) findViewById(R.id.imgPetPhoto);
        imgPhoto.setOnClickListener(this);
        (findViewById(R.id.view_pet_detial_kind)).setOnClickListener(this);
        txtPetKind = (TextView) findViewById(R.id.txtPetKind);
        (findViewById(R.id.view_pet_detial_state)).setOnClickListener(this);
        txtPetState = (TextView) findViewById(R.id.txtPetState);
        (findViewById(R.id.view_pet_detial_sex)).setOnClickListener(this);
        txtPetSex = (TextView) findViewById(R.id.txtPetSex);
        txtPetBirthday = (TextView) findViewById(R.id.txtPetBirthday);
        (findViewById(R.id.view_pet_detial_birth)).setOnClickListener(this);
        // Edit mode loads the existing pet by its id. Add mode sends an empty pid, and its reply
        // is still stored through setInfo.
        if (isUpdate()) {
            httpInitData(getIntent().getStringExtra("pam1"));
        } else {
            httpInitData();
        }
    }

    //刷新界面，防止选择后的数据未初始化
    @Override
    protected void onResume() {
        super.onResume();
        // This also picks up a variety chosen on the search screen, which writes the statics and
        // then returns here.
        notifyDataChanged();
    }

    /**
     * Redraws the state, kind, sex and birthday labels from the manager. An empty static type
     * means no variety was picked, so the pet's own type label is shown; otherwise the label of
     * the picked variety is shown.
     */
    public void notifyDataChanged() {
        txtPetState.setText(getManager().getStateLabel());
        if ("".equals(ManagerPetDetail.getPetType())) {
            //自己的宠物类型id
            txtPetKind.setText(getManager().getInfo().getTypelabel());//未选择列表宠物
        } else {//从品种列表选择的时候
            txtPetKind.setText(ManagerPetDetail.getPetVariety());
        }
        txtPetSex.setText(getManager().getSexLabel());
        txtPetBirthday.setText(getManager().getInfo().getBirth());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_pet_detial_photo:
            case R.id.imgPetPhoto:
                // Option 0 opens the camera and option 1 a single-image gallery pick. Both report
                // back through hanlderResultCallback, which leads to ImagePickerResult.
                galleryChoose("选择宠物照片", new DialogSingleList.OnItemClickListener() {
                    @Override
                    public void DialogListItemClick(BasicDialog dialog,
                                                    AdapterView<?> adapterView, View view, int posi, long rowID) {
                        dialog.dismiss();
                        switch (posi) {
                            case 0://拍照
                                GalleryManager.openCamera(ActivityUpdatePet.this, hanlderResultCallback);
                                break;
                            case 1://选择相册
                                GalleryManager.singleGallery(ActivityUpdatePet.this, null, true, hanlderResultCallback);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void DialogDismiss(BasicDialog dialog) {

                    }
                });
                break;
            case R.id.view_pet_detial_sex:
                AlertList(getResources().getString(R.string.hintPetSex),
                        getManager().getSexInfo(), clickSexListener);
                break;
            case R.id.view_pet_detial_birth:
                // The birthday can be changed only when adding a pet; in edit mode the user is
                // told to call customer service instead.
                if (isUpdate()) {
                    Alert("如需修改您爱宠的生日,请致电客服");
                    break;
                }
                // The stored birth string is split into parts that set the picker's starting date.
                String[] birthDate = TimeUtil.FormatToDateByString(getManager().getInfo().getBirth());
                DialogDatePicker dialogDatePicker = new DialogDatePicker(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at zero, hence the +1. Picking year 2020, month
                        // 0, day 5 stores "2020-1-5", with no zero padding.
                        String picker = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        getManager().getInfo().setBirth(picker);
                        notifyDataChanged();
                    }
                }, birthDate);
                dialogDatePicker.show();
                break;
            case R.id.view_pet_detial_state:
                // The state dialog opens only when the manager reports states; otherwise the tap
                // does nothing.
                if (getManager().isHasStates()) {
                    AlertList(getResources().getString(R.string.hintPetState),
                            getManager().getStateInfos(), StateItemClick);
                }
                break;
            case R.id.view_pet_detial_kind:
                // The type screen is started without an "is_register" extra, so it stores a null
                // flag. The search screen then takes its non-register branch and writes the chosen
                // variety into the statics read here.
                startActivity(new Intent(this, ActivityPetType.class));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 图片加载返回
    @Override
    public void ImagePickerResult(int opearnId, List<EntityPhotoInfo> infos) {
        // Only the first picked photo is used. It is shown at once from its local path and then
        // uploaded, and the returned aid arrives in ResultSucceed under UPDATE_LOAD_PET_PHOTO.
        super.ImagePickerResult(opearnId, infos);
        EpetLog.w("设置宠物头像");
        EntityPhotoInfo info = infos.get(0);
        EpetBitmap.getInstance().DisPlay(imgPhoto, info.getPath());
        httpUploadImage(info, UPDATE_LOAD_PET_PHOTO);
    }

    @Override
    public void ResultSucceed(JSONObject result, int requestID, Object... obj) {
        super.ResultSucceed(result, requestID, obj);
        switch (requestID) {
            case GET_PET_MSG:
                // The info is stored in both modes, so the labels and the fallback type used by
                // the save have data. Only edit mode also fills in the name and photo.
                getManager().setInfo(result);
                if (isUpdate()) {// 如果是修改，刷新UI
                    txtNickName.setText(getManager().getInfo().getPetname());
                    EpetBitmap.getInstance().DisPlayPhoto(imgPhoto, getManager().getInfo().getPhoto());
                    notifyDataChanged();
                }
                break;
            case POST_PET_CODE:
                // Result code 0 reports the save to the caller before the screen closes.
                setResult(0);
                finish();
                break;
            case UPDATE_LOAD_PET_PHOTO:
                aid = result.optString("aid");
                break;
            default:
                break;
        }
    }

    @Override
    public void httpInitData() {
        // Add mode loads with an empty pid.
        httpInitData("");
    }

    /**
     * 获取宠物信息
     *
     * @param pid 宠物ID
     */
    protected void httpInitData(String pid) {
        setLoading("正在加载 ....");
        XHttpUtils xHttpUtils = new XHttpUtils(GET_PET_MSG, this, this);
        xHttpUtils.addPara("pid", pid);
        xHttpUtils.addPara("fromway", "");
        xHttpUtils.send("/user/mypets.html?do=edit");
    }

    /**
     * 上传宠物信息(添加或者修改)
     */
    protected void httpSavePetData() {
        // Posts the whole form, with pid only in edit mode and aid only after an upload. When no
        // variety was picked, the type falls back to the loaded info's type, as in
        // notifyDataChanged. The birthday is taken from the label text.
        setLoading("正在加载 ....");
        XHttpUtils xHttpUtils = new XHttpUtils(POST_PET_CODE, this, HttpRequest.HttpMethod.POST, this);
        if (isUpdate()) {
            xHttpUtils.addPara("pid", getIntent().getStringExtra("pam1"));
        }
        if (!TextUtils.isEmpty(aid)) {
            xHttpUtils.addPara("aid", aid);
        }
        if ("".equals(ManagerPetDetail.getPetType())) {
            xHttpUtils.addPara("type", getManager().getInfo().getType());//未选择品种 走原来的
        } else {//选择品种走现在的
            xHttpUtils.addPara("type", ManagerPetDetail.getPetType());
        }

        xHttpUtils.addPara("petname", txtNickName.getText().toString());
        xHttpUtils.addPara("sex", getManager().getSexKey());
        xHttpUtils.addPara("birth", txtPetBirthday.getText().toString());
        xHttpUtils.addPara("live_stats", getManager().getStateKey());
        xHttpUtils.send("/user/mypets.html?do=save");

    }

    // =============================== Dialog-Click ==================================

    // 宠物性格
    @SuppressWarnings("unused")
    private final DialogSingleList.OnItemClickListener TypeItemClick = new DialogSingleList.OnItemClickListener() {

        @Override
        public void DialogListItemClick(BasicDialog dialog,
                                        AdapterView<?> adapterView, View view, int posi, long rowID) {
            dialog.dismiss();
            getManager().setCheckedType(posi);
            getManager().getInfo().resetType();
            notifyDataChanged();
        }

        @Override
        public void DialogDismiss(BasicDialog dialog) {
        }
    };

    // 宠物状态
    private DialogSingleList.OnItemClickListener StateItemClick = new DialogSingleList.OnItemClickListener() {
        @Override
        public void DialogListItemClick(BasicDialog dialog,
                                        AdapterView<?> adapterView, View view, int posi, long rowID) {
            dialog.dismiss();
            // Stores the chosen index in the manager; the redraw shows its label, and the save
            // sends its key as live_stats.
            getManager().setCheckedState(posi);
            notifyDataChanged();
        }

        @Override
        public void DialogDismiss(BasicDialog dialog) {
        }
    };

    // 宠物性别
    private final DialogSingleList.OnItemClickListener clickSexListener = new DialogSingleList.OnItemClickListener() {
        @Override
        public void DialogListItemClick(BasicDialog dialog,
                                        AdapterView<?> parent, View v, int posi, long id) {
            dialog.dismiss();
            // Stores the chosen index in the manager; the save sends the matching key as sex.
            getManager().setCheckSex(posi);
            notifyDataChanged();
        }

        @Override
        public void DialogDismiss(BasicDialog dialog) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the manager and then drops the reference; the null check stops a
        // second teardown.
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }
    }
}
