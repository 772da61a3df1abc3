// Stand-in for the Qiyu (NIM) status-bar notification settings (not served).
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
