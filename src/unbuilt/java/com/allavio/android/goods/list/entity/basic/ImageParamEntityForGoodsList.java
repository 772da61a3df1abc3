package com.allavio.android.goods.list.entity.basic;

/**
 * Parameters for an image target; every field is a string and may be null if not set.
 */
public class ImageParamEntityForGoodsList {
	/**
	 * 品牌ID
	 */
	private String brandid;//品牌ID
	/**
	 * 商品ID
	 */
	private String gid;//商品ID
	/**
	 * 附加参数
	 */
	private String extend_pam;//附加参数
	
	
	/**
	 * No-argument constructor so the object can be built empty and filled by setters.
	 */
	public ImageParamEntityForGoodsList() {
	}
	/**
	 * 品牌ID
	 * @return String
	 */
	public String getBrandid() {
		return brandid;
	}
	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}
	/**
	 * 商品ID
	 * @return String
	 */
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	/**
	 * 附加参数
	 * @return String
	 */
	public String getExtend_pam() {
		return extend_pam;
	}
	public void setExtend_pam(String extend_pam) {
		this.extend_pam = extend_pam;
	}
}
