/*
 * Configures a PetView as five points joined by four lines over a cat or dog picture. initPetView
 * sets the size values and, for a cat, a default unlit layout. setPetView turns a five-entry
 * status array into per-point drawables and per-line colours, then applies them with the
 * background and point coordinates matching the pet type.
 */
package com.allavio.android.user.widget.pet;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.allavio.android.app.base.widget.pet.PetView;
import com.allavio.android.user.R;

public class PetViewHelper {
    private final int number = 5;
    private final int lineColorNormal = Color.parseColor("#7D529B");
    private final int lineColorLight = Color.parseColor("#FFF497");

    //宠物身体上的连接线的颜色值
    private final int[] defaultLineColors = new int[]{
            lineColorNormal,
            lineColorNormal,
            lineColorNormal,
            lineColorNormal
    };
    //正常状态下的点的值
    private final int[] defaultDrawables = new int[]{
            R.drawable.user_pet_main_point_1,
            R.drawable.user_pet_main_point_2,
            R.drawable.user_pet_main_point_3,
            R.drawable.user_pet_main_point_4,
            R.drawable.user_pet_main_point_5
    };
    //亮化状态下的点的值
    private final int[] lightDrawables = new int[]{
            R.drawable.user_pet_main_point_1_,
            R.drawable.user_pet_main_point_2_,
            R.drawable.user_pet_main_point_3_,
            R.drawable.user_pet_main_point_4_,
            R.drawable.user_pet_main_point_5_
    };
    /**
     * Five x values between 0 and 1, one per point in the order of the drawable arrays. Together
     * with catLocalY they are passed to setMustConfig with the cat background.
     */
    private final float[] catLocalX = new float[]{
            0.352f,
            0.401f,
            0.554f,
            0.419f,
            0.584f
    };
    private final float[] catLocalY = new float[]{
            0.249f,
            0.480f,
            0.446f,
            0.684f,
            0.744f
    };
    private final float[] dogLocalX = new float[]{
            0.350f,
            0.404f,
            0.527f,
            0.419f,
            0.586f
    };
    private final float[] dogLocalY = new float[]{
            0.226f,
            0.462f,
            0.462f,
            0.663f,
            0.723f
    };

    public PetViewHelper() {
    }

    /**
     * For a dog no point layout is set here, so nothing is configured until setPetView supplies
     * one.
     */
    public void initPetView(@NonNull PetView petView, boolean hasDog) {
        petView.setLineWidth(1);
        petView.setPointRadius(16);
        if (!hasDog) {
            //设置默认的图标
            petView.setMustConfig(defaultDrawables, catLocalX, catLocalY, defaultLineColors);
        }
    }

    /**
     * Input that is null or does not hold exactly five entries is ignored without changing the
     * view. A status of 0 picks the normal point and 1 the lit one; any other value leaves that
     * slot's drawable as 0.
     */
    public void setPetView(@Nullable @Size(min = 5) int[] colorStatus, @NonNull PetView petView, boolean hasDog) {
        if (colorStatus == null || colorStatus.length != 5) {
            return;
        }
        petView.setLineWidth(1);
        petView.setPointRadius(16);
        int[] drawables = new int[5];
        int[] lineColors = new int[4];
        for (int i = 0; i < 5; i++) {
            if (colorStatus[i] == 0) { //正常状态下的点展示方式
                drawables[i] = defaultDrawables[i];
            } else if (colorStatus[i] == 1) {//亮化状态下的展示方式
                drawables[i] = lightDrawables[i];
            }
            //处理点之间的连接线
            if (i > 0) {
                if ((colorStatus[i] == 1) && (colorStatus[i - 1] == 1)) {
                    lineColors[i - 1] = lineColorLight;
                } else {
                    lineColors[i - 1] = lineColorNormal;
                }
            }
        }
        if (hasDog) {
            //如果是狗狗，那么显示背景
            petView.setBackgroundResource(R.drawable.user_pet_main_dog);
            petView.setMustConfig(drawables, dogLocalX, dogLocalY, lineColors);
        } else {
            petView.setBackgroundResource(R.drawable.user_pet_main_cat);
            petView.setMustConfig(drawables, catLocalX, catLocalY, lineColors);
        }
    }
}
