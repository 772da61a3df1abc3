/*
 * Carries a selection of items together with reasons, types, a reason id array and three strings
 * as one Serializable object, through plain getters and setters with no logic. Only swid,
 * mobilphone and username get defaults of ""; the lists and the array stay null until set.
 */
package com.allavio.android.app.entity.myepet.order.cborder;

import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 选取的可退货列表信息
 * 
 * 
 */
public class EntityCbGoodsListInfo implements Serializable {
	/**
	 * Fixed serial id. Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String swid;
	private String mobilphone;
	private String username;
	private String[] reasonid;
	/**
	 * Default serialization writes these lists and their elements, so every element must be
	 * Serializable at that time or ObjectOutputStream throws NotSerializableException.
	 */
	private List<EntityCBGoodsInfo> cbgoodslist;
	private List<EntityCBResonInfo> Reasons;
	private List<EntityLabelKeyInfo> types;
	{
		swid = "";
		mobilphone = "";
		username = "";
	}

	/**
	 * Returns the stored reference itself, so changes the caller makes to the list show up in this
	 * object.
	 */
	public List<EntityCBGoodsInfo> getCbgoodslist() {
		return cbgoodslist;
	}

	public String getMobilphone() {
		return mobilphone;
	}

	public String[] getReasonid() {
		return reasonid;
	}

	public List<EntityCBResonInfo> getReasons() {
		return Reasons;
	}

	public String getSwid() {
		return swid;
	}

	public List<EntityLabelKeyInfo> getTypes() {
		return types;
	}

	public String getUsername() {
		return username;
	}

	public void setCbgoodslist(List<EntityCBGoodsInfo> cbgoodslist) {
		this.cbgoodslist = cbgoodslist;
	}

	public void setMobilphone(String mobilphone) {
		this.mobilphone = mobilphone;
	}

	public void setReasonid(String[] reasonid) {
		this.reasonid = reasonid;
	}

	/**
	 * Assigns the capitalized Reasons field; the parameter differs in case, so no this qualifier
	 * is needed.
	 */
	public void setReasons(List<EntityCBResonInfo> reasons) {
		Reasons = reasons;
	}

	public void setSwid(String swid) {
		this.swid = swid;
	}

	public void setTypes(List<EntityLabelKeyInfo> types) {
		this.types = types;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
