/*
 * Pet category entry for a letter-indexed list. getLetter and getLatter both return the pinyin
 * initial, and getTitle returns the label. getSubTitle and getImage always return null.
 */
package com.allavio.android.app.base.entity.pet;

import letter.LetterItem;

/**
 * 宠物种类实体
 */
public class PetTypeBean implements LetterItem {

    private String label;//宠物种类标题
    private String latter;//拼音首字母
    private int value;//分类ID

    public String getLabel() {
        return label;
    }

    public String getLatter() {
        return latter;
    }

    /**
     * Meets the LetterItem contract by returning the same field as getLatter.
     */
    @Override
    public String getLetter() {
        return latter;
    }

    public String getTitle() {
        return label;
    }

    public String getSubTitle() {
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getImage() {
        return null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatter(String latter) {
        this.latter = latter;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
