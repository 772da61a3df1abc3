// Stand-in for the JPush alias/tag operation result (not served); the stand-in service never produces one.
package cn.jpush.android.api;

public class JPushMessage {
}
