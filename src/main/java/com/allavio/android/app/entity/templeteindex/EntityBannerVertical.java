/*
 * Holds one separate image alongside a list of banner images. Both stay null until set, and
 * nothing here parses JSON.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityBannerVertical extends BasicEntity {
	private EntityImage apart;
	/**
	 * Stored and returned as the same list instance that was passed to setBanners.
	 */
	private ArrayList<EntityImage> banners;

	public EntityImage getApart() {
		return apart;
	}

	public ArrayList<EntityImage> getBanners() {
		return banners;
	}

	public void setApart(EntityImage apart) {
		this.apart = apart;
	}

	public void setBanners(ArrayList<EntityImage> banners) {
		this.banners = banners;
	}
}
