/*
 * Shows one ordered good for evaluation: its picture, title and format, a rating bar, a text box
 * with word-count hints, and a photo grid backed by a BasicUploadManager. setGoodsData must run
 * before the grid, setImg, AllSucceed or getVideoId are used, because it creates the grid adapter
 * and the ManagerUpload that reads the manager's image list. Grid clicks come back through Click.
 * That method deletes an image, or sends the current image paths to the listener set by
 * setMlistener so the host can pick photos. setImg then adds the picked photos and starts the
 * upload, and upload callbacks refresh the grid or offer a retry. An entry whose path is
 * "camera_img" acts as the add-photo tile and is put back whenever fewer than six images are
 * chosen.
 */
package com.allavio.android.app.view.myepet.myevaluate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.myevaluate.AdapterChooseImageMyOrderEvaluate;
import com.allavio.android.app.api.util.BasicUploadManager;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyAlreadyEvaluateGoodsScore;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyOrderEvaluate;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.manager.upload.ManagerUpload;
import com.allavio.android.app.manager.upload.OnMoreuploadListener;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.MyGridView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;
import app.util.ToastUtils;
import app.util.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

import app.web.OnClickCallback;

public class MyOrderEvaluateGoodsView extends ConstraintLayout implements OnMoreuploadListener , OnClickCallback {
    private MyImageView imgGood;
    private MyTextView tvGoodsTitle;
    private MyTextView tvGoodsFormat;
    private MyGridView photoGridView;
    private MyTextView lBottomTxt;
    private MyTextView rBottomTxt;
    private EditText editText;
    private EvaluateRatingBarView rbGoodsView;
    private BasicUploadManager manager;
    private AdapterChooseImageMyOrderEvaluate adapter;
    private ImageView argueView;
    private OnClickCallback mlistener;
    /**
     * Cap passed to the manager and compared with getChooseSize, both to decide whether the
     * add-photo tile is restored and to refuse more picks.
     */
    private final int MAX_IMAGE_SIZE= 6;
    private EntityMyOrderEvaluate goodInfo;
    /**
     * Path marker of the add-photo tile; setImg also uses it as the key to delete that tile before
     * adding new photos.
     */
    private final String cameraImg = "camera_img";
    private ManagerUpload managerUpload;
    /**
     * Index, in managerUpload's list, of the entry the last getVideoId call found, or -1;
     * setVideoAid reads it, so getVideoId must be called first.
     */
    private int videoIndex = -1;

    /**
     * Passed as the second argument of the listener's Click, so a host with several goods views
     * can tell which one asked for photos.
     */
    private int postion = 0;

    public MyOrderEvaluateGoodsView(Context context) {
        super(context);
        initViews(context,null);
    }

    public MyOrderEvaluateGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public MyOrderEvaluateGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    /**
     * Inflates the layout into this view and seeds the manager with only the add-photo tile, so
     * the grid starts with just that tile.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.module_myorderevaluate_goods_layout, this, true);
        imgGood = findViewById(R.id.iv_shop);
        tvGoodsTitle = findViewById(R.id.tv_name);
        tvGoodsFormat = findViewById(R.id.tv_typs);
        rbGoodsView = findViewById(R.id.grade_good);
        argueView = findViewById(R.id.iv_iv);
        editText = findViewById(R.id.editText);
        lBottomTxt = findViewById(R.id.tv_le_line);
        rBottomTxt = findViewById(R.id.tv_ri_line);
        photoGridView = findViewById(R.id.gv);
        manager = new BasicUploadManager();
        EntityChooseImage image = new EntityChooseImage(0);
        image.setPath(cameraImg);
        image.setIsLocalResource(true);
        manager.addImage(image);
        manager.setImgSize(MAX_IMAGE_SIZE);
        // Shows the reward hint when the box gains focus; nothing here hides it again on focus
        // loss.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    lBottomTxt.setVisible();
                }
            }
        });
    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onLoading(String url, long totalSize, long currSize) {

    }

    @Override
    public void onFailed(String url, String errorInfo) {
        // A confirm restarts the same managerUpload; the cancel button gets a null listener and
        // only closes the dialog.
        new ConfirmDialog(getContext(), "当前上传失败!继续上传图吗?", "继续传图", "取消", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View v) {
                if (managerUpload!=null){
                    managerUpload.startUpload();
                }
            }
        },null).show();
    }

    @Override
    public void AllSucceed() {
        // Refreshes the grid once every upload has finished; this throws if setGoodsData has not
        // yet created the adapter.
        adapter.notifyDataSetChanged();
    }

    public void setGoodsData(EntityMyOrderEvaluate info, ManagerUpload managerUpload, LayoutInflater inflater) {
        // A null info leaves the view untouched, with no adapter and no uploader.
        if (info!=null){
            this.goodInfo = info;
            this.managerUpload = managerUpload;
            // The uploader is built from the manager's image list, and this view is registered for
            // its callbacks.
            this.managerUpload = new ManagerUpload(manager.getInfos());
            this.managerUpload.setOnMoreUpListener(this);

            if(info.getGood()!=null){
                if (info.getGood().getPhoto()!=null&&!TextUtils.isEmpty(info.getGood().getPhoto().getImg_url())){
                    GlideImageLoader2.getInstance().displayWithScaleType(imgGood,info.getGood().getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                }
                if (!TextUtils.isEmpty(info.getGood().getSubject())){
                    tvGoodsTitle.setText(info.getGood().getSubject());
                }
                if (!TextUtils.isEmpty(info.getGood().getFormats())){
                    tvGoodsFormat.setText(info.getGood().getFormats());
                }
                // The last score entry with isCheck true wins; if none is checked, or the list is
                // null or empty, a new empty score is passed on. Example: flags [false, true,
                // true] pick index 2.
                EntityMyAlreadyEvaluateGoodsScore checkBean = new EntityMyAlreadyEvaluateGoodsScore();
                if (info.getGood().getScore()!=null&&info.getGood().getScore().size()>0){
                    for (int i = 0; i < info.getGood().getScore().size(); i++){
                        if (info.getGood().getScore().get(i).isCheck()){
                            checkBean = info.getGood().getScore().get(i);
                        }
                    }
                }
                argueView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the flow-record image runs its target's Go with this view's
                        // context.
                        info.getGood().getFlow_record().getTarget().Go(getContext());
                    }
                });
                rbGoodsView.setData("商品符合度",13,checkBean);

                // The flow-record image appears only when getIsShow is 1, and then only while the
                // rating is 3 or lower. Example: 3.0 shows it and 3.5 hides it. The check runs
                // when the image loads and again on each star selection.
                if (info.getGood().getFlow_record().getIsShow()==1){
                    if (!TextUtils.isEmpty(info.getGood().getFlow_record().getImg().getImg_size())){
                        ViewUtils2.setSizeByRatio(argueView,info.getGood().getFlow_record().getImg().getImg_size(),true);
                    }
                    // Visibility is set only once the image has loaded, so before that the view
                    // keeps its layout default.
                    Glide.with(getContext()).load(info.getGood().getFlow_record().getImg().getImg_url()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            argueView.setImageDrawable(resource);
                            if (rbGoodsView.getRating() <= 3.0F){
                                argueView.setVisibility(VISIBLE);
                            }else {
                                argueView.setVisibility(GONE);
                            }
                        }
                    });
                    rbGoodsView.setOnSelectStarListener(new EvaluateRatingBarView.OnSelectStarListener() {
                        @Override
                        public void onSelectStar(float star) {
                            if (star <= 3.0F){
                                argueView.setVisibility(VISIBLE);
                            }else {
                                argueView.setVisibility(GONE);
                            }
                        }
                    });
                }else {
                    argueView.setVisibility(GONE);
                }
            }

            if (info.getEditor()!=null){
                if (!TextUtils.isEmpty(info.getEditor().getDefault_msg())){
                    editText.setHint(info.getEditor().getDefault_msg());
                }

                String max = info.getEditor().getMax_word_limit();
                // The word limits arrive as strings and go through Integer.parseInt; a non-numeric
                // value throws NumberFormatException here.
                int extra = Integer.parseInt(info.getEditor().getExtra_word_limit());
                String expr_Rext = info.getEditor().getMore_extra_word_coin().getContent();
                String expr_color = info.getEditor().getMore_extra_word_coin().getColor();
                String best_text = info.getEditor().getCare_choice_coin().getContent();
                String best_color = info.getEditor().getCare_choice_coin().getColor();

                // The LengthFilter is shown the existing text with spaces and newlines stripped,
                // so those characters do not count against the max limit.
                InputFilter lengthFilter = new InputFilter.LengthFilter(Integer.parseInt(max)){
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        //空格和换行不计入长度
                        dest = SpannableString.valueOf(dest.toString().replace(" ","").replace("\n",""));
                        return super.filter(source, start, end, dest, dstart, dend);
                    }
                };
                editText.setFilters(new InputFilter[]{lengthFilter});
                editText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The counter shows the stripped length over max. Example: "ab c\nd" gives
                        // 4/max. Past max, a toast shows and the counter is not updated.
                        String strippedText = editable.toString().replace(" ","").replace("\n","");
                        if (strippedText.length()<=Integer.parseInt(max)){
                            rBottomTxt.setText(strippedText.length()+"/"+max);
                        }else {
                            ToastUtils.showShort(info.getEditor().getMore_max_word_msg());
                        }
                        int fast = editable.toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]","").length();
                        if (extra-fast>0){
                            String repeat = "写"+(extra-fast)+"字，额外送你<font color=\""+expr_color+"\">"+expr_Rext+"</font>E宠币";
                            lBottomTxt.setText(Html.fromHtml(repeat));
                        }else {
                            String repeat = "评价被设为精选，额外送你<font color=\""+best_color+"\">"+best_text+"</font>E宠币";
                            lBottomTxt.setText(Html.fromHtml(repeat));
                        }
                        rBottomTxt.setVisibility(VISIBLE);
                    }
                });
                String repeat;
                // Sets the hint before any typing. With extra 0 it matches what afterTextChanged
                // shows for empty text, since 0 − 0 is not greater than 0.
                if (extra==0){
                    repeat = "评价被设为精选，额外送你<font color=\""+best_color+"\">"+best_text+"</font>E宠币";
                }else {
                    repeat = "写"+extra+"字，额外送你<font color=\""+expr_color+"\">"+expr_Rext+"</font>E宠币";
                }
                lBottomTxt.setText(Html.fromHtml(repeat));
                rBottomTxt.setText("0/"+max);
            }



            // The adapter displays the manager's image list, including the add-photo tile, and
            // sends its clicks to Click below.
            adapter = new AdapterChooseImageMyOrderEvaluate(inflater,manager.getInfos(),info.getUpload_msg());
            adapter.setClickListener(this);
            photoGridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Click(int position, int type, Object... obj) {
        // The entry is fetched before the switch, so type must be a valid index for every action,
        // even unhandled ones.
        EntityChooseImage image = manager.getInfos().get(type);
        switch (position){
            case 1://删除
                if(image.isCanDelete()){
                    boolean full = false;
                    // Fullness is read before deleting because the add-photo tile is absent at six
                    // chosen images. Example: 6 chosen, delete one, 5 remain, and the tile is
                    // added back.
                    if (manager.getChooseSize()==MAX_IMAGE_SIZE){
                        full = true;
                    }
                    manager.deleteImage(image.getPath());
                    if (full){
                        image = new EntityChooseImage(0);
                        image.setPath(cameraImg);
                        image.setIsLocalResource(true);
                        manager.addImage(image);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if(mlistener!=null){
                    if (manager.getChooseSize()==MAX_IMAGE_SIZE){
                        ToastUtils.showShort("图片数量已达上限");
                    }else {
                        // Every entry's path goes into the list, including the add-photo tile's
                        // "camera_img" when present.
                        int size = manager.getInfos().size();
                        ArrayList<PhotoInfo> list = new ArrayList<>();
                        list.clear();
                        for(int i = 0; i < size; i++){
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.setPhotoPath(manager.getInfos().get(i).getPath());
                            list.add(photoInfo);
                        }
                        mlistener.Click(0,postion,list);
                    }
                }else {
                    ToastUtils.showShort("请设置点击监听！");
                }
                break;
        }
    }

    /**
     * Removes the add-photo tile, appends the picked photos, and restores the tile unless six are
     * now chosen. It then starts the upload and refreshes the grid, so setGoodsData must have run
     * first.
     */
    public void setImg(Context context, List<EntityPhotoInfo> imgs) {
        manager.deleteImage(cameraImg);
        manager.addImages(context,imgs);
        if (manager.getChooseSize()!=MAX_IMAGE_SIZE){
            EntityChooseImage image = new EntityChooseImage(0);
            image.setPath(cameraImg);
            image.setIsLocalResource(true);
            manager.addImage(image);
        }
        managerUpload.startUpload();
        adapter.notifyDataSetChanged();
    }

    public void setMlistener(OnClickCallback mlistener) {
        this.mlistener = mlistener;
    }

    public float getRating(){
        return rbGoodsView.getRating();
    }

    public EntityMyOrderEvaluate getGoodInfo() {
        return goodInfo;
    }

    public String getEditTextString(){
        // Newlines become the two characters backslash and n, so the text stays on one line.
        return  editText.getText().toString().replace("\n","\\n");
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Returns the video id of the first upload entry that has one and records that entry's index;
     * with no match it resets the index to -1 and returns null.
     */
    public String getVideoId(){
        for (int i = 0; i < managerUpload.getInfos().size(); i++){
            if (!TextUtils.isEmpty(managerUpload.getInfos().get(i).getVideoId())){
                videoIndex = i;
                return managerUpload.getInfos().get(i).getVideoId();
            }
        }
        videoIndex = -1;
        return null;
    }
    public void setVideoAid(String aid){
        // Does nothing unless the last getVideoId call found a video entry.
        if (videoIndex!=-1){
            managerUpload.getInfos().get(videoIndex).setAid(aid);
        }
    }
    public String getUploadedAids(){
        return manager.getUploadedAids();
    }
}
