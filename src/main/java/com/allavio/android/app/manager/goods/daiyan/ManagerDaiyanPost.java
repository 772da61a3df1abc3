/*
 * Holds the data for one daiyan post: the goods, the user's pets as label items with a single
 * selection, and a tip text. setInfo fills all three from a server object and preselects the first
 * pet. setChecked and getChecked keep and read the selection. onDestory drops the pet list. After
 * that call, isHasInfos is false, getInfos returns null and setInfo no longer loads pets.
 */
package com.allavio.android.app.manager.goods.daiyan;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.EntityGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 包含代言的所有信息
 */

public class ManagerDaiyanPost extends BasicManager {
    private EntityGoodsInfo goodsInfo;
    private List<EntityLabelKeyInfo> keyInfos;
    /**
     * Default tip, used until setInfo replaces it. Like the tip that setInfo builds, it holds a
     * <br/> break.
     */
    private String daiyan_tip="每次代言奖励20积分，每件商品每只宠物限代言一次，代言成功后宠物会出现在代言商品的介绍里。<br/>不含代言商品或者商品与宠物合成照将被取消代言，积分收回。";
    public ManagerDaiyanPost(){
        goodsInfo=new EntityGoodsInfo();
        keyInfos=new ArrayList<>();
    }

    public String getTip(){
        return daiyan_tip;
    }
    public EntityGoodsInfo getGoods(){
        return goodsInfo;
    }
    @Override
    public boolean isHasInfos() {
        return keyInfos!=null&&(!keyInfos.isEmpty());
    }

    @Override
    public int getSize() {
        return isHasInfos()?keyInfos.size():0;
    }

    @Override
    public List<EntityLabelKeyInfo> getInfos() {
        return keyInfos;
    }

    /**
     * 获取选中的数据
     * @return
     */
    public EntityLabelKeyInfo getChecked(){
        // Returns the first checked pet. It returns null when no pet is checked or the list is
        // empty or destroyed.
        if(isHasInfos()){
            for(int i=0;i<keyInfos.size();i++){
                if(keyInfos.get(i).isCheck()){
                    return keyInfos.get(i);
                }
            }
        }
        return null;
    }
    /**
     * 设置选中的数据
     * @param posi
     */
    public void setChecked(int posi){
        // Checks only index posi and unchecks every other pet. A posi outside the list leaves no
        // pet checked.
        if(isHasInfos()){
            for(int i=0;i<keyInfos.size();i++){
                keyInfos.get(i).setCheck(posi==i);
            }
        }
    }

    @Override
    public void setInfo(JSONObject jsonObject) {
        super.setInfo(jsonObject);
        if(jsonObject!=null){
            // optString gives "" for a missing key. With neither key present, the tip becomes just
            // "<br/>".
            this.daiyan_tip=jsonObject.optString("reward_tip")+"<br/>"+jsonObject.optString("upload_tip");
            this.goodsInfo.formatGoodsInfo(jsonObject.optJSONObject("goods"),"gid","subject","photo","price");
            final JSONArray pets=jsonObject.optJSONArray("pets");
            // The pet list is replaced only when "pets" has entries. An empty array keeps the
            // earlier pets and their checks.
            if(keyInfos!=null&&!StringUtil.isEmptyJSONArray(pets)){
                keyInfos.clear();
                EntityLabelKeyInfo tempInfo;
                for(int i=0;i<pets.length();i++){
                    tempInfo=new EntityLabelKeyInfo(pets.optJSONObject(i),"pid","petname");
                    // A pet whose "dyed" is 1 gets the remark 已经代言; every other pet gets an empty
                    // remark.
                    tempInfo.setReamrk(pets.optJSONObject(i).optInt("dyed")==1?"已经代言":"");
                    // Preselecting the first pet means getChecked returns non-null after any
                    // non-empty load.
                    if(i==0){
                        tempInfo.setCheck(true);
                    }
                    keyInfos.add(tempInfo);
                }
            }
        }
    }
    @Override
    public void onDestory() {
        if(keyInfos!=null){
            keyInfos.clear();
            keyInfos=null ;
        }

    }
}
