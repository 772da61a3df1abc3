/*
 * Presents the paged list of favorited goods, whose data lives in a CollectModelInfo created with
 * the presenter. onRefresh and onLoadmore fetch a page through FavoriteApi under GET_MY_COLLECT,
 * and ResultSucceed passes the reply and the current page number to the model, then redraws.
 * deleteGoods shows a two-button dialog. Confirming removes the row locally, redraws, and then
 * sends the delete request with the favorite and goods ids. Tapping a goods entry opens its detail
 * page through GoActivity.
 */
package com.allavio.android.app.manager.presenter.myepet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.api.basic.mvp.BasePresneter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.entity.model.myepet.ICollectModel;
import com.allavio.android.app.entity.myepet.collect.CollectModelInfo;
import com.allavio.android.app.entity.myepet.collect.EntityCollectInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.iview.myepet.IMyCollectView;
import com.liaoinstan.springview.widget.SpringView;

import org.json.JSONObject;

import api.request.FavoriteApi;

import listener.OnItemClickListener;

/**
 * 主要的就是对于网站的网络访问和地址跳转
 */
public class MyCollectPresenter extends BasePresneter<IMyCollectView> implements OnItemClickListener, SpringView.OnFreshListener {
    /**
     * Handed to every FavoriteApi call; it stays null until setListenerGoods is called.
     */
    @Nullable
    private OnPostResultListener listenerGoods;
    /**
     * Public, so outside code can read or change the page number that the next reply is parsed
     * against.
     */
    public int pagenumCollectGoods = 1;
    /**
     * Request codes that ResultSucceed switches on to tell list replies apart from delete replies.
     */
    private final int GET_MY_COLLECT = 2;
    private final int DELETE_COLLECT = 3;
    @NonNull
    private ICollectModel iCollectModel;

    public MyCollectPresenter(@NonNull Activity context, @NonNull IMyCollectView iView) {
        super(context, iView);
        iCollectModel = new CollectModelInfo();
    }

    public void ResultSucceed(@NonNull JSONObject jsonObject, int requestCode, Object... paramss) {
        switch (requestCode) {
            case GET_MY_COLLECT:
                model().analysisGoodsList(jsonObject, pagenumCollectGoods);
                mIView.notifyDataChanged();
                break;
            // The model was already updated when the delete was confirmed, so only a redraw is
            // needed.
            case DELETE_COLLECT:
                mIView.notifyDataChanged();
                break;
        }
    }

    public final void deleteGoods(final String fid, final String gid, final int layoutPosition) {
        new CUDialog.CUMessageDialogBuilder(mContext)
                .addMessage("<br/>确定删除该收藏商品吗？<br/>删除后将无法及时获取该商品活动信息哦！")
                .addAction("取消", 1, new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        // Dismisses the dialog first, then updates the local list and the view
                        // before the network call, so the row disappears without waiting for the
                        // server reply.
                        dialog.dismiss();
                        model().delete(layoutPosition);
                        //删除数据之后需要刷新
                        mIView.notifyDataChanged();
                        FavoriteApi.deleteFavorites(mContext, DELETE_COLLECT, listenerGoods, fid, gid);
                    }
                })
                .onCreate().show();
    }

    @NonNull
    public ICollectModel model() {
        return iCollectModel;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        BasicEntity basicEntity = model().getCollectGoodsInfo().get(i);
        // Only item type 16 is treated as a goods favorite. Its gid is passed on together with the
        // fixed arguments 0 and an empty string.
        if (basicEntity != null && basicEntity.getItemType() == 16) {
            EntityCollectInfo info = (EntityCollectInfo) basicEntity;
            GoActivity.GoGoodsDetail(mContext, info.getGid(), 0, "");
        }
    }

    @Override
    public void onLoadmore() {
        pagenumCollectGoods++;
        FavoriteApi.getFavorites(mContext, GET_MY_COLLECT, listenerGoods, pagenumCollectGoods);
    }

    @Override
    public void onRefresh() {
        pagenumCollectGoods = 1;
        // Passes the literal 1, which equals the page number just reset.
        FavoriteApi.getFavorites(mContext, GET_MY_COLLECT, listenerGoods, 1);
    }

    public void setListenerGoods(OnPostResultListener listenerGoods) {
        this.listenerGoods = listenerGoods;
    }
}
