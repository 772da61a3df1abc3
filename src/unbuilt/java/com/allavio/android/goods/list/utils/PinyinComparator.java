/*
 * Orders EntityValuelabel items by their getFirstName key, placing "@" first, "#" last and every
 * other key in String order.
 */
package com.allavio.android.goods.list.utils;

import com.allavio.android.app.base.entity.EntityValuelabel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<EntityValuelabel> {

    /**
     * Each key must be non-null, since equals is called on it.
     */
    @Override
    public int compare(EntityValuelabel o1, EntityValuelabel o2) {
        // "@" sorts before everything and "#" goes last. Equal labels compare as equal.
        if (o1.getFirstName().equals(o2.getFirstName())) {
            return 0;
        } else if (o1.getFirstName().equals("@")
                || o2.getFirstName().equals("#")) {
            return -1;
        } else if (o1.getFirstName().equals("#")
                || o2.getFirstName().equals("@")) {
            return 1;
        } else {
            // Other keys compare by char code, so "A" precedes "B" and uppercase precedes
            // lowercase.
            return o1.getFirstName().compareTo(o2.getFirstName());
        }
    }

}
