/*
 * Mutable holder pairing a system DownloadManager with a download id and an int progress value; it
 * has no logic of its own.
 */
package com.allavio.android.app.download;

public final class DownloadAction {
    private long id;
    /**
     * Fully qualified because this package has its own DownloadManager class.
     */
    private android.app.DownloadManager manager;
    private int progress;

    public final long getId() {
        return this.id;
    }

    public final android.app.DownloadManager getManager() {
        return this.manager;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setManager(android.app.DownloadManager manager) {
        this.manager = manager;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }
}
