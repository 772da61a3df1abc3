/*
 * Tracks goods that can be returned or exchanged, built from a JSON array into entities with a
 * checked flag and a checked quantity. Tap and select-all methods change the flags. The summary
 * methods then read only checked entities to give a total quantity, a tip text, a pipe-joined id
 * string and a JSON array. resultJsonObject keeps the last non-null response as text.
 */
package com.allavio.android.app.manager.myepet.myreturn;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.myreturn.EntityMyReturnGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.ToastUtils;

public class ManagerMyreturnApply extends BasicManager {
    public String resultJsonObject = "";

    /**
     * Tells setCheckAll which state to apply next; it starts true, so the first call checks every
     * item.
     */
    public boolean currentIsCheckAll = true;

    private List<EntityMyReturnGoods> returnGoodses = new ArrayList<EntityMyReturnGoods>();

    public String getCurrentCheckTip(int currentCheckedNumber) {
        // For 3 checked goods the tip is HTML text with 3 inside a font color tag; 0 or less gives
        // the plain prompt.
        return currentCheckedNumber > 0 ? "当前已经选择<font color='#FC6E51'>"+ currentCheckedNumber + "</font>件商品" : "选择需要退换货商品及数量";
    }

    public int getCurrentCheckedNumber() {
        // Sums getCheckedNumber over checked entities only; an empty or null list gives 0.
        int money = 0;
        if (isHasInfos()) {
            for (EntityMyReturnGoods goodsInfo : returnGoodses) {
                if (goodsInfo.isCheck()) {
                    money += goodsInfo.getCheckedNumber();
                }
            }
        }
        return money;
    }

    public String getGoodsGids()
    {
        String goods_gids = "";
        if (returnGoodses != null)
        {
            for (EntityMyReturnGoods goodsInfo : returnGoodses)
            {
                if (goodsInfo.isCheck())
                {
                    // Each checked item adds its gids-and-number text followed by "|", so two
                    // checked items give "a|b|" with a trailing bar; none gives an empty string.
                    goods_gids += goodsInfo.getGidsAndNumber() + "|";
                }
            }
        }
        return goods_gids;
    }

    @Override
    public List<EntityMyReturnGoods> getInfos() {
        return returnGoodses;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? returnGoodses.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return returnGoodses != null && !returnGoodses.isEmpty();
    }

    @Override
    public void onDestory() {

    }

    public void setCheckAll() {
        if (isHasInfos()) {
            for (EntityMyReturnGoods mReturnGoods : returnGoodses) {
                mReturnGoods.setCheck(currentIsCheckAll);
            }
        }
        // The toast reports the action just taken, and the flag is flipped afterwards so that the
        // next call reverses it.
        ToastUtils.showShort(currentIsCheckAll ? "选择全部" : "取消全部");
        currentIsCheckAll = !currentIsCheckAll;
    }

    @Override
    public void setInfos(JSONArray jsonArray) {
        super.setInfos(jsonArray);
        // When StringUtils.isEmptyArray reports the array as empty, the previous list is kept.
        if (!StringUtils.isEmptyArray(jsonArray)) {
            if (returnGoodses != null) {
                returnGoodses.clear();
                for (int index = 0; index < jsonArray.length(); index++) {
                    EntityMyReturnGoods entity = new EntityMyReturnGoods(1, jsonArray.optJSONObject(index));
                    entity.setTip(jsonArray.optJSONObject(index).optString("tip"));
                    returnGoodses.add(entity);
                }
            }
        }
    }

    public void setOnclickPositionCheck(int position) {
        if (isHasInfos()) {
            // position must be a valid index, or ArrayList.get throws IndexOutOfBoundsException.
            EntityMyReturnGoods entity = returnGoodses.get(position);
            entity.setAutoCheck();
        }
    }

    public void setResultJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            resultJsonObject = jsonObject.toString();
        }
    }

    public JSONArray toArrayByGoodsInfos() {
        JSONArray jsonArray = new JSONArray();
        if (isHasInfos()) {
            for (EntityMyReturnGoods entity : returnGoodses) {
                if (entity.isCheck()) {
                    jsonArray.put(entity.toJsonObject());
                }
            }
        }
        return jsonArray;
    }
}
