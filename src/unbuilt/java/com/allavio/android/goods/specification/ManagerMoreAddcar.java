/*
 * Holds the tiered quantity rules for adding to cart, kept sorted ascending by num so that the
 * first rule is the minimum purchase. It marks at most one rule as checked, chosen by index or by
 * a purchase quantity, and reports which one that is. Both setInfo and setInfoData replace the
 * whole list and re-sort it.
 */
package com.allavio.android.goods.specification;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.goods.entity.specification.RulesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ManagerMoreAddcar extends BasicManager {
    private final List<RulesEntity> infos = new ArrayList<RulesEntity>();

    @Override
    public boolean isHasInfos(){
        return infos!=null&&!infos.isEmpty();
    }
    @Override
    public int getSize(){
        return isHasInfos()?infos.size():0;
    }

    @Override
    public List<RulesEntity>  getInfos(){
        // Returns the live list, so changes made by callers alter this manager's state and
        // ordering.
        return infos;
    }

    /**
     * 获取最小购买数
     * @return
     */
    public int getMinnum(){
        return isHasInfos()?infos.get(0).getNum():0;
    }

    /**
     * 设置选中
     * @param index
     */
    public void setChecked(int index){
        if(!isHasInfos()) return;

        for(int i=0;i<getSize();i++){
            // Checks only the given index; an out-of-range index such as -1 clears every rule.
            infos.get(i).setCheck(index == i);
        }

    }

    /**
     * Checks the last rule in list order whose num is no more than size; if none match, all rules
     * stay unchecked.
     */
    public void setCheckedBynum(int size) {
        if(!isHasInfos()) return;

        // Example with nums 2, 5 and 10 and a size of 7: 10 fails and clears all, then 5 matches
        // and index 1 is checked. A size of 1 clears all and matches nothing.
        for(int i=infos.size()-1;i>=0;i--){
            if(size>=infos.get(i).getNum()){
                setChecked(i);
                return;
            }else{
                setChecked(-1);
            }
        }

    }

    /**
     * 获取选中的规则位置
     * @return
     */
    public int getChecked() {
        if(!isHasInfos()) return -1;

        for(int i=0;i<getSize();i++){
            if(infos.get(i).isCheck()){
                return i;
            }
        }


        return -1;
    }

    /**
     * 解析规则数据并排序
     * @param objects
     */
    @Override
    public void setInfo(JSONObject objects) {
        infos.clear();
        // The rules field is read as a JSON array string; sorting it afterwards keeps index 0 at
        // the smallest num.
        infos.addAll(JSON.parseArray(objects.optString("rules"), RulesEntity.class));
        Collections.sort(infos, new CompareRulesForGoods());
    }
    public void setInfoData(List<RulesEntity> infos){
        this.infos.clear();
        this.infos.addAll(infos);
        Collections.sort(this.infos, new CompareRulesForGoods());
    }

    @Override
    public void onDestory() {
        infos.clear();
    }
}
