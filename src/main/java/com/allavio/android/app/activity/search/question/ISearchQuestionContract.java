/*
 * Declares the view callbacks of the question-search contract: result count, loaded pages with a
 * next-page flag, empty state, closing the loading view, and filter confirmation.
 */
package com.allavio.android.app.activity.search.question;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.mvp.view.IBaseMvpView;

import java.util.ArrayList;

public interface ISearchQuestionContract {
    interface View extends IBaseMvpView {
        void handleGoodsNum(int goodsNum);

        void loadSucceed(ArrayList<BasicEntity> entities, boolean isNext);

        void showEmptyView();

        void closeLoadView();//关闭加载的loadview

        void clickSelectSure();//点击确认按钮
    }
}
