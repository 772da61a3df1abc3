/*
 * Holds the data for the page shown after a review is posted: top and bottom messages, a coin
 * icon, a middle message of the coin type, an is_more flag and a radio block with its own colour,
 * icon and content. Unlike the list entities here, this class never calls setItemType itself.
 * EntityMyEvaluateSuccessHelper keeps one instance of it in a static field.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 评论成功页面
 */
public class EntityMyEvaluateSuccess extends BasicEntity {
    private String top_msg;
    private String bottom_msg;
    private ImagesEntity coin_icon;
    private EntityMyAlreadyEvaluateCoin middle_msg;
    /**
     * Flag kept as a String. Its values are not checked here, so callers compare the text
     * themselves, and it is null until set.
     */
    private String is_more;
    private EntityMyEvaluateSuccessRadio radio;

    public String getBottom_msg() {
        return bottom_msg;
    }

    public ImagesEntity getCoin_icon() {
        return coin_icon;
    }

    public String getIs_more() {
        return is_more;
    }

    public EntityMyAlreadyEvaluateCoin getMiddle_msg() {
        return middle_msg;
    }

    public EntityMyEvaluateSuccessRadio getRadio() {
        return radio;
    }

    public String getTop_msg() {
        return top_msg;
    }

    public void setBottom_msg(String bottom_msg) {
        this.bottom_msg = bottom_msg;
    }

    public void setCoin_icon(ImagesEntity coin_icon) {
        this.coin_icon = coin_icon;
    }

    public void setIs_more(String is_more) {
        this.is_more = is_more;
    }

    public void setMiddle_msg(EntityMyAlreadyEvaluateCoin middle_msg) {
        this.middle_msg = middle_msg;
    }

    public void setRadio(EntityMyEvaluateSuccessRadio radio) {
        this.radio = radio;
    }

    public void setTop_msg(String top_msg) {
        this.top_msg = top_msg;
    }
}
