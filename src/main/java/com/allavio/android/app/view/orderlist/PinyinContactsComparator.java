/*
 * Orders contacts by first name, breaking ties by person name, so contacts under one letter appear
 * in name order. Both getters must return non-null values, or compare throws NullPointerException.
 */
package com.allavio.android.app.view.orderlist;

import com.allavio.android.app.entity.epetpartner.EntityBatchBindPhoneNumberInfo;

import java.util.Comparator;

public class PinyinContactsComparator implements Comparator<EntityBatchBindPhoneNumberInfo> {
    @Override
    public int compare(EntityBatchBindPhoneNumberInfo o1, EntityBatchBindPhoneNumberInfo o2) {
        int result = o1.getFirstName().compareTo(o2.getFirstName());
        if(result==0){
            result = o1.getPersonName().compareTo(o2.getPersonName());
        }
        return result;
    }
}
