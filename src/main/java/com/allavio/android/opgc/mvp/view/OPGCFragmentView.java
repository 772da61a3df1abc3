/*
 * View contract a presenter drives with fetched manager data, incoming message models and the
 * outcome of a swap, plus a call telling the view to end its loading state.
 */
package com.allavio.android.opgc.mvp.view;

import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.opgc.model.MsgObjModel;
import com.allavio.android.opgc.mvp.model.OpgcManager;

public interface OPGCFragmentView extends IBaseMvpView {

    /**
     * 处理获取数据
     * @param manager
     */
    void resolveData(OpgcManager manager);

    /**
     * 处理收到的消息数据
     * @param msgModel
     */
    void dealMessageData(MsgObjModel msgModel);

    /**
     * 更换宠物的处理
     * @param isSuccess
     */
    void changePetFinish(boolean isSuccess);

    void cancelLoading();
}
