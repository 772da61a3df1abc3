/*
 * Groups the view, presenter and model interfaces of the short video detail screen, so each side
 * depends only on these methods.
 */
package com.allavio.android.opgc.mvp.contract;

import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONObject;

/**
 * 短视频详情页的 MVP 约定
 */
public interface IVideoDetailsContract {

    interface View extends IBaseMvpView {
        void showLoading(String message);

        void dismissLoading();

        /**
         * @param isNoData 本次请求没有更多视频
         */
        void loadVideoData(boolean isNoData);

        /**
         * Gives the new like state together with the count to show.
         */
        void updateZan(boolean isZan, int zanNum);

        void updateCollect(boolean isCollect, int collects);
    }

    interface Presenter {
        void getVideoListData(int id, String enterType, int page);

        /**
         * Boxed Integer parameters allow null, unlike the int id of getVideoListData.
         */
        void comment(Integer articleId, String content, Integer commentId, Integer replyCommentId);
    }

    interface Model {
        /**
         * @return 回复中没有可追加的视频时为 true
         */
        boolean parseVideoList(JSONObject object);
    }
}
