/*
 * Carries a purchase count and a flag for the more-preferential case. The one-argument constructor
 * leaves the flag false; the two-argument one sets both values, and the setters change them
 * afterwards.
 */
package com.allavio.android.goods.otto;

public class MorePreferentialBuyNumEvent {
    private boolean isMorePreferential = false;
    private int buyNum;

    public MorePreferentialBuyNumEvent(int buyNum) {
        this.buyNum = buyNum;
    }

    public MorePreferentialBuyNumEvent(int buyNum, boolean isMorePreferential) {
        this.buyNum = buyNum;
        this.isMorePreferential = isMorePreferential;
    }

    public boolean isMorePreferential() {
        return isMorePreferential;
    }

    public void setMorePreferential(boolean morePreferential) {
        isMorePreferential = morePreferential;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
