/*
 * Shows the user's pets in a full-screen overlay list loaded from the server and offers add-pet
 * and manage-pet shortcuts. onCreate builds the views first and then starts the request, so the
 * list widget exists when ResultSucceed fills it. That callback stores the manage-pet route, turns
 * each petInfo entry into a list row and then animates the content layout into view. Every exit
 * path, whether a row tap, a shortcut or back, goes through onBackPressed, and finish swaps in a
 * fade-out exit animation.
 */
package com.allavio.android.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.home.entity.SwitchPetItemEntity;
import com.allavio.android.home.widget.EpetSwitchTypeItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;

import app.animation.GiftAnimationHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class EpetTypeSwitchActivity extends BaseActivity implements OnItemClickListener {


    ZLVerticalListView recyclerView;
    /**
     * Rows are only ever appended here and the same list is handed to the view in ResultSucceed.
     */
    ArrayList<SwitchPetItemEntity> listData = new ArrayList<>();

    /**
     * Filled only when the response has a manage_pet object; while it stays null, the manage
     * button does nothing.
     */
    private EntityAdvInfo managePet = null;

    private View bgLayout = null ;

    private void iniData() {
        setLoading();
        // Action id 100 tags this request, and the activity serves as both context and result
        // listener.
        XHttpUtils httpUtils = new XHttpUtils(100, this, this);
        httpUtils.addPara("pet_type", AppConfig.petType);
        httpUtils.send("/main.html?do=GetPetList");
    }

    private void initView() {
        bgLayout = findViewById(R.id.bgLayout);
        findViewById(R.id.addPetView).setOnClickListener(this);
        findViewById(R.id.managePetView).setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // The renderer is registered for item type 0, the same type every SwitchPetItemEntity is
        // built with in ResultSucceed.
        recyclerView.registerItemTypeRenderer(new EpetSwitchTypeItem(0, R.layout.item_epet_switch));
        recyclerView.addItemClickListener(this);
        GiftAnimationHelper.GiftAnimator.fadeIn(bgLayout, null);
    }




    /**
     * Tapping a pet row only closes the screen; the row's position is not used.
     */
    private void swtichEpetType() {
        onBackPressed();
    }


    @Override
    public void ResultFinal(int Action, Object... args) {

        super.ResultFinal(Action, args);
        // Cancel runs after the base class's final handling, and it is the counterpart to the
        // setLoading call made before the request.
        Cancel();
    }

    @Override
    public void ResultSucceed(JSONObject data, int Action, Object... args) {
        super.ResultSucceed(data, Action, args);
        LogUtils2.logInfo(data.toString());

        //宠物管理的跳转
        if (data.has("manage_pet")) {
            // The EntityAdvInfo is built from the target object nested inside manage_pet.
            managePet = new EntityAdvInfo(data.optJSONObject("manage_pet").optJSONObject("target"));
        }
        //获取数据
        JSONArray array = data.optJSONArray("petInfo");
        // A missing or empty petInfo array still reaches setData, so the list is shown with
        // whatever rows it already holds.
        if (array != null && array.length() > 0) {
            for (int i = 0;i < array.length();i++) {
                JSONObject object = array.optJSONObject(i);
                SwitchPetItemEntity item = new SwitchPetItemEntity(0, object);
                listData.add(item);
            }
        }
        recyclerView.setData(listData);

        View id = findViewById(R.id.layout);
        id.setVisibility(View.VISIBLE);
        // Alpha is set to 0 right after the view becomes visible, so it does not flash at full
        // opacity before the zoom-in starts.
        id.setAlpha(0.0f);
        GiftAnimationHelper.GiftAnimator.zoomIn(id, null);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for the enter animation and a fade for the exit keeps the overlay's close a
        // fade on every finish path.
        overridePendingTransition(0, R.anim.alpha_to_transparent);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.addPetView) {
            //添加宠物
            EntityAdvInfo entityAdvInfo = new EntityAdvInfo("add_petFirst","");
            entityAdvInfo.Go(this);
            onBackPressed();
        } else if (v.getId() == R.id.managePetView) {
            //管理宠物
            if (managePet != null) {
                managePet.Go(this);
                onBackPressed();
            }
        }
        // Every click is reported to the Sensors tracker, including a manage tap ignored because
        // no route was received.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status-bar flag is set before super.onCreate, and the window is then widened to
        // MATCH_PARENT (-1) on both axes so the overlay fills the screen.
        setEnableStatusBar(false);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(-1, -1);

        setContentView(R.layout.activity_epetswitch);
        this.setTitle("宠物切换");
        initView();
        iniData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        swtichEpetType();
    }
}
