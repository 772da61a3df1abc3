/*
 * Shows a two-column grid of pet variety entries fetched from the server. On the first
 * onCreateView it inflates the layout, builds the list, adapter and grid, then calls httpInitData.
 * httpInitData sends the "type" and "is_register" fragment arguments as request parameters. The
 * reply comes back to ResultSucceed, which parses the "list" text into entries, appends them to
 * the list the adapter shows, and replays a fall-down layout animation. The inflated view is
 * cached in a field, so the setup and the request run only once per fragment instance.
 */
package com.allavio.android.app.fragment.myepet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.adapter.register.RecommendPetVarietiesAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;
import com.allavio.android.app.widget.GridRecyclerView;
import com.allavio.android.app.widget.decoration.MarginDecoration;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 宠物品种
 */
public class FragmentEpetVarieties extends BaseFragment {
    /**
     * Cached root view; once it is non-null, later onCreateView calls skip all setup and the
     * request.
     */
    View view;
    /**
     * Request code handed to XHttpUtils, so the reply to this fragment's single request can be
     * told apart in the callbacks.
     */
    private final int REQUEST_CODE = 1;
    /**
     * The adapter is given this list when it is built, and ResultSucceed appends to it. It must
     * therefore exist before any reply arrives, which is why onCreateView creates it before
     * calling httpInitData.
     */
    private ArrayList<EntityPetVarietyInfo> petVarietyInfos;
    private RecommendPetVarietiesAdapter adapter;
    private String is_register;
    private int type;
    private GridRecyclerView gridRecyclerView;

    /**
     * <p>RecyclerView执行动画效果</p>
     *
     * @param rv
     */
    private void runLayoutAnimation(final RecyclerView rv) {
        // The animation is loaded from the view's own context, so this works whether or not the
        // fragment is still attached.
        final Context context = rv.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rv.setLayoutAnimation(controller);
        // The adapter is notified before the animation is scheduled, so the items laid out from
        // the new data are the ones that animate.
        rv.getAdapter().notifyDataSetChanged();
        rv.scheduleLayoutAnimation();
    }

    @Override
    public void ResultFailed(int requestCode, String msg, Object... datas) {
        super.ResultFailed(requestCode, msg, datas);
    }

    @Override
    public void ResultSucceed(JSONObject data, int requestCode, Object... datas) {
        super.ResultSucceed(data, requestCode, datas);
        // optString returns an empty string when "list" is missing, so the isEmpty check covers
        // both a missing key and an empty value.
        String list = data.optString("list");
        if (!TextUtils.isEmpty(list)) {
            // fastjson parses the "list" text as a JSON array of variety entries.
            ArrayList<EntityPetVarietyInfo> infos = (ArrayList<EntityPetVarietyInfo>) JSON.parseArray(list, EntityPetVarietyInfo.class);
            if (infos != null && !infos.isEmpty()) {
                // Entries are appended, not replaced, so every successful reply adds to what is
                // already shown.
                petVarietyInfos.addAll(infos);
                runLayoutAnimation(gridRecyclerView);
            }
        }

    }

    @Override
    public void httpInitData() {
        setLoading();
        XHttpUtils httpUtils = new XHttpUtils(REQUEST_CODE, getActivity(), this);
        Bundle bundle = getArguments();
        // Requires an arguments bundle; Bundle.getInt yields 0 when "type" is absent.
        type = bundle.getInt("type");
        is_register = bundle.getString("is_register");
        httpUtils.addPara("is_register", is_register);
        // The int is sent as decimal text, e.g. type 2 becomes "2".
        httpUtils.addPara("type", String.valueOf(type));
        httpUtils.send("/user/pet/Main.html?do=GetCommonType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_epetvarieties, container, false);
            ImageView back = view.findViewById(R.id.back);
            petVarietyInfos = new ArrayList<>();
            gridRecyclerView = view.findViewById(R.id.list);
            gridRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
            gridRecyclerView.setHasFixedSize(true);
            gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));//创建网格布局管理器对象，每行2列
            // The cast requires the host activity to be a BaseMaterialDesignActivity.
            adapter = new RecommendPetVarietiesAdapter((BaseMaterialDesignActivity) getActivity(), petVarietyInfos);
            gridRecyclerView.setAdapter(adapter);
            // Sent only on first creation, after the list and adapter exist to receive the result.
            httpInitData();
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // getActivity can be null once the fragment is detached, so back is only
                    // forwarded while it is attached.
                    if (getActivity() != null) {
                        ((BaseMaterialDesignActivity) getActivity()).onBackPressed();
                    }
                    // Reports the click to the analytics auto-track helper after the click is
                    // handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // A view can have only one parent, so the cached view is removed from its previous
        // container before it is returned for re-attachment.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
}
