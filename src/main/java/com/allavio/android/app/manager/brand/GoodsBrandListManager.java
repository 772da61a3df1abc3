/*
 * Builds a flat, typed list of display blocks for a brand page from a JSON array of template
 * objects. Each object's "type" selects the fastjson class it is mapped to. Type 12 merges its
 * goods with a parallel extList, type 18 gains an extra coupon, and type 101 prepares its ad/goods
 * entries. Only blocks whose is_show is 1 are kept, and types 12 and 20 are then flattened: a type
 * 12 block is followed by its goods as type-50 rows and reports its position and first menu to the
 * listener, while a type 20 block is replaced by its trial reports as type-52 rows. Page 1 resets
 * the list; every other page appends.
 */
package com.allavio.android.app.manager.brand;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityCashCoupon;
import com.allavio.android.app.entity.templeteindex.EntityTabMenu;
import com.allavio.android.app.entity.templeteindex.EntityTemplate12ForBrand;
import com.allavio.android.app.entity.templeteindex.EntityTemplete1;
import com.allavio.android.app.entity.templeteindex.EntityTemplete10;
import com.allavio.android.app.entity.templeteindex.EntityTemplete100;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101AdvAndGoods;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102;
import com.allavio.android.app.entity.templeteindex.EntityTemplete107Item;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11;
import com.allavio.android.app.entity.templeteindex.EntityTemplete13;
import com.allavio.android.app.entity.templeteindex.EntityTemplete14;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;
import com.allavio.android.app.entity.templeteindex.EntityTemplete17;
import com.allavio.android.app.entity.templeteindex.EntityTemplete18;
import com.allavio.android.app.entity.templeteindex.EntityTemplete19;
import com.allavio.android.app.entity.templeteindex.EntityTemplete2;
import com.allavio.android.app.entity.templeteindex.EntityTemplete20;
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;
import com.allavio.android.app.entity.templeteindex.EntityTemplete22;
import com.allavio.android.app.entity.templeteindex.EntityTemplete23;
import com.allavio.android.app.entity.templeteindex.EntityTemplete24;
import com.allavio.android.app.entity.templeteindex.EntityTemplete25;
import com.allavio.android.app.entity.templeteindex.EntityTemplete3;
import com.allavio.android.app.entity.templeteindex.EntityTemplete7;
import com.allavio.android.app.entity.templeteindex.EntityTemplete8;
import com.allavio.android.app.entity.templeteindex.EntityTemplete9;
import com.allavio.android.app.entity.templeteindex.EntityTrialReport;
import com.allavio.android.app.listenner.GoodsBrandsTypeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonMerger;

public class GoodsBrandListManager extends BasicManager {
    /**
     * The list is final and is only cleared and refilled, so references returned by getInfos and
     * getDataInfos stay current across pages.
     */
    private final List<BasicEntity> dataInfos=new ArrayList<>();

    @Override
    public List<? extends BasicEntity> getInfos() {
        return dataInfos;
    }

    @Override
    public boolean isHasInfos() {
        return dataInfos!=null&&(!dataInfos.isEmpty());
    }

    @Override
    public int getSize() {
        return dataInfos.size();
    }

    public List<BasicEntity> getDataInfos() {
        return dataInfos;
    }


    //品牌馆列表
    public void setInfoTemplate(JSONArray list,JSONArray extList, int page, GoodsBrandsTypeListener listener){
        // Only the template list goes to the base class; extList is read solely by the type 12
        // branch.
        super.setInfos(list);
        // Only exactly page 1 clears the list; page 0 or a negative page appends just as later
        // pages do.
        if(page==1){
            dataInfos.clear();
        }
        if(list!=null&&list.length()>0){
            for(int position=0;position<list.length();position++){
                // Each element must be a JSON object, because optJSONObject returns null otherwise
                // and the next line reads from it.
                JSONObject jsonObject=list.optJSONObject(position);
                // optInt yields 0 for a missing type, which matches no case, so item stays null
                // and the entry is skipped.
                int type = jsonObject.optInt("type");
                EntityBasicTemplete item = null;
                // Types without a case, such as 4, 5, 6 or 103, also leave item null and are
                // dropped.
                switch (type){
                    case 1:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete1.class);
                        break;
                    case 2:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete2.class);
                        break;
                    case 3:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete3.class);
                        break;
                    case 7:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete7.class);
                        break;
                    case 8:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete8.class);
                        break;
                    case 9:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete9.class);
                        break;
                    case 10:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete10.class);
                        break;
                    case 11:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete11.class);
                        break;
                    case 12:
                        ArrayList<GoodsListTemplateItemEntityV4> goods = new ArrayList<>();
                        // item starts as an empty type 12 template, filled by hand below when
                        // merged goods exist.
                        item = new EntityTemplate12ForBrand();
                        try {
                            JSONArray mList = jsonObject.optJSONArray("list");
                            if (extList!=null){
                                // extList drives the loop and entry i is paired with entry i of
                                // the template's own "list". The two arrays must line up by
                                // position, and the template list needs at least as many entries
                                // as extList.
                                for (int i = 0; i < extList.length(); i++) {
                                    JSON main = JSON.parseObject(mList.get(i).toString());
                                    com.alibaba.fastjson.JSONObject eve = JSON.parseObject(extList.get(i).toString());
                                    // A non-empty ext entry is combined with the main goods object
                                    // through JsonMerger.merge before mapping; an empty or null
                                    // ext entry leaves the main object to be mapped as it is.
                                    if (eve!=null&&!eve.isEmpty()){
                                        com.alibaba.fastjson.JSONObject newGoods = JsonMerger.merge(JSON.parseObject(String.valueOf(main)), JSON.parseObject(String.valueOf(eve)));
                                        goods.add(JSON.parseObject(newGoods.toJSONString(), GoodsListTemplateItemEntityV4.class));
                                    }else {
                                        goods.add(JSON.parseObject(main.toJSONString(),GoodsListTemplateItemEntityV4.class));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                        }

                        // When no goods were built, for example because extList was null, the
                        // whole template is mapped directly from the JSON. Otherwise only the
                        // merged goods and the "menus" array are set by hand on the empty
                        // template.
                        if (goods.isEmpty()){
                            item = JSON.parseObject(jsonObject.toString(),EntityTemplate12ForBrand.class);
                        }else {
                            ((EntityTemplate12ForBrand)item).setList(goods);
                            ((EntityTemplate12ForBrand)item).setMenus((ArrayList<EntityTabMenu>) JSON.parseArray(jsonObject.optJSONArray("menus").toString(), EntityTabMenu.class));
                        }
                        break;
                    case 13:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete13.class);
                        break;
                    case 14:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete14.class);
                        break;
                    case 15:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete15.class);
                        break;
                    case 16:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete16.class);
                        break;
                    case 17:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete17.class);
                        break;
                    case 18:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete18.class);
                        //添加更多优惠券
                        EntityCashCoupon coupon=new EntityCashCoupon();
                        // An extra coupon with is_get set to -1 and nothing else set is appended
                        // after the parsed coupons, so getValue() must be non-null.
                        coupon.setIs_get(-1);
                        ((EntityTemplete18)item).getValue().add(coupon);
                        break;
                    case 19:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete19.class);
                        break;
                    case 20:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete20.class);
                        break;
                    case 21:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete21.class);
                        break;
                    case 22:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete22.class);
                        break;
                    case 23:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete23.class);
                        break;
                    case 24:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete24.class);
                        break;
                    case 25:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete25.class);
                        break;
                    case 100:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete100.class);
                        break;
                    case 102:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete102.class);
                        break;
                    case 101:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete101.class);
                        // The mapped template must carry data; every ad/goods entry then has
                        // setGoodAndMoreData called once before it is stored.
                        ArrayList<EntityTemplete101AdvAndGoods> list1 = ((EntityTemplete101) item).getData().getAdvAndGoods();
                        if (list1 != null && !list1.isEmpty()) {
                            for (EntityTemplete101AdvAndGoods info : list1) {
                                info.setGoodAndMoreData();
                            }
                        }
                        break;
                    case 107:
                        item = (EntityBasicTemplete) JSON.parseObject(jsonObject.toString(), EntityTemplete107Item.class);
                        break;

                }
                if(item!=null){
                    // The JSON type is copied onto the entity, so the checks below and later
                    // readers use the entity's own itemType.
                    item.setItemType(type);
                    // Blocks whose is_show is not 1 are dropped entirely, together with any goods
                    // or reports they carry.
                    if(item.getIs_show()==1){
                        dataInfos.add(item);
                        if (item.getItemType() == 12) {
                            // indexOf returns the block's position in the whole list, which on
                            // later pages includes earlier pages' entries; that position is what
                            // the listener receives.
                            int index = dataInfos.indexOf(item);
                            EntityTemplate12ForBrand template12ForBrand = ((EntityTemplate12ForBrand)item);
                            // The first menu is read without checks, so a shown type 12 block
                            // needs at least one menu.
                            String menuParam = template12ForBrand.getMenus().get(0).getMenu_param();
                            String menu_param_key = template12ForBrand.getMenus().get(0).getMenu_param_key();
                            ArrayList<BasicEntity> item12Data = new ArrayList<>();
                            if (template12ForBrand.getList()==null||template12ForBrand.getList().isEmpty()){
                            }else {
                                for (GoodsListTemplateItemEntityV4 info : template12ForBrand.getList()) {
                                    // Goods rows are retagged as type 50 and placed directly after
                                    // their template block.
                                    info.setItemType(50);
                                    item12Data.add(info);
                                }
                            }
                            dataInfos.addAll(item12Data);
                            if (listener != null) {
                                // The callback fires after the goods are added, once for each
                                // shown type 12 block, with the block's index and the first menu's
                                // param and key.
                                listener.callBack(index, menuParam, menu_param_key);
                            }
                        }
                        if (item.getItemType() == 20) {
                            int index = dataInfos.indexOf(item);
                            // The type 20 block is removed and only its reports remain. For
                            // example, if the block is the 5th entry and has 3 reports, removal
                            // leaves 4 entries and the reports bring the total to 7.
                            dataInfos.remove(index);
                            ArrayList<BasicEntity> entityTrialReports = new ArrayList<>();
                            EntityTemplete20 value = (EntityTemplete20) item;
                            if (value.getValue() != null && !value.getValue().isEmpty()) {
                                for (EntityTrialReport trialReport : value.getValue()) {
                                    // Each trial report is retagged as type 52 so it is shown as
                                    // its own row.
                                    trialReport.setItemType(52);
                                    entityTrialReports.add(trialReport);
                                }
                            }
                            dataInfos.addAll(entityTrialReports);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestory() {

    }
}
