package com.allavio.android.app.entity.model.myepet;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.basic.mvp.BaseIModel;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

import org.json.JSONObject;

/***
 * 收藏攻略数据模型
 */
public interface IKnowsModel extends BaseIModel {
    
    /***
     * 解析攻略数据
     */
    void analysisKnowList(@NonNull JSONObject jsonObject,int page);

    /***
     * 移除攻略
     */
    void delete(int position);

    /***
     * 获取攻略信息
     */
    List<BasicEntity> getCollectKnowInfos();

}
