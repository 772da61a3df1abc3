/*
 * Shows an overlay for a recommended item, with a dislike icon and a background area.
 * openDislikePopup makes it visible and attaches click listeners; closeDislikePopup hides it and
 * removes them, so a hidden overlay ignores clicks. init must supply the item data, removal
 * listener, analytics entity and holder before the icon is clicked, because onClick reads them.
 * Tapping the icon posts the item's id and type; on success the overlay closes and the listener
 * removes the item. Tapping the background only closes the overlay. A long press on a view with
 * the main item id opens it.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateNeedSubmitEntity221;
import com.allavio.android.home.listener.RemoveItemListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import app.util.SensorsTracker;

/**
 * 猜你喜欢弹出框
 */
public class DislikePopup extends FrameLayout implements View.OnClickListener , View.OnLongClickListener {

    private ImageView indexIvRelatedGoodsDislike;
    private LinearLayout indexLlRelatedGoodsPopup;
    /**
     * Supplies the id and type that the dislike request posts.
     */
    private TemplateNeedSubmitEntity221 needSubmitEntity221;
    /**
     * Told to remove the item once the server accepts the dislike.
     */
    private RemoveItemListener removeItemListener;
    private SensorEntity sensorEntity;
    /**
     * Supplies the item's adapter position, reported to analytics as a 1-based rank.
     */
    private BaseViewHolder baseViewHolder;


    public DislikePopup(Context context) {
        super(context);
        initView(context);
    }



    public DislikePopup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DislikePopup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Because attachToRoot is true, the layout becomes this view's child, so the lookups below
        // search it.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_dislike_popup,this,true);
        indexLlRelatedGoodsPopup = view.findViewById(R.id.index_ll_related_goods_popup);
        indexIvRelatedGoodsDislike = view.findViewById(R.id.index_iv_related_goods_dislike);
    }

    /**
     * 打开不喜欢选项弹出框
     */
    public void openDislikePopup(){

        setVisibility(View.VISIBLE);
        // Listeners are attached only while the overlay is shown.
        indexIvRelatedGoodsDislike.setOnClickListener(this);
        indexLlRelatedGoodsPopup.setOnClickListener(this);
    }
    /**
     * 关闭不喜欢选项框
     */
    public void closeDislikePopup(){
        // Closing an overlay that is already hidden does nothing, so it can be called repeatedly.
        if(getVisibility()==GONE){
            return;
        }
        setVisibility(GONE);
        indexIvRelatedGoodsDislike.setOnClickListener(null);
        indexLlRelatedGoodsPopup.setOnClickListener(null);
    }


    /**
     * Stores references only. Call it before the overlay can be clicked.
     */
    public void  init(TemplateNeedSubmitEntity221 needSubmitEntity221,
                      RemoveItemListener removeItemListener, SensorEntity sensorEntity,BaseViewHolder holder){
        this.needSubmitEntity221  = needSubmitEntity221;
        this.removeItemListener = removeItemListener;
        this.sensorEntity = sensorEntity;
        this.baseViewHolder = holder;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        if(view.getId() == R.id.index_iv_related_goods_dislike){
           // The analytics event is sent even when the request returns early because of missing
           // data.
           httpGoodsDislikeRequest();
           //点击商品不喜欢事件埋点
            SensorsTracker.getInstance().trackButtonClickRank(
                    "猜你喜欢取消推荐",
                    sensorEntity.getClick_info(),
                    sensorEntity.getRank_model_id(),
                    "猜你喜欢",
                    String.valueOf(baseViewHolder.getAdapterPosition() + 1),
                    "",
                    "",
                    "");
        }else if(view.getId() == R.id.index_ll_related_goods_popup){
            closeDislikePopup();
        }
        // Every click that reaches here is reported, including taps on the background.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    //商品不喜欢数据提交
    private void httpGoodsDislikeRequest(){
        // If the entity is missing or has an empty id or type, no request is sent and the overlay
        // stays open.
        if(this.needSubmitEntity221 ==null){
            return;
        }
        if(TextUtils.isEmpty(needSubmitEntity221.getId()) ){
            return;
        }
        if(TextUtils.isEmpty(needSubmitEntity221.getType()) ){
            return;
        }
       // Only the success callback acts. On failure the overlay stays open and the item remains.
       XHttpUtils httpUtils = new XHttpUtils(1, getContext(), new OnPostResultListener() {
           @Override
           public void resultFirst(int requestFlag, Object... flags) {

           }

           @Override
           public void onHttpLoading(int requestFlag, long total, long current, boolean isUploading, Object... flags) {

           }

           @Override
           public void ResultSucceed(JSONObject json, int requestFlag, Object... flags) {
               // The overlay closes before the item is removed, so its listeners are detached
               // first.
               closeDislikePopup();
               if(removeItemListener!=null){
                   removeItemListener.removeGoodsItem();
               }
           }

           @Override
           public void ResultFailed(int requestFlag, String errorStr, Object... flags) {

           }
           @Override
           public void resultOtherMode(JSONObject json, int modeCode, Object... flags) {
           }

           @Override
           public void ResultFinal(int requestFlag, Object... flags) {

           }
       });
        httpUtils.addPara("id",needSubmitEntity221.getId());
        httpUtils.addPara("type",needSubmitEntity221.getType());
        httpUtils.send("/index/main.html?do=UserNotLike");

    }

    @Override
    public boolean onLongClick(View view) {

        if(view.getId() == R.id.index_ll_related_goods_main){
            openDislikePopup();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
