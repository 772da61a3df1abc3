/*
 * Drives the question search screen with two requests to the same endpoint, both answered in
 * ResultSucceed and told apart by result code. httpGetData rebuilds the sort map and sends
 * keyword, page, applied filters and sort params. The code 0 branch turns the returned items into
 * rows for the view, and when the page is 1 it also rebuilds the sort and filter definitions.
 * httpGetCount sends the temporary filters with number_only. The code 1 branch then passes the
 * returned total to the view and posts it on the event bus.
 */
package com.allavio.android.app.activity.search.question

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

class SearchQuestionPresenter : BaseMvpPresenter<ISearchQuestionContract.View>(),  OnPostResultListener{
    var isloading = false
    val model = SearchQuestionModel()
    var mFilterFragment=SearchFilterFragmentForQuestion.getInstance(this)

    override fun onHttpLoading(code: Int, bytesRead: Long, contentLength: Long, done: Boolean, vararg objects: Any?) {
    }

    override fun ResultSucceed(jsonObject: JSONObject?, code: Int, vararg obj: Any?) {
        if (code==0){
            // Cleared on every code 0 success, so loadSucceed receives only this page's rows.
            model.list.clear()
            // A non-empty empty_desc means no results: the text goes into mParams and the empty
            // view is shown, while page and isloading stay as they were.
            if (!TextUtils.isEmpty(jsonObject?.optString("empty_desc"))){
                model.mParams.setEmpty_desc(jsonObject?.optString("empty_desc"));
                model.menu_text=jsonObject?.optJSONObject("data")?.optString("menu_text")
                mvpView.showEmptyView();
            }else{
                model.menu_text=jsonObject?.optJSONObject("data")?.optString("menu_text")
                val jsonArray = jsonObject?.optJSONObject("data")?.optJSONArray("lists")
                // Sort groups and filters are reparsed only for the first page, so later pages
                // keep the user's checks.
                if (model.page==1){
                    model.formatSortRank(jsonObject?.optJSONObject("data")?.optJSONArray("condition_one_list"))
                    model.parserFilterDatas(jsonObject?.optJSONObject("data")?.optJSONArray("condition_second_list"))
                }
                if (null != jsonArray && jsonArray.length() > 0) {
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        val item = jsonArray.optJSONObject(i)
                        // Only items of type 1002 and 1010 become rows; any other type is skipped.
                        if (item.optInt("type")==1002) {
                            val data = item.optJSONObject("data")
                            model.list.add(QuestionBean(data))
                        }
                        if (item.optInt("type")==1010) {
                            val data = item.optJSONObject("data")
                            model.list.add(AdvBean(data))
                        }
                    }
                    // page advances only when rows came back, so an empty page is requested again
                    // next time.
                    model.page++
                }
                // has_more equal to 1 tells the view more pages exist; a missing data object or
                // field gives false.
                mvpView.loadSucceed(model.list,jsonObject?.optJSONObject("data")?.optInt("has_more")==1)
                isloading=false;
            }
        }
        if (code == 1) {
            try {
                // A null response returns early; getJSONObject throws JSONException when data is
                // missing or not an object, and that exception is swallowed below.
                val data = jsonObject?.getJSONObject("data") ?: return
                if (data.has("total_goods_count")) {
                    model.mParams.setTotal_count(data.optInt("total_goods_count"))
                    mvpView.handleGoodsNum(model.mParams.getTotal_count());
                    BusProvider.getInstance().post(UpdateGoodsListFilterCountEvent(model.mParams.getTotal_count()))
                }
            } catch (ignore: JSONException) {

            }

        }
    }

    override fun resultOtherMode(jsonObject: JSONObject?, code: Int, vararg obj: Any?) {
    }

    override fun resultFirst(code: Int, vararg objects: Any?) {
        mvpView?.closeLoadView()
    }

    override fun ResultFailed(code: Int, message: String?, vararg obj: Any?) {
    }

    override fun ResultFinal(code: Int, vararg objs: Any?) {
    }


    /**
     * XHttpUtils is built with 1, the code that ResultSucceed checks for total_goods_count, and
     * the request carries mFilterParamsMapTemp, so pending filters are counted without touching
     * the applied ones.
     */
    fun httpGetCount() {
      val  httpUtil = XHttpUtils(1, BaseApplication.context, this)
        httpUtil.setObjects("1")
        httpUtil.addPara("keyword", model.keyword)
        httpUtil.addPara("number_only", "1")
        if (!model.mFilterParamsMapTemp.isEmpty()) {
            for (key in model.mFilterParamsMapTemp.keys) {
                httpUtil.addPara(key, model.mFilterParamsMapTemp[key].toString())
            }
        }
        httpUtil.send("/goods/list/onlineInquiry.html")
    }

    fun httpGetData() {
        // Runs before the params are read, so mSortParam reflects the current sort checks.
        // mFilterParamsMap is sent as saveChoosedFilterParams last left it.
        model.generateSortModel()
        val  httpUtil = XHttpUtils(0, BaseApplication.context, this)
        httpUtil.setObjects("1")
        httpUtil.addPara("keyword", model.keyword)
        httpUtil.addPara("page", model.page.toString())
        if (!model.mFilterParamsMap.isEmpty()) {
            for (key in model.mFilterParamsMap.keys) {
                httpUtil.addPara(key, model.mFilterParamsMap.get(key).toString())
            }
        }

        if (!model.mSortParam.isEmpty()) {
            for (key in model.mSortParam.keys) {
                httpUtil.addPara(key, model.mSortParam.get(key).toString())
            }
        }

        httpUtil.send("/goods/list/onlineInquiry.html")
         // Set after sending, and cleared in ResultSucceed only after a list response without
         // empty_desc reaches the view.
         isloading =true
    }

    fun clickSelectSure() {
        mvpView?.clickSelectSure()
    }



}
