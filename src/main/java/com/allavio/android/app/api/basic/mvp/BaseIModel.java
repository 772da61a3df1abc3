/*
 * Model contract that turns a non-null JSON response into a result object, which may be null.
 */
package com.allavio.android.app.api.basic.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Mdoel接口
 */

public interface BaseIModel {
    @Nullable
    Object analysisData(@NonNull JSONObject success);
}
