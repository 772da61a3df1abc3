/*
 * Builds and sends the goods-list HTTP requests. Each public method creates a new XHttpUtils from
 * the caller's request code, the context held here and a result listener. It adds query parameters
 * and sends them to a relative path. Results come back only through the OnPostResultListener; the
 * methods return nothing. The two list queries share handleOrderModeData, which expands a JSON
 * object string into one parameter per key.
 */
package com.allavio.android.goods.list.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.http.XHttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GoodsListAPIForGoods {
    /**
     * Passed into every request built here; it stays null until setContext runs.
     */
    private Context mContext;
    //提供上下文对象
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Parameters go in a fixed order: keyword, pamsCate, paging sort params, order modes,
     * id_param, page, number_only, pamsKeyWord, cateid, filters, region flag, word_error,
     * pet_type. How XHttpUtils treats a key added twice is not shown here, so check it before
     * reordering.
     */
    public void httpInitData(int requestCode, int currentPage
            , String keyWord, String idParam, String cateid
            , HashMap<String, String> filterHashMap
            , String orderModes
            , boolean isNumber
            , boolean isNodataRelady
            ,Map<String, String> pamsCate
            ,Map<String, String> pamsKeyWord
            ,HashMap<String, String> sortParams
            , int wordError
            , OnPostResultListener onPostResult) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, onPostResult);
        //调用API传参：keyword=鞋子;
        if (!TextUtils.isEmpty(keyWord))
            xHttpUtils.addPara("keyword", keyWord);
        /*跳转过来可能已经带有一些参数，因此优先把这些参数添加进去*/
        if (pamsCate != null) {
            for (Map.Entry<String, String> pams : pamsCate.entrySet()) {
                xHttpUtils.addPara(pams.getKey(), pams.getValue());
            }
        }
        //伪装code:{keyword-113,size-2,brand-2,price-[0,1000]}
        if (currentPage > 1 && sortParams != null && !sortParams.isEmpty() && !isNumber) {
            Iterator iterator = sortParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // A null value becomes the text "null", which is not empty, so it is still added.
                String value = String.valueOf(sortParams.get(key));
                if (!TextUtils.isEmpty(value)) {
                    // Quotes are stripped, so a stored value such as "abc" wrapped in double
                    // quotes goes out as abc.
                    value = value.replace("\"", "");
                }
                xHttpUtils.addPara(key, value);
            }
        }
        //伪装主要排序：goods_sort_mode=new//comment/price
        handleOrderModeData(orderModes, xHttpUtils);
        if (!TextUtils.isEmpty(idParam)) {
            xHttpUtils.addPara("id_param", idParam);
        }
        // The page number is sent even for count-only requests.
        xHttpUtils.addPara("page", String.valueOf(currentPage));
        //只请求个数
        if (isNumber) {
            xHttpUtils.addPara("number_only", String.valueOf(1));
        }
        //筛选条件
        if (pamsKeyWord != null && !pamsKeyWord.isEmpty()) {
            Iterator iterator = pamsKeyWord.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                xHttpUtils.addPara(key, pamsKeyWord.get(key));
            }
        }
        if (!TextUtils.isEmpty(cateid))
            xHttpUtils.addPara("cateid", cateid);
        //新筛选条件
        if (filterHashMap != null) {
            for (Map.Entry<String, String> pams : filterHashMap.entrySet()) {
                // String.valueOf turns a null key or value into the text "null" instead of
                // throwing.
                xHttpUtils.addPara(String.valueOf(pams.getKey()), String.valueOf(pams.getValue()));
            }
        }
        //是否仅查找香港
        if (isNodataRelady) {
            xHttpUtils.addPara(AppConstants.HK_PARAM_KEY, AppConstants.HK_PARAM_VALUE);
        }
        // -1 means no word_error parameter is sent; any other value, including 0, is sent.
        if (wordError != -1) {
            xHttpUtils.addPara("word_error", String.valueOf(wordError));
        }
        xHttpUtils.addPara("pet_type", AppConstants.PET_TYPE);
        xHttpUtils.send("/goods/list/list.html");
    }

    /**
     * 按搜索条件请求商品列表
     */
    public void httpGetGoodsListBySearch(int requestCode, int currentPage
            , String cateid, boolean isNodataRelady
            ,String orderModes
            , Map<String, String> pamsKeyWord
            , OnPostResultListener onPostResult) {
        // Lighter list query: the cateid argument is sent under the keyword key, and id_param,
        // number_only and sort paging params are not added.
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, onPostResult);
        if (!TextUtils.isEmpty(cateid)) {
            xHttpUtils.addPara("keyword", cateid);
        }
        //筛选条件
        if (pamsKeyWord != null && !pamsKeyWord.isEmpty()) {
            Iterator iterator = pamsKeyWord.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                xHttpUtils.addPara(key, pamsKeyWord.get(key));
            }
        }
        //是否仅查找香港
        if (isNodataRelady) {
            xHttpUtils.addPara(AppConstants.HK_PARAM_KEY, AppConstants.HK_PARAM_VALUE);
        }
        //伪装主要排序：goods_sort_mode=new//comment/price
        handleOrderModeData(orderModes, xHttpUtils);
        xHttpUtils.addPara("page", String.valueOf(currentPage));
        xHttpUtils.addPara("pet_type", AppConstants.PET_TYPE);
        xHttpUtils.send("/goods/list/list.html");
    }


    /**
     * All goods ids travel as one string under gids. The region flag and the filters are optional,
     * and the request goes to the Dynamic action of the list path.
     */
    public void httpInitDynamicData(int requestCode, boolean isNodataRelady, String ids, HashMap<String, String> filterHashMap, OnPostResultListener onPostResult) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, onPostResult);
        xHttpUtils.addPara("gids", ids);
        if (isNodataRelady) {
            xHttpUtils.addPara(AppConstants.HK_PARAM_KEY, AppConstants.HK_PARAM_VALUE);
        }
        if (filterHashMap != null) {
            for (Map.Entry<String, String> pam : filterHashMap.entrySet()) {
                xHttpUtils.addPara(String.valueOf(pam.getKey()), String.valueOf(pam.getValue()));
            }
        }
        xHttpUtils.send("/goods/list/list.html?do=Dynamic");
    }

    /***
     * 刷新香港
     */
    public void httpInitDynamicHKData(int requestCode, String ids, OnPostResultListener onPostResult) {
        // Unlike httpInitDynamicData, the region flag is always added here.
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, onPostResult);
        xHttpUtils.addPara("gids", ids);
        xHttpUtils.addPara(AppConstants.HK_PARAM_KEY, AppConstants.HK_PARAM_VALUE);
        xHttpUtils.send("/goods/list/list.html?do=dynamicSearch");
    }

    /**
     * 获取主要排序参数（把json格式字符串转成HashMap）
     *
     * @param orderModes 原字符串
     * @param xHttpUtils 请求对象
     */
    private void handleOrderModeData(String orderModes, XHttpUtils xHttpUtils) {
        // Empty or null input adds nothing. Gson parses into a raw HashMap, so JSON numbers arrive
        // as Doubles: a field holding the number 1 is sent as 1.0. A malformed string makes
        // fromJson throw, and that is not caught here.
        if (!TextUtils.isEmpty(orderModes)) {
            Gson gsonOrder = new Gson();
            HashMap<String, String> sortMap = gsonOrder.fromJson(orderModes, HashMap.class);
            if (sortMap != null && sortMap.size() > 0) {
                for (String key : sortMap.keySet()) {
                    xHttpUtils.addPara(String.valueOf(key), String.valueOf(sortMap.get(key)));
                }
            }
        }
    }

    /**
     * 取消广告接口
     *
     * @param advType          广告类型
     * @param onPostResultForm 结果回调
     */
    public void httpCancelAdvertisingData(int requestCode, String advType, OnPostResultListener onPostResultForm) {
        // This is the one request here built with an explicit POST method.
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, onPostResultForm);
        xHttpUtils.addPara("adv_type", advType);
        xHttpUtils.send("/goods/list/list.html?do=adv");
    }

    /**
     * 活动购物车数据
     */
    public void httpGoodsListCartData(int requestCode, String atid, OnPostResultListener onPostResult){
        // Explicit GET to the cart path rather than the list path, keyed only by atid.
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.GET,onPostResult);
        xHttpUtils.addPara("atid",atid);
        xHttpUtils.send("/cart/new/main.html?do=getActivityCartDetail");
    }
}
