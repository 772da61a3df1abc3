/*
 * Lets the user pick a dog or cat breed from a sorted list and returns its value and label to the
 * caller. Each tab click sets mCurrentType and requests that type's list, and onResume starts the
 * first request once. httpGetPetTypeData allows only one request at a time and records its type in
 * mRequestType. ResultSucceed stores the response in that type's list and shows it only if the tab
 * still matches. ResultFinal clears the marker and requests again if the user switched tabs
 * meanwhile. Tapping an entry sets the result and closes the screen.
 */
package com.allavio.android.app.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.entity.pet.PetTypeBean;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.widget.CommonTabLayoutTitleView;
import com.widget.library.sort.SortView;

import com.allavio.android.app.base.adapter.PetTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ViewUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ActivityPetTypeChooser extends BaseActivity {
    public static final String RESULT_TYPE_KEY = "pet_type";
    /**
     * Passed to setResult as the result code, so callers must compare against 1 rather than
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 1;
    public static final String RESULT_TYPE_NAME_KEY = "pet_type_name";
    /**
     * Index 0 is dogs and index 1 is cats, which switchList maps to "dog" and "cat".
     */
    private final String[] mFragmentTitle = new String[]{"狗狗", "猫猫"};
    /**
     * Type of the visible tab, sent as the "type" request parameter and used to pick the list for
     * display and taps.
     */
    private String mCurrentType = "dog";

    private MagicIndicator mBrandFilterIndictor;

    private SortView<PetTypeBean, PetTypeAdapter> mSortView;
    private PetTypeAdapter petTypeAdapter;
    /**
     * Each type's list is cleared and refilled on every response of that type.
     */
    private List<PetTypeBean> petTypeDogs = new ArrayList<>();
    private List<PetTypeBean> petTypeCats = new ArrayList<>();

    /**
     * Makes onResume start the first load only once, not on every return to the screen.
     */
    private boolean isInitData = false;
    /**
     * Type of the request in flight, or null when idle; it blocks new requests and tells the
     * response which list to fill.
     */
    private String mRequestType = null;


    public static void choosePetType(@NonNull Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ActivityPetTypeChooser.class), requestCode);
    }


    private void initTabIndictorView() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs evenly across the width.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentTitle.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.baseColorPrimary));
                linePagerIndicator.setLineHeight(ViewUtils2.dp2px(context, 5f));
                linePagerIndicator.setLineWidth(ViewUtils2.dp2px(context, 15));
                linePagerIndicator.setRoundRadius(12);
                linePagerIndicator.setMode(2);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                CommonTabLayoutTitleView simplePagerTitleView = new CommonTabLayoutTitleView(context);
                simplePagerTitleView.setText(mFragmentTitle[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setNormalTextSize(14);
                simplePagerTitleView.setSelectedTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchList(v, index);
                    }
                });

                return simplePagerTitleView;
            }
        });
        mBrandFilterIndictor.setNavigator(mCommonNavigator);
    }

    /**
     * Turns each entry of a group into a bean with value, label and the group's key as its letter,
     * and appends it to the list for the requested type.
     */
    private void parseGroup(JSONArray arrGroup, String key) {
        int count = arrGroup.length();
        for (int i = 0; i < count; i++) {
            JSONObject jsonObject = arrGroup.optJSONObject(i);
            PetTypeBean petTypeBean = new PetTypeBean();
            petTypeBean.setValue(jsonObject.optInt("value"));
            petTypeBean.setLabel(jsonObject.optString("label"));
            petTypeBean.setLatter(key);
            if ("cat".equals(mRequestType)) {
                petTypeCats.add(petTypeBean);
            } else {
                petTypeDogs.add(petTypeBean);
            }
        }

    }

    private void switchList(View view, int index) {
        // The tab highlight is moved here by hand, since no pager drives this navigator.
        mBrandFilterIndictor.onPageSelected(index);
        if (index == 1) {
            mCurrentType = "cat";
            // If a request is still in flight this call returns at once; ResultFinal catches up
            // later.
            httpGetPetTypeData();
        } else {
            mCurrentType = "dog";
            httpGetPetTypeData();
        }
    }

    @Override
    public void ResultFinal(int resultCode, Object... para) {
        super.ResultFinal(resultCode, para);
        dismissLoading();
        // Example: the user taps cats while a dog request runs. The dog data is stored but not
        // shown, and here "dog" differs from "cat", so a cat request is sent.
        String doneType = mRequestType;
        // Cleared before the follow-up call; otherwise httpGetPetTypeData would see a request in
        // flight and return.
        mRequestType = null;
        if (doneType != null && !doneType.equals(mCurrentType)) {
            httpGetPetTypeData();
        }
    }


    @Override
    public void ResultSucceed(JSONObject result, int statues, Object... para) {
        super.ResultSucceed(result, statues, para);
        // Clears only the list of the requested type before parsing, so repeated loads don't
        // duplicate entries.
        if ("cat".equals(mRequestType)) {
            petTypeCats.clear();
        } else {
            petTypeDogs.clear();
        }
        // The response holds groups, each with a "key" and a nested "list" of entries.
        JSONArray array = result.optJSONArray("list");
        if (array != null && array.length() > 0) {
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject temp = array.optJSONObject(index);
                parseGroup(temp.optJSONArray("list"), temp.optString("key"));
            }
        }
        // A response for a tab the user has left is kept in its list but not shown.
        if (!mCurrentType.equals(mRequestType)) {
            return;
        }
        if ("cat".equals(mCurrentType)) {
            petTypeAdapter = new PetTypeAdapter(this, petTypeCats);
        } else {
            petTypeAdapter = new PetTypeAdapter(this, petTypeDogs);
        }
        mSortView.setAdapter(petTypeAdapter);
    }


    public void httpGetPetTypeData() {
        // Only one request at a time; later tab switches are handled when ResultFinal runs.
        if (mRequestType != null) {
            return;
        }
        // Set before sending, so the response handlers know which type the data belongs to.
        mRequestType = mCurrentType;
        showLoading("");
        XHttpUtils xHttpUtils = new XHttpUtils(0, this, this);
        xHttpUtils.addPara("type", mRequestType);
        xHttpUtils.send("/user/pet/Main.html?do=GetPettype");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_pet_type_layout);
        mBrandFilterIndictor = findViewById(R.id.base_activity_pet_type_table);
        mSortView = findViewById(R.id.base_activity_pet_type_sort_view);
        // Item taps come back to this screen's onItemClick.
        mSortView.setOnItemClickListener(this);
        initTabIndictorView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        PetTypeBean entity = null;
        if ("cat".equals(mCurrentType)) {
            // position is used directly as an index into the visible tab's list; positions out of
            // range are ignored.
            if (petTypeCats != null && petTypeCats.size() > position) {
                entity = petTypeCats.get(position);
            }
        } else {
            if (petTypeDogs != null && petTypeDogs.size() > position) {
                entity = petTypeDogs.get(position);
            }
        }
        if (entity != null) {
            setResult(entity.getValue(), entity.getLabel());
            // Calls super.finish() after the result intent has been set, so the caller receives
            // it.
            super.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isInitData) {
            isInitData = true;
            httpGetPetTypeData();
        }
    }

    /**
     * An overload that packs type and name into an intent under the public keys, then passes it
     * with RESULT_CODE.
     */
    public void setResult(int type, String name) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_TYPE_KEY, type);
        intent.putExtra(RESULT_TYPE_NAME_KEY, name);
        this.setResult(RESULT_CODE, intent);
    }
}
