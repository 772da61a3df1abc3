/*
 * A shared image picker that offers camera, system gallery or in-app album, launches the chosen
 * source, and hands the photos to one registered OnChoosedImgListener. goChoosePicture records the
 * activity, mode, request id and crop flag, then opens a dialog whose clicks reach
 * DialogListItemClick. The host activity must forward onActivityResult here for camera, gallery
 * and crop results to arrive. Each result either starts a crop or goes straight to the listener,
 * and a finished crop goes to the listener. The camera, crop and result steps share the temporary
 * file path and name.
 */
package com.allavio.android.app.library.pic_library;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.basic.adapter.AdapterSingleList;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.library.pic_library.activity.ActivityImagePicker;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.library.pic_library.utils.OnChoosedImgListener;
import com.allavio.android.app.library.pic_library.utils.PicLibraryUtil;
import com.allavio.android.app.permission.MPermissionUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.FileStorageUtils;
import app.util.LogUtils2;
import app.util.PermissionHelper;

public class ImagePicker extends BasicManager implements DialogSingleList.OnItemClickListener {

    /**
     * The picker's own three choices. DialogListItemClick indexes this list by the clicked
     * position, so its order must match the adapter built from it in the constructor.
     */
    private final List<EntityLabelKeyInfo> keyInfos = new ArrayList<>();

    public static final String IMAGE_PICKER_TYPE_CAMERA = "camera"; //启动相机选择方式
    public static final String IMAGE_PICKER_TYPE_SYSTEM_LIBRARY = "system_pic_library"; //启动系统相册pick  选择方式
    public static final String IMAGE_PICKER_TYPE_EPETMALL_LIBRARY = "epetmall_library"; //启动自定义相册pick选择方式
    public static final String IMAGE_PICKER_EPETMALL_MODE = "choose_epetmall_pic_mode";//自定义相册的选择模式
    public static final int REQUEST_CODE_CAMERA = 1; //启动相机请求回调的标识
    public static final int REQUEST_CODE_SYSTEM_LIBRARY = 2;//启动系统相册请求回调的标识
    public static final int REQUEST_CODE_SCOPE = 3;//启动截图请求回调的标识

    /**
     * Public and mutable, and created lazily by getInstance. Because the singleton keeps
     * currentActivity, it holds the last activity passed to goChoosePicture until the next call.
     */
    public static ImagePicker instance=null;
    private Activity currentActivity;//当前的activity
    public String current_type_picker = IMAGE_PICKER_TYPE_CAMERA ;//当前的选择方式
    /**
     * Written by readyFileParamForCameraAndScorp and read when the camera or crop is launched and
     * when their results return. So only one pending capture or crop can be tracked at a time.
     */
    public String temporary_camera_path = "";//相机截图文件保存路径
    public String temporary_camera_name = "";//相机截图文件保存的文件名称
    private boolean current_chooser_mode = false;//当前的选择模式
    /**
     * Echoed to OnChoosedImgListener with every delivered result; -1 when the caller supplied
     * none.
     */
    private int current_chooser_requestid = -1;//当前的请求id，如果没有请求的id则-1
    public boolean current_chooser_iscrop = false;//当前的是否需要截图,如果是选择模式则此值无效
    public boolean current_chooser_crop_proportion = true;//当前的截图是否需要约束，如果是true则代表按照自己设置的宽高比例进行截图
    private OnChoosedImgListener onChoosedImgListener;//图片选择完毕的回调
    private DialogSingleList dialogSingleList;
    /**
     * The defaults give a 1:1 crop. configCropParam changes both values, and they persist on the
     * singleton for later picks.
     */
    private int crop_bili_width=1;//当前的截图约束比例，宽 宽:高
    private int crop_bili_height=1;//当前的截图约束比例，高 宽:高
    private AdapterSingleList adapterSingleList;
    /**
     * The adapter is built once, with an inflater from the application context, and every dialog
     * that goChoosePicture opens reuses it.
     */
    public ImagePicker(){
        keyInfos.clear();
        keyInfos.add(new EntityLabelKeyInfo("照相机",IMAGE_PICKER_TYPE_CAMERA,"将调用设备的照相机拍照"));
        keyInfos.add(new EntityLabelKeyInfo("系统相册",IMAGE_PICKER_TYPE_SYSTEM_LIBRARY,"将调用设备相册"));
        keyInfos.add(new EntityLabelKeyInfo("Ｅ宠相册",IMAGE_PICKER_TYPE_EPETMALL_LIBRARY,""));
        adapterSingleList = new AdapterSingleList(LayoutInflater.from(BaseApplication.getMyContext()), keyInfos);
    }

    /**
     * 获取单例的图片选择器
     */
    public synchronized static ImagePicker getInstance(){
        // synchronized keeps two threads from each creating an instance on first use.
        if(instance==null){
            instance=new ImagePicker();
        }
        return instance;
    }

    @Override
    public void DialogListItemClick(BasicDialog parent, AdapterView<?> adapterView, View view, int i, long l) {
        parent.dismiss();
        // Storage permission is checked against MyActivityManager's current activity; without it
        // only the tips dialog appears and nothing launches.
        if(!MPermissionUtils.checkPermissions(MyActivityManager.getInstance().getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            MPermissionUtils.showTipsDialog(MyActivityManager.getInstance().getCurrentActivity());
        }else {
            if(!isHasInfos()||currentActivity==null) return;//不满足条件，无法选择图片
            // Position i works as an index only because this dialog shows adapterSingleList, which
            // wraps this same keyInfos list. Dialogs from alertChooseWay use their own list and
            // the caller's listener.
            current_type_picker = keyInfos.get(i).getKey();
            // goPickerByCamera launches nothing when the path it gets is empty, so the file
            // parameters are prepared before it.
            if(IMAGE_PICKER_TYPE_CAMERA.equals(current_type_picker)){
                //创建文件，并调整参数
                readyFileParamForCameraAndScorp();
                //调取相机
                goPickerByCamera(currentActivity, temporary_camera_path);
            }else if(IMAGE_PICKER_TYPE_SYSTEM_LIBRARY.equals(current_type_picker)){
                //调取系统相册pick
                goPickerBySystemLibrary(currentActivity);
            }else if(IMAGE_PICKER_TYPE_EPETMALL_LIBRARY.equals(current_type_picker)){
                //调取自定义的相册
                goPickerByCustomLibrary(currentActivity, current_chooser_mode);
            }else {
                //调取自定义的相册
                goPickerByCustomLibrary(currentActivity, current_chooser_mode);
            }
        }
    }

    /**
     * 弹出显示提示用户选择方式的弹框
     * @param context context
     * @param title 弹框的标题，如果本参数为空则默认为 选择方式
     * @param tip 提示信息，注意：最后不要携带 "。"
     * @param listener 用户点击选择方式后的回调
     */
    public void alertChooseWay(Context context,String title, String tip, DialogSingleList.OnItemClickListener listener){
        // The dialog is kept in dialogSingleList so dismiss() can close it. The tip gets a fixed
        // permission sentence appended directly. A tip ending in a full stop would run two
        // sentence ends together, and a null tip is shown as "null".
        if(TextUtils.isEmpty(title)){
            title = "选择方式";
        }
        List<EntityLabelKeyInfo> keyInfos = new ArrayList<EntityLabelKeyInfo>();
        keyInfos.add(new EntityLabelKeyInfo("照相机",ImagePicker.IMAGE_PICKER_TYPE_CAMERA,"将调用设备的照相机拍照"));
        keyInfos.add(new EntityLabelKeyInfo("相册",ImagePicker.IMAGE_PICKER_TYPE_SYSTEM_LIBRARY,"将调用设备相册"));
        dialogSingleList=new DialogSingleList(context,title);
        dialogSingleList.setTip(tip+"需申请相机，存储或者相册权限，拒绝不影响其他功能");
        AdapterSingleList adapterSingleList=new AdapterSingleList(LayoutInflater.from(context),keyInfos);
        dialogSingleList.setAdapter(adapterSingleList);
        dialogSingleList.setOnItemClickListener(listener);
        dialogSingleList.show();
    }
    /**
     * 配置截图参数
     * @param is_propotion 是否按照比例进行约束处理
     * @param propotion_width 宽的比例
     * @param propotion_height 长的比例
     */
    public void configCropParam(boolean is_propotion, int propotion_width, int propotion_height){
        // Only stores the values; they take effect in the next startSropForUri. For example,
        // configCropParam(true, 16, 9) sends aspectX 16 and aspectY 9, while false sends no aspect
        // extras at all.
        this.current_chooser_crop_proportion = is_propotion;
        this.crop_bili_width = propotion_width;
        this.crop_bili_height = propotion_height;
    }

    /**
     * Ｅ宠相册选择完毕后的回调
     * @param requestid 请求id
     * @param selectedImgs 选中的图片
     */
    public void customImageLibraryPickerResult(int requestid, List<EntityPhotoInfo> selectedImgs){
        // A null or empty list does nothing, so the listener is not called for it.
        if(selectedImgs!=null&&!selectedImgs.isEmpty()){
            for (int i = 0; i < selectedImgs.size(); i++) {
                LogUtils2.logInfo(selectedImgs.toString());
            }
            // Crop mode handles only the first image. A new temporary file is prepared for the
            // crop to write into, and the result returns through onActivityResult with
            // REQUEST_CODE_SCOPE.
            if(current_chooser_iscrop){
                //调整截图参数
                readyFileParamForCameraAndScorp();
                startSropForUri(currentActivity, PicLibraryUtil.formatToUribyFilepath(selectedImgs.get(0).getPath()));
            }else {
                // With no listener registered, the selection is dropped.
                if(onChoosedImgListener!=null) onChoosedImgListener.ImagePickerResult(current_chooser_requestid, selectedImgs);
            }
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss(){
        if(dialogSingleList!=null)
            dialogSingleList.dismiss();
    }

    @Override
    public List<? extends BasicEntity> getInfos() {
        return keyInfos;
    }

    @Override
    public int getSize() {
        // Equals keyInfos.size() when the list is non-empty, which is 3 as filled by the
        // constructor.
        return isHasInfos()?keyInfos.size():0;
    }


    /**
     * 开始选择图片
     */
    public void goChoosePicture(Activity activity, String tille, boolean isuse_custom, boolean issclope){
        // Shorthand for the full overload with request id -1.
        goChoosePicture(activity, tille, isuse_custom, -1, issclope);
    }

    /**
     * 调取照相机程序进行拍照
     * @param activity activity
     * @param temp_save_path 拍照后回调所需要的参数，照相机拍照存储的地址
     */
    public void goPickerByCamera(Activity activity, String temp_save_path){
        if(activity!=null&&!TextUtils.isEmpty(temp_save_path)){
            Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes to that file. onActivityResult later rebuilds
            // the photo from the stored path and name rather than from the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PicLibraryUtil.formatToUribyFilepath(temp_save_path));
            activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }
    /**
     * 进入自定义相册进行图片选择
     * @param activity activity
     * @param is_single_mode 选择模式
     */
    public void goPickerByCustomLibrary(Activity activity, boolean is_single_mode){
        if(activity!=null){
            Intent intent=new Intent(activity, ActivityImagePicker.class);
            intent.putExtra(IMAGE_PICKER_EPETMALL_MODE, is_single_mode);
            // Started with startActivity, not for a result, so no request code comes back here.
            // This class receives the album's choices only when customImageLibraryPickerResult is
            // called.
            activity.startActivity(intent);
        }
    }

    /**
     * 启动相册，使用系统相册选择图片
     */
    public void goPickerBySystemLibrary(Activity activity) {
        if(activity!=null){
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CODE_SYSTEM_LIBRARY);
        }
    }

    @Override
    public boolean isHasInfos() {
        return keyInfos!=null&&!keyInfos.isEmpty();
    }

    @Override
    public void DialogDismiss(BasicDialog dialog) {

    }

    @Override
    public void onDestory() {
    }


    /**
     * 相机选择完毕后的回调
     * @param requestCode 请求code
     * @param resultCode 结果code
     * @param data 回传的数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<EntityPhotoInfo> result_datas=new ArrayList<>();
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                //如果从相机回调过来
                if(resultCode != Activity.RESULT_OK) break;
                FileStorageUtils.refreshMediaStore(currentActivity);
                // Built from the path and name prepared before launch, since the result brings no
                // image data; a cancelled capture has already left at the result check.
                EntityPhotoInfo photoInfo_camera=new EntityPhotoInfo(temporary_camera_path, temporary_camera_name);
                photoInfo_camera.setDate(System.currentTimeMillis());
                if(!photoInfo_camera.isEmpty()){
                    result_datas.add(photoInfo_camera);
                    // Routed through customImageLibraryPickerResult so the crop flag applies to
                    // camera shots the same way it applies to gallery picks.
                    customImageLibraryPickerResult(-1, result_datas);
                }
                break;
            case REQUEST_CODE_SCOPE:
                //从截图结果回来
                if(resultCode != Activity.RESULT_OK) break;
                // The crop wrote into the temporary file prepared in
                // customImageLibraryPickerResult. This result goes straight to the listener, not
                // back through that method, so it is not cropped again.
                EntityPhotoInfo photoInfo_crop=new EntityPhotoInfo(temporary_camera_path, temporary_camera_name);
                photoInfo_crop.setDate(System.currentTimeMillis());
                result_datas.add(photoInfo_crop);
                if(onChoosedImgListener!=null&&!photoInfo_crop.isEmpty()){
                    onChoosedImgListener.ImagePickerResult(current_chooser_requestid, result_datas);
                }
                break;
            case REQUEST_CODE_SYSTEM_LIBRARY:
                //相册选择完毕后
                if(data!=null&&data.getData()!=null){
                    // Passes the last prepared file name, or "" if none has been prepared yet.
                    EntityPhotoInfo selectedPhoto=PicLibraryUtil.formatToPhotoInfoByParamArray(currentActivity, data.getData(), temporary_camera_name);
                    if(selectedPhoto!=null&&!selectedPhoto.isEmpty()){
                        result_datas.add(selectedPhoto);
                        customImageLibraryPickerResult(-1, result_datas);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册图片选择器回调
     * @param onChoosedImgListener 回调对象
     */
    public void register(OnChoosedImgListener onChoosedImgListener){
        // Only one listener is held: registering replaces the earlier one, and null stops
        // delivery.
        this.onChoosedImgListener=onChoosedImgListener;
    }

    /**
     * 准备进行相机调取进行截图，提前先进行参数的配置
     */
    protected void readyFileParamForCameraAndScorp(){
        //创建文件，并调整参数
        temporary_camera_name = System.currentTimeMillis() + ".png";
        // The name is the current time in milliseconds plus ".png", so two prepare calls in the
        // same millisecond would share one file.
        temporary_camera_path = FileStorageUtils.createDownloadFile(temporary_camera_name);
    }

    /**
     * 启动相机的截图Activity
     * @param uri 需要进行截图处理的文件绝对路径的uri
     */
    public void startSropForUri(Activity context, Uri uri){
        if(context!=null&&uri!=null){
            // The crop writes its output to the prepared temporary file through EXTRA_OUTPUT.
            // return-data false keeps the bitmap out of the result intent, so the
            // REQUEST_CODE_SCOPE branch reads the file instead.
            Intent scorp_intent=new Intent("com.android.camera.action.CROP");
            scorp_intent.setDataAndType(uri, "image/*");
            scorp_intent.putExtra("crop", "true");

            scorp_intent.putExtra("scale", true);
            if(current_chooser_crop_proportion){
                // aspectX aspectY 是宽高的比例
                scorp_intent.putExtra("aspectX", crop_bili_width);
                scorp_intent.putExtra("aspectY", crop_bili_height);
            }

            scorp_intent.putExtra("scaleUpIfNeeded", true);

            scorp_intent.putExtra("noFaceDetection", true);

            scorp_intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            scorp_intent.putExtra(MediaStore.EXTRA_OUTPUT, PicLibraryUtil.formatToUribyFilepath(temporary_camera_path));
            scorp_intent.putExtra("return-data", false);
            context.startActivityForResult(scorp_intent, REQUEST_CODE_SCOPE);
        }
    }

    /**
     * 调取选择方式的弹框
     * @param title 选择标题
     * @param activity 调取此方法的activity作为参数
     * @param ischoose_mode 是否是选择模式
     * @param requestid 请求id，不需要时传入-1
     * @param crop_mode 是否启动剪切，如果是选择模式则强制为false
     */
    public void goChoosePicture(Activity activity, String title, boolean ischoose_mode, int requestid, boolean crop_mode) {
        // The state is stored before the dialog opens because DialogListItemClick and the later
        // result callbacks read it.
        currentActivity=activity;
        current_chooser_mode = ischoose_mode;
        current_chooser_requestid=requestid;
        // Choose mode forces no crop. goChoosePicture(a, t, true, 5, true) leaves
        // current_chooser_iscrop false, while (a, t, false, 5, true) sets it true.
        if(ischoose_mode){
            //如果是选择模式，则是否是剪切 必须为false
            current_chooser_iscrop = false;
        }else {
            //外部调取时，不是选择模式，并且包括 不是启动剪切的情况下，将走自己控制是否启动剪切模式
            current_chooser_iscrop = crop_mode;
        }
        if(TextUtils.isEmpty(title)){
            title = "选择方式";
        }
        // No dialog opens without an activity. Each call builds a new dialog around the shared
        // adapter and replaces dialogSingleList.
        if (currentActivity != null && adapterSingleList != null) {
            //创建加载框并开启
            dialogSingleList = new DialogSingleList(currentActivity,title);
            dialogSingleList.setAdapter(adapterSingleList);
            dialogSingleList.setOnItemClickListener(this);
            dialogSingleList.show();
        }

        // The permission request is sent right after the dialog opens, with request code 0 and
        // empty callbacks. The grant matters only when an item is clicked and DialogListItemClick
        // checks again.
        PermissionHelper.requestPermissions(MyActivityManager.getInstance().getCurrentActivity(), 0,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {


                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }
}
