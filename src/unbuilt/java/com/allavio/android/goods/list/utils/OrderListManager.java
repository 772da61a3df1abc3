/*
 * Assigns index letters to labels: each title is converted to pinyin by CharacterParser and given
 * its uppercase first letter, or "#" when that is not A to Z. getFirstNames writes the result into
 * each EntityValuelabel in place.
 */
package com.allavio.android.goods.list.utils;

import android.annotation.SuppressLint;

import com.allavio.android.app.base.entity.EntityValuelabel;

import java.util.List;

@SuppressLint("DefaultLocale")
public class OrderListManager {
    private CharacterParser characterParser;

    public OrderListManager() {
        characterParser = CharacterParser.getInstance();
    }

    /**
     * 获取对应中文拼音字符串
     *
     * @param cousttitle
     * @return
     */
    public String getPinyin(String cousttitle) {
        return characterParser.getSelling(cousttitle);
    }

    /**
     * 根据分类标题获取其首字母
     *
     * @param cousttitle
     * @return
     */
    public String getFirstName(String cousttitle) {
        // An empty pinyin has no first character and is grouped under "#".
        String pinyin = getPinyin(cousttitle);
        if (pinyin.isEmpty()) {
            return "#";
        }
        String upperCase = pinyin.substring(0, 1).toUpperCase();
        // For example, pinyin "gouliang" gives "G", while "3d" gives "#".
        if (upperCase.matches("[A-Z]")) {
            return upperCase.toUpperCase();
        } else {
            return "#";
        }
    }

    /**
     * 根据标题获取ListItemBean的首字母LIST集合
     *
     * @param datas
     * @return
     */
    public List<EntityValuelabel> getFirstNames(List<EntityValuelabel> datas) {
        if (null == datas || datas.isEmpty()) {
            // Null or empty input is returned unchanged; otherwise the same list is returned with
            // its entries updated.
            return datas;
        }
        for (int i = 0; i < datas.size(); i++) {
            String firstname=getFirstName(datas.get(i).getLabel());
            datas.get(i).setFirstNamereturn(firstname);
        }
        return datas;
    }
}
