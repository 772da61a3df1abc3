/*
 * Keeps process-wide static state: a public refresh flag and one list of batch phone-number bind
 * entries, created empty on the first get and returned as the same instance afterwards.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.entity.epetpartner.EntityBatchBindPhoneNumberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：会员通获取批量绑定
 */
public class EntityBatchBindHelper {
    private static List<EntityBatchBindPhoneNumberInfo> batchBindPhoneNumber;
    public static boolean isBatchBindRefresh;

    private EntityBatchBindHelper() {

    }

    public static List<EntityBatchBindPhoneNumberInfo> getBatchBindPhoneNumber() {
        if (batchBindPhoneNumber == null) {
            batchBindPhoneNumber = new ArrayList<>();
        }
        return batchBindPhoneNumber;
    }
}
