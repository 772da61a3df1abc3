/*
 * Generic holder for data passed back through the event bus: a string payload, an optional string
 * type tag and a typed object, all changeable through setters. Each constructor fills only its own
 * arguments and leaves the rest null. The type tag is set only by the three-argument constructor
 * or by setType.
 */
package com.allavio.android.app.ottoevent.goods;

/**
 * 数据返回事件
 */
public class OnDataReturnEvent<T> {
    String data;
    String type;
    private T mData=null;
    public OnDataReturnEvent(String data){
        this.data = data;
    }

    public OnDataReturnEvent(T data){
        this.mData = data;
    }

    public OnDataReturnEvent(String data,T mdata) {
        this.data = data;
        this.mData = mdata;
    }

    public OnDataReturnEvent(String type, String data,T mdata) {
        this.type=type;
        this.data = data;
        this.mData = mdata;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public T getmData() {
        return mData;
    }

    public void setmData(T mData) {
        this.mData = mData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
