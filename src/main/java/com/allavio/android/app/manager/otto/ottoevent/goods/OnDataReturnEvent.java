/*
 * Carries up to three values: a string data, a string type and a typed payload mData. Each can be
 * read and replaced through a getter and setter.
 */
package com.allavio.android.app.manager.otto.ottoevent.goods;

public class OnDataReturnEvent<T> {
	String data;
	String type;

	private T mData;

	/**
	 * Each constructor sets only its own arguments; this one, for example, leaves type and mData
	 * null.
	 */
	public OnDataReturnEvent(String data) {
		this.data = data;
	}

	public OnDataReturnEvent(T data) {
		this.mData = data;
	}

	public OnDataReturnEvent(String data, T Data) {
		this.data = data;
		this.mData = Data;
	}
	public OnDataReturnEvent(String type, String data, T Data) {
		this.type = type;
		this.data = data;
		this.mData = Data;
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
