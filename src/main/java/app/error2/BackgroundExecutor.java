/*
 * Runs posted tasks one at a time, in posting order, on a named HandlerThread that the constructor
 * starts.
 */
package app.error2;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundExecutor {
    private HandlerThread thread;
    private Handler handler;

    public BackgroundExecutor(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
