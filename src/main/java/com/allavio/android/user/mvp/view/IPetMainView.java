/*
 * Callbacks for the pet owner main screen: loading dialogs, main data, medal, tip, score and pet
 * avatar views, category list with initial selection, save confirmation and closing the page.
 * Every data method marked NonNull expects a value; only the tip view accepts null, so callers
 * must check the other payloads before calling.
 */
package com.allavio.android.user.mvp.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.entity.pet.main.PetMainCateInfo;
import com.allavio.android.user.entity.pet.main.PetMainInfo;
import com.allavio.android.user.entity.pet.main.PetMainMedalInfo;
import com.allavio.android.user.entity.pet.main.PetMainScoreInfo;
import com.allavio.android.user.entity.pet.main.PetMainTipInfo;

import java.util.List;

public interface IPetMainView extends IBaseMvpView {

    /** 显示加载的框*/
    void showLoading(String message);

    /** 隐藏加载的框*/
    void dismissLoading();

    /**宠主数据*/
    void handledMainUI(@NonNull PetMainInfo data);

    /**更新勋章View*/
    void handledMedalView(@NonNull PetMainMedalInfo data);

    /**更新小票View*/
    void handledTipView(@Nullable PetMainTipInfo data);

    /**更新积分View*/
    void handledPetValueView(@NonNull PetMainScoreInfo data);

    /**处理宠物是否展示以及头像等信息*/
    void handledPetView(boolean isShowPet,int[] icons);

    /**处理分类数据以及初始化分类选中*/
    void handledCateList(@NonNull List<PetMainCateInfo> data,int selectSize,String cate_index);

    /**保存成功*/
    void savePetSucceed();

    /** 页面关闭*/
    void finish();

}
