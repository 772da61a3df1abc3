/*
 * Runs a keyword content search as an MVP presenter that also receives its own HTTP results, which
 * it tells apart by request code. Code 0 is the paged list request sent with the keyword, page,
 * confirmed filters and sort parameters. Code 1 is a count-only request sent with the pending
 * filters. List replies refill model.list and pass it to the view, and count replies report the
 * total to the view and the event bus.
 */
package com.allavio.android.app.activity.search.content

import android.text.TextUtils

import com.allavio.android.app.activity.search.AdvBean
import com.allavio.android.app.api.BaseApplication
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.goods.otto.UpdateGoodsListFilterCountEvent
import com.allavio.android.mvp.presenter.BaseMvpPresenter

import org.json.JSONException
import org.json.JSONObject

class SearchContentPresenter : BaseMvpPresenter<ISearchContentContract.View>(), OnPostResultListener {
    var isloading = false
    val model = SearchContentModel()
    var mFilterFragment: SearchFilterFragmentFoContent? = SearchFilterFragmentFoContent.getInstance(this)


    /**
     * Runs for both request codes, so either reply closes the loading view.
     */
    override fun resultFirst(requestCode: Int, vararg obj: Any) {
        mvpView?.closeLoadView()
    }

    override fun ResultFinal(requestCode: Int, vararg obj: Any) {}

    override fun ResultSucceed(arrayJson: JSONObject?, requestCode: Int, vararg obj: Any) {
        if (requestCode == 0) {
            // Cleared on every list reply, so the view receives only this page's items.
            model.list.clear()
            // A non-empty empty_desc means no results: the message and menu_text are stored and
            // showEmptyView is called in place of loadSucceed.
            if (!TextUtils.isEmpty(arrayJson?.optString("empty_desc"))){
                model.mParams.setEmpty_desc(arrayJson?.optString("empty_desc"))

                model.menu_text = arrayJson?.optJSONObject("data")?.optString("menu_text")?:""

                mvpView?.showEmptyView()
            } else {
                //设置商品列表返回的数据
                val jsonArray = arrayJson?.optJSONObject("data")?.optJSONArray("lists")

                model.menu_text = arrayJson?.optJSONObject("data")?.optString("menu_text")?:""

                // Conditions are parsed only for page 1, so later pages keep the user's current
                // selections.
                if(model.page == 1) {
                    model.formatSortRank(arrayJson?.optJSONObject("data")?.optJSONArray("condition_one_list"))
                    model.parserFilterDatas(arrayJson?.optJSONObject("data")?.optJSONArray("condition_second_list"))
                }

                if (jsonArray != null && jsonArray.length()>0) {
                    for (i in 0 until jsonArray.length()){
                        val bean = jsonArray.optJSONObject(i)
                        // Only types 1002 and 1010 become entities, and other entries are skipped.
                        if(bean.optInt("type") == 1002){
                            model.list.add(ContentBean(bean.optJSONObject("data")))
                        }
                        if(bean.optInt("type") == 1010){//活动
                            model.list.add(AdvBean(bean.optJSONObject("data")))
                        }
                    }
                    // The page advances only when items arrived, so an empty page is asked for
                    // again with the same number.
                    model.page++
                }

                // A missing has_more reads as 0, which means no more pages.
                mvpView?.loadSucceed(model.list, arrayJson?.optJSONObject("data")?.optInt("has_more") == 1)
                isloading = false
            }
        }

        if (requestCode == 1) {
            try {
                // A missing data object makes getJSONObject throw, and the catch below ignores it.
                val dataObject = arrayJson?.getJSONObject("data") ?: return
                // Without total_goods_count, neither the view nor the count event is updated.
                if (dataObject.has("total_goods_count")) {
                    //如果没有则不显示数量
                    model.mParams.setTotal_count(dataObject.optInt("total_goods_count"))
                    mvpView?.handleGoodsNum(model.mParams.getTotal_count())

                    //发送提示框展示的总数量
                    BusProvider.getInstance().post(
                            UpdateGoodsListFilterCountEvent(model.mParams.getTotal_count()))
                }
            } catch (e: JSONException) {

            }
        }
    }

    override fun ResultFailed(requestCode: Int, result: String?, vararg obj: Any) {}

    override fun onHttpLoading(requestCode: Int, total: Long, current: Long, isUploading: Boolean, vararg objects: Any) {}

    override fun resultOtherMode(arrayJson: JSONObject?, requestCode: Int, vararg obj: Any) {}

    /**
     * 获取查询商品数量数据
     */
    fun httpGetCount() {
        // Code 1 sends the reply to the count branch. number_only=1 with the pending filters asks
        // only for the total, with no page or sort.
        val httpUtils = XHttpUtils(1, BaseApplication.context, this)
        httpUtils.setObjects("1")
        httpUtils.addPara("keyword", model.keyword)
        httpUtils.addPara("number_only", "1")
        //如果临时参数不为空，联网请求则需要使用临时的参数
        if (!model.mFilterParamsMapTemp.isEmpty()) {
            val keys = model.mFilterParamsMapTemp.keys
            for (key in keys) {
                httpUtils.addPara(key, "" + model.mFilterParamsMapTemp[key])
            }
        }
        httpUtils.send("/goods/list/content.html")
    }

    /**
     * 获取数据集合
     */
    fun httpGetData() {
        //生成排序参数
        model.generateSortModel()
        // mSortParam was just rebuilt from the checked sort items, and code 0 sends the reply to
        // the list branch.
        val httpUtils = XHttpUtils(0, BaseApplication.context, this)
        httpUtils.setObjects("1")
        httpUtils.addPara("keyword", model.keyword)
        httpUtils.addPara("page", "" + model.page)

        if (!model.mFilterParamsMap.isEmpty()){
            val keys = model.mFilterParamsMap.keys
            for (key in keys) {
                httpUtils.addPara(key, "" + model.mFilterParamsMap[key])
            }
        }

        if (!model.mSortParam.isEmpty()) {
            val keys = model.mSortParam.keys
            for (key in keys) {
                httpUtils.addPara(key, "" + model.mSortParam[key])
            }
        }

        httpUtils.send("/goods/list/content.html")
        // Cleared only by a list reply that has no empty_desc.
        isloading = true
    }

    /**
     * 更新数据
     */
    fun clickSelectSure(){
        mvpView?.clickSelectSure()
    }
}
