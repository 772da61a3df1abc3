/*
 * Renders one row of a buyer feed, with an avatar, nickname, pet type with a divider line, and a
 * status description. The constructors all inflate a layout and cache its views. setInfo then
 * fills them from the entity's current-buy record, and it leaves views untouched when a part of
 * the data is missing.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.BuyListEntity;
import com.allavio.android.home.entity.template.CurrentBuyEntity;

import java.util.ArrayList;

import app.util.TextViewUtils;

public class GoodQualityGrainFlipperItemView extends LinearLayout {
    private DiscussionAvatarView indexGoodQualityGrainBottomHeadPortrait;
    private TextView indexGoodQualityGrainBottomTitle,indexGoodQualityGrainBottomSubhead,indexGoodQualityGrainBottomStatus;
    private View indexGoodQualityGrainBottomLine;

    public GoodQualityGrainFlipperItemView(Context context) {
        super(context);
        initView(context);
    }

    public GoodQualityGrainFlipperItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodQualityGrainFlipperItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout, then caches the five views that setInfo writes to.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_index_good_quality_grain_roll_item, this,true);
        indexGoodQualityGrainBottomHeadPortrait = findViewById(R.id.index_good_quality_grain_bottom_head_portrait);
        indexGoodQualityGrainBottomTitle = findViewById(R.id.index_good_quality_grain_bottom_title);
        indexGoodQualityGrainBottomLine = findViewById(R.id.index_good_quality_grain_bottom_line);
        indexGoodQualityGrainBottomSubhead = findViewById(R.id.index_good_quality_grain_bottom_subhead);
        indexGoodQualityGrainBottomStatus = findViewById(R.id.index_good_quality_grain_bottom_status);
    }

    /**
      * 设置数据
     */
    public void setInfo(BuyListEntity entity){
        // A null entity leaves every view showing its previous content.
        if(entity==null) {
            return;
        }
        CurrentBuyEntity currentBuyEntity = entity.getCurrent_buy();
        // Without a current-buy record nothing is updated, so a reused row keeps its earlier text
        // and avatar.
        if(currentBuyEntity!=null){
            ImagesEntity avatar = currentBuyEntity.getAvatar();
            // The avatar is replaced only when a non-empty URL exists; otherwise the previously
            // loaded avatar stays.
            if(avatar!=null&&!TextUtils.isEmpty(avatar.getImg_url())){
                // DiscussionAvatarView takes a list of URLs, so the single avatar URL is wrapped
                // in a one-element list.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(avatar.getImg_url());
                indexGoodQualityGrainBottomHeadPortrait.initDatas(arrayList);
            }
            TextViewUtils.setText(indexGoodQualityGrainBottomTitle, currentBuyEntity.getNick_name());
            String petTypeName = currentBuyEntity.getPet_type_name();
            TextViewUtils.setText(indexGoodQualityGrainBottomSubhead, petTypeName);
            // The line view is visible only when there is a pet type name to show, and is hidden
            // otherwise.
            if(!TextUtils.isEmpty(petTypeName)){
                indexGoodQualityGrainBottomLine.setVisibility(VISIBLE);
            }else {
                indexGoodQualityGrainBottomLine.setVisibility(GONE);
            }

            // Status text comes from the record's description field.
            TextViewUtils.setText(indexGoodQualityGrainBottomStatus, currentBuyEntity.getDescription());
        }
    }

}
