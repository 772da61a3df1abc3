/*
 * Runs, pauses, resumes and clears Glide requests for one owner. Every request passed to
 * runRequest sits in a weakly keyed set, so one that nothing else references can be dropped.
 * Requests paused or cleared while waiting also go in pendingRequests, a strong list that keeps
 * them alive until resumeRequests or clearRequests. isPaused decides whether new or restarted
 * requests begin now or wait.
 */
package app.tracker;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 追踪与管理所有的请求
 */
public class RequestTracker {
    private final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    private final List<Request> pendingRequests = new ArrayList<>();
    private boolean isPaused;

    /**
     * 停止跟踪一个请求并清除它
     *
     * @param request 请求，为 null 时直接返回 true
     * @return 请求是否曾被追踪并已移除
     */
    public boolean removeRequest(@Nullable Request request) {
        if (request == null) {
            return true;
        }
        // The pending removal is written first in the || so it always runs; with the operands
        // swapped, a request found in the set would short-circuit and stay queued.
        boolean isRequest = requests.remove(request);
        // 也可能是串在队列中的request
        isRequest = pendingRequests.remove(request) || isRequest;
        if (isRequest) {
            request.clear();
        }
        return isRequest;
    }

    /**
     * 停止并回收所有的资源
     */
    public void clearRequests() {
        // Snapshots are iterated because removeRequest mutates the set during the loop.
        for (Request request : Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    /**
     * 停止和清除所有的资源
     */
    public void pauseAndClearRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            // A cleared request is neither running nor complete, so resumeRequests begins it
            // again, which reloads requests that had already completed too.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * 停止所有资源加载
     */
    public void pauseRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * 重启所有未完成的请求
     */
    public void restartIncompleteRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            // 未完成且未被清除的请求需要重启
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!isPaused) {
                    request.begin();
                } else {
                    // Ensure the request will be restarted in onResume.
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * 恢复加载
     */
    public void resumeRequests() {
        isPaused = false;
        // Walks the weak set, not pendingRequests, which afterwards is only emptied. Requests
        // paused by pauseRequests or cleared while paused are begun here, and finished ones are
        // skipped.
        for (Request request : Util.getSnapshot(requests)) {
            // Ensure that we don't resume incomplete requests that we cleared before pausing.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    /**
     * 执行一个请求. 如果当前为暂停状态，则延迟到 resumeRequests() 方法中执行.
     *
     * @param request 请求
     */
    public void runRequest(@NonNull Request request) {
        requests.add(request);

        // While paused, the request is cleared rather than begun and queued, so resumeRequests
        // starts it.
        if (!isPaused) {
            request.begin();
        } else {
            // Ensure the request will be run when we resume.
            request.clear();
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{" +
                "numRequests=" + requests.size() +
                ", isPaused=" + isPaused +
                '}';
    }
}
