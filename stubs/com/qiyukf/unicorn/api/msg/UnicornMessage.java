// Stand-in for the Qiyu customer-service message (not served).
package com.qiyukf.unicorn.api.msg;

public interface UnicornMessage {
    String getContent();
}
