/*
 * An event carrying one string, refreshPages, fixed at construction and only readable afterwards.
 */
package com.allavio.android.app.base.otto;

public class LoginRefreshEvent {
	
	private String refreshPages;
	
	public LoginRefreshEvent(String refreshPages){
		this.refreshPages = refreshPages;
	}

	public String getRefreshPages() {
		return refreshPages;
	}
	
}
