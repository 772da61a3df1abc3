/*
 * Carries two strings, pam1 and pam, plus a JSONObject for an add-to-cart request, all set
 * together by the constructor. The setters can replace each value independently, and no value is
 * checked for null.
 */
package com.allavio.android.goods.otto;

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

    public String getPam1() {
        return pam1;
    }

    public void setPam1(String pam1) {
        this.pam1 = pam1;
    }

    public String getPam() {
        return pam;
    }

    public void setPam(String pam) {
        this.pam = pam;
    }

    public JSONObject getAddCart() {
        return addCart;
    }

    public void setAddCart(JSONObject addCart) {
        this.addCart = addCart;
    }
}
