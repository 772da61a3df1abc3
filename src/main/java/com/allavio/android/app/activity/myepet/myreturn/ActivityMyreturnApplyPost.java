/*
 * Shows and submits a return or exchange request for one order. The manager, built from the
 * launching intent, holds the goods, the service types, the reasons, the photo list and the place
 * ids, and this screen only reads and sets them. callBack (from ReturnApplyInfoCallBack) fills the
 * contact fields, builds the photo grid and creates managerUpload over the same photo list.
 * Submitting checks the form, uploads any photos that are not yet uploaded, and AllSucceed then
 * calls commit again so that the form is posted. The server reply either offers the follow-up edit
 * screen or shows a message and closes the screen.
 */
package com.allavio.android.app.activity.myepet.myreturn;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.myreturn.records.ActivityMyreturnEdit;
import com.allavio.android.app.adapter.upload.AdapterChooseImage;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.ToastUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.listenner.ReturnApplyInfoCallBack;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.myepet.myreturn.ManagerMyreturnApplyEdit;
import com.allavio.android.app.manager.upload.ManagerUpload;
import com.allavio.android.app.ottoevent.epet.MyreturnSuccessEvent;
import com.allavio.android.app.view.goods.GoodsGroup.GoodsVGroupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.EditDialog;
import com.widget.library.dialog.OnDialogBtnClickListener;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.MyEditText;
import com.widget.library.widget.MyGridView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 订单的申请退/换货Activity类
 */
public class ActivityMyreturnApplyPost extends BaseUploadActivity implements OnClickCallback, ReturnApplyInfoCallBack {

    /**
     * Created in initViews from the intent and set to null in onDestroy; every label, dialog list
     * and request parameter reads its state.
     */
    private ManagerMyreturnApplyEdit manager;
    private GoodsVGroupView orderGoodsList;
    private TextView txtServiceType, txtServiceReason, txtDetialReason;
    private MyEditText editUsername, editPhone, editAddress;
    private MyTextView txtAddress;
    private MyGridView cbedit_image_grid;
    private TextView note, sale_address;//用于显示提示信息
    /**
     * Stays null until callBack runs, which is why notifyDataSetChanged and onDestroy check it
     * first.
     */
    private AdapterChooseImage adapterImgs;

    /**
     * Set to true by onStart when an upload begins and never reset here; once true, Click refuses
     * to add more pictures.
     */
    private boolean isUploaded = false;//是否开始上传了

    /**
     * Records the chosen service type; when the manager has pet value tips, the note shows only
     * for type key "1", and when the tips are empty the note keeps the visibility callBack gave
     * it.
     */
    private DialogSingleList.OnItemClickListener ServiceType = new DialogSingleList.OnItemClickListener() {
        @Override
        public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View v, int posi, long id) {
            dialog.dismiss();
            getManager().setTypeChecked(posi);

            if (!TextUtils.isEmpty(manager.getPetvalue_tips())) {
                if ("1".equals(getManager().getTypeKey())) {
                    note.setVisibility(View.VISIBLE);
                } else {
                    note.setVisibility(View.GONE);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public void DialogDismiss(BasicDialog dialog) {

        }
    };

    /**
     * Records the chosen reason by its position in the list and refreshes the label.
     */
    private DialogSingleList.OnItemClickListener ServiceReason = new DialogSingleList.OnItemClickListener() {
        @Override
        public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View v, int posi, long id) {
            dialog.dismiss();
            getManager().setCheckedReason(posi);
            notifyDataSetChanged();
        }

        @Override
        public void DialogDismiss(BasicDialog dialog) {

        }
    };

    //打开极速退款介绍
    @Override
    public void RightListener(View v) {
        super.RightListener(v);
        // Opens the page the manager's target describes, through EntityAdvInfo.
        new EntityAdvInfo(manager.getTarget()).Go(this);
    }

    protected ManagerMyreturnApplyEdit getManager() {
        return this.manager;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the window pan instead of resize when the keyboard opens over the form fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_epet_return_apply_post_layout);
        setTitle("退/换货申请");
        setRight("极速退款介绍");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registers on the bus so that placeChooseEd receives address events; onDestroy
        // unregisters.
        BusProvider.getInstance().register(this);
        // Must come before initGoodsItem, which reads the goods from this manager.
        manager = new ManagerMyreturnApplyEdit(getIntent(), this, this);
        orderGoodsList = (GoodsVGroupView) findViewById(R.id.orderGoodsList);
        txtServiceType = (TextView) findViewById(R.id.txt_service_type);
        txtServiceType.setOnClickListener(this);
        txtServiceReason = (TextView) findViewById(R.id.txt_cborder_reson);
        txtServiceReason.setOnClickListener(this);

        txtDetialReason = (TextView) findViewById(R.id.cborder_question_edit);
        txtDetialReason.setOnClickListener(this);
        editUsername = (MyEditText) findViewById(R.id.person_name_edit);
        editPhone = (MyEditText) findViewById(R.id.person_phone_edit);
        txtAddress = (MyTextView) findViewById(R.id.person_address_text);
        txtAddress.setOnClickListener(this);
        editAddress = (MyEditText) findViewById(R.id.person_address_edit);
        cbedit_image_grid = (MyGridView) findViewById(R.id.cbedit_image_grid);
        note = (TextView) findViewById(R.id.note);
        sale_address = (TextView) findViewById(R.id.sale_address);
        findViewById(R.id.btnReturnApplyPost).setOnClickListener(this);
        // Shows the goods already known from the intent; callBack fills the list again once the
        // manager has loaded its data.
        initGoodsItem();
    }

    //转变dataset
    protected void notifyDataSetChanged() {
        // Rebuilds the labels from the manager state; the address block is visible only while
        // isNeedSetaddress is true.
        txtServiceType.setText(getManager().getTypeLabel());
        if (getManager().isNeedSetaddress()) {
            findViewById(R.id.viewSetAdress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.viewSetAdress).setVisibility(View.GONE);
        }
        txtServiceReason.setText(getManager().getReasonLabel());
        if (null != adapterImgs) {
            adapterImgs.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.person_address_text:
                AddressUtil.choosePlace(ActivityMyreturnApplyPost.this);
                break;
            case R.id.txt_service_type:
                if (getManager().isHasTypes()) {
                    // With no types loaded the tap does nothing.
                    AlertList("选择服务类型", getManager().getTypes(), ServiceType);
                }
                break;
            case R.id.cborder_question_edit:
                // The dialog opens with the current reason text, and the confirmed text replaces
                // it.
                EditDialog editDialog = new EditDialog(this, "申请原因", txtDetialReason.getText().toString());
                editDialog.setInputType(InputType.TYPE_CLASS_TEXT);
                editDialog.setListener(new EditDialog.OnEditInputListener() {
                    @Override
                    public void dialogEditInputed(BaseDialog baseDialog, int requestCode, String oldContent, String newsContent) {
                        txtDetialReason.setText(String.valueOf(newsContent));
                    }
                });
                editDialog.show();
                break;
            case R.id.txt_cborder_reson:
                if (getManager().isHasReasons()) {
                    AlertList("选择原因", getManager().getReasons(), ServiceReason);
                }
                break;
            case R.id.btnReturnApplyPost:
                commit(view);
                break;
            default:
                break;

        }
        // Sends the click to the analytics helper after every branch, including the default one.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    //提交申请
    public void commit(View view) {
        // Checks run in this order: detail reason, the manager's own completeness check (only a
        // warning is logged here), then name and phone. The view argument is not used, so
        // commit(null) is fine.
        if (TextUtils.isEmpty(txtDetialReason.getText())) {
            ToastUtil.Toast("请填写详细原因");
        } else if (!getManager().isComplete()) {
            EpetLog.w("已经Toast了");
        } else if (TextUtils.isEmpty(editUsername.getText()) || TextUtils.isEmpty(editPhone.getText())) {
            ToastUtil.Toast("请完善联系人信息");
        } else {
            // When photos still need uploading, only the upload starts; AllSucceed calls commit
            // again afterwards, and that call reaches httpPostData.
            if (getManager().isHasInfos() && !managerUpload.isAllUploadSucceed()) {
                managerUpload.startUpload();
            } else {
                httpPostData();
            }
        }
    }


    @Subscribe
    public void placeChooseEd(OnAddressEvent onAddressEvent) {
        // Only address events of type 5 are handled; any other type is ignored.
        if (onAddressEvent.type == 5) {
            txtAddress.setTextHtml(onAddressEvent.getAddresStr());
            TreeMap<Integer, EntityPlaceInfo> choosedPlace = onAddressEvent.getChoosedPlace();
            // Each place id is appended with a trailing "|" in ascending key order, since the map
            // is a TreeMap; ids 10, 20, 30 give "10|20|30|". A null or empty map leaves "".
            String placeids = "";
            if (null != choosedPlace && !choosedPlace.isEmpty()) {
                for (Integer key : choosedPlace.keySet()) {
                    placeids = placeids + choosedPlace.get(key).getPlaceid() + "|";
                }

            }
            getManager().setPlaceids(placeids);
        }
    }


    @Override
    public void Click(int type, int posi, Object... objs) {
        // Type 0 is a tap on a grid item and type 1 is a delete tap; image is read up front for
        // the delete case.
        EntityChooseImage image = getManager().getInfos().get(posi);
        switch (type) {
            case 0:
                EntityChooseImage entityChooseImage = getManager().getInfos().get(posi);
                // Items flagged as local resources open the photo chooser; any other item opens
                // the image viewer at posi over all the manager's urls.
                if (entityChooseImage != null && entityChooseImage.isLocalResource()) {
                    if (getManager().isChoosedFull()) {
                        ToastUtil.Toast("图片数量已达选择上限!");
                        return;
                    }
                    if (isUploaded) {
                        ToastUtil.Toast("不能再添加图片了!");
                        return;
                    }

                    galleryChoose("选择商品照片", new DialogSingleList.OnItemClickListener() {
                        @Override
                        public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View v, int posi, long id) {
                            dialog.dismiss();
                            // Option 0 opens the camera and option 1 the gallery; both results go
                            // to the same handler.
                            if (posi == 0) {
                                GalleryManager.openCamera(ActivityMyreturnApplyPost.this, hanlderResultCallback);
                            } else if (posi == 1) {
                                // The gallery allows MAX_IMAGE_SIZE - 1 pictures, so a size of 5
                                // lets four be picked at once.
                                GalleryManager.mutiGallery(ActivityMyreturnApplyPost.this, getManager().MAX_IMAGE_SIZE - 1, 0, null, hanlderResultCallback);
                            }
                        }

                        @Override
                        public void DialogDismiss(BasicDialog dialog) {
                        }
                    });
                } else {
                    ArrayList<String> urls = getManager().getUrls();
                    if (null != urls && !urls.isEmpty()) {
                        ManagerImageViewer.GoImages(this, posi, urls);
                    }

                }
                break;
            case 1:
                // Only items the manager marks as deletable are removed, matched by their path.
                if (getManager().getInfos().get(posi).isCanDelete()) {
                    getManager().deleteImage(image.getPath());
                    notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void ImagePickerResult(int opearnId, List<EntityPhotoInfo> selectPhotos) {
        // Adds the picked photos to the manager's list and redraws the grid.
        getManager().addImages(this, selectPhotos);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int posi, long id) {
        super.onItemClick(adapter, v, posi, id);
    }

    @Override
    public void ResultSucceed(JSONObject json, int opearnid, Object... args) {
        // The superclass receives null instead of the response; this method reads ssid and msg
        // from json itself.
        super.ResultSucceed(null, opearnid, args);
        final int ssid = json.optInt("ssid");
        String msg = json.optString("msg");
        // Checked after reading the reply, so that no dialog opens on an activity that is closing.
        if (isFinishing()) {
            return;
        }
        // A positive ssid offers the edit screen with ssid passed as a string extra; both buttons
        // then post the success event and finish.
        if (ssid > 0) {
            new ConfirmDialog(ActivityMyreturnApplyPost.this, msg, "马上去填", "稍等片刻", new OnDialogButtonListener() {
                @Override
                public void clickDialogButton(BaseDialog baseDialog, View view) {
                    Intent intent = new Intent(ActivityMyreturnApplyPost.this, ActivityMyreturnEdit.class);
                    intent.putExtra("ssid", String.valueOf(ssid));
                    startActivity(intent);
                    finishCallBack();
                }
            }, new OnDialogButtonListener() {
                @Override
                public void clickDialogButton(BaseDialog baseDialog, View view) {
                    finishCallBack();
                }
            }).show();
        } else {
            String message = json.optString("msg");
            // Without a positive ssid, the message is shown and the button also closes
            // ActivityMyreturnApply before finishing, without posting the success event.
            new AlertDialog(this, message, "我知道了", new OnDialogBtnClickListener() {
                @Override
                public void clickDialogButton(BaseDialog widgetDialog, View view) {
                    MyActivityManager.getInstance().closeActivityByClass(ActivityMyreturnApply.class);
                    finish();
                }
            }).show();
        }
    }

    private void finishCallBack() {
        //通知申请成功了
        BusProvider.getInstance().post(new MyreturnSuccessEvent());
        finish();
    }

    @Override
    public void onStart(String path) {
        // The first upload start is enough to lock out adding further photos.
        isUploaded = true;
    }

    @Override
    public void onLoading(String path, long total, long current) {
        // Redraws the grid so that its items reflect upload progress.
        notifyDataSetChanged();
    }

    @Override
    public void onFailed(String path, String msg) {
        // The first button restarts the upload; the second calls commit, which starts the upload
        // again if photos remain unuploaded.
        AlertSelect("还有图片未上传成功!", "继续传图", "提交申请", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog widgetDialog, View view) {
                if (null != managerUpload) {
                    managerUpload.startUpload();
                }
            }
        }, new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog widgetDialog, View view) {
                commit(null);
            }
        });
    }

    @Override
    public void AllSucceed
            () {
        // Refreshes the grid, then re-runs commit, which now passes the upload check and posts.
        notifyDataSetChanged();
        commit(null);
    }

    /**
     * 申请发起
     */

    protected void httpPostData() {
        // Shows loading, then posts with request id 0; ResultSucceed handles the reply.
        setLoading();
        XHttpUtils httpUtils = new XHttpUtils(0, this, HttpRequest.HttpMethod.POST, this);
        // The order id comes straight from the intent extra "oid", not from the manager.
        httpUtils.addPara("oid", getIntent().getStringExtra("oid"));
        httpUtils.addPara("rnum", getManager().getGoodsGids());
        httpUtils.addPara("remark", txtDetialReason.getText().toString());
        httpUtils.addPara("rettype", getManager().getTypeKey());
        // Sends the ids of the uploaded photos, which is why commit uploads them first.
        httpUtils.addPara("photos", getManager().getUploadedAids());
        // Concatenating with "" turns the reason key into a string.
        httpUtils.addPara("r_reason", getManager().getReasonKey() + "");
        httpUtils.addPara("realname", editUsername.getText().toString());
        httpUtils.addPara("mobilphone", editPhone.getText().toString());
        httpUtils.addPara("address", editAddress.getText().toString());
        // Holds the pipe-joined ids set by placeChooseEd, or whatever the manager held before any
        // address event.
        httpUtils.addPara("placeids", manager.getPlaceids());
        httpUtils.send("/user/rgoods.html?do=postReturn");
    }

    /**
     * The src of each img tag is a drawable resource id written as decimal, as callBack builds it;
     * parseInt throws on anything else.
     */
    Html.ImageGetter imgGetterFromProject = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(id);

            // Html needs bounds on each returned drawable; without them it would draw at zero
            // size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                    .getIntrinsicHeight());
            return drawable;
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the manager and the adapter, then stops receiving bus events.
        super.onDestroy();
        if (null != manager) {
            manager.onDestory();
            manager = null;
        }
        if (null != adapterImgs) {
            adapterImgs.onDestory();
            adapterImgs = null;
        }
        BusProvider.getInstance().unregister(this);

    }

    @Override
    public void callBack() {

        // The adapter and, further down, managerUpload share the manager's photo list, so upload
        // state changes show up after a refresh.
        adapterImgs = new AdapterChooseImage(getLayoutInflater(), manager.getInfos());
        editAddress.setText(manager.getAddressEdit());
        txtAddress.setTextHtml(manager.getAddressDetial());
        editPhone.setText(manager.getMobilephone());
        editUsername.setText(manager.getUsername());
        final int space = ViewUtils2.dp2px(ActivityMyreturnApplyPost.this, 8);
        // Fits four columns with five 8dp gaps; on a 1080px screen where dp2px gives 24, (1080 -
        // 120) / 4 = 240 px per image.
        int gvw = (getScreenW() - 5 * space) / 4;
        adapterImgs.setImageWidth(gvw);
        cbedit_image_grid.setAdapter(adapterImgs);
        notifyDataSetChanged();
        // Created only here, so commit and onFailed depend on callBack having run.
        managerUpload = new ManagerUpload(manager.getInfos());
        adapterImgs.setClickListener(ActivityMyreturnApplyPost.this);
        managerUpload.setOnMoreUpListener(ActivityMyreturnApplyPost.this);

        final String tipsMore = manager.getPetvalue_tips();
        String saleAddressStr = manager.getSale_address();
        // With no tips the note is hidden; otherwise the tips text ends with the info icon.
        if (TextUtils.isEmpty(tipsMore)) {
            note.setVisibility(View.GONE);
        } else {
            // 提示文字后追加一个图标，由imgGetterFromProject按资源id加载
            note.setText(Html.fromHtml(tipsMore + "<img src=\"" + R.drawable.info_tip_icon + "\"/>", imgGetterFromProject, null));
            note.setVisibility(View.VISIBLE);
        }
        // Tapping the note shows the longer tips text from getTips_more in an alert.
        note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(ActivityMyreturnApplyPost.this, manager.getTips_more()).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        sale_address.setText(saleAddressStr);
        // Reloads the goods list now that the manager's data has arrived.
        initGoodsItem();
    }

    private void initGoodsItem() {
        // Passes the manager's goods to the group view; called from initViews and again from
        // callBack.
        orderGoodsList.setGoodsInfos(manager.getGoods());
    }
}
