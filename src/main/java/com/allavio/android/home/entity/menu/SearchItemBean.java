/*
 * Holds one search suggestion: its words, integer hot and red flags, an EntityAdvInfo target and a
 * hot image. Nothing is validated.
 */
package com.allavio.android.home.entity.menu;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

public class SearchItemBean {
    private String words;
    /**
     * The hot and red flags are ints with no range check; each getter returns 0 until its value is
     * set.
     */
    private int is_hot;
    private int is_red;
    private EntityAdvInfo target;

    public ImagesEntity getHot() {
        return hot;
    }

    public void setHot(ImagesEntity hot) {
        this.hot = hot;
    }

    /**
     * This field is declared after its accessors but is an ordinary instance field; its position
     * in the class has no effect.
     */
    private ImagesEntity hot;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_red() {
        return is_red;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
