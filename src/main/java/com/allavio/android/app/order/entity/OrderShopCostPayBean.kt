/*
 * Parses a shop's remaining payment options into CostPayBean objects, along with the default and
 * verify integers from the same JSON.
 */
package com.allavio.android.app.order.entity

import org.json.JSONObject

class OrderShopCostPayBean(order_id : Int, obj: JSONObject) : OrederMessgeEntity(order_id, obj){
    //基本信息
    var leftPayWays:List<CostPayBean> = ArrayList()
    var default = 0
    var isVerify = 0

    init {
        default = obj.optInt("default")
        isVerify = obj.optInt("isVerify")
        // A missing "leftPayWays" array leaves the list empty. Otherwise each element is appended
        // in order.
        obj.optJSONArray("leftPayWays")?.also {
            for(index in 0 until  it.length()){
                (leftPayWays as MutableList<CostPayBean>).add(CostPayBean(jsonObject = it.optJSONObject(index)))
            }
        }
    }
}
