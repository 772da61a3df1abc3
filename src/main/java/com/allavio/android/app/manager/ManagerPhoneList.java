/*
 * Keeps the device contacts for picking. setInfos loads them through a Handler post, gives each
 * one an uppercase pinyin initial or "#", sorts them with PinyinComparator and then tells the
 * listener whether any were found. getInfosForSize copies a wrapped run of contacts, starting at a
 * random offset, into a shared list with a given check state. getInstance shares one instance, but
 * the public constructor allows more.
 */
package com.allavio.android.app.manager;

import android.content.Context;
import android.os.Handler;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityOSPhone;
import com.allavio.android.app.base.utils.system.SystemUtil;
import com.allavio.android.app.view.orderlist.CharacterParser;
import com.allavio.android.app.view.orderlist.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ManagerPhoneList extends BasicManager {
	private List<EntityOSPhone> infos;
	/**
	 * Created lazily under the class lock by getInstance.
	 */
	private static ManagerPhoneList instance;
	/**
	 * Reused list: each getInfosForSize call clears and refills it, so lists returned earlier
	 * change with it.
	 */
	private List<EntityOSPhone> infosRandom;
	//汉字转拼音工具
	private CharacterParser characterParser;
	private onManagerPhoneListListener onManagerPhoneListListener=null;
	/**
	 * 总管理引用
	 */
	public static synchronized ManagerPhoneList getInstance() {
		if (instance == null) {
			instance = new ManagerPhoneList();
		}
		return instance;
	}

	public ManagerPhoneList() {
		infos = new ArrayList<EntityOSPhone>();
		infosRandom=new ArrayList<>();
		characterParser = CharacterParser.getInstance();
	}

	@Override
	public boolean isHasInfos() {
		// Checks for null because onDestory sets infos to null.
		return infos != null && !infos.isEmpty();
	}

	@Override
	public int getSize() {
		if (isHasInfos()) {
			return infos.size();
		} else {
			return 0;
		}
	}

	/**
	 * 将操作的记录置为勾选状态
	 */
	public void setCheckItem(int position) {
		// The position is not range-checked, so an out-of-range index throws
		// IndexOutOfBoundsException.
		if (isHasInfos()) {
			getInfos().get(position).setAutoCheck();
		}
	}

	@Override
	public List<EntityOSPhone> getInfos() {
		return infos;
	}

	public List<EntityOSPhone> getInfosRandom() {
		return infosRandom;
	}

	public void setInfos(final Context context) {
		// Handler() binds to the calling thread's Looper, so that thread must have one. infos is
		// replaced after setInfos has already returned.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				//获取通讯录
				infos = SystemUtil.getContacts(context);
				getFirstNames(infos);
				Collections.sort(infos, new PinyinComparator());
				if (onManagerPhoneListListener!=null) {
					// Reports 1 when contacts were found and 0 otherwise, always with an empty
					// message.
					onManagerPhoneListListener.onCommonBreak(isHasInfos()?1:0,"");
				}
			}
		});
	}

	/**
	 * Returns the previous infosRandom unchanged when there are no contacts. Otherwise, with 5
	 * contacts, size 3 and offset 3, it takes indices 3, 4 and 0; if size is at least the count,
	 * each contact appears once.
	 */
	public List<EntityOSPhone> getInfosForSize(int size, Boolean isCheck) {
		if (!isHasInfos()) {
			return infosRandom;
		}
		Random pRandom = new Random();
		int pPosition = pRandom.nextInt(infos.size());
		infosRandom.clear();
		for (int i = 0; infos!=null && i < infos.size()&&i<size; i++) {
			EntityOSPhone phoneInfo = infos.get((pPosition + i) % (infos.size()));
			// Copies the fields into a new entity so that setting the check state leaves infos
			// untouched.
			EntityOSPhone phone=new EntityOSPhone();
			phone.setName(phoneInfo.getName());
			phone.setFirstName(phoneInfo.getFirstName());
			phone.setValue(phoneInfo.getValue());
			phone.setLabel(phoneInfo.getLabel());
			phone.setPhoneNum(phoneInfo.getPhoneNum());
			phone.setHeadPhoto(phoneInfo.getHeadPhoto());
			phone.setCheck(isCheck);
			infosRandom.add(phone);
		}
		return infosRandom;
	}

	public String getPinyin(String chinese) {
		return characterParser.getSelling(chinese);
	}

	/**
	 * Empty pinyin gives "#". Otherwise the first letter is uppercased and kept only if it is A to
	 * Z, so "zhang" gives "Z" and "1ab" gives "#".
	 */
	public String getFirstName(String pName) {
		String pinyin = getPinyin(pName);
		if (pinyin.isEmpty()) {
			return "#";
		}
		//把首字母转化为大写
		String firstName = pinyin.substring(0, 1).toUpperCase();
		//用正则表示匹配大写字母
		if (firstName.matches("[A-Z]")) {
			return firstName.toUpperCase();
		} else {
			return "#";
		}
	}

	/**
	 * Derives the initial from each entry's label and changes the list in place, returning the
	 * same list.
	 */
	public List<EntityOSPhone> getFirstNames(List<EntityOSPhone> list) {
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setFirstName(
						getFirstName(list.get(i).getLabel()));
			}
		}
		return list;
	}

	@Override
	public void onDestory() {
		// 释放掉所有引用的地址
		if (infos != null) {
			infos.clear();
			infos = null;
		}
	}

	public void setOnManagerPhoneListListener(onManagerPhoneListListener onManagerPhoneListListener) {
		this.onManagerPhoneListListener = onManagerPhoneListListener;
	}
   public interface onManagerPhoneListListener{
       void onCommonBreak(int errorCode, String erroInfo);
   }
}
