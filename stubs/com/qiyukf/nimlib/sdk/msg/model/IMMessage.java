// Stand-in for the Qiyu (NIM) chat message (not served).
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.unicorn.api.msg.UnicornMessage;

public interface IMMessage extends UnicornMessage {
}
