/*
 * Provides one process-wide TaskExecutor, chosen when the class loads. execute2 asks getExecutor
 * for an executor on every call and passes it the runnable. On Android the subclass posts the
 * runnable to the main thread's Handler. Otherwise the base class creates a new cached thread pool
 * for each call.
 */
package app.task;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final TaskExecutor instance = createInstance();
    public static TaskExecutor getInstance() {
        return instance;
    }
    /**
     * Class.forName checks whether the Android Build class exists. Off Android it throws
     * ClassNotFoundException, which is caught, and the plain TaskExecutor is returned.
     */
    private static TaskExecutor createInstance(){
        try{
            Class.forName("android.os.Build");
            if(Build.VERSION.SDK_INT != 0){
                return new MainLooperTaskExecutor();
            }
        }catch(ClassNotFoundException e){

        }
        return new TaskExecutor();
    }

    public void execute2(Runnable runnable){
        getExecutor().execute(runnable);
    }
    /**
     * 获取用于执行给定 {@link Runnable} 的执行器。
     */
    public Executor getExecutor(){
        return Executors.newCachedThreadPool();
    }

    /**
     * 在Android主线程的环境中执行
     */
    static class MainLooperTaskExecutor extends TaskExecutor{
        @Override
        public Executor getExecutor() {
            return new MainThreadExecutor();
        }

        static class MainThreadExecutor implements Executor{
            private final Handler handler = new Handler(Looper.getMainLooper());
            @Override
            public void execute(Runnable command) {
                // Queues the command on the main looper, so it runs later on the main thread even
                // when called from that thread.
                handler.post(command);
            }
        }
    }
}
