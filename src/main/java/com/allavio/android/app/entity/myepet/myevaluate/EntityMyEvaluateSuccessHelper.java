/*
 * Offers one static slot that any code in the app can read or replace; it is null until assigned,
 * and readers see whichever instance was stored last.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

public class EntityMyEvaluateSuccessHelper {

    /**
     * 全局共享的评论成功页面数据
     */
    public static EntityMyEvaluateSuccess evaluateSuccess;
}
