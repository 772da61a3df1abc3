// Stand-in for afinal's running-request handle (not served).
package net.tsz.afinal.http;

public class HttpHandler<T> {
    private volatile boolean stopped;

    public boolean isStop() {
        return stopped;
    }

    /** Stops the transfer; no further callbacks are made. */
    public void stop() {
        stopped = true;
    }
}
