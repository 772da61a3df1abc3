/*
 * Form for filing a return or exchange request for one goods item, started with "pam1" (order id),
 * "pam2" (raw goods-list reply) and "pam3" (item index). ChangeBackManager is built from the index
 * and the parsed reply, and holds the goods info, service types, reasons and chosen images. The
 * right-hand submit button validates through isFull. If images were added and no upload has begun,
 * it uploads first, and AllSucceed then re-enters RightListener to post. onFailed offers a retry
 * or a direct submit. Any successful post closes the screen.
 */
package com.allavio.android.app.activity.myepet.order.cborder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.order.changeback.reason.AdapterSelectReason;
import com.allavio.android.app.adapter.upload.AdapterChooseImage;
import com.allavio.android.app.activity.utilactivity.ActivityEditText;
import app.web.OnClickCallback;
import com.allavio.android.app.basic.childui.BaseUploadActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.manager.image.ImagePreviewManager;
import com.allavio.android.app.manager.order.changeback.ChangeBackManager;
import com.allavio.android.app.manager.upload.ManagerUpload;
import com.allavio.android.app.view.MyGridView;
import com.allavio.android.app.view.dialog.button.DialogClickListener;
import com.allavio.android.app.view.dialog.list.DialogItemClickListener;
import com.allavio.android.app.view.myedit.MyChangeNumEdit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityChangeOrBackEdit extends BaseUploadActivity implements OnClickCallback {
    /**
     * CheckResult tag for the submit request; ResultSucceed does not inspect it.
     */
    private final int POST_BACK_CODE = 1;
    /**
     * Request code for ActivityEditText, matched in onActivityResult.
     */
    private final int INTENT_EDITTEXT_REQUEST = 3;

    private ChangeBackManager manager;

    private TextView txtServiceType;
    private TextView txtServiceReason;
    private TextView txtDetialReason;
    private EditText person_name_edit;
    private EditText person_phone_edit;
    private MyChangeNumEdit changeNumEdit;
    private MyGridView cbedit_image_grid;

    private AdapterChooseImage adapterChooseImage;

    /**
     * Set in onStart when an upload begins and never reset. Once set, RightListener posts directly
     * instead of uploading again, and addImage refuses new images.
     */
    private boolean isUploaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_changeback_edit_layout);
        setTitle("我要退换货");
        setRight("提交");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        // Index of the chosen goods within the reply; defaults to 0 when "pam3" is absent.
        manager = new ChangeBackManager(this, getIntent().getIntExtra("pam3", 0));

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(getIntent().getStringExtra("pam2"));
        } catch (JSONException e) {
            Toast("数据格式转换出错");
            e.printStackTrace();
            // On unparseable data the screen closes, and the return stops the rest of setup from
            // running with a null object.
            finish();
            return;
        }
        // Must come before any getGoodsInfo or other manager read below.
        manager.setInfo(jsonObject);

        DisPlayImgGoods(findViewById(R.id.head_photo), getManager().getGoodsInfo().getPhoto());
        ((TextView) findViewById(R.id.head_subject)).setText(getManager().getGoodsInfo().getSubject());
        ((TextView) findViewById(R.id.head_price)).setText(getManager().getGoodsInfo().getPrice());

        findViewById(R.id.view_select_type).setOnClickListener(this);
        txtServiceType = (TextView) findViewById(R.id.txt_service_type);
        txtServiceType.setOnClickListener(this);
        findViewById(R.id.view_select_reson).setOnClickListener(this);
        txtServiceReason = (TextView) findViewById(R.id.txt_cborder_reson);
        txtServiceReason.setOnClickListener(this);
        txtDetialReason = (TextView) findViewById(R.id.cborder_question_edit);
        txtDetialReason.setOnClickListener(this);

        person_name_edit = (EditText) findViewById(R.id.person_name_edit);
        person_phone_edit = (EditText) findViewById(R.id.person_phone_edit);
        // Prefilled from the reply's top-level fields; optString gives an empty string when a
        // field is missing, and isFull then blocks submission.
        person_name_edit.setText(jsonObject.optString("username"));
        person_phone_edit.setText(jsonObject.optString("mobilphone"));

        changeNumEdit = (MyChangeNumEdit) findViewById(R.id.num_cb_goods);
        // The stepper allows 1 up to the purchased count and starts at the maximum. With num 3 it
        // starts at 3 and ranges 1–3. With num 1 it is disabled and fixed at 1.
        int num = manager.getGoodsInfo().getNum();
        changeNumEdit.setDefaultNum(num);
        changeNumEdit.setMinNum(1);
        changeNumEdit.setMaxNum(num);
        changeNumEdit.setEnabled(num > 1);

        cbedit_image_grid = (MyGridView) findViewById(R.id.cbedit_image_grid);
        adapterChooseImage = new AdapterChooseImage(getLayoutInflater(), manager.getInfos());
        // Each image cell is a quarter of the screen width.
        adapterChooseImage.setImageWidth(getScreenW() / 4);
        adapterChooseImage.setClickListener(this);
        cbedit_image_grid.setAdapter(adapterChooseImage);
        // Must run after txtServiceType and txtServiceReason are assigned, because it also writes
        // both labels.
        notifyDataSetChanged();

        // Shares manager.getInfos() with the grid adapter, so upload progress shows up when the
        // grid is refreshed.
        managerUpload = new ManagerUpload(manager.getInfos());
        // This activity receives onStart, onLoading, onFailed and AllSucceed.
        managerUpload.setOnMoreUpListener(this);
    }

    final ChangeBackManager getManager(){
        return manager;
    }

    /**
     * Redraws the image grid and rewrites both labels from the manager's current selections;
     * called after every change to images or selections.
     */
    final void notifyDataSetChanged(){
        if(adapterChooseImage != null){
            adapterChooseImage.notifyDataSetChanged();
        }
        txtServiceType.setText(getManager().getServiceTypeName());
        txtServiceReason.setText(getManager().getServiceReasonName());
    }

    @Override
    public void AllSucceed() {
        notifyDataSetChanged();
        // isUploaded is already true by now, so this call revalidates the form and posts.
        RightListener(null);
    }

    @Override
    public void onStart(String flag) {
        // Set at upload start, not at completion, so a later direct submit from onFailed posts
        // instead of restarting the upload.
        isUploaded = true;

    }

    @Override
    public void onLoading(String flag, long total, long current) {
        // Each progress callback redraws the grid.
        notifyDataSetChanged();
    }

    @Override
    public void onFailed(String flag, String message) {
        AlertSelect("温馨提示", "还有图片未上传成功！", "继续传图", "直接提交", new DialogClickListener() {
            @Override
            public void Click(BasicDialog object, View view) {
                if(managerUpload != null){
                    managerUpload.startUpload();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void Click(BasicDialog object, View view) {
                // Posts with whatever image ids the manager holds at this point.
                RightListener(null);
            }
        });

    }

    @Override
    protected void ResultSucceed(JSONObject data, int what, Object... obj) {
        // Any successful reply closes the form, whatever its what value.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case INTENT_EDITTEXT_REQUEST:
                // Only result code 14 applies the edited text from "pam1"; any other result leaves
                // the current text unchanged.
                if(resultCode == 14){
                    txtDetialReason.setText(data.getStringExtra("pam1"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void RightListener(View view) {
        super.RightListener(view);
        // isFull shows its own toast when it fails.
        if(isFull()){
            // Posts at once when there are no images or an upload has already begun; otherwise it
            // uploads first and AllSucceed finishes the submission.
            if(!getManager().isHasInfos() || isUploaded){
                httpPostData();
            }else{
                managerUpload.startUpload();
            }
        }
    }

    public void addImage(View view) {
        // The image limit is checked before the upload flag.
        if (getManager().isFull()) {
            Toast("图片数量已达上限");
        } else {
            if(!isUploaded){
                OpenMenu(1, false);
            }else{
                Toast("已经上传过图片了");
            }
        }
    }

    @Override
    public void ChooseResult(int index, List<EntityPhotoInfo> list) {
        // Appends the picked photos to the manager's list, which the grid and the uploader share.
        getManager().addImages(this, list);
        notifyDataSetChanged();
    }

    public void httpPostData() {
        setLoading();
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult modeResult, String strCode, JSONObject jsonTxt) {
                CheckResult(modeResult, POST_BACK_CODE, strCode, jsonTxt);
            }
        });
        // Order id forwarded by the list screen.
        httpUtil.addPara("oid", getIntent().getStringExtra("pam1"));
        // 商品ID
        httpUtil.addPara("gid", getManager().getGoodsInfo().getGid());
        // 退货数量
        httpUtil.addPara("rnum", String.valueOf(changeNumEdit.getCurrentNum()));
        httpUtil.addPara("rettype", getManager().getRetType());
        // 原因描述
        httpUtil.addPara("contents", txtDetialReason.getText().toString());
        // 联系人
        httpUtil.addPara("realname", person_name_edit.getText().toString());
        // 联系人手机号码
        httpUtil.addPara("mobilphone", person_phone_edit.getText().toString());
        // 图片id
        httpUtil.addPara("photos", getManager().getAids());
        // 售后原因
        httpUtil.addPara("r_reason", String.valueOf(getManager().getReasonId()));
        httpUtil.Post("appmall/user/rgood.html?do=addgoodInfo");
    }

    /**
     * Checks run in order, and only the first failure shows a toast and returns false. For
     * example, an empty detail reason together with an empty name reports only the detail reason.
     */
    public boolean isFull(){
        boolean iFull = false;
        if(changeNumEdit.getCurrentNum() <= 0){
            Toast("商品数量不正确");
        }else if(TextUtils.isEmpty(txtDetialReason.getText().toString())){
            Toast("请填写详细原因");
        }else{
            String person_name = person_name_edit.getText().toString();
            String person_phone = person_phone_edit.getText().toString();
            if(TextUtils.isEmpty(person_name) || TextUtils.isEmpty(person_phone)){
                Toast("请完善联系人信息");
            }else if(!getManager().isHasInfos() && getManager().isReasonNeedPhoto()){
                Toast("您选择的原因必须上传照片");
            }else{
                iFull = true;
            }
        }
        return iFull;
    }

    @Override
    public void onBackPressed() {
        // Leaves the form only after confirmation; no listener is given for the other button.
        AlertSelect("温馨提醒", "您确定放弃本次申请?", new DialogClickListener() {
            @Override
            public void Click(BasicDialog object, View view) {
                finish();
            }
        }, null);
    }

    /**
     * The tapped position is used as the index into the manager's service types, and then the
     * labels refresh.
     */
    private DialogItemClickListener ServiceType = new DialogItemClickListener() {
        @Override
        public void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
            dialog.dismiss();
            getManager().selectServiceType(position);
            notifyDataSetChanged();
        }
    };
    private DialogItemClickListener ServiceReason = new DialogItemClickListener() {
        @Override
        public void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
            dialog.dismiss();
            getManager().selectReason(position);
            notifyDataSetChanged();
        }
    };

    /**
     * Rebuilt from the manager's current reasons each time the reason dialog opens.
     */
    private AdapterSelectReason cbSelectReson;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.view_select_type:
            case R.id.txt_service_type:
                // The dialog opens only when the manager has types; otherwise the tap does
                // nothing.
                if(getManager().hasServiceTypes()){
                    AlertList("选择服务类型", getManager().getServiceTypes(), ServiceType);
                }
                break;
            case R.id.view_select_reson:
            case R.id.txt_cborder_reson:
                if(getManager().hasReasons()){
                    cbSelectReson = new AdapterSelectReason(getLayoutInflater(), getManager().getReasons());
                    AlertList("选择原因", cbSelectReson, ServiceReason);
                }
                break;
            case R.id.cborder_question_edit:
                Intent intent = new Intent(this, ActivityEditText.class);
                // The editor starts with the current text, and its result returns through
                // onActivityResult.
                intent.putExtra("pam1", txtDetialReason.getText().toString());
                startActivityForResult(intent, INTENT_EDITTEXT_REQUEST);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager and the image adapter and nulls them so that neither is used after
        // destruction.
        if(manager != null){
            manager.onDestory();
            manager = null;
        }
        if(adapterChooseImage != null){
            adapterChooseImage.onDestory();
            adapterChooseImage = null;
        }
    }

    @Override
    public void Click(int what, int index, Object... pam) {
        // The index refers to manager.getInfos(), the list the grid displays.
        EntityChooseImage entityChooseImage = getManager().getInfos().get(index);
        switch (what){
            // what 1 deletes the image by path, only if it is deletable; any other value opens a
            // preview.
            case 1:
                if(getManager().getInfos().get(index).isCanDelete()){
                    getManager().deleteImage(entityChooseImage.getPath());
                    notifyDataSetChanged();
                }
                break;
            default:
                ArrayList<String> preImages = getManager().getUrls();
                // Preview starts at the tapped index and opens only when the manager returns a
                // non-empty URL list.
                if(null != preImages && !preImages.isEmpty()){
                    ImagePreviewManager.startPreview(this, index, preImages);
                }
                break;
        }
    }
}
