package com.allavio.android.app.goods.bottomBar.distine;

import com.allavio.android.app.entity.EntityPackage;
import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

 /**
 * 预定信息中的商品信息
 *
 */
public class EntityGoodsInfo extends BasicEntity {

	/**
	 * 商品GID
	 */
	private String gid = "";
	/**
	 * 商品的标题
	 */
	private String subject = "";
	/**
	 * 商品的图片地址
	 */
	private String photo = "";
	/**
	 * 商品的售价
	 */
	private String price = "0.00";

	/**
	 * 商品的购买数量
	 */
	private int num = 0;

	/**
	 * 购买类型
	 */
	private String buytype = "";

	/**
	 * 商品的格式
	 */
	private String format = "";

	/**
	 * 提示
	 */
	private String tip = "";

	/**
	 * 优惠方案
	 *
	 */
	private String discount = "";

	private EntityPackage send_package;

	@Override
	public String Tocompare() {
		return "gid:" + gid + ",subject:" + subject + ",photo:" + photo + ",price:" + price;
	}

	public void formatGoodsInfo(JSONObject data, String mgid, String msubject, String mphoto, String mprice) {

		if (null == data) {
			return;
		}
		setGid(data.optString(mgid));
		setSubject(data.optString(msubject));
		setPhoto(data.optString(mphoto));
		setPrice(data.optString(mprice));

	}

	/**
	 * 获取 购买类型
	 *
	 * @return buytype
	 */
	public String getBuytype() {
		return buytype;
	}

	/**
	 * 获取 discount
	 *
	 * @return discount
	 */
	public String getDiscount() {
		return discount;
	}

	/**
	 * 获取 format
	 *
	 * @return format
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * 获取 gid
	 *
	 * @return gid
	 */
	public String getGid() {
		return gid;
	}

    /**
     * 获取 gid 加数量 1 的拼接字符串
     *
     * @return gid|1
     */
    public String getGids() {
        return gid + "|1";
    }

	/**
	 * 获取 购买数量
	 *
	 * @return num
	 */
	public int getNum() {
		return num;
	}

	/**
	 * 获取 photo
	 *
	 * @return photo
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * 获取 price
	 *
	 * @return price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * 获取 send_package
	 *
	 * @return send_package
	 */
	public EntityPackage getSend_package() {
		return send_package;
	}

	/**
	 * 获取 subject
	 *
	 * @return subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * 获取 tip
	 *
	 * @return tip
	 */
	public String getTip() {
		return tip;
	}

	/**
	 * 设置 购买类型
	 *
	 * @param buytype
	 */
	public void setBuytype(String buytype) {
		this.buytype = buytype;
	}

	/**
	 * 设置 discount
	 *
	 * @param discount
	 */
	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * 设置 format
	 *
	 * @param format
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * 设置 gid
	 *
	 * @param gid
	 */
	public void setGid(String gid) {
		this.gid = gid;
	}

	/**
	 * 设置 购买数量
	 *
	 * @param num
	 */
	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * 设置 photo
	 *
	 * @param photo
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * 设置 price
	 *
	 * @param price
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * 设置 send_package
	 *
	 * @param send_package
	 */
	public void setSend_package(EntityPackage send_package) {
		this.send_package = send_package;
	}

	/**
	 * 设置 subject
	 *
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * 设置 tip
	 *
	 * @param tip
	 */
	public void setTip(String tip) {
		this.tip = tip;
	}

	@Override
	public String toString() {
		return "[" + gid + "]" + subject;
	}
}
