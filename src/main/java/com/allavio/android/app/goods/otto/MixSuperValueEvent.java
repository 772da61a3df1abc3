/*
 * Mutable holder for two strings and a JSONObject of add-to-cart data. The constructor sets all
 * three together, and each can later be read or replaced on its own. The JSONObject reference is
 * stored as given, so later edits to that object show through the getter.
 */
package com.allavio.android.app.goods.otto;

import org.json.JSONObject;

public class MixSuperValueEvent {
     private String pam1;
     private String pam;
     private JSONObject addCart;

    public MixSuperValueEvent(String pam1, String pam, JSONObject addCart) {
        this.pam1 = pam1;
        this.pam = pam;
        this.addCart = addCart;
    }

    public JSONObject getAddCart() {
        return addCart;
    }

    public String getPam() {
        return pam;
    }

    public String getPam1() {
        return pam1;
    }

    public void setAddCart(JSONObject addCart) {
        this.addCart = addCart;
    }

    public void setPam(String pam) {
        this.pam = pam;
    }

    public void setPam1(String pam1) {
        this.pam1 = pam1;
    }
}
