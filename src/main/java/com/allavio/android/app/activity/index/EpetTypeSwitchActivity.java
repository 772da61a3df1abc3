/*
 * Shows the three pet stations (dog, cat, fish) in a carousel and lets the user pick one to switch
 * to. onCreate first binds the views, then fills parallel icon and label lists and reads the
 * current station from AppConfig.petType into currentPosition, then wires the carousel listeners.
 * A task posted for 1.5 s later highlights that station. Selecting an item moves the selected
 * state between icons and restyles every label. Clicking the already selected item, or the enter
 * button, calls swtichEpetType, which asks EpetTypeSwitchManager to switch only when the chosen
 * station differs from the current one, then closes the screen with a fade.
 */
package com.allavio.android.app.activity.index;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.manager.petSwitch.EpetTypeSwitchManager;
import com.allavio.android.app.loopview.listener.OnCarrouselItemClickListener;
import com.allavio.android.app.loopview.listener.OnCarrouselItemSelectedListener;
import com.allavio.android.app.loopview.view.CarrouselLayout;

import java.util.ArrayList;

import app.config.AppConfig;

public class EpetTypeSwitchActivity extends com.allavio.android.app.base.basic.BaseActivity {

    // 用于存放宠物文字
    private ArrayList<TextView> epetTypeTextView = new ArrayList<TextView>();
    //用于存放宠物图标
    private ArrayList<ImageView> epetTypeImageView = new ArrayList<ImageView>();

    /**
     * These arrays are indexed by carousel position, 0 = dog, 1 = cat, 2 = fish, the same order
     * the views are added in initEpets, so each must keep three entries in that order.
     */
    private String[] norText = {"去狗狗站", "去猫猫站", "去水族站"};
    private String[] selText = {"狗狗站", "猫猫站", "水族站"};
    /**
     * Lowercased, these become the station keys compared with AppConfig.petType, e.g. "CAT" gives
     * "cat".
     */
    private String[] englishText = {"DOG", "CAT", "FISH"};
    private int[] intoEnterDd = {R.drawable.bg_epettype_enter_dog, R.drawable.bg_epettype_enter_cat, R.drawable.bg_epettype_enter_fish};
    private Integer[] selTextColor = {R.color.epet_dog, R.color.epet_cat, R.color.epet_fish};

    private ImageView dogImage, catImage, fishImage;
    private TextView dogText, catText, fishText;
    /**
     * Index of the highlighted station: set by initEpetType, then updated by the selection
     * listener, which reads the old value to clear the previous icon before storing the new one.
     */
    private int currentPosition = 0;
    private TextView topEpetType, currentEpettypeNote;
    private ImageView close;
    private TextView mIntoEnter;
    private CarrouselLayout carrousel;
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epetswitch);
        // Order matters: initEpets needs the views found by initView, and it sets currentPosition
        // well before the task posted in initView reads it 1.5 s later.
        initView();
        initEpets();
        initLinstener();
    }

    private void initView() {
        dogImage = (ImageView) findViewById(R.id.dog_img);
        catImage = (ImageView) findViewById(R.id.cat_img);
        fishImage = (ImageView) findViewById(R.id.fish_img);

        dogText = (TextView) findViewById(R.id.dog_text);
        catText = (TextView) findViewById(R.id.cat_text);
        fishText = (TextView) findViewById(R.id.fish_text);

        topEpetType = (TextView) findViewById(R.id.top_epettype);
        currentEpettypeNote = (TextView) findViewById(R.id.current_epettype_note);

        close = (ImageView) findViewById(R.id.close);
        mIntoEnter = (TextView) findViewById(R.id.into_enter);

        carrousel = (CarrouselLayout) findViewById(R.id.carrousel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIntoEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swtichEpetType();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

        // Carousel radius is a third of the screen width, e.g. a 1080 px wide screen gives a
        // radius of 360.
        carrousel.setR(width / 3).setAutoRotation(false);
        carrousel.setRotationX(11);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-dog station is selected through the carousel, while position 0 gets its
                // icon and labels highlighted directly here.
                if (currentPosition != 0) {
                    carrousel.setSelectItem(currentPosition);
                } else {
                    setItemSelected(true, dogImage);
                    setText(0);
                }
            }
        }, 1500);
    }

    /**
     * 填充宠物文字和图标列表，并确定当前站的索引
     */
    private void initEpets() {
        epetTypeTextView.add(dogText);
        epetTypeTextView.add(catText);
        epetTypeTextView.add(fishText);
        epetTypeImageView.add(dogImage);
        epetTypeImageView.add(catImage);
        epetTypeImageView.add(fishImage);


        initEpetType();
    }

    /**
     * Constant-first equals lets a null petType match nothing; any value other than the three keys
     * leaves currentPosition at 0, the dog station.
     */
    private void initEpetType() {
        String epetType = AppConfig.petType;
        if ("dog".equals(epetType)) {
            currentPosition = 0;
        } else if ("cat".equals(epetType)) {
            currentPosition = 1;
        } else if ("fish".equals(epetType)) {
            currentPosition = 2;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        carrousel.resumeAutoRotation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        carrousel.stopAutoRotation();
    }

    private void initLinstener() {
        carrousel.setOnCarrouselItemSelectedListener(new OnCarrouselItemSelectedListener() {

            @Override
            public void selected(View view, int position) {
                // Positions index the icon list, so they must be 0 to 2; the old icon is cleared
                // before the new one is set, so reselecting the same position still leaves it
                // selected.
                ImageView img = epetTypeImageView.get(position);
                ImageView qianImage = epetTypeImageView.get(currentPosition);
                setItemSelected(false, qianImage);
                setItemSelected(true, img);

                setText(position);
                currentPosition = position;

            }
        });
        carrousel.setOnCarrouselItemClickListener(new OnCarrouselItemClickListener() {

            @Override
            public void onItemClick(View view, int positon) {
                // A click on any item other than the selected one does nothing here; only a click
                // on the selected item triggers the switch.
                if (currentPosition == positon) {
                    swtichEpetType();
                }
            }
        });
    }

    /**
     * 设置宠物图标焦点
     */
    private void setItemSelected(boolean isFocus, ImageView img) {
        img.setSelected(isFocus);
    }

    /**
     * 设置文本
     */
    private void setText(int selPosition) {
        // Example with selPosition 1: the cat label shows "猫猫站" in the cat colour, the top text
        // shows "CAT", the enter button gets the cat background and the note reads "您当前在猫猫站",
        // while the dog and fish labels go back to "去狗狗站" and "去水族站" in the title colour.
        int size = epetTypeTextView.size();
        for (int i = 0; i < size; i++) {
            TextView text = epetTypeTextView.get(i);
            if (selPosition == i) {
                String selTxt = selText[i];
                text.setText(selTxt);
                topEpetType.setText(englishText[i]);
                mIntoEnter.setBackgroundDrawable(getResources()
                        .getDrawable(intoEnterDd[i]));
                currentEpettypeNote.setText(String
                        .format("您当前在%s", selTxt));
                text.setTextColor(getResources().getColor(
                        selTextColor[i]));
            } else {
                text.setText(norText[i]);
                text.setTextColor(getResources().getColor(
                        R.color.main_color_txt_title));
            }
        }
    }

    /**
     * 查找当前获取焦点的宠物
     */
    private String getEpetType() {
        // Reads the carousel's own selected index, not currentPosition.
        int position = carrousel.getSelectItem();
        return englishText[position].toLowerCase();
    }

    /**
     * 判断选中的宠物是否与当前站不同
     */
    private boolean isCheckEpetType() {
        // Example: petType "dog" with the carousel on fish gives "fish", so this returns true and
        // a switch happens.
        if (AppConfig.petType.equals(getEpetType())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes through finish so the fade-out applies; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation and a fade-out exit; the close button, back key and swtichEpetType
        // all finish through here.
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void swtichEpetType() {
        if (isCheckEpetType()) {
            EpetTypeSwitchManager.getInstance().switchEpetType(this, getEpetType());
        }
        // The screen closes whether or not a switch was requested.
        finish();
    }

}
