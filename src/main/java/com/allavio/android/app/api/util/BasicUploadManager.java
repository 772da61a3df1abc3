/*
 * Keeps the ordered list of images chosen for upload, capped at MAX_IMAGE_SIZE, and derives a path
 * list and a comma-joined aid string from it. Photos from a picker go through addImage(Context,
 * EntityPhotoInfo), which rejects duplicates and, when the last action was not a photo, inserts
 * before the final entry. addImage(EntityChooseImage) only checks the cap. getInfos hands out the
 * list itself, so changes made through it are seen here.
 */
package com.allavio.android.app.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import app.util.ToastUtils;

public class BasicUploadManager extends BasicManager {
	private final List<EntityChooseImage> chooseImages;

	/**
	 * setImgSize clamps values above 8 down to 8 but leaves zero or negative values unchanged,
	 * which makes isChoosedFull always true.
	 */
	public int MAX_IMAGE_SIZE=8;

    /**
     * 上一次动作是否是选择图片
     */
    protected boolean lastIsPhoto=true;

	public BasicUploadManager() {
		super();
		chooseImages=new ArrayList<>();
	}

	@Override
	public List<EntityChooseImage> getInfos() {
		return chooseImages;
	}

	@Override
	public boolean isHasInfos() {
		return chooseImages!=null&&!chooseImages.isEmpty();
	}

	@Override
	public int getSize() {
		return isHasInfos()?chooseImages.size():0;
	}

	@Override
	public void onDestory() {
		if(chooseImages!=null)chooseImages.clear();
	}

    public void setLastIsPhoto(boolean value){
        this.lastIsPhoto=value;
    }
    public void setImgSize(int size){
	    // For example, 12 becomes 8 and 5 stays 5.
	    this.MAX_IMAGE_SIZE=size>8?8:size;
    }
	/**
	 * 检查图片选择数量是否已满
	 * 
	 * @return true 已满 false 未满
	 */
	public boolean isChoosedFull() {
		// Uses >= so a list already longer than a lowered cap also counts as full.
		return getSize() >= MAX_IMAGE_SIZE;
	}

	/**
	 * 检查图片是否已存在
	 * 
	 * @param entityPhotoInfo
	 * @return true 已存在 false 不存在
	 */
	public boolean isExis(EntityPhotoInfo entityPhotoInfo) {
		if (isHasInfos()) {
			for (int i = 0; i < getSize(); i++) {
				if (chooseImages.get(i).EqualBy(entityPhotoInfo)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 添加图片
	 * 
	 * @param entityPhotoInfo
	 * @return
	 */
	public boolean addImage(Context context, EntityPhotoInfo entityPhotoInfo) {
		// Returns false without adding when the cap is reached or an entry matches by EqualBy.
		if (isChoosedFull() || isExis(entityPhotoInfo)) {
			return false;
		}
		EntityChooseImage imageInfo = new EntityChooseImage(context, 0, entityPhotoInfo.toString(), "");
        // When the last action was not a photo, the new image goes before the current last entry,
        // so [a,b,c] becomes [a,b,new,c] and c stays last.
        if(lastIsPhoto||!isHasInfos()){
            chooseImages.add(imageInfo);
        }else{
            int index=getSize()>0?getSize()-1:0;
            chooseImages.add(index,imageInfo);
        }
		return true;
	}

	/**
	 * 添加图片
	 * 
	 * @param info
	 * @return
	 */
	public boolean addImage(EntityChooseImage info) {
		if (isChoosedFull()||chooseImages==null) {
			return false;
		}
		return chooseImages.add(info);
	}

	/**
	 * 添加多张图片
	 * 
	 * @param entityPhotoInfos
	 */
	public void addImages(Context context, List<EntityPhotoInfo> entityPhotoInfos) {
		if (isChoosedFull()) {
			ToastUtils.showShort("图片数量已达上限");
			return;
		} else if (entityPhotoInfos == null || entityPhotoInfos.isEmpty()) {
			return;
		}

		for (EntityPhotoInfo entityPhotoInfo : entityPhotoInfos) {
            // Each photo is checked against the cap and for duplicates one at a time, so once the
            // list fills the rest are skipped and false results are ignored.
            addImage(context,entityPhotoInfo);
		}
	}

	/**
	 * 删除图片
	 *
	 * @param path
	 */
	public void deleteImage(String path) {
		if (isHasInfos()) {
			for (int i = 0; i < getSize(); i++) {
				// path must not be null, since equals is called on it.
				if (path.equals(chooseImages.get(i).getPath())) {
					chooseImages.remove(i);
					// Steps back after a removal so the element shifted into slot i is checked
					// too; every matching entry is removed.
					i--;
				}
			}
		}
	}

	/**
	 * 删除图片
	 *
	 */
	public void removeImage( int index) {
		if (isHasInfos()) {
			// An index outside the list throws IndexOutOfBoundsException.
			chooseImages.remove(index);
		}
	}
	public ArrayList<String> getUrls() {
		ArrayList<String> urls = new ArrayList<>();
		if (isHasInfos()) {
			for (EntityChooseImage chooseImage : chooseImages) {
				urls.add(chooseImage.getPath());
			}
		}
		return urls;
	}

	/**
	 * 获取已上传图片的aid，以逗号连接
	 *
	 * @return
	 */
	public String getUploadedAids() {
		if (isHasInfos()) {
			List<String> list = new ArrayList<>();
			for (int i = 0; i < getSize(); i++) {
				String tempId=chooseImages.get(i).getAid();

				// Empty aids are left out, so for aids "3", "", "7" only "3" and "7" are joined.
				if(!TextUtils.isEmpty(tempId))
				{
					list.add(tempId);
				}
			}
			return StringUtils.joinList(list, ',');
		}
		return "";
	}

	/**
	 * 清空图片
	 */
	public void clear() {
		if (chooseImages != null) {
			chooseImages.clear();
		}
	}

    /**
     * 统计非本地资源的图片数量
     */
    public int getChooseSize() {
        int size=0;
        for(int i=0;i<chooseImages.size();i++){
            // Counts only entries whose isLocalResource reports false.
            if(!chooseImages.get(i).isLocalResource()){
                size++;
            }
        }
        return size;
    }
}
