/*
 * Second step of adding a pet: the user picks an avatar and enters a nickname. A chosen photo is
 * shown at once and uploaded, and the aid from the upload response is kept. Confirming with a
 * non-empty nickname asks the server to check the name. When it answers go_on "1", the screen
 * routes to "add_petThird" with a JSON string holding aid, petname and the type taken from this
 * screen's "param" extra.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import org.json.JSONObject;

@Route(path = "add_petSec")

public class ActivityHeadNickName extends BaseUploadActivity {
    private CirCularImage ivUpHead;					//上传宝宝头像
    private EditText edNickName;					//宝宝昵称
    private TextView tvSure;						//确定
    /**
     * Stays "" until an upload response arrives, so confirming without a photo, or before the
     * upload returns, forwards an empty aid.
     */
    private String aid = "";

    /**
     * Both ids are matched in ResultSucceed to tell the name check apart from the photo upload.
     */
    private final int GET_CHECK_PET_NAME = 1;		//检查宝宝名称是否已存在
    private final int UPDATE_LOAD_PET_PHOTO = 2;	//上传宝宝头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mypet_head_nickname_layout);
        setTitle("添加宠物");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        ivUpHead = (CirCularImage)findViewById(R.id.img_up_head);
        ivUpHead.setOnClickListener(this);

        edNickName = (EditText)findViewById(R.id.ed_nick_name);
        tvSure = (TextView)findViewById(R.id.btn_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_up_head:

                galleryChoose("选择头像", new DialogSingleList.OnItemClickListener() {
                    @Override
                    public void DialogListItemClick(BasicDialog dialog,
                                                    AdapterView<?> parent, View v, int posi, long id) {
                        dialog.dismiss();
                        // Position 0 opens the camera and position 1 the gallery; any other
                        // position only dismisses the dialog.
                        switch (posi) {
                            case 0:
                                GalleryManager.openCamera(ActivityHeadNickName.this,hanlderResultCallback);
                                break;
                            case 1:
                                GalleryManager.singleGallery(ActivityHeadNickName.this, null, true,hanlderResultCallback);
                                break;
                        }
                    }

                    @Override
                    public void DialogDismiss(BasicDialog dialog) {

                    }
                });
                break;
            case R.id.btn_sure:
                // Only an exactly empty string is rejected, so a nickname of spaces passes. The
                // click is tracked here because the return skips the tracking call at the end.
                if ("".equals(edNickName.getText().toString())){
                    ToastUtil.Toast("请输入宝宝昵称");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                checkPetName();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void checkPetName(){
        setLoading("正在检查昵称 ....");
        XHttpUtils httpUtils = new XHttpUtils(GET_CHECK_PET_NAME,this,this);
        httpUtils.addPara("pet_name",edNickName.getText().toString());
        httpUtils.send("/user/pet/Main.html?do=checkPetName");
    }

    @Override
    public void ImagePickerResult(int from,List<EntityPhotoInfo> path) {
        super.ImagePickerResult(from, path);
        // Only the first picked photo is used, and the list must not be empty.
        EntityPhotoInfo temp = path.get(0);
        EpetBitmap.getInstance().DisPlay(ivUpHead, temp.getPath());
        httpUploadImage(temp,UPDATE_LOAD_PET_PHOTO);
    }

    @Override
    public void ResultSucceed(JSONObject resultJSONObject,int opearnid,Object... objects){
        super.ResultSucceed(resultJSONObject,opearnid,objects);
        switch (opearnid){
            case GET_CHECK_PET_NAME:
                // Any go_on value other than "1" leaves the user on this screen without a message
                // from this code.
                if ("1".equals(resultJSONObject.optString("go_on"))){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("aid",aid);
                        jsonObject.put("petname",edNickName.getText().toString());
                        // type is passed through from this screen's "param" extra rather than
                        // chosen here.
                        jsonObject.put("type",getIntent().getStringExtra("param"));

                        // The JSON carries the same three keys, aid, petname and type, that
                        // ActivityPetBirthday parses from its own "param" extra.
                        new EntityAdvInfo("add_petThird",jsonObject.toString()).Go(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case UPDATE_LOAD_PET_PHOTO:
                // A later upload overwrites aid, so the most recent photo's aid is the one sent
                // on.
                aid=resultJSONObject.optString("aid");
                break;
        }
    }
}
