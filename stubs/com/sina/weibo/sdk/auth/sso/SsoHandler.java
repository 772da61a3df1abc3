// Stand-in for the Weibo SSO handler (not served): no Weibo sign-in is started, so an activity result carries nothing for it.
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

public class SsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
