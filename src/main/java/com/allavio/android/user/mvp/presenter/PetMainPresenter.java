/*
 * Drives the my-pet main screen through MyPetHttpApi. The main-data, one-key match and
 * match-cancel requests all share one request id, so every one of their replies goes through
 * parseMainData and redraws the whole page. Saving the pet profile uses a second id, and its reply
 * only tells the view it succeeded. The info objects are final and refilled on each reply, and the
 * category click events are bound by position to the latest category list. Later requests use the
 * pet type stored in mainInfo, while the save request uses the id, name and birth date stored by
 * the setters.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.MyPetHttpApi;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.pet.main.PetMainCateInfo;
import com.allavio.android.user.entity.pet.main.PetMainInfo;
import com.allavio.android.user.entity.pet.main.PetMainMedalInfo;
import com.allavio.android.user.entity.pet.main.PetMainScoreInfo;
import com.allavio.android.user.entity.pet.main.PetMainTipInfo;
import com.allavio.android.user.listener.pet.OnCateClickEvent;
import com.allavio.android.user.listener.pet.OnCateDeleteEvent;
import com.allavio.android.user.mvp.view.IPetMainView;
import com.allavio.android.user.utils.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.ToastUtils;

/**
 * 我的宠物主页的Presenter控制层
 */
public class PetMainPresenter extends BaseMvpPresenter<IPetMainView> implements OnPostResultListener,
        OnCateDeleteEvent.OnCateDeleteListener {
    /**
     * Shared by the main-data, one-key match and match-cancel requests, because all three replies
     * carry full page data.
     */
    private final int REQUEST_MAIN_DATA = 1;
    private final int POST_SAVE_PET_DATA = 2;

    //小分类匹配的状态
    private final int[] cateStatus = new int[5];
    //用于绑定大分类匹配的点击事件
    public final OnCateClickEvent[] onCateClickEvents = new OnCateClickEvent[6];
    //用于绑定大分类匹配的删除点击事件
    public final OnCateDeleteEvent[] onCateDeleteEvents = new OnCateDeleteEvent[6];

    /**
     * These objects are created once and refilled in place by parseMainData, so anything holding a
     * reference sees the new values after each reply.
     */
    private final PetMainInfo mainInfo = new PetMainInfo();
    private final PetMainTipInfo mainTipInfo = new PetMainTipInfo();
    private final PetMainMedalInfo medalInfo = new PetMainMedalInfo();
    private final PetMainScoreInfo mainScoreInfo = new PetMainScoreInfo();
    private final List<PetMainCateInfo> cateInfos = new ArrayList<>();

    private int petTypeId;
    private String petTypeName;
    private String birthDate;

    /**
     * Creates a click event and a delete event for each slot index from 0 to 5. It registers this
     * presenter as the delete listener, so clickCateDelete receives the slot index.
     */
    public PetMainPresenter(){
        for (int i = 0; i < onCateClickEvents.length; i++) {
            onCateClickEvents[i] = new OnCateClickEvent(i);
            onCateDeleteEvents[i] = new OnCateDeleteEvent(i);
            onCateDeleteEvents[i].setOnCateDeleteListener(this);
        }
    }

    /**
     * Six view ids, one per slot, matching the six entries of the event arrays.
     */
    public final int[] cateViewIds = {
            R.id.user_pet_main_goods_1,
            R.id.user_pet_main_goods_2,
            R.id.user_pet_main_goods_3,
            R.id.user_pet_main_goods_4,
            R.id.user_pet_main_goods_5,
            R.id.user_pet_main_goods_6
    };

    public final String SENSOR_BUTTON_NAME = "周期配送_我的宠物内页操作";
    public final String SENSOR_EVENT_SOURCE = "周期配送_我的宠物";

    /**
     * Requests main data for the given type instead of mainInfo's type. getMvpView() is used
     * without a null check, so call this only while the view is attached.
     */
    public void changePetType(@NonNull Context context, String type) {
        //请求接口 刷新数据
        getMvpView().showLoading("");
        MyPetHttpApi.httpRequestMainData(context, type, REQUEST_MAIN_DATA, this);
    }

    @Override
    public void clickCateDelete(@NonNull Context context, int index) {
        //根据index取得cateInfo 删除
        if (cateInfos == null || cateInfos.isEmpty() || index < 0 || index >= cateInfos.size()) {
            return;
        }
        // A delete is sent as a match-cancel for that category's id, and the reply rebuilds the
        // page like main data.
        httpOneKeyMatchCancel(context, cateInfos.get(index).getCateId());
    }

    public void clickRightButton(@NonNull Context context) {
        if (mainInfo == null) {
            return;
        }
        // The click does nothing when the server sent no target.
        if (mainInfo.getPetTarget() == null) {
            return;
        }
        mainInfo.getPetTarget().Go(context);
    }

    public void clickWeekBrand(@NonNull Context context) {
        if (mainInfo == null) {
            return;
        }
        // As with the right button, a missing weekly-rank target makes the click a no-op.
        if (mainInfo.getWeekRank() == null) {
            return;
        }
        mainInfo.getWeekRank().Go(context);
    }

    /**
     * 获取没有宠物的分类的cateId
     */
    public String getEmptyCateIds() {
        if (cateInfos == null || cateInfos.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int length = cateInfos.size();
        for (int i = 0; i < length; i++) {
            // Status 0 marks an empty category. Its id is appended with a comma and the trailing
            // comma is removed at the end. For example, statuses 0,1,0 on ids 11,12,13 give
            // "11,13", and no empty category gives "".
            if (cateInfos.get(i).getStatus() == 0) {
                builder.append(cateInfos.get(i).getCateId());
                builder.append(",");
            }
        }
        String result = builder.toString();
        if (!TextUtils.isEmpty(result)) {
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    @NonNull
    public PetMainInfo getMainInfo() {
        return mainInfo;
    }

    public PetMainScoreInfo getMainScoreInfo() {
        return mainScoreInfo;
    }

    @NonNull
    public PetMainTipInfo getMainTipInfo() {
        return mainTipInfo;
    }

    /**
     * 是否有空的大分类
     */
    public boolean hasEmptyCate() {
        // An empty or not-yet-loaded list counts as having an empty category, so this returns true
        // before the first reply.
        if (cateInfos == null || cateInfos.isEmpty()) {
            return true;
        }
        for (PetMainCateInfo cateInfo : cateInfos) {
            if (cateInfo.getStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 一键匹配 未填写的空的大分类
     */
    public void httpOneKeyMatch(@NonNull Context context) {
        String cates = getEmptyCateIds();
        // When no category has status 0 the string is empty, so neither a loading indicator nor a
        // request happens.
        if (!TextUtils.isEmpty(cates)) {
            getMvpView().showLoading("");
            MyPetHttpApi.httpGetMatching(context, mainInfo.getPetType(), cates, REQUEST_MAIN_DATA, this);
        }
    }

    /**
     * 取消一键匹配
     */
    public void httpOneKeyMatchCancel(@NonNull Context context, int cateId) {
        getMvpView().showLoading("");
        // Cancels the match for a single category under the pet type currently stored in mainInfo.
        MyPetHttpApi.httpGetMatchingCancel(context, mainInfo.getPetType(), String.valueOf(cateId), REQUEST_MAIN_DATA, this);
    }

    /**
     * 提交到接口 进行保存
     */
    public void httpPostSavePetType(@NonNull Context context) {
        // Both the name and the birth date must be set through the setters first; otherwise a
        // toast is shown and nothing is sent.
        if (TextUtils.isEmpty(petTypeName) || TextUtils.isEmpty(birthDate)) {
            ToastUtils.showShort("请完善宠物资料！");
            return;
        }
        getMvpView().showLoading("");
        MyPetHttpApi.httpPostSavePetType(context, petTypeId, petTypeName, birthDate, POST_SAVE_PET_DATA, this);

        //埋点记录
        SensorsTracker.getInstance().trackClick(SENSOR_BUTTON_NAME,
                "添加宠物确定",
                SENSOR_EVENT_SOURCE,
                getMainInfo().getSensorPetType(),
                "",
                "");
    }

    /**
     * 请求主页数据
     */
    public void httpRequestMainData(@NonNull Context context) {
        getMvpView().showLoading("");
        MyPetHttpApi.httpRequestMainData(context, mainInfo.getPetType(), REQUEST_MAIN_DATA, this);
    }

    @Override
    public void ResultFinal(int request, Object... map) {
        // Dismisses the loading indicator shown before each request, for both request ids.
        if (getMvpView() != null) {
            getMvpView().dismissLoading();
        }
    }

    @Override
    public void ResultSucceed(JSONObject response, int request, Object... map) {
        Log.d("common", response.toString());
        switch (request) {
            case REQUEST_MAIN_DATA:
                // A reply without a data key, or one that arrives after the view detaches, is
                // ignored. parseMainData calls the view without checking it again.
                if (response.has("data") && getMvpView() != null) {
                    parseMainData(response.optJSONObject("data"));
                }
                break;
            case POST_SAVE_PET_DATA:
                if (getMvpView() != null) {
                    getMvpView().savePetSucceed();
                }
                break;
        }
    }

    @Override
    public void ResultFailed(int i, String s, Object... objects) {

    }

    @Override
    public void resultOtherMode(JSONObject response, int request, Object... map) {

    }

    @Override
    public void onHttpLoading(int i, long l, long l1, boolean b, Object... objects) {

    }

    @Override
    public void resultFirst(int request, Object... map) {

    }

    private void parseMainData(JSONObject object) {
        //获取main数据
        mainInfo.parse(object);
        getMvpView().handledMainUI(mainInfo);
        /*---------------提示部分-----------*/
        mainTipInfo.parse(object.optJSONObject("tip"));
        getMvpView().handledTipView(mainTipInfo);
        /*---------------等级部分-----------*/
        medalInfo.parse(object.optJSONObject("level"));
        getMvpView().handledMedalView(medalInfo);

        /*---------------评分部分-----------*/
        mainScoreInfo.parse(object.optJSONObject("score"));
        getMvpView().handledPetValueView(mainScoreInfo);
        /*---------------分类列表部分-----------*/
        cateInfos.clear();
        JSONArray cateArray = object.optJSONArray("goods");
        if (cateArray != null && cateArray.length() > 0) {
            int length = cateArray.length();
            for (int i = 0; i < length; i++) {
                PetMainCateInfo cateInfo = new PetMainCateInfo().parse(cateArray.optJSONObject(i));
                // Only the first six categories get bound click events, but every parsed category
                // is still listed. For example, with 8 categories, slots 0 to 5 are bound and size
                // 8 is passed to the view.
                if (i < onCateClickEvents.length) {
                    onCateClickEvents[i].setCateInfo(cateInfo);
                    onCateClickEvents[i].setPetType(mainInfo.getPetType());
                }
                cateInfos.add(cateInfo);
            }
        }
        getMvpView().handledCateList(cateInfos, cateInfos.size(), mainInfo.getPetType());

        /*---------------各个分类的推荐状态--------*/
        JSONArray cateStatusArray = object.optJSONArray("cate_info");
        if (cateStatusArray != null) {
            // Copies at most five statuses into the reused array. Entries the reply lacks, or a
            // missing array, keep the values from the previous reply.
            for (int i = 0, length = Math.min(cateStatusArray.length(), cateStatus.length); i < length; i++) {
                cateStatus[i] = cateStatusArray.optInt(i);
            }
        }
        getMvpView().handledPetView(mainInfo.isDog(), cateStatus);
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Changes the type used by later main-data, match and cancel requests. The two-argument
     * overload below only stores values for the save request.
     */
    public void setPetType(String petType) {
        MLog.log("宠物类型2：" + petType);
        if (mainInfo != null) {
            mainInfo.setPetType(petType);
        }
    }

    public void setPetType(int typeId, String typeName) {
        petTypeId = typeId;
        petTypeName = typeName;
    }
}
