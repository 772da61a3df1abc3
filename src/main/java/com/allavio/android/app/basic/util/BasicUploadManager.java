/*
 * Holds the images chosen for upload, up to a limit of 8 by default. addImage refuses a photo when
 * the list is full or already holds a match. The getters turn the list into paths or a
 * comma-separated aid string for submission, and onDestory drops the list entirely.
 */
package com.allavio.android.app.basic.util;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.entity.upload.EntityChooseImage;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

/**
 * 基础的上传管理器
 */
public class BasicUploadManager extends BasicManager {
	/**选中的图片信息*/
	private List<EntityChooseImage> ChooseImageInfos;
	
	/**图片最大限制*/
	private int MAX_IMAGE_SIZE=8;
	public BasicUploadManager() {
		super();
		ChooseImageInfos=new ArrayList<EntityChooseImage>();
	}
	
	/**清空全部*/
	public void Clear(){
		if(ChooseImageInfos!=null) ChooseImageInfos.clear();
	}
	
	/**
	 * 添加一个图片，要注意是否上限
	 * 
	 * @param photoInfo
	 */
	public boolean addImage(Context mContext, EntityPhotoInfo photoInfo) {
		boolean result = false;
		if(isFull()){
			//上限不能在添加图片
			AppLog.log("BasicUploadManager.addImage.已经满了");
			return result;
		}
		// Duplicates are detected with EqualBy against the incoming photo, not by comparing paths.
		if(isExis(photoInfo)){
			AppLog.log("BasicUploadManager.addImage.已经存在");
			return result;
		}
		result = true;
		ChooseImageInfos.add(new EntityChooseImage(mContext, 0, photoInfo.toString(), ""));
		return result;
	}
	
	
	/**
	 * 增加一组图片
	 * 
	 * @param mContext
	 * @param photoInfos
	 */
	public void addImages(Context mContext, List<EntityPhotoInfo> photoInfos) {
		// This check only decides whether to show the toast. Each addImage checks again, so with 6
		// of 8 images held, adding 4 keeps the first 2 and silently drops the rest.
		if(isFull()){
			ToastUtils.showShort("图片数量已达上限");
			return;
		}
		if(photoInfos==null || photoInfos.isEmpty()) return;
		int length=photoInfos.size();
		for (int i=0;i<length;i++) {
			addImage(mContext, photoInfos.get(i));	
		}

	}
	
	/**删除图片
	 * @param path 图片路径
	 * **/
	public void deleteImage(String path){
		if(!isHasInfos())return;
		for (int i = 0; i < getSize(); i++) {
			// The i-- after a removal revisits the index that the next element moved into, so
			// every entry with this path is removed, adjacent ones included.
			if(path.equals(ChooseImageInfos.get(i).getPath()))
			ChooseImageInfos.remove(i--);
		}
	}
	/**
	 * 获得AID字符串
	 */
	public String getAids() {
		String result = "";
		if (isHasInfos()) {
			for (int i = 0; i < getSize(); i++) {
				String str = ChooseImageInfos.get(i).getAid();
				if (!TextUtils.isEmpty(str)) {
					// Empty aids are skipped and the rest are joined with commas: aids "a", "" and
					// "b" give "a,b".
					if (TextUtils.isEmpty(result)) {
						// 首个
						result += str;
					} else {
						result += "," + str;
					}
				}
			}
		}
		return result;
	}

	@Override
	public List<EntityChooseImage> getInfos() {
		// Returns the field itself, so changes made by callers act on the manager's list directly.
		return ChooseImageInfos;
	}

	/**
	 * 获得大小
	 */
	@Override
	public int getSize() {
		return isHasInfos() ? ChooseImageInfos.size() : 0;
	}
	
	/**已经添加的URL集合*/
	public ArrayList<String> getUrls() {
		ArrayList<String> urls=new ArrayList<String>();
		if (isHasInfos()) {
			
			for (EntityChooseImage ChooseImageInfo : ChooseImageInfos) {
				urls.add(ChooseImageInfo.getPath());
			}
		}
		return urls;
	}
	/**
	 * 图片是否存在
	 * 
	 * @param info
	 */
	public boolean isExis(EntityPhotoInfo info) {
		boolean result = false;
		if (isHasInfos()) {
			for (int i = 0; i < getSize(); i++) {
				if (ChooseImageInfos.get(i).EqualBy(info)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * 判断已经满了没有
	 */
	public boolean isFull(){
		// If setImgSize lowers the limit below the current count, this becomes true, but nothing
		// already held is removed.
		return getSize()>=MAX_IMAGE_SIZE;
	}

	@Override
	public boolean isHasInfos() {
		return ChooseImageInfos != null && !ChooseImageInfos.isEmpty();
	}

	/**
	 * 销毁时候的处理
	 */
	@Override
	public void onDestory() {
		if (ChooseImageInfos != null) {
			ChooseImageInfos.clear();
			// Once the list is null, isHasInfos is false, getSize and getUrls report empty, and
			// Clear does nothing.
			ChooseImageInfos = null;
		}
	}

	
	/**设置图片数量*/
	public void setImgSize(int size){
		this.MAX_IMAGE_SIZE=size;
	}
}
