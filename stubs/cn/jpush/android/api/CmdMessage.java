// Stand-in for the JPush command result (not served); the stand-in service never produces one.
package cn.jpush.android.api;

public class CmdMessage {
}
