/*
 * Provides two shared Executor instances. One passes each Runnable to Glide's Util.postOnUiThread,
 * so the Runnable runs later on the main thread. The other runs it at once on the caller's thread.
 */
package app.cache;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.util.concurrent.Executor;

/**
 *   提供了两个所需的静态线程池
 */
public final class CacheExecutors {
    private static final Executor mainThreadExecutor=new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
               Util.postOnUiThread(command);
        }
    };
    private static  final Executor directExecutor=new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // Runs synchronously, so any exception from the command reaches whoever called
            // execute.
            command.run();
        }
    };

    /**
     *   返回一个线程池，该线程池将在当前线程中直接执行所传递的runnable。
     */
    public static   Executor getDirectExecutor(){
        return directExecutor;
    }

    /**
     *    返回一个线程池，该线程池将执行指定的runnable
     */
    public static Executor getMainThreadExecutor(){
      return mainThreadExecutor;
    }
}
