/*
 * Holds the state behind a goods list page. setInfo reads each page of the server response into
 * goods items, sort options, filter groups, cart info and the parameter maps. The
 * setDefaultParams, setSearchParams and setNoDataParams methods copy those maps into an XHttpUtils
 * request, so they must run after the response that fills them. The sort mode string sent with
 * requests is changed through setMode or setCheckedSort. synchronizeSelectData copies filter
 * choices made elsewhere back into the stored filter groups.
 */
package com.allavio.android.app.manager.goods.list;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.cart.order.EntityPollOrder;
import com.allavio.android.app.entity.goods.EntityGoodsSelector;
import com.allavio.android.app.entity.goods.EntitySelectorRow;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankInfo;
import com.allavio.android.app.entity.goods.list.EntitySelectInfo;
import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表数据管理
 */
@Deprecated
public class ManagerGoodsList extends BasicManager
{


    public static final String CX = "cx"; //处理促销的特殊ID
    private final String order_by_default = "def_desc";          //默认排序规则
    private final String order_by_solds = "sold_desc";        //销量排序规则
    private final String order_by_price_up = "price_asc";        //价格增加排序规则
    private final String order_by_price_down = "price_desc";        //价格降序排列的规则
    /**
     * Sent as the sort order of requests. It starts as "def_desc" and only setMode changes it.
     */
    public String CURRENT_ORDER_NAME = order_by_default;
    private String CurrentTypeid = "";
    //默认传递的搜索参数
    private Map<String, String> defaultParamsMap;
    //其他参数
    private Map<String, String> otherParamsMap;
    //其它类型的传递过来的数据的中存在的内容，避免直接跳入商品列表中传递过来的参数
    private Map<String, String> noDataParamsMap;
    //另外一个管理搜索框中传递过来的参数
    @Deprecated
    private Map<String, String> searchbarParamsMap;
    //包含的所有详情数据
    private List<GoodsListTemplateItemEntityV4> goodsInfos;
    //包含的排序数据
    private List<EntitySortRankInfo> entitySortInfos;
    //包含的筛选数据
    private List<EntitySelectInfo> entitySelectInfos;
    //商品搜索的cateid|菜单搜索的cateid
    private String Cateid = "";
    //主要用于标识目前处于哪一个模块
    private String window = "";
    //组件-中如果没有商品时候的错误提示
    private String no_goods_tip = "";

    /**
     * Replaced only when a response includes "cart_info"; otherwise the last value is kept.
     */
    private EntityPollOrder entityPollOrder = null;
    private JSONArray pet_type_recommend;
    private JSONArray sc_data = null;
    private String currentTitle1 = "默认";
    public ManagerGoodsList()
    {
        this.CURRENT_ORDER_NAME = order_by_default;
        otherParamsMap = new HashMap<>();
        defaultParamsMap = new HashMap<>();
        searchbarParamsMap = new HashMap<>();
        noDataParamsMap=new HashMap<>();
        goodsInfos = new ArrayList<>();
        entitySortInfos = new ArrayList<>();
        entitySelectInfos = new ArrayList<>();
    }

    /**
     * 格式化参数
     */
    public void FormatParams(String params)
    {
        // An empty or null string returns early, so the filter parameters from the previous call
        // stay in place.
        if (TextUtils.isEmpty(params))
        {
            return;
        }

        otherParamsMap.clear();
        // The JSON object is read as a string-to-string map. For example,
        // {"cateid":"5","brand":"2"} leaves Cateid as "5" and otherParamsMap as {brand: 2}, so
        // isHasChooses then returns true.
        otherParamsMap.putAll(JSON.parseObject(params, new TypeReference<Map<String, String>>()
        {
        }));
        if (null != otherParamsMap && !otherParamsMap.isEmpty())
        {
            if (otherParamsMap.containsKey("keyword"))
            {

            }
            if (otherParamsMap.containsKey("cateid"))
            {
                setCateid(otherParamsMap.get("cateid"));
                // cateid is moved out of the map into Cateid, so it is held only as the category
                // and not as a filter choice.
                otherParamsMap.remove("cateid");
            }
        }
    }

    /**
     * 格式化默认的参数
     *
     * @param paramsArray
     */
    public void formatDefaultParams(JSONArray paramsArray)
    {
        // The map is cleared before the input is checked, so a null or empty array removes all
        // earlier default parameters.
        defaultParamsMap.clear();
        if (null == paramsArray || paramsArray.length() <= 0)
        {
            return;
        }
        for (int i = 0; i < paramsArray.length(); i++)
        {
            JSONObject jsonObject = paramsArray.optJSONObject(i);
            // Each element gives one entry from its "name" and "value". optString returns "" when
            // a key is missing, and a repeated name keeps its last value.
            defaultParamsMap.put(jsonObject.optString("name"), jsonObject.optString("value"));
        }
    }

    public void formatSearchParams(JSONArray paramsArray)
    {
        // Same steps as formatDefaultParams, applied to the search bar parameters.
        searchbarParamsMap.clear();
        if (null == paramsArray || paramsArray.length() <= 0)
        {
            return;
        }
        for (int i = 0; i < paramsArray.length(); i++)
        {
            JSONObject jsonObject = paramsArray.optJSONObject(i);
            searchbarParamsMap.put(jsonObject.optString("name"), jsonObject.optString("value"));
        }
    }

    public String getCurrentTitle1()
    {
        return currentTitle1;
    }

    public EntityPollOrder getEntityPollOrder()
    {
        return entityPollOrder;
    }

    public List<EntitySelectInfo> getEntitySelectInfos()
    {
        return entitySelectInfos;
    }

    @Override
    public List<GoodsListTemplateItemEntityV4> getInfos()
    {
        return goodsInfos;
    }

    public String getMode()
    {
        return CURRENT_ORDER_NAME;
    }

    public String getNo_goods_tip()
    {
        return no_goods_tip;
    }

    public String getParamCateid()
    {
        return Cateid;
    }

    public JSONArray getPet_type_recommend()
    {
        return pet_type_recommend;
    }

    public JSONArray getSc_data()
    {
        return sc_data;
    }

    @Override
    public int getSize()
    {
        if (isHasInfos())
        {
            return goodsInfos.size();
        }
        else
        {
            return 0;
        }
    }

    public List<EntitySortRankInfo> getSortInfos()
    {
        return entitySortInfos;
    }

    /**
     * 从集合中找出type等于传递过来的数据的排序信息
     *
     * @param title1
     * @return
     */
    public EntitySortRankInfo getSortRankForType(String title1)
    {
        // Returns the first sort entry whose type equals title1, or null when none matches. title1
        // must not be null, because equals is called on it.
        for (EntitySortRankInfo entitySortRankInfo : entitySortInfos)
        {
            if (title1.equals(entitySortRankInfo.getType()))
            {
                return entitySortRankInfo;
            }
        }
        return null;
    }

    public String getTypeid()
    {
        return CurrentTypeid;
    }

    public String getWindow()
    {
        return window;
    }

    /**
     * 判断是否存在筛选数据信息。
     *
     * @return
     */
    public boolean isHasChooses()
    {
        return (null != otherParamsMap && !otherParamsMap.isEmpty());
    }

    @Override
    public boolean isHasInfos()
    {
        return null != goodsInfos && !goodsInfos.isEmpty();
    }

    /**
     * 判断是否含义有排序信息。
     *
     * @return
     */
    public boolean isHasSort()
    {
        return null != entitySortInfos && !entitySortInfos.isEmpty();
    }

    @Override
    public void onDestory()
    {
        if (null != goodsInfos)
        {
            goodsInfos.clear();
            goodsInfos = null;
        }
    }

    public void setCateid(String cateid)
    {
        Cateid = cateid;
    }

    /**
     * 设置选中后的排序方式
     *
     * @param indexSon
     */
    public void setCheckedSort(int indexSon)
    {
        int indexParent = 0;
        if (isHasSort())
        {
            // Only the first sort group at index 0 is used. indexSon is the item within that
            // group: it becomes the only checked item, and its value and title become the current
            // sort mode and title.
            for (int i = 0; i < entitySortInfos.get(indexParent).getList().size(); i++)
            {
                entitySortInfos.get(indexParent).getList().get(i).setCheck(indexSon == i);
                //每次都执行一下，但是有逻辑的保证，只有一次真实的改变
                if (indexSon == i)
                {
                    this.setMode(entitySortInfos.get(indexParent).getList().get(i).getValue());
                    this.currentTitle1 = entitySortInfos.get(indexParent).getList().get(i).getItem();
                }
            }
        }
    }

    public void setDefaultParams(XHttpUtils xHttpUtils)
    {
        if(null==xHttpUtils){
            return;
        }
        if (null == defaultParamsMap || defaultParamsMap.isEmpty())
        {
            return;
        }

        Set<String> keySet = defaultParamsMap.keySet();
        for (String key : keySet)
        {
            // Each default parameter is added to the request under its own name. A null helper or
            // an empty map adds nothing.
            xHttpUtils.addPara(key,defaultParamsMap.get(key));
        }
    }

    public void setEntitySelectInfos(List<EntitySelectInfo> entitySelectInfos)
    {
        this.entitySelectInfos = entitySelectInfos;
    }

    @Override
    public void setInfo(JSONObject jsonObject, int index)
    {
        // The base class receives the object before the page fields below are read from it.
        super.setInfo(jsonObject);

        if (null != jsonObject)
        {
            // Each of these optional fields is read again on every call, so a key missing from a
            // later page resets the stored value to null or "".
            epetPageTag = jsonObject.optJSONObject("epetPageTag");
            window = jsonObject.optString("window");
            no_goods_tip = jsonObject.optString("no_goods_tip");
            CurrentTypeid = jsonObject.optString("typeid");
            setSc_data(jsonObject.optJSONArray("sc_data"));
            //列表的相关数据
            JSONArray listJSONArray = jsonObject.optJSONArray("list");
            // Page index 0 or 1 starts a new list. Higher indexes append, so for example page 2
            // adds its items after those of page 1.
            if (index <= 1)
            {
                goodsInfos.clear();
            }
            if (null != listJSONArray && listJSONArray.length() > 0)
            {
                for (int i = 0; i < listJSONArray.length(); i++)
                {
                    // Each list element is turned into an item through its JSON text with
                    // fastjson.
                    GoodsListTemplateItemEntityV4 goodsListTemplateItemEntityV4 = JSON.parseObject(listJSONArray.optJSONObject(i).toString(), GoodsListTemplateItemEntityV4.class);
                    goodsInfos.add(goodsListTemplateItemEntityV4);
                }
            }

            //包含的排序数据信息
            JSONArray sortJSONArray = jsonObject.optJSONArray("sort_rank");
            // The sort options are cleared and then rebuilt from this response's "sort_rank"
            // array. Earlier check marks on them are lost.
            entitySortInfos.clear();
            if (null != sortJSONArray && sortJSONArray.length() > 0 && !isHasSort())
            {
                for (int i = 0; i < sortJSONArray.length(); i++)
                {
                    EntitySortRankInfo entitySortRankInfo = new EntitySortRankInfo(sortJSONArray.optJSONObject(i));
                    entitySortInfos.add(entitySortRankInfo);
                }
            }
            //筛选的数据
            if (entitySelectInfos.isEmpty())
            {
                entitySelectInfos.clear();
                if (jsonObject.has("recommend_screen"))
                {
                    JSONArray chooseJSONArray = jsonObject.optJSONArray("recommend_screen");
                    if (null != chooseJSONArray && chooseJSONArray.length() > 0)
                    {
                        for (int i = 0; i < chooseJSONArray.length(); i++)
                        {
                            EntitySelectInfo entitySelectInfo = new EntitySelectInfo(chooseJSONArray.optJSONObject(i));
                            entitySelectInfos.add(entitySelectInfo);
                        }
                    }
                }
            }

            if (jsonObject.has("cart_info"))
            {
                entityPollOrder = JSON.parseObject(jsonObject.optJSONObject("cart_info").toString(), EntityPollOrder.class);
            }

            // Set to null when the key is absent, unlike cart_info, which keeps its last value.
            pet_type_recommend = (jsonObject.has("pet_type_recommend")) ? jsonObject.optJSONArray("pet_type_recommend") : null;

            // The default and search bar maps are rebuilt from this response, so the set*Params
            // methods should be called after it.
            formatDefaultParams(jsonObject.optJSONArray("default_params"));
            formatSearchParams(jsonObject.optJSONArray("searchbar_params"));
        }
    }

    /**
     * 设置排序的方式
     *
     * @param sortIndex
     */
    public void setMode(int sortIndex)
    {
        String mode ="";
        // Maps a sort index to an order string: 2 gives "sold_desc", 3 gives "price_asc" and 4
        // gives "price_desc". Any other value, including 0 and 1, gives "def_desc".
        switch (sortIndex)
        {
            case 2:
                mode = order_by_solds;
                break;
            case 3:
                mode = order_by_price_up;
                break;
            case 4:
                mode = order_by_price_down;
                break;
            default:
                mode = order_by_default;
                break;
        }
        setMode(mode);
    }

    public void setMode(String mode)
    {
        this.CURRENT_ORDER_NAME = mode;
    }

    public void setNoDataParams(XHttpUtils xHttpUtils)
    {
        if(null==xHttpUtils){
            return;
        }
        // Adds nothing while the map is empty.
        if(null==noDataParamsMap || noDataParamsMap.isEmpty()){
            return;
        }
        Set<String> keySet = noDataParamsMap.keySet();
        for (String key : keySet)
        {
            xHttpUtils.addPara(key,noDataParamsMap.get(key));
        }
    }

    public void setSc_data(JSONArray sc_data)
    {
        this.sc_data = sc_data;
    }

    public void setSearchParams(XHttpUtils xHttpUtils)
    {
        if(null==xHttpUtils){
            return;
        }

        if ( searchbarParamsMap==null || searchbarParamsMap.isEmpty())
        {
            return;
        }
        Set<String> keySet =searchbarParamsMap.keySet();
        for (String key : keySet)
        {
            xHttpUtils.addPara(key, searchbarParamsMap.get(key));
        }
    }

    public void setWindow(String window)
    {
        this.window = window;
    }

    /**
     * 同步外部所选择的筛选数据信息
     *
     * @param entityGoodsSelectors
     */
    public void synchronizeSelectData(List<EntityGoodsSelector> entityGoodsSelectors)
    {
        // A null list or null filter groups make this return without changes.
        if (null == entityGoodsSelectors || null == entitySelectInfos)
        {
            return;
        }
        for (EntitySelectInfo entitySelectInfo : entitySelectInfos)
        {
            for (EntityGoodsSelector entityGoodsSelector : entityGoodsSelectors)
            {
                // A filter group matches a selector when the group's value equals the selector's
                // varname. The items of that group are then matched by id against the selector's
                // rows.
                if (entitySelectInfo.getValue().equals(entityGoodsSelector.getVarname()))
                {
                    List<EntitySelectorRow> entitySelectorRows = entityGoodsSelector.getRows();
                    for (EntitySelectItemInfo entitySelectItemInfo : entitySelectInfo.getEntitySelectInfos())
                    {
                        for (EntitySelectorRow entitySelectorRow : entitySelectorRows)
                        {
                            if (entitySelectorRow.getId() == entitySelectItemInfo.getId())
                            {
                                entitySelectItemInfo.setCheck(entitySelectorRow.isCheck());
                                // A checked row sets the group tip to the row's name; an unchecked
                                // row keeps the tip as it was. When several rows are checked, the
                                // tip ends with the name of the last checked row reached.
                                entitySelectInfo.setTip((entitySelectorRow.isCheck()) ? entitySelectorRow.getName() : entitySelectInfo.getTip());
                                // Stops at the first row with a matching id, so later rows with
                                // the same id do not change the item.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
