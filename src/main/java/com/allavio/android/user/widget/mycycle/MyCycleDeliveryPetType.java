/*
 * Shows a full-height, screen-wide popup for choosing cat or dog. A tap on the cat or dog view
 * reports a key and label to the listener and highlights the chosen option. setPetType sets which
 * option looks selected by swapping title colors and images. Every click, including the back view,
 * dismisses the popup.
 */
package com.allavio.android.user.widget.mycycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

public class MyCycleDeliveryPetType extends BasePopup implements View.OnClickListener{
    ImageView view_pet_cat_iamge;
    TextView view_pet_cat_title;

    ImageView view_pet_dog_image;
    TextView view_pet_dog_title;

    public interface OnMyCycleDeliveryPetTypePopupListener{
        void petChange(String pet ,String petName);
    }

    private OnMyCycleDeliveryPetTypePopupListener onMyCycleDeliveryPetTypePopupListener;

    public void setOnMyCycleDeliveryPetTypePopupListener(OnMyCycleDeliveryPetTypePopupListener onMyCycleDeliveryPetTypePopupListener) {
        this.onMyCycleDeliveryPetTypePopupListener = onMyCycleDeliveryPetTypePopupListener;
    }

    /**
     * The view is inflated with no parent and passed to CreatePopup. This object is registered as
     * the click handler for the cat, dog and back views, and the title and image views are kept
     * for setPetType.
     */
    public MyCycleDeliveryPetType(Context content,int tag) {
        super(content);
        LayoutInflater inflater = LayoutInflater.from(content);
        View view=inflater.inflate(R.layout.popup_my_cycle_delivery_pet_type_layou,null);
        view.findViewById(R.id.view_pet_cat).setOnClickListener(this);
        view.findViewById(R.id.view_pet_dog).setOnClickListener(this);
        view.findViewById(R.id.back_popup_detial).setOnClickListener(this);
        CreatePopup(view,AppConfig.getScreenWidth(),ViewGroup.LayoutParams.MATCH_PARENT);

        view_pet_cat_iamge=view.findViewById(R.id.view_pet_cat_iamge);
        view_pet_cat_title=view.findViewById(R.id.view_pet_cat_title);

        view_pet_dog_image=view.findViewById(R.id.view_pet_dog_image);
        view_pet_dog_title=view.findViewById(R.id.view_pet_dog_title);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no listener set, a cat or dog tap neither reports nor changes the highlight. The
        // back view matches neither branch in any case.
        if(onMyCycleDeliveryPetTypePopupListener!=null){
            if(view.getId()==R.id.view_pet_cat){
                onMyCycleDeliveryPetTypePopupListener.petChange("cat","猫猫");
                setPetType("cat");
            }else  if(view.getId()==R.id.view_pet_dog){
                onMyCycleDeliveryPetTypePopupListener.petChange("dog","狗狗");
                setPetType("dog");
            }
        }
        // Dismissal happens for every click, after the listener has been called.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    /**
     * Only "dog" selects the dog option; any other value, including null, highlights cat. The
     * selected option gets the accent color and the "_n" image, and the other gets white and the
     * "_f" image.
     */
    public void setPetType(String petType){
        if("dog".equals(petType)){
            view_pet_dog_title.setTextColor(ContextCompat.getColor(mContext,R.color.baseColorAccent));
            view_pet_dog_image.setImageResource(R.drawable.pet_dog_n);
            view_pet_cat_title.setTextColor(ContextCompat.getColor(mContext,R.color.base_white));
            view_pet_cat_iamge.setImageResource(R.drawable.pet_cat_f);
        }else{
            view_pet_dog_title.setTextColor(ContextCompat.getColor(mContext,R.color.base_white));
            view_pet_dog_image.setImageResource(R.drawable.pet_dog_f);
            view_pet_cat_title.setTextColor(ContextCompat.getColor(mContext,R.color.baseColorAccent));
            view_pet_cat_iamge.setImageResource(R.drawable.pet_cat_n);

        }
    }
}
