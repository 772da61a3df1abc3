/*
 * Holds the settings for the review text editor: a default message, a base word limit, an extra
 * word limit, two coin rewards and a message tied to the extra limit. Both limits are held as
 * Strings, so any numeric use needs parsing. A null or non-numeric value is not caught here.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

/**
 * 订单评价页面编辑内容
 */
public class EntityMyOrderEvaluateEditor {
    private String default_msg;
    private String max_word_limit;
    /**
     * Second word limit, also text. This class does not relate it to max_word_limit, so any rule
     * between the two lives with the caller.
     */
    private String extra_word_limit;
    private EntityMyAlreadyEvaluateCoin care_choice_coin;
    private EntityMyAlreadyEvaluateCoin more_extra_word_coin;
    private String more_max_word_msg;

    public EntityMyAlreadyEvaluateCoin getCare_choice_coin() {
        return care_choice_coin;
    }

    public String getDefault_msg() {
        return default_msg;
    }

    public String getExtra_word_limit() {
        return extra_word_limit;
    }

    public String getMax_word_limit() {
        return max_word_limit;
    }

    public EntityMyAlreadyEvaluateCoin getMore_extra_word_coin() {
        return more_extra_word_coin;
    }

    public String getMore_max_word_msg() {
        return more_max_word_msg;
    }

    public void setCare_choice_coin(EntityMyAlreadyEvaluateCoin care_choice_coin) {
        this.care_choice_coin = care_choice_coin;
    }

    public void setDefault_msg(String default_msg) {
        this.default_msg = default_msg;
    }

    public void setExtra_word_limit(String extra_word_limit) {
        this.extra_word_limit = extra_word_limit;
    }

    public void setMax_word_limit(String max_word_limit) {
        this.max_word_limit = max_word_limit;
    }

    public void setMore_extra_word_coin(EntityMyAlreadyEvaluateCoin more_extra_word_coin) {
        this.more_extra_word_coin = more_extra_word_coin;
    }

    public void setMore_max_word_msg(String more_max_word_msg) {
        this.more_max_word_msg = more_max_word_msg;
    }
}
