/*
 * Holds one change/return record's detail: the record entity, the photos uploaded with the
 * application and the follow-up messages, all taken from the reply's "info" object. setInfo resets
 * photos and messages on every call and records whether the object was present, so callers should
 * check isDataValid before reading getDetial.
 */
package com.allavio.android.app.manager.myepet.cborder;

import com.allavio.android.app.entity.myepet.order.cborder.records.EntityCbRecordDetial;
import com.allavio.android.app.entity.myepet.order.cborder.records.EntityCbRecorddetialMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退换记录详情：记录信息、申请时上传的图片（photos）及跟进留言（msgs）
 */
public class CbOrderDetialManager {

	/**
	 * One entity reused by every setInfo; it is refilled, not replaced, and keeps its old fields
	 * when info is null.
	 */
	private final EntityCbRecordDetial detial = new EntityCbRecordDetial();
	private final List<String> photos = new ArrayList<String>();
	private final List<EntityCbRecorddetialMsg> infos = new ArrayList<EntityCbRecorddetialMsg>();

	/**
	 * 数据是否有效（最近一次设置的 info 不为空）
	 */
	private boolean dataValid = false;

	/**
	 * 设置详情数据（接口返回的 info 对象），每次设置前清除原来的图片和留言
	 */
	public void setInfo(JSONObject info) {
		// Cleared before the null check, so a missing info leaves no photos or messages from the
		// previous record.
		photos.clear();
		infos.clear();
		dataValid = info != null;
		if (!dataValid) {
			return;
		}
		detial.FormatByJSON(info);
		JSONArray photoArray = info.optJSONArray("photos");
		if (photoArray != null) {
			for (int i = 0; i < photoArray.length(); i++) {
				String photo = photoArray.optString(i);
				// Empty strings in "photos" are skipped, so hasPhotos is false when the array
				// holds only empty entries.
				if (photo != null && !"".equals(photo)) {
					photos.add(photo);
				}
			}
		}
		JSONArray msgArray = info.optJSONArray("msgs");
		if (msgArray != null) {
			for (int i = 0; i < msgArray.length(); i++) {
				EntityCbRecorddetialMsg msg = new EntityCbRecorddetialMsg();
				// Every element of "msgs" yields one message entity, in array order.
				msg.FormatByJSON(msgArray.optJSONObject(i));
				infos.add(msg);
			}
		}
	}

	public boolean isDataValid() {
		return dataValid;
	}

	public EntityCbRecordDetial getDetial() {
		return detial;
	}

	public boolean hasPhotos() {
		return !photos.isEmpty();
	}

	public List<String> getPhotos() {
		return photos;
	}

	public boolean isHasInfos() {
		return !infos.isEmpty();
	}

	public List<EntityCbRecorddetialMsg> getInfos() {
		return infos;
	}
}
