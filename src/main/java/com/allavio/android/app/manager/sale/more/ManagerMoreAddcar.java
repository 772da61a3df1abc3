/*
 * Prices a quantity-based discount for one goods item. setInfo loads the discount rules, sorted
 * ascending by num, plus the goods whose sale price is the base price. setCheckedBynum picks the
 * rule for a quantity. FormatToResult then builds the price summary text and writes the saving
 * into every rule.
 */
package com.allavio.android.app.manager.sale.more;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.sales.more.EntityMoreAddcartGoods;
import com.allavio.android.app.entity.sales.more.EntityMoreyhRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerMoreAddcar extends BasicManager {
    private final List<EntityMoreyhRule> infos= new ArrayList<>();
    private EntityMoreAddcartGoods goodsInfo=new EntityMoreAddcartGoods();

    /**
     * Parses the sale price string and multiplies it by num, so "12.5" with num 4 gives 50.0;
     * Float.parseFloat throws on non-numeric text.
     */
    public float FormatOldPriceBynum(int num){
        return Float.parseFloat(goodsInfo.getSale_price())*num;
    }


    /**
     * Returns "" unless a rule is checked. Example: sale price 10, num 3 and a rule price of 27
     * give an original price of 30 and a saving of 3. The text reads original 30 - saving 3 =
     * total 27, with both totals wrapped in grey colour markup.
     */
    public String FormatToResult(int num){
        if (!infos.isEmpty() && getChecked()>-1){
            EntityMoreyhRule entityMoreyhRule=infos.get(getChecked());
            float oldPrice=FormatOldPriceBynum(num);
            float allPrice=entityMoreyhRule.FormatPriceBynum(num);
            float avingPrice=oldPrice-allPrice;
            setsAvingData(StringUtils.formatDecimal(avingPrice));

            String old=new StringBuilder("原价：¥ ").append(StringUtils.colorHtml(StringUtils.formatDecimal(oldPrice),"#999999")).toString();
            String end=new StringBuilder("合计：¥ ").append(StringUtils.colorHtml(StringUtils.formatDecimal(allPrice),"#999999")).toString();
            return new StringBuilder(old).append(" - 节省：¥ ")
                    .append(StringUtils.formatDecimal(avingPrice)).append(" = ").append(end).toString();
        }
        return "";
    }


    public int getChecked(){
        if (isHasInfos()){
            for (int i = 0; i < getSize(); i++) {
                if (infos.get(i).isCheck()){
                    return i;
                }
            }
        }

        return -1;
    }

    public EntityMoreAddcartGoods getGoods(){
        return goodsInfo;
    }


    @Override
    public List<EntityMoreyhRule> getInfos() {
        return infos;
    }

    public int getMinnum(){
        if (isHasInfos()){
            // Because the rules are sorted ascending, index 0 holds the smallest num.
            return infos.get(0).getNum();
        }
        return 0;
    }
    @Override
    public int getSize() {
        return (isHasInfos()? infos.size():0);
    }

    @Override
    public boolean isHasInfos() {
        return infos!=null && !infos.isEmpty();
    }

    @Override
    public void onDestory() {
        infos.clear();
    }

    public void setChecked(int index){
        if (isHasInfos()){
            for (int i = 0; i < getSize(); i++) {
                infos.get(i).setCheck(index==i);
            }
        }
    }


    public void setCheckedBynum(int num){
        if (isHasInfos()){
            // Scans from the largest threshold down and checks the first rule whose num is at most
            // the quantity. With nums 2, 5 and 10, a num of 7 checks index 1, and a num of 1
            // leaves every rule unchecked.
            for (int i = getSize()-1; i>=0; i--) {
                if (num >= infos.get(i).getNum()){
                    setChecked(i);
                    return;
                }else{
                    setChecked(-1);
                }
            }
        }
    }

    @Override
    public void setInfo(JSONObject jsonObject) {
        infos.clear();
        infos.addAll(JSON.parseArray(jsonObject.optString("rules"), EntityMoreyhRule.class));
        // This sort is what lets getMinnum and setCheckedBynum rely on ascending order.
        Collections.sort(infos,new CompareRules());
        goodsInfo= JSON.parseObject(jsonObject.optString("good"),EntityMoreAddcartGoods.class);
    }

    public void setsAvingData(String price){
        if (isHasInfos()){
            for (int i = 0; i < getSize(); i++) {
                infos.get(i).setSavePrice(price);
            }
        }
    }
}
