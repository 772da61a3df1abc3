/*
 * Carries a purchase quantity plus a boolean flag. The one-argument constructor leaves the flag at
 * its false default, while the two-argument constructor sets both fields. Setters let either field
 * change after construction.
 */
package com.allavio.android.app.goods.otto;

public class MorePreferentialBuyNumEvent {
    private int buyNum;//购买的数量(极优价)
    private boolean isMorePreferential = false;

    public MorePreferentialBuyNumEvent(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public boolean isMorePreferential() {
        return isMorePreferential;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setMorePreferential(boolean morePreferential) {
        isMorePreferential = morePreferential;
    }

    public MorePreferentialBuyNumEvent(int buyNum, boolean isMorePreferential) {
        this.buyNum = buyNum;
        this.isMorePreferential = isMorePreferential;
    }
}
