/*
 * Callbacks for clicking a comment by its ids and user info, or deleting one by id.
 */
package com.allavio.android.opgc.activity;

public interface OnCommentClickListener {
    void onClickComment(String commentId,String commentUserId,String commentUserInfo);

    void onDeleteComment(String commentId);
}
