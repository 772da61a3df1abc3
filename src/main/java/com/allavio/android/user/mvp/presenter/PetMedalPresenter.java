/*
 * Drives the pet-parent level screen. It fetches the level data, parses the level info and the
 * first two reward entries into silverInfo and goldInfo, and tells the view which table is
 * selected. Claiming a coupon uses a second request id; on success a toast shows the server
 * message, and on success or failure the view is asked to reload the level data. chooseSilver and
 * chooseGold keep exactly one table flagged, and clickQuestion reads that flag to pick which rule
 * to show.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.MyPetHttpApi;
import com.allavio.android.user.entity.pet.medal.PetMedalLevelInfo;
import com.allavio.android.user.entity.pet.medal.PetMedalTable1Info;
import com.allavio.android.user.mvp.view.IPetMedalView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 宠爸妈等级的Presenter层
 */
public class PetMedalPresenter extends BaseMvpPresenter<IPetMedalView> implements OnPostResultListener {
    private final int REQUEST_MEDAL_DATA = 1;
    private final int POST_GET_COUPON = 2;
    /**
     * Tab position 0 maps to content 0 and every other position to content 1. The view is used
     * without a null check.
     */
    public TabLayout.OnTabSelectedListener table2Listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                getMvpView().handledTable2Content(0);
            } else {
                getMvpView().handledTable2Content(1);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Created once and refilled by parseMainData on each reply; the two reward tables share one
     * type.
     */
    private final PetMedalLevelInfo levelInfo = new PetMedalLevelInfo();
    private final PetMedalTable1Info silverInfo = new PetMedalTable1Info();
    private final PetMedalTable1Info goldInfo = new PetMedalTable1Info();

    public void clickPetValue(@NonNull Context context) {
        if (levelInfo == null) {
            return;
        }
        if (levelInfo.getPetValueTarget() == null) {
            return;
        }
        levelInfo.getPetValueTarget().Go(context);
    }

    public void clickQuestion(@NonNull Context context) {
        if (silverInfo == null) {
            return;
        }
        if (silverInfo == null) {
            return;
        }
        // Shows the silver rule when silver is flagged and gold's otherwise, so gold is also used
        // when neither is flagged.
        if (silverInfo.isSelected()) {
            getMvpView().showComponRuleDialog(silverInfo.getCouponRule());
        } else {
            getMvpView().showComponRuleDialog(goldInfo.getCouponRule());
        }
    }

    /**
     * 领取优惠券
     */
    public void httpGetCoupon(@NonNull Context context, String couponId) {
        // No loading indicator is shown for a coupon claim; the screen is refreshed through the
        // view afterwards.
        MyPetHttpApi.httpPostGetTicket(context, couponId, POST_GET_COUPON, this);
    }

    /**
     * 请求宠爸妈等级的数据
     */
    public void httpRequestMedalData(@NonNull Context context) {
        getMvpView().showLoading("");
        MyPetHttpApi.httpRequestMainMedal(context, REQUEST_MEDAL_DATA, this);
    }

    /**
     * 无论请求成功还是失败都会调用这个方法 用于隐藏加载动画
     */
    @Override
    public void ResultFinal(int request, Object... map) {
        if (getMvpView() != null) {
            getMvpView().dismissLoading();
        }
    }

    @Override
    public void resultFirst(int request, Object... map) {

    }

    @Override
    public void ResultSucceed(JSONObject response, int request, Object... map) {
        switch (request) {
            case REQUEST_MEDAL_DATA:
                if (response.has("data") && getMvpView() != null) {
                    parseMainData(response.optJSONObject("data"));
                }
                break;
            case POST_GET_COUPON:
                // The server message is shown as is, then the view reloads the level data so the
                // claimed state is redrawn.
                ToastUtils.showShort(response.optString("msg"));
                //通知页面重新获取数据
                if (getMvpView() != null) {
                    getMvpView().httpRequestMedalData();
                }
                break;
        }
    }

    @Override
    public void ResultFailed(int request, String reason, Object... map) {
        // Only a failed coupon claim triggers a reload; a failed level request leaves the old
        // content on screen.
        if (request == POST_GET_COUPON) {
            //通知页面重新获取数据
            if (getMvpView() != null) {
                getMvpView().httpRequestMedalData();
            }
        }
    }

    @Override
    public void resultOtherMode(JSONObject response, int request, Object... map) {

    }

    @Override
    public void onHttpLoading(int i, long l, long l1, boolean b, Object... objects) {

    }

    private void parseMainData(JSONObject object) {
        getMvpView().handledTipView(object.optString("tip"));
        /*---------------等级部分-----------*/
        levelInfo.parse(object.optJSONObject("level"));
        getMvpView().handledLevelView(levelInfo);

        //获得白银和黄金
        JSONArray tableArray = object.optJSONArray("reward");
        // Needs at least two reward entries. With fewer, the tip and level are already shown, but
        // the tables keep their old content and no status is sent.
        if (tableArray == null || tableArray.length() < 2) {
            return;
        }
        silverInfo.parse(tableArray.optJSONObject(0));
        goldInfo.parse(tableArray.optJSONObject(1));

        //先处理table_1部分
        if (silverInfo.isSelected()) {
            getMvpView().handledTable_1_Status(0);
            getMvpView().handledTableContent(silverInfo);
        } else {
            getMvpView().handledTable_1_Status(1);
            getMvpView().handledTableContent(goldInfo);
        }

    }

    public PetMedalTable1Info chooseSilver() {
        // Sets both flags so exactly one table is selected, then returns it for the view to show;
        // no request is made.
        silverInfo.setSelected(true);
        goldInfo.setSelected(false);
        return silverInfo;
    }

    public PetMedalTable1Info chooseGold() {
        // Mirror of chooseSilver, leaving only gold flagged so clickQuestion shows its rule.
        silverInfo.setSelected(false);
        goldInfo.setSelected(true);
        return goldInfo;
    }
}
