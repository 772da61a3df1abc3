/*
 * Holds progress, completion and failure hooks for uploads and downloads. Each hook is an empty
 * method that a subclass can override selectively.
 */
package com.allavio.android.app.api.http.listener;

public class RequestCallBackListener<T> {

    public void uploadProgress(long total,long current){

    }

    public void uploadComplate(String msg){

    }

    public void uploadFail(String msg){

    }

    public void downLoadProgress(long total,long current){

    }

    public void downLoadComplate(String msg){

    }

    public void downLoadFail(String msg){

    }
}
