/*
 * Callbacks that receive an add-pet progress value and a pass notification.
 */
package com.allavio.android.app.activity.myepet.pet.add;

public interface OnAddPetProgressListener {
	//进度变更
	public void onAddPetProgress(int progress);

	public void onPass();
}
