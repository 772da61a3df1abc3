package com.allavio.android.app.base.third.talkingdata;

import android.content.Context;
import android.text.TextUtils;

import com.tendcloud.tenddata.TCAgent;

/**
 * Add-to-cart statistics of the older goods screens. Reports the goods to TalkingData's shopping-cart
 * event, the analytics SDK the older base classes report their pages to: goods id, the cart mode
 * as category, goods name, unit price in fen and the number added.
 */
public class AddCartStatistics {

    private static AddCartStatistics instance;

    public static synchronized AddCartStatistics getInstance() {
        if (instance == null) {
            instance = new AddCartStatistics();
        }
        return instance;
    }

    public void report(Context context, String gid, String type, String subject, String salePrice, int num) {
        if (context == null || TextUtils.isEmpty(gid)) {
            return;
        }
        int unitPrice = 0;
        try {
            unitPrice = (int) Math.round(Double.parseDouble(salePrice) * 100);
        } catch (Exception e) {
            // an empty or non-numeric price is reported as 0
        }
        TCAgent.onAddItemToShoppingCart(gid, type, subject, unitPrice, num);
    }
}
