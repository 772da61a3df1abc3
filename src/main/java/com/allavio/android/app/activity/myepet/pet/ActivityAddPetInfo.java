/*
 * Final step of adding a pet: the user picks the pet's sex and birthday, then saves. Sex is stored
 * as 1 for male, 2 for female and -1 for none chosen. The birthday is the text of a date field
 * that starts out as today's date. Tapping a sex icon marks it selected and plays a short scale
 * bounce, and the date-picker callback rejects dates in the future. Every change reruns
 * saveBtnState, so the save button is enabled only when both values are present. Saving posts the
 * pet type from the intent together with sex and birthday, and on success closes the earlier
 * pet-selection screens before leaving this one.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.R;
import com.allavio.android.app.animation.SlideTransition;
import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.listenner.TimerPickSelectComplate;
import com.allavio.android.app.widget.timedata.TimerPicker;
import com.allavio.devin.router.annotation.Route;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

@Route(path = "add_petThird")
public class ActivityAddPetInfo extends BaseMaterialDesignActivity implements View.OnClickListener, TimerPickSelectComplate {
    /**
     * Holds the two sex icons so that genderSwitch can select one and deselect the other.
     */
    ArrayList<ImageView> genderList = new ArrayList<>();
    private TextView birthday;
    private TextView save;
    /**
     * -1 means no sex has been chosen. Both saveBtnState and the save click check for this value.
     */
    private int gender = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpetinfo);
        buildEnterTransition();
        initView();
    }

    private void initView() {
        ImageView male = (ImageView) findViewById(R.id.male);
        ImageView female = (ImageView) findViewById(R.id.female);
        back = (ImageView) findViewById(R.id.back);
        RelativeLayout birthday_layout = (RelativeLayout) findViewById(R.id.birthday_layout);
        birthday = (TextView) findViewById(R.id.birthday);
        save = (TextView) findViewById(R.id.save);

        genderList.add(male);
        genderList.add(female);

        male.setOnClickListener(this);
        female.setOnClickListener(this);
        back.setOnClickListener(this);
        birthday_layout.setOnClickListener(this);
        save.setOnClickListener(this);

        // Simulates a tap on the male icon so that onClick selects and animates it and sets gender
        // to 1.
        male.performClick();
        gender = 1;

        //默认生日是当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        birthday.setText(format.format(date));
        // Runs after the date is set, so the button reflects both default values and starts out
        // enabled.
        saveBtnState();
    }

    private void buildEnterTransition() {
        // Window enter transitions exist only from Lollipop on; older devices open the screen
        // without the slide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Slides the screen in from the right over 500 ms and leaves the status bar and
            // navigation bar backgrounds out of the animation.
            Slide enterTransition = new SlideTransition.Builder()
                    .setSlideEdge(android.view.Gravity.RIGHT)
                    .setDuration(500)
                    .setExcludeTarget(new Integer[]{android.R.id.statusBarBackground,
                            android.R.id.navigationBarBackground}, true)
                    .Build();
            getWindow().setEnterTransition(enterTransition);
        }
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        setLoading();
        // Request code 0 is the one that ResultSucceed handles as a successful save.
        XHttpUtils httpUtils = new XHttpUtils(0, this, this);
        httpUtils.addPara("type", getIntent().getStringExtra("type"));
        httpUtils.addPara("sex", String.valueOf(gender));
        httpUtils.addPara("birth", birthday.getText().toString());
        httpUtils.send("/user/pet/Main.html?do=PostPetsMsg");
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
            case 0:
                //添加成功
                MyActivityManager.getInstance().closeActivityByClass(ActivityPetType.class);
                MyActivityManager.getInstance().closeActivityByClass(ActivityPetVarieties.class);
                MyActivityManager.getInstance().closeActivityByClass(ActivityPetVarietiesRetrieval.class);
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //返回
            case R.id.back:
                onBackPressed();
                break;
            //选择日期弹框
            case R.id.birthday_layout:
                new TimerPicker.Builder()
                        .setFragmentManager(getSupportFragmentManager())
                        .setContext(this)
                        .setTimerPickSelectComplate(this)
                        .build()
                        .show();
                break;
            //雄性
            case R.id.male:
                gender = 1;
                genderSwitch(R.id.male);
                break;
            //雌性
            case R.id.female:
                gender = 2;
                genderSwitch(R.id.female);
                break;
            case R.id.save:
                String birth = birthday.getText().toString();
                // Repeats saveBtnState's condition, so a save tap sends the request only when both
                // values are set.
                if (gender != -1 && !TextUtils.isEmpty(birth)) {
                    httpInitData();
                }
                break;
            default:
                break;
        }
        // 神策统计注入
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

    /**
     * 性别切换
     *
     */
    private void genderSwitch(int viewid) {
        // Runs before the selection loop. It reads only gender and the birthday text, and the
        // caller has already updated gender.
        saveBtnState();
        for (ImageView imageView : genderList) {
            if (imageView.getId() == viewid) {
                imageView.setSelected(true);
                // Both axes scale from 1.2 down to 0.8 and then settle at 1.
                createAnimation(imageView, 1.2f, 0.8f);
            } else {
                imageView.setSelected(false);
            }
        }
    }

    /**
     * 性别动画
     * @param imageView
     * @param startvalues
     * @param endvalues
     *
     * @return
     */
    private AnimatorSet createAnimation(final ImageView imageView, float startvalues, float endvalues) {

        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(imageView, "scaleX", startvalues, endvalues, 1f);
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(imageView, "scaleY", startvalues, endvalues, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimation).with(scaleYAnimation);
        // The 100 ms covers the whole three-value sequence, with both axes running together.
        animatorSet.setDuration(100);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * 生日回调
     *
     * @param millseconds
     * @param dataStr
     */

    @Override
    public void complate(long millseconds, String dataStr) {
        // A picked time later than now is refused with a toast, and the birthday on screen stays
        // unchanged.
        if (millseconds > System.currentTimeMillis()) {
            ToastUtil.Toast("爱宠生日不能大于当前时间哟！");
            return;
        } else {
            // The picker's string is passed through StringUtil.getValue before it is shown, and it
            // is later sent in that form.
            birthday.setText(StringUtil.getValue(dataStr));
            saveBtnState();
        }
    }

    /**
     * 改变保存按钮状态
     */
    private void saveBtnState() {
        // A chosen sex plus a non-empty birthday enables the button with the enabled background
        // and white text. Otherwise the button is disabled and uses the normal background and text
        // color.
        if (gender != -1 && !TextUtils.isEmpty(birthday.getText().toString())) {
            save.setEnabled(true);
            save.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_register_btn_enable_bg));
            save.setTextColor(getResources().getColor(R.color.write));
        } else {
            save.setEnabled(false);
            save.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_register_btn_bg));
            save.setTextColor(getResources().getColor(R.color.rg_btn_text_color));
        }
    }

}
