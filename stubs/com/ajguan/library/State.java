// Stand-in for EasyRefreshLayout (anzaizai, not served): refresh states.
package com.ajguan.library;

public enum State {
    RESET, PULL, REFRESHING, COMPLETE
}
