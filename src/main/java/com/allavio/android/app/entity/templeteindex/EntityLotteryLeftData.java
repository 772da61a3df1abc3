package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

/**
 * Left part of the lottery template: the latest winners.
 */
public class EntityLotteryLeftData extends BasicEntity {

	private ArrayList<EntityLotteryUser> user;

	public ArrayList<EntityLotteryUser> getUser() {
		return user;
	}

	public void setUser(ArrayList<EntityLotteryUser> user) {
		this.user = user;
	}

}
