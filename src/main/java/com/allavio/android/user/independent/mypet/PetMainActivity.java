/*
 * Shows the pet subscription page and draws each part of it from data the PetMainPresenter
 * delivers through the IPetMainView callbacks: main info, tip, medal, pet value, category goods
 * and pet figure. Clicks from the layout are passed to the presenter, to routed pages or to
 * dialogs that are built once and then reused. The presenter is given the pet type in onCreate
 * before the views are bound, and the data request is made in onResume. Choosing a pet type opens
 * a chooser with request code 0. Its result arrives in onActivityResult, and one flag stops the
 * following onResume from reloading the page.
 */
package com.allavio.android.user.independent.mypet;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.activity.ActivityPetTypeChooser;
import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.dialog.DialogDatePicker;
import com.allavio.android.app.base.utils.SensorsUtils;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.utils.TimeUtil;
import com.allavio.android.app.base.utils.route.NativeRouteUtil;
import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.app.base.widget.pet.PetView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.pet.main.PetMainCateInfo;
import com.allavio.android.user.entity.pet.main.PetMainInfo;
import com.allavio.android.user.entity.pet.main.PetMainMedalInfo;
import com.allavio.android.user.entity.pet.main.PetMainScoreInfo;
import com.allavio.android.user.entity.pet.main.PetMainTipInfo;
import com.allavio.android.user.mvp.presenter.PetMainPresenter;
import com.allavio.android.user.mvp.view.IPetMainView;
import com.allavio.android.user.utils.MLog;
import com.allavio.android.user.widget.pet.PetMainGoodsView;
import com.allavio.android.user.widget.pet.PetMainMultipleDialog;
import com.allavio.android.user.widget.pet.PetMainTipDialog;
import com.allavio.android.user.widget.pet.PetViewHelper;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.AssStyleTextView;
import com.widget.library.NoTouchSeekBar;

import java.util.List;

/**
 * 宠物查看的主页面
 */
@Presenter(PetMainPresenter.class)
@Route(path = "pet_subscribe")
public class PetMainActivity extends BaseMvpHeadActivitiy<IPetMainView, PetMainPresenter> implements IPetMainView, PetView.OnPointClickListener {
    //没有宠物时显示的视图
    private View firstView;
    //宠物类型
    private TextView petTypeView;
    //宠物生日
    private TextView petBirthView;
    //提示信息的整体View
    private View tipRootView;
    //提示信息的文本
    private TextView tipTextView;

    //勋章图片
    private EpetImageView medalLogoView;
    //勋章的初始等级
    private TextView medalLevelBegin;
    //勋章的下一个等级
    private TextView medalLevelEnd;
    //勋章的进度条
    private NoTouchSeekBar medalLevelProgress;
    //显示有可获得的最佳订单图片
    private View orderWarnView;
    //宠物每日添加的数值的面板
    private PetView petView;
    /**
     * Turns the category status array from the presenter into the drawing on petView, and is
     * created again if it is missing when handledPetView runs.
     */
    private PetViewHelper petViewHelper;
    //宠物值的标题
    private TextView valueTitle;
    //宠物值的加速倍数
    private TextView valueMultiple;

    private View mPetTypeRoot;
    private ImageView mPetTypeCat;
    private ImageView mPetTypeDog;

    //各分类的商品视图
    private final PetMainGoodsView[] goodsViews = new PetMainGoodsView[6];

    private ImageView oneKeyMatch;
    private ImageView oneKeySubscribe;

    private TextView saveTextView;
    private AssStyleTextView saveValueView;
    private EpetImageView saveIconView;
    private TextView saveSuffix;

    /**
     * Becomes true on the first onResume, so the first load runs even when the user is not logged
     * in.
     */
    private boolean isInitData = false;
    /**
     * Cleared just before the type chooser opens, so returning from it skips one reload in
     * onResume.
     */
    private boolean isNeedRefresh = true;
    private DialogDatePicker dialogDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("宝贝的常备清单");
        setAcTitle("宝贝的常备清单");
        // Both flags are reset here so that a recreated activity loads its data again on its first
        // resume.
        isInitData = false;
        isNeedRefresh = true;
        setContentView(R.layout.activity_pet_main_layout);
        String petType1 = getIntent().getStringExtra("params");
        MLog.log("宠物类型1：" + petType1);
        // The presenter needs the pet type before initViews reads presenter state such as
        // cateViewIds.
        getMvpPresenter().setPetType(petType1);
        initViews();
    }

    //选择宠物类型
    public void clickChooseType(View view) {
        // The chooser's result is handled in onActivityResult under request code 0, which must
        // match the code passed here.
        isNeedRefresh = false;
        ActivityPetTypeChooser.choosePetType(this, 0);
    }

    public void clickChooseTypeBack(View view) {

    }

    public void clickChooseBirth(View view) {
        dialogDatePicker = new DialogDatePicker(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at zero, so a picked January arrives as 0 and is shown
                // and converted as 1.
                int nowMonth = month + 1;
                petBirthView.setText(String.format("%s-%s-%s", String.valueOf(year), String.valueOf(nowMonth), String.valueOf(dayOfMonth)));
                long longTime = TimeUtil.getTime(year, nowMonth, dayOfMonth);
                // The value from TimeUtil.getTime is divided by 1000 with integer truncation
                // before it is passed to the presenter as a string.
                getMvpPresenter().setBirthDate(String.valueOf(longTime / 1000));
            }
        }, com.allavio.android.app.base.utils.TimeUtil.getYear(), com.allavio.android.app.base.utils.TimeUtil.getMonth(),
                com.allavio.android.app.base.utils.TimeUtil.getDay());
        // Capping the picker at the current moment keeps a future birth date from being chosen.
        dialogDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialogDatePicker.show();
    }

    public void savePetType(View view) {
        getMvpPresenter().httpPostSavePetType(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the chooser returns, the reload is skipped once and the flag is armed again for
        // later resumes. Resumes after the first one reload only for a logged-in user.
        if (isNeedRefresh) {
            if (!isInitData) {
                isInitData = true;
                getMvpPresenter().httpRequestMainData(PetMainActivity.this);
            } else {
                if (ShareperferencesUitl.getInstance().isLogined()) {
                    getMvpPresenter().httpRequestMainData(PetMainActivity.this);
                }
            }
        } else {
            isNeedRefresh = true;
        }
    }

    @Override
    public void BackListener(View v) {
        super.BackListener(v);
        // The tracking call reads getMainInfo(), so the presenter has to be holding main info when
        // the back button is pressed.
        SensorsUtils.sharedInstance().userClick("周期配送_我的宠物内页操作", "返回", "周期配送_我的宠物", getMvpPresenter().getMainInfo().getSensorPetType(),"","");
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        super.initViews();
        firstView = findViewById(R.id.user_pet_main_first_root);
        petTypeView = findViewById(R.id.pet_main_pet_type_view);
        petBirthView = findViewById(R.id.pet_main_pet_birth_view);
        // The no-pet view stays hidden until handledMainUI finds that no pet is set.
        firstView.setVisibility(View.GONE);

        tipRootView = findViewById(R.id.user_pet_main_tip_root);
        tipTextView = findViewById(R.id.user_pet_main_tip_text_view);

        medalLogoView = findViewById(R.id.user_pet_main_medal_logo_img);
        medalLevelBegin = findViewById(R.id.user_pet_main_medal_level_begin);
        medalLevelEnd = findViewById(R.id.user_pet_main_medal_level_end);
        medalLevelProgress = findViewById(R.id.user_pet_main_medal_level_progress);
        medalLevelProgress.setThumbNone();
        orderWarnView = findViewById(R.id.user_pet_main_order_logo_warn);
        petView = findViewById(R.id.user_pet_main_pet_view);
        // Sets the pet panel's width-to-height ratio to 1.56, so for example a width of 312 gives
        // a height of 200.
        petView.setWidthHeightProportion(1.56f);
        petView.setOnClickPointListener(this);
        petViewHelper = new PetViewHelper();
        String petType = getIntent().getStringExtra("param");
        // The pet figure is drawn here only when the "param" extra is present. A value equal to
        // "dog", ignoring case, draws a dog, and any other value draws a cat.
        if (!TextUtils.isEmpty(petType)) {
            petViewHelper.initPetView(petView, "dog".equals(petType.toLowerCase()));
        }
        valueTitle = findViewById(R.id.user_pet_main_pet_value_title);
        valueMultiple = findViewById(R.id.user_pet_main_pet_value_multiple);

        mPetTypeRoot = findViewById(R.id.user_pet_main_pet_type_root);
        mPetTypeCat = findViewById(R.id.user_pet_main_pet_type_cat);
        mPetTypeDog = findViewById(R.id.user_pet_main_pet_type_dog);

        final int[] ids=getMvpPresenter().cateViewIds;
        final int length = ids.length;
        // The loop runs over the presenter's cateViewIds, and goodsViews has six slots. Each goods
        // view is made INVISIBLE so it keeps its layout space until handledCateList fills it.
        for (int i = 0; i < length; i++) {
            goodsViews[i] = (PetMainGoodsView) findViewById(ids[i]);
            goodsViews[i].setVisibility(View.INVISIBLE);
        }

        oneKeyMatch = findViewById(R.id.user_pet_main_one_key_matching);
        oneKeySubscribe = findViewById(R.id.user_pet_main_one_key_subscribe);

        saveTextView = findViewById(R.id.user_pet_main_save_title);
        saveValueView = findViewById(R.id.user_pet_main_save_value);
        saveIconView = findViewById(R.id.user_pet_main_save_icon);
        saveSuffix = findViewById(R.id.user_pet_main_save_suffix);
    }

    public void rightButtonClick(View view) {
        getMvpPresenter().clickRightButton(this);
    }

    public void clickTipView(View view) {
        PetMainTipInfo mainTipInfo = getMvpPresenter().getMainTipInfo();
        // The dialog is built only the first time and reused after that, and it opens only when
        // the presenter has tip info that is not empty.
        if (mainTipInfo != null && !mainTipInfo.isEmpty()) {
            if (petMainTipDialog == null) {
                petMainTipDialog = new PetMainTipDialog(this);
            }
            petMainTipDialog.setBean(mainTipInfo);
            petMainTipDialog.show();
        }
    }

    //跳转到勋章的页面的
    public void clickMedal(View view) {
        NativeRouteUtil.jumpNativePage(this, "pet_medal", null);
        SensorsUtils.sharedInstance().userClick("周期配送_我的宠物内页操作", "勋章", "周期配送_我的宠物", getMvpPresenter().getMainInfo().getSensorPetType(),"","");

    }

    //点击页面右侧的宠物加速倍数的视图显示提示框
    private PetMainTipDialog petMainTipDialog;
    private PetMainMultipleDialog petMainDialog;

    @Override
    public boolean onPointClick(View view, int position) {
        clickPetValue(view);
        // Returning true reports the point click as handled once the score dialog logic has run.
        return true;
    }

    public void clickPetValue(View view) {
        PetMainScoreInfo mainScoreInfo = getMvpPresenter().getMainScoreInfo();
        // Nothing opens when there is no score info or it has no rules. The dialog is built once,
        // and each opening gives it the current bean.
        if (mainScoreInfo == null || mainScoreInfo.isEmptyRules()) {
            return;
        }
        if (petMainDialog == null) {
            petMainDialog = new PetMainMultipleDialog(this);
        }
        petMainDialog.setBean(getMvpPresenter().getMainScoreInfo());
        petMainDialog.show();
        SensorsUtils.sharedInstance().userClick("周期配送_我的宠物内页操作", "宠溺值加速", "周期配送_我的宠物", getMvpPresenter().getMainInfo().getSensorPetType(),"","");
    }

    public void clickWeekOrder(View view) {
        getMvpPresenter().clickWeekBrand(this);
    }

    public void onclickCat(View view) {
        getMvpPresenter().changePetType(this, "cat");
    }

    public void onclickDog(View view) {
        getMvpPresenter().changePetType(this, "dog");
    }

    //一键匹配
    public void oneKeyMatching(View view) {
        SensorsUtils.sharedInstance().userClick("周期配送_我的宠物内页操作", "一键匹配", "周期配送_我的宠物", getMvpPresenter().getMainInfo().getSensorPetType(),"","");
        getMvpPresenter().httpOneKeyMatch(this);
    }

    /**
     * Only attached while renewal is allowed, so the greyed button in handledMainUI does not react
     * to taps.
     */
    private View.OnClickListener onKeySubscribe = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NativeRouteUtil.jumpNativePage(PetMainActivity.this, "one_key_cycle", null);
            SensorsUtils.sharedInstance().userClick("周期配送_我的宠物内页操作", "去结算", "周期配送_我的宠物", getMvpPresenter().getMainInfo().getSensorPetType(),"","");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void handledMainUI(PetMainInfo mainInfo) {
        // The switch between pet types appears only when the user has more than one pet. The two
        // drawable pairs are swapped according to isDog, so the images mark which type is current.
        orderWarnView.setVisibility(mainInfo.isTopReward() ? View.VISIBLE : View.GONE);
        if (mainInfo.isHasPetMultiple()) {
            mPetTypeRoot.setVisibility(View.VISIBLE);
            if (mainInfo.isDog()) {
                mPetTypeCat.setImageResource(R.drawable.user_pet_main_pet_type_cat_);
                mPetTypeDog.setImageResource(R.drawable.user_pet_main_pet_type_dog);
            } else {
                mPetTypeCat.setImageResource(R.drawable.user_pet_main_pet_type_cat);
                mPetTypeDog.setImageResource(R.drawable.user_pet_main_pet_type_dog_);
            }
        } else {
            mPetTypeRoot.setVisibility(View.GONE);
        }
        if (mainInfo.isShowRenew()) {
            oneKeySubscribe.setImageResource(R.drawable.user_pet_main_one_key_subscribe);
            // Clearing the listener in the other branch means the unusable image does not react to
            // taps.
            oneKeySubscribe.setOnClickListener(onKeySubscribe);
        } else {
            oneKeySubscribe.setImageResource(R.drawable.user_pet_main_one_key_subscribe_unuse);
            oneKeySubscribe.setOnClickListener(null);
        }
        saveIconView.setImageBean(mainInfo.getTotalSaveIcon());
        saveTextView.setText(mainInfo.getSaveTitle());
        saveSuffix.setText(mainInfo.getSaveSuffix());
        // The text shown is the saved value with a yuan sign in front. The sign and the size 12
        // are passed to setTextAssSize separately from the value.
        saveValueView.setTextAssSize(String.format("¥%s", mainInfo.getSaveValue()), "¥", 12);
        // The first-use view covers the page only when the user has no pet.
        if (mainInfo.isHasPet()) {
            firstView.setVisibility(View.GONE);
        } else {
            firstView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handledTipView(PetMainTipInfo tipInfo) {
        // When the tip is missing or empty, the bar is hidden and its text is deselected.
        if (tipInfo == null || tipInfo.isEmptyTip()) {
            tipRootView.setVisibility(View.GONE);
            tipTextView.setSelected(false);
        } else {
            tipRootView.setVisibility(View.VISIBLE);
            // The text is replaced and selected only when it was blank or its string differs from
            // the new description. An identical refresh leaves the current text and selected state
            // as they are.
            if (TextUtils.isEmpty(tipTextView.getText())) {
                tipTextView.setText(tipInfo.getDescBuilder());
                tipTextView.setSelected(true);
            } else if (!tipTextView.getText().toString().equals(tipInfo.getDescBuilder().toString())) {
                tipTextView.setText(tipInfo.getDescBuilder());
                tipTextView.setSelected(true);
            }
        }
    }

    @Override
    public void handledMedalView(PetMainMedalInfo medalInfo) {
        medalLogoView.setImageBean(medalInfo.getImage());
        medalLevelBegin.setText(medalInfo.getLevelBegin());
        medalLevelEnd.setText(String.format("/%s", medalInfo.getLevelEnd()));
        // The progress is clamped to 0 to 100, so 130 shows as 100 and -5 as 0. The secondary bar
        // fills the rest, so 30 gives 70.
        int itemProcess = medalInfo.getLevelProcess();
        itemProcess = itemProcess < 0 ? 0 : itemProcess;
        itemProcess = itemProcess > 100 ? 100 : itemProcess;
        medalLevelProgress.setProgress(itemProcess);
        medalLevelProgress.setSecondaryProgress(100 - itemProcess);
        // The thumb is hidden within 10 of either end, so 95 or 5 shows no thumb and 50 shows the
        // thumb image.
        if (itemProcess > 90 || itemProcess < 10) {
            medalLevelProgress.setThumbNone();
        } else {
            medalLevelProgress.setThumbImage(R.drawable.user_pet_main_progress_thumb);
        }
    }

    @Override
    public void handledPetValueView(PetMainScoreInfo scoreInfo) {
        valueTitle.setText(scoreInfo.getPetValueTitle());
        double rewardRate = scoreInfo.getRewardRate();
        // Only a rate above 1 counts as active. A rate of 1.5 shows "加速1.5倍" at full opacity,
        // String.valueOf turns 2 into "2.0", and a rate of 1 or less shows the inactive text at 60
        // percent opacity.
        if (rewardRate > 1) {
            valueMultiple.setText(String.format("加速%s倍", String.valueOf(rewardRate)));
            valueMultiple.setAlpha(1);
        } else {
            valueMultiple.setText("加速未激活");
            valueMultiple.setAlpha(0.60f);
        }
    }

    @Override
    public void handledCateList(List<PetMainCateInfo> cateInfos, int size, String type) {
        // An empty list returns at once, so the views keep whatever they showed before.
        if (cateInfos.isEmpty()) {
            return;
        }
        final int length = goodsViews.length;
        // The loop is bounded by size, and indexes at or past the six goods views are skipped.
        // Slot i gets item i and the presenter's click and delete handlers at the same index.
        for (int i = 0; i < size; i++) {
            if (i < length) {
                goodsViews[i].setVisibility(View.VISIBLE);
                goodsViews[i].setBean(cateInfos.get(i));
                goodsViews[i].setOnClickListener(getMvpPresenter().onCateClickEvents[i]);
                goodsViews[i].setOnDeleteListener(getMvpPresenter().onCateDeleteEvents[i]);
            }
        }
        // The one-key match button is shown only while the presenter reports a category with no
        // goods.
        if (getMvpPresenter().hasEmptyCate()) {
            oneKeyMatch.setVisibility(View.VISIBLE);
        } else {
            oneKeyMatch.setVisibility(View.GONE);
        }
    }

    @Override
    public void handledPetView(final boolean isDog, final int[] cateStatus) {
        petViewHelper = petViewHelper == null ? new PetViewHelper() : petViewHelper;
        // runOnUiThread runs the drawing at once when called on the main thread and posts it there
        // otherwise, so the helper always touches petView on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                petViewHelper.setPetView(cateStatus, petView, isDog);
            }
        });
    }

    @Override
    public void savePetSucceed() {
        if (firstView != null) {
            firstView.setVisibility(View.GONE);
        }
        // After a save the no-pet view is hidden at once, and a full reload then redraws every
        // section.
        getMvpPresenter().httpRequestMainData(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the request made in clickChooseType carries the chosen type id, which
        // defaults to 0 when absent, and its name. The name is shown, and both are passed to the
        // presenter.
        if (requestCode == 0 && resultCode == 1) {
            int id = data.getIntExtra("pet_type", 0);
            String name = data.getStringExtra("pet_type_name");
            petTypeView.setText(name);
            getMvpPresenter().setPetType(id, name);
        }
    }
}
