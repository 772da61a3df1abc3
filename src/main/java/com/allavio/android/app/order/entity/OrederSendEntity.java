/*
 * Parses an order's delivery options from the "sendWays" JSON array into way entities, remembers
 * which one the server marked checked, and turns them into bottom-sheet rows. dialogData keeps
 * list order, so the remembered position indexes both the list and the dialog rows.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.dialog.CUBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 
 * @desc 送货方式的数据
 */
public class OrederSendEntity extends OrederMessgeEntity {
	
	/**
	 * 送货方式
	 */
	private List<OrederSendWaysEntity> sendWaysList = null;
	/**
	 * 已选中的送货方式的位置
	 */
	private int isCheckedPosiSend = 0;
	
	/**
	 * 构造方法
	 * @param dataType  类型
	 * @param json
	 */
	public OrederSendEntity(int dataType, JSONObject json) {
		super(dataType, json);
		FormatByJSON(json);
	}

	/**
	 * 实现基类的转化方法
	 * @param json
	 */
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// The list is replaced on each parse, so earlier entries never carry over, but the checked
		// position is not reset here.
		sendWaysList = new ArrayList<OrederSendWaysEntity>();
		JSONArray sendWays = json.optJSONArray("sendWays");
		if(sendWays != null)
		{
			//创建一个送货方式的实体
			OrederSendWaysEntity entity;
			//取一个送货方式的json对象
			JSONObject sendWayInfo;
			for(int i = 0; i < sendWays.length(); i++)
			{
				sendWayInfo = sendWays.optJSONObject(i);
				// Each way gets this entity's item type; a non-object element yields a null JSON
				// object, which the way's own field reads skip.
				entity = new OrederSendWaysEntity(getItemType(), sendWayInfo);
				// A later checked entry overwrites an earlier one: flags 0,1,1 leave position 2,
				// and with none checked the previous value stays.
				if(entity.isCheck())
				{
					isCheckedPosiSend = i;
				}
				sendWaysList.add(entity);
			}
		}
	}
	
	/**
	 * 获取显示送货方式的弹窗数据
	 * @return
	 */
	public List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> dialogData(){
		List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> data = new ArrayList<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData>();
		if(sendWaysList.size() > 0)
		{
			//数据不为空
			for(int i = 0; i < sendWaysList.size(); i++)
			{
				data.add(new CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(sendWaysList.get(i).getName(),sendWaysList.get(i).getTip(),""));
			}
		}
		return data;
	}
	
	/**
	 * 获取已选中的送货方式的位置
	 * @return
	 */
	public int getIsCheckedPosiSend() {
		return isCheckedPosiSend;
	}

	public List<OrederSendWaysEntity> getSendWaysList() {
		return sendWaysList;
	}

	public void setIsCheckedPosiSend(int isCheckedPosiSend) {
		this.isCheckedPosiSend = isCheckedPosiSend;
	}

	public void setSendWaysList(List<OrederSendWaysEntity> sendWaysList) {
		this.sendWaysList = sendWaysList;
	}

}
