// Stand-in for the JPush alias/tag operation result (not served); the stand-in service never produces one.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private int errorCode;
    private String alias;
    private Set<String> tags;

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }
}
