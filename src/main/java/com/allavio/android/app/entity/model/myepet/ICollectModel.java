package com.allavio.android.app.entity.model.myepet;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.basic.mvp.BaseIModel;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 收藏商品数据模型
 */
public interface ICollectModel extends BaseIModel {


    /***
     * 解析商品信息
     */
    void analysisGoodsList(@NonNull JSONObject jsonObject,int page);

    /***
     * 移除商品
     */
    void delete(int position);

    /**
     * 获取商品信息
     */
    List<BasicEntity> getCollectGoodsInfo();

}
