// Stand-in for the older Qiyu status-bar notification settings (not served); same settings as the NIM class.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig extends com.qiyukf.nimlib.sdk.StatusBarNotificationConfig {
}
