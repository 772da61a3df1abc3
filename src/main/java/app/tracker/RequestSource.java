/*
 * Supplies the set of Glide RequestManagers being tracked, annotated never null.
 */
package app.tracker;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * 获取被追踪的请求源头
 */
public interface RequestSource {
    @NonNull
    Set<com.bumptech.glide.RequestManager> getRequests();
}
