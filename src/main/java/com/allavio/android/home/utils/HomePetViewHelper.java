/*
 * Turns a five-entry lit/unlit state array into what a PetView draws: one icon per point, a color
 * for each link between neighbouring points, a background picture and a set of point positions.
 * The configSrc value picks one of four pairs of background and coordinate arrays. The other
 * arrays are fixed per instance.
 */
package com.allavio.android.home.utils;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.allavio.android.app.base.widget.pet.PetView;
import com.allavio.android.home.R;

public class HomePetViewHelper {

    /**
     * Point count; the state array must have exactly this many entries, and there is one fewer
     * line joining them.
     */
    private final int number = 5;

    private final int lineColorNormal = Color.parseColor("#33ffffff");
    private final int lineColorLight = Color.parseColor("#FFF497");
    private final int[] defaultLineColors = new int[]{lineColorNormal, lineColorNormal, lineColorNormal, lineColorNormal};
    private final int[] defaultDrawables = new int[]{R.drawable.home_pet_main_point_1, R.drawable.home_pet_main_point_2, R.drawable.home_pet_main_point_3, R.drawable.home_pet_main_point_4, R.drawable.home_pet_main_point_5};
    private final int[] lightDrawables = new int[]{R.drawable.home_pet_main_point_1_, R.drawable.home_pet_main_point_2_, R.drawable.home_pet_main_point_3_, R.drawable.home_pet_main_point_4_, R.drawable.home_pet_main_point_5_};

    /**
     * Each position array holds one value per point, in the same order as the drawable arrays; all
     * of the values lie between 0 and 1.
     */
    private final float[] catLocalX = new float[]{0.695F, 0.612F, 0.454F, 0.567F, 0.408F};
    private final float[] catLocalY = new float[]{0.163F, 0.360F, 0.409F, 0.563F, 0.600F};
    private final float[] dogLocalX = new float[]{0.730F, 0.672F, 0.494F, 0.650F, 0.498F};
    private final float[] dogLocalY = new float[]{0.170F, 0.350F, 0.400F, 0.523F, 0.600F};
    private final float[] catDogLocalX = new float[]{0.740F, 0.682F, 0.524F, 0.660F, 0.498F};
    private final float[] catDogLocalY = new float[]{0.160F, 0.350F, 0.380F, 0.523F, 0.600F};
    private final float[] dogCatLocalX = new float[]{0.600F, 0.522F, 0.354F, 0.490F, 0.328F};
    private final float[] dogCatLocalY = new float[]{0.170F, 0.350F, 0.400F, 0.523F, 0.600F};

    /**
     * 根据点亮状态配置宠物视图的点、连线和背景
     */
    public void setPetView(@Nullable @Size(min = 5) int[] sate, @NonNull PetView petView, int configSrc) {
        // Null or wrong-length input returns before the view is touched, so any earlier
        // configuration stays on screen.
        if (sate == null) {
            return;
        }
        if (sate.length != number) {
            return;
        }
        petView.setLineWidth(1);
        petView.setPointRadius(8);

        final int[] pos = new int[number];
        final int[] lines = new int[number - 1];
        for (int i = 0; i < number; i++) {
            // A state other than 0 or 1 leaves that slot of pos at 0.
            if (sate[i] == 0) {
                pos[i] = defaultDrawables[i];
            } else if (sate[i] == 1) {
                pos[i] = lightDrawables[i];
            }
            if (i <= 0) {
                continue;
            }
            // A line lights only when both of its end points are lit; example: states {1,1,0,1,1}
            // give lines {light, normal, normal, light}.
            if (sate[i] == 1 && sate[i - 1] == 1) {
                lines[i - 1] = lineColorLight;
            } else {
                lines[i - 1] = lineColorNormal;
            }
        }

        // A configSrc outside 1 to 4 changes nothing here, although the line width and point
        // radius were already set above.
        switch (configSrc) {
            case 1:
                petView.setBackgroundResource(R.drawable.home_pet_main_dog);
                petView.setMustConfig(pos, dogLocalX, dogLocalY, lines);
                break;
            case 2:
                petView.setBackgroundResource(R.drawable.home_pet_main_cat);
                petView.setMustConfig(pos, catLocalX, catLocalY, lines);
                break;
            case 3:
                petView.setBackgroundResource(R.drawable.home_pet_main_dog_cat);
                petView.setMustConfig(pos, catDogLocalX, catDogLocalY, lines);
                break;
            case 4:
                petView.setBackgroundResource(R.drawable.home_pet_main_cat_dog);
                petView.setMustConfig(pos, dogCatLocalX, dogCatLocalY, lines);
                break;
            default:
                break;
        }

    }
}
