/*
 * Order-list callbacks: buy again with an owner id and target, refresh after delivery, and a plain
 * refresh.
 */
package com.allavio.android.app.listenner.orderlist;

public interface OnMyOrderListListener {
   /**
    *再次购买
    */
    public void httpBuyOnce(String epet_ownerid, String target);
   /**
    *发货刷新
    */
   public void deliverySuccess(String targetid);

   public void sendEpetRefresh();
}
