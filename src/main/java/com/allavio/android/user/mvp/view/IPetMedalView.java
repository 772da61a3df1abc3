/*
 * Callbacks for the pet medal screen: requesting data, loading dialogs, two tables with their
 * status and content, level and tip views, and a rule dialog opened from a URL.
 */
package com.allavio.android.user.mvp.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.entity.pet.medal.PetMedalLevelInfo;
import com.allavio.android.user.entity.pet.medal.PetMedalTable1Info;
import com.allavio.android.user.entity.pet.medal.PetMedalTicket;

public interface IPetMedalView extends IBaseMvpView {
    /**加载数据*/
    void httpRequestMedalData();

    /**显示加载的框*/
    void showLoading(String message);

    /**隐藏加载的框*/
    void dismissLoading();

    /** 页面关闭*/
    void finish();

    /**处理表 1 的类容*/
    void handledTableContent(@Nullable PetMedalTable1Info data);

    /**设置表 1 状态*/
    void handledTable_1_Status(int status);

    /**设置表 2 状态*/
    void handledTable2Status(int status);

    /**设置表 2 内容*/
    void handledTable2Content(int index);

    /**处理等级的内容*/
    void handledLevelView(@NonNull PetMedalLevelInfo data);

    /**处理小贴士*/
    void handledTipView(String tip);

    /**显示合成的规则*/
    void showComponRuleDialog(String url);

    /**
     * Click listener for tickets; data is nullable, so implementations must handle a click that
     * carries only a type.
     */
    interface  OnClickTicketListener {
        void cliclTicket(int type,@Nullable PetMedalTicket data);
    }

}
