/*
 * Holds one photo string for a goods entry, empty until setPhoto supplies a value.
 */
package com.allavio.android.app.entity.myepet.wallet.codes;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityWalletGoods extends BasicEntity {

	private String photo = "";

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
