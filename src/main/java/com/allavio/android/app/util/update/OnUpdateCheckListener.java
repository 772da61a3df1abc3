/*
 * Receives the outcome of a version check: failure with an error kind and message, or success with
 * version details.
 */
package com.allavio.android.app.util.update;

import com.allavio.android.app.basic.http.util.ModeJson;

/**
 * Result of UpdateChecker.check().
 */
public interface OnUpdateCheckListener {
    void CheckFailed(ModeJson result, String emsg);

    void CheckSucceed(boolean isChange, String nowVersion, String serverVersion, String msg, boolean isForce);
}
