/*
 * Holds one reply to a comment: the reply id is passed in on its own, while the comment id,
 * usernames and content are read from a JSON object. Every field can be changed later through its
 * setter.
 */
package com.allavio.android.opgc.bean;

import org.json.JSONObject;

public final class VideoReplyBean {
    private String reply_id;
    private String comment_id;
    private String username;
    private String replyToUsername;
    private String content;

    /**
     * When json is null, every field except reply_id stays null. Otherwise optString gives an
     * empty string for any missing key, so those fields are non-null right after construction.
     */
    public VideoReplyBean(String replyId, JSONObject json) {
        this.reply_id = replyId;
        this.comment_id = json == null ? null : json.optString("comment_id");
        this.username = json == null ? null : json.optString("username");
        this.replyToUsername = json == null ? null : json.optString("replyToUsername");
        this.content = json == null ? null : json.optString("content");
    }
    public final String getComment_id() {
        return this.comment_id;
    }
    public final String getContent() {
        return this.content;
    }
    public final String getReplyToUsername() {
        return this.replyToUsername;
    }
    public final String getReply_id() {
        return this.reply_id;
    }
    public final String getUsername() {
        return this.username;
    }
    public final void setComment_id(String str) {
        this.comment_id = str;
    }
    public final void setContent(String str) {
        this.content = str;
    }
    public final void setReplyToUsername(String str) {
        this.replyToUsername = str;
    }
    public final void setReply_id(String str) {
        this.reply_id = str;
    }
    public final void setUsername(String str) {
        this.username = str;
    }
}
