/*
 * Holds one level's medal and reward data and fills itself from a JSON object in parse. The two
 * reward blocks are each parsed into a PetMedalTable2Info. The coupon_limit block supplies the
 * total, used and rule values, and coupon_list becomes a list of PetMedalTicket entries. The
 * ticket list is a single object that parse clears and refills, and isEmptyTicket reports on it.
 */
package com.allavio.android.user.entity.pet.medal;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetMedalTable1Info {
    private String couponRule;
    private PetMedalTable2Info emoneyInfo;
    private String explain;
    private String levelName;
    private int medalStatus;
    private boolean selected;
    private boolean showMedal;
    private PetMedalTable2Info ticketInfo;
    private int ticketTotal;
    private int ticketUsed;
    /**
     * Starts as an empty list, so isEmptyTicket is true before any parse; setTickets can replace
     * it, even with null.
     */
    private List<PetMedalTicket> tickets = new ArrayList<>();

    public String getCouponRule() {
        return this.couponRule;
    }

    /**
     * Null until parse or setEmoneyInfo runs; after parse it holds a new object built from
     * emoney_reward.
     */
    @Nullable
    public PetMedalTable2Info getEmoneyInfo() {
        return this.emoneyInfo;
    }

    public String getExplain() {
        return this.explain;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public int getMedalStatus() {
        return this.medalStatus;
    }

    /**
     * Built from coupon_reward. It is null until parse or setTicketInfo runs.
     */
    @Nullable
    public PetMedalTable2Info getTicketInfo() {
        return this.ticketInfo;
    }

    public int getTicketTotal() {
        return this.ticketTotal;
    }

    public int getTicketUsed() {
        return this.ticketUsed;
    }

    /**
     * Returns the field itself, not a copy, so a later parse clears and refills a list that a
     * caller already holds.
     */
    @Nullable
    public List<PetMedalTicket> getTickets() {
        return this.tickets;
    }

    public boolean isEmptyTicket() {
        List<PetMedalTicket> list = this.tickets;
        // Covers both a null list set through setTickets and an empty one.
        return list == null || list.isEmpty();
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isShowMedal() {
        return this.showMedal;
    }

    public void parse(JSONObject jsonObject) {
        setLevelName(jsonObject.optString("level_name"));
        setSelected(jsonObject.optBoolean("selected"));
        setShowMedal(jsonObject.optBoolean("show_medal"));
        setMedalStatus(jsonObject.optInt("medal_status"));
        // Each call creates a new PetMedalTable2Info, so the objects from an earlier parse are
        // replaced rather than updated.
        setTicketInfo(new PetMedalTable2Info().parse(jsonObject.optJSONObject("coupon_reward")));
        setEmoneyInfo(new PetMedalTable2Info().parse(jsonObject.optJSONObject("emoney_reward")));
        JSONObject couponLimitObject = jsonObject.optJSONObject("coupon_limit");
        setTicketTotal(couponLimitObject.optInt("total"));
        setTicketUsed(couponLimitObject.optInt("used"));
        setCouponRule(couponLimitObject.optString("rule"));
        setExplain(jsonObject.optString("explain"));
        JSONArray couponArray = jsonObject.optJSONArray("coupon_list");
        // Cleared before refilling so that a reparse replaces the tickets instead of adding to
        // them; an absent or empty coupon_list leaves the list empty.
        this.tickets.clear();
        if (couponArray != null && couponArray.length() > 0) {
            int length = couponArray.length();
            for (int i = 0; i < length; i++) {
                // Adds one ticket per array slot, in array order, each built by the parse method
                // of a new PetMedalTicket.
                this.tickets.add(new PetMedalTicket().parse(couponArray.optJSONObject(i)));
            }
        }
    }

    public void setCouponRule(String couponRule) {
        this.couponRule = couponRule;
    }

    public void setEmoneyInfo(PetMedalTable2Info petMedalTable2Info) {
        this.emoneyInfo = petMedalTable2Info;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMedalStatus(int medalStatus) {
        this.medalStatus = medalStatus;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowMedal(boolean showMedal) {
        this.showMedal = showMedal;
    }

    public void setTicketInfo(PetMedalTable2Info petMedalTable2Info) {
        this.ticketInfo = petMedalTable2Info;
    }

    public void setTicketTotal(int ticketTotal) {
        this.ticketTotal = ticketTotal;
    }

    public void setTicketUsed(int ticketUsed) {
        this.ticketUsed = ticketUsed;
    }

    public void setTickets(List<PetMedalTicket> list) {
        this.tickets = list;
    }
}
