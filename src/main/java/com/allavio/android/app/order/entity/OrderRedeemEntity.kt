/*
 * A shop redeem-code section that parses its "goods" array into redeem items during construction.
 * It also records which item arrived marked as checked.
 */
package com.allavio.android.app.order.entity

import org.json.JSONArray
import org.json.JSONObject

/**店铺兑换码数据*/
class OrderRedeemEntity(order_id: Int, json: JSONObject) : OrederMessgeEntity(order_id, json) {

    val redeemList = mutableListOf<OrderRedeemItemEntity>()
    /**要处理选择*/
    var isCheckedItem = 0

    /**
     * The list is cleared first, so repeated calls replace the items instead of appending to them.
     * A null array leaves the list empty.
     */
    private  fun formatRedeemListJSON(jsons : JSONArray?){
        redeemList.clear()
        jsons?.forEach {index, obj ->
            val orderRedeemItemEntity = OrderRedeemItemEntity(0, obj)
            if(orderRedeemItemEntity.isCheck){
                // When several items are checked, the last index wins. When none are checked, the
                // value stays 0.
                isCheckedItem = index
            }
            redeemList.add(orderRedeemItemEntity)
        }
    }


    init {
        formatRedeemListJSON(json.optJSONArray("goods"))
    }
}
