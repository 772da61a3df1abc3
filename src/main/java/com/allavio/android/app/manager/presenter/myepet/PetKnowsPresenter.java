/*
 * Presents a paged list of knowledge entries filtered by currentType, keeping the rows itself in
 * the public infos list rather than in a model. Each refresh or load-more requests a page through
 * FavoriteApi with the current type. ResultSucceed clears the list on the first page, appends one
 * CollectKnowsInfo of item type 18 for each element of the reply's list array, and then tells the
 * view to redraw. Tapping a type-18 row opens its target when that target is not empty.
 */
package com.allavio.android.app.manager.presenter.myepet;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.api.basic.mvp.BasePresneter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.collect.CollectKnowsInfo;
import com.allavio.android.app.view.iview.myepet.IPetKnowsView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.request.FavoriteApi;

import app.util.StringUtils;

import listener.OnItemClickListener;

public class PetKnowsPresenter extends BasePresneter<IPetKnowsView> implements SpringView.OnFreshListener, OnItemClickListener {
    /**
     * Sent with every request. A change takes effect on the next refresh or load-more, and only a
     * refresh restarts at page 1.
     */
    @NonNull
    public String currentType = "";
    private int pagenumCollectKnows = 1;
    private final int get_list_code = 2;
    @Nullable
    private OnPostResultListener resultListener;
    public final List<BasicEntity> infos = new ArrayList<>();

    public PetKnowsPresenter(@NonNull Activity context,@NonNull IPetKnowsView iView) {
        super(context, iView);
    }

    public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... paramss) {
        switch (requestCode) {
            case get_list_code:
                // Page 1 replaces the rows and later pages append to them, so a refresh followed
                // by a load-more shows page 1 rows followed by page 2 rows.
                if (pagenumCollectKnows <= 1) {
                    infos.clear();
                }
                // A reply without a list array, or one that fails the empty check, adds no rows
                // but still triggers the redraw.
                if (jsonObject.has("list")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    if (!StringUtils.isEmptyArray(jsonArray)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            infos.add(new CollectKnowsInfo(18, jsonArray.optJSONObject(i)));
                        }
                    }
                }
                mIView.nptifyDataChanged();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        BasicEntity basicEntity = infos.get(i);
        if (basicEntity != null && basicEntity.getItemType() == 18) {
            CollectKnowsInfo info = (CollectKnowsInfo) basicEntity;
            if (!info.target.isEmpty()) {
                info.target.Go(mContext);
            }
        }
    }

    @Override
    public void onLoadmore() {
        pagenumCollectKnows++;
        FavoriteApi.getKnowledgeDetail(mContext, get_list_code, resultListener, pagenumCollectKnows, currentType);
    }

    @Override
    public void onRefresh() {
        pagenumCollectKnows = 1;
        FavoriteApi.getKnowledgeDetail(mContext, get_list_code, resultListener, pagenumCollectKnows, currentType);
    }


    public void setResultListener(OnPostResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
