/*
 * Presents the paged list of favorited knowledge entries, whose data is held in a KnowsModel
 * created with the presenter. Refresh and load-more both request a page through FavoriteApi under
 * get_know_list, and ResultSucceed hands the reply and the current page number to the model before
 * redrawing. Deleting asks for confirmation, then removes the row locally and redraws before
 * sending the request. The listener set through setResultListener is handed to every request, and
 * each call receives null until it is set.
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
import com.allavio.android.app.entity.model.myepet.IKnowsModel;
import com.allavio.android.app.entity.myepet.collect.CollectKnowsInfo;
import com.allavio.android.app.entity.myepet.collect.KnowsModel;
import com.allavio.android.app.view.iview.myepet.IKnowsView;
import com.liaoinstan.springview.widget.SpringView;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONObject;

import api.request.FavoriteApi;

import listener.OnItemClickListener;

public class KnowsPresenter extends BasePresneter<IKnowsView> implements SpringView.OnFreshListener, OnItemClickListener {
    @Nullable
    private OnPostResultListener resultListener;
    /**
     * Holds the page last requested. Refresh resets it to 1 and each load-more adds one, so after
     * a refresh and two load-mores it is 3.
     */
    private int pagenumCollectKnows = 1;
    private final int get_know_list = 2;
    private final int delete_know_code = 3;
    @NonNull
    private IKnowsModel iKnowsModel;

    public KnowsPresenter(@NonNull Activity context,@NonNull IKnowsView iView) {
        super(context, iView);
        iKnowsModel = new KnowsModel();
    }

    public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... paramss) {
        switch (requestCode) {
            case get_know_list:
                model().analysisKnowList(jsonObject, pagenumCollectKnows);
                mIView.notifyDataChanged();
                break;
            // The row was already removed locally when the delete was confirmed, so only a redraw
            // is needed.
            case delete_know_code:
                mIView.notifyDataChanged();
        }
    }

    /**
     * 删除知识的收藏
     *
     * @param kid            知识的id
     * @param poistion       删除位置
     * @param article_type   知识的类型
     */
    public void httpDeleteZhishi(final String kid, final int poistion, final String article_type) {
        ConfirmDialog dialog = new ConfirmDialog(mContext, "确定删除收藏吗?",
                new OnDialogButtonListener() {
                    @Override
                    public void clickDialogButton(BaseDialog dialog, View view) {
                        // The position is captured when the dialog is built, so it must still
                        // index the same row when the user confirms.
                        model().delete(poistion);
                        mIView.notifyDataChanged();
                        FavoriteApi.addKnowledgeFavorite(mContext, delete_know_code,resultListener, kid, 1, article_type);
                    }
                }, null
        );
        dialog.show();
    }

    public IKnowsModel model() {
        return iKnowsModel;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        BasicEntity basicEntity = model().getCollectKnowInfos().get(i);
        // Only entries of item type 17 are cast to CollectKnowsInfo, and others are ignored. The
        // target is opened only when it is not empty.
        if (basicEntity != null && basicEntity.getItemType() == 17) {
            CollectKnowsInfo info = (CollectKnowsInfo) basicEntity;
            if (!info.target.isEmpty()) {
                info.target.Go(mContext);
            }
        }
    }

    @Override
    public void onLoadmore() {
        pagenumCollectKnows++;
        FavoriteApi.getKnowledgeFavorites(mContext, get_know_list, resultListener, pagenumCollectKnows);
    }

    @Override
    public void onRefresh() {
        pagenumCollectKnows = 1;
        FavoriteApi.getKnowledgeFavorites(mContext, get_know_list, resultListener, pagenumCollectKnows);
    }

    public void setResultListener(OnPostResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
