package com.allavio.android.app.entity.myepet.wallet.codes;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityWalletButton extends BasicEntity {



	public EntityWalletButton() {
	}

	public EntityWalletButton(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {

		}
	}

}
