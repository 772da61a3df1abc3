/*
 * Turns org.json arrays into lists of label/value entities and compares entity or string lists
 * element by element. The JXValueLabel overloads chain together: the one-argument form supplies
 * the keys "label" and "value", the three-argument form supplies an empty default, and the
 * four-argument form builds the list. Both comparison helpers treat a null or empty list as
 * unequal to anything, so two empty lists compare as unequal.
 */
package com.allavio.android.app.manager;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.entity.EntityValuelabel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

public class PublicJxtor {

    public static List<EntityValuelabel> JXValueLabel(JSONArray info) {
        return JXValueLabel(info, "label", "value");
    }

    public static List<EntityLabelKeyInfo> JxLabelKeys(JSONArray jsonArray, String name, String value) {
        // When StringUtils judges the array empty, this returns null instead of an empty list,
        // unlike JXValueLabel, so callers must null-check the result.
        if (!StringUtils.isEmptyArray(jsonArray)) {
            List<EntityLabelKeyInfo> infos = new ArrayList<>();
            for (int position = 0; position < jsonArray.length(); ++position) {
                // optJSONObject gives null for an element that is not a JSON object, and that null
                // goes straight to the constructor; note that value is passed before name, the
                // reverse of this method's parameter order.
                infos.add(new EntityLabelKeyInfo(jsonArray.optJSONObject(position), value, name));
            }

            return infos;
        }

        return null;
    }

    public static boolean equals(List<? extends BasicEntity> first, List<? extends BasicEntity> second) {
        // A null or empty list on either side, or a size mismatch, returns false before any
        // element is read.
        if (PublicJxtor.isEmpty(first) || PublicJxtor.isEmpty(second) || first.size() != second.size()) {
            return false;
        }

        for (int position = 0; position < first.size(); ++position) {
            // Elements are matched by position on their Tocompare() result, so the same entities
            // in another order are unequal, e.g. [A,B] against [B,A] gives false.
            if (!first.get(position).Tocompare().equals(second.get(position).Tocompare())) {
                return false;
            }
        }

        return true;
    }

    public static boolean isEmpty(List<? extends BasicEntity> info) {
        return null == info || info.isEmpty();
    }

    public static boolean isEquals(List<String> oldValues, List<String> newValues) {
        // Same rule as the entity version: an empty or null list is never equal, even to another
        // empty list.
        if (null == oldValues || oldValues.isEmpty() || null == newValues || newValues.isEmpty()) {
            return false;
        }
        if (oldValues.size() != newValues.size()) {
            return false;
        }
        for (int position = 0; position < oldValues.size(); ++position) {
            if (!oldValues.get(position).equals(newValues.get(position))) {
                return false;
            }
        }
        return true;
    }

    public static List<EntityValuelabel> JXValueLabel(JSONArray info, String labelKey, String valueKey) {
        return JXValueLabel(info, labelKey, valueKey, "");
    }

    public static List<EntityValuelabel> JXValueLabel(JSONArray info, String labelKey, String valueKey, String defalt) {
        // The list is created before the emptiness check, so an empty array yields an empty list
        // rather than null.
        List<EntityValuelabel> dataInfos = new ArrayList<>();
        if (!StringUtils.isEmptyArray(info)) {
            for (int position = 0; position < info.length(); ++position) {
                EntityValuelabel valuelabel = new EntityValuelabel(info.optJSONObject(position), valueKey, labelKey);
                // Every entry receives the same defalt value.
                valuelabel.setFirstNameIsNull(defalt);
                dataInfos.add(valuelabel);
            }
        }

        return dataInfos;
    }
}
