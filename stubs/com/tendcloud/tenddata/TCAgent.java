// Stand-in for the TalkingData analytics agent (not served): records nothing.
package com.tendcloud.tenddata;

public class TCAgent {
    public static void onAddItemToShoppingCart(String itemId, String category, String name, int unitPrice, int amount) {
    }
}
